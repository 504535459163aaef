/*
 * Opens the cart by passing the footer fragment and order to the shared OrderingNavigator, which
 * starts the cart from that footer.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.Order

class OrderCartNavigator(private var navigator: OrderingNavigator) {

    fun openCart(footerFragment: BaseFragment, order: Order) {
        navigator.openCart(footerFragment, order)
    }
}
