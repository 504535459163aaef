/*
 * Asks the shared OrderingNavigator to push the details screen for an order, passing the calling
 * fragment and the order unchanged.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.Order

class OrderDetailsNavigator(private var navigator: OrderingNavigator) {

    fun openOrderDetails(currentFragment: BaseFragment, order: Order) {
        navigator.openOrderDetails(currentFragment, order)
    }
}
