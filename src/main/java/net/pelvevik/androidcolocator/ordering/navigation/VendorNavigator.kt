/*
 * Narrows OrderingNavigator to vendor actions: starting a vendor's own Intent, or pushing the
 * screen that lists that vendor's items.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.Vendor

class VendorNavigator(private var navigator: OrderingNavigator) {

    fun openVendorIntent(vendor: Vendor) {
        navigator.openVendorIntent(vendor)
    }

    fun openVendorItems(currentFragment: BaseFragment, vendor: Vendor) {
        navigator.openVendorItems(currentFragment, vendor)
    }
}
