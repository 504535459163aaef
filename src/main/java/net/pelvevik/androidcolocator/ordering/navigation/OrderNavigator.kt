/*
 * Gives order screens their exits, each handled by OrderingNavigator: back to the ordering root,
 * order details, a vendor Intent or a support email.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.Order
import com.allevan.android.goevent.modules.ordering.model.Vendor

class OrderNavigator(private var navigator: OrderingNavigator) {

    /**
     * openOrderingHome resets to a new root and starts it, while openOrderingRoot replaces the
     * root without starting it.
     */
    fun openOrderingHome(currentFragment: BaseFragment) {
        navigator.resetToOrderingRoot(currentFragment)
    }

    fun openOrderDetails(currentFragment: BaseFragment, order: Order) {
        navigator.openOrderDetails(currentFragment, order)
    }

    fun openVendorActivity(vendor: Vendor) {
        navigator.openVendorIntent(vendor)
    }

    fun contactSupport() {
        navigator.contactSupport()
    }

    fun openOrderingRoot(currentFragment: BaseFragment) {
        navigator.popToOrderingRoot(currentFragment)
    }
}
