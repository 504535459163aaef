/*
 * Opens one vendor item by passing the vendor and the item to OrderingNavigator, which pushes the
 * item screen with both in one Bundle.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.Vendor
import com.allevan.android.goevent.modules.ordering.model.VendorItem

class VendorItemNavigator(private var navigator: OrderingNavigator) {

    fun openVendorItem(currentFragment: BaseFragment, vendor: Vendor, vendorItem: VendorItem) {
        navigator.openVendorItem(currentFragment, vendor, vendorItem)
    }
}
