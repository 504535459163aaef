/*
 * Exposes only the item and confirmation steps of ordering, and passes each call unchanged to the
 * shared OrderingNavigator; the confirmation Bundle may be null.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import android.os.Bundle

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.OrderItem

class OrderItemNavigator(private var navigator: OrderingNavigator) {

    fun openOrderItem(currentFragment: BaseFragment, item: OrderItem) {
        navigator.openOrderItem(currentFragment, item)
    }

    fun openConfirmation(currentFragment: BaseFragment, bundle: Bundle?) {
        navigator.openConfirmation(currentFragment, bundle)
    }
}
