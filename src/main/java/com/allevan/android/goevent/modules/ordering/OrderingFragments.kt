/*
 * Defines the ordering screens as fragments. Each screen that carries data reads a Serializable
 * from its argument Bundle under a fixed key and yields null when the arguments or the key are
 * absent. The root screen hosts the others: start must be called before its view is created, or it
 * adds no home screen into its own container.
 */
package com.allevan.android.goevent.modules.ordering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.model.Order
import com.allevan.android.goevent.modules.ordering.model.OrderItem
import com.allevan.android.goevent.modules.ordering.model.Vendor
import com.allevan.android.goevent.modules.ordering.model.VendorItem
import com.allevan.austincitylimits.R

// The ordering screens. Each reads what OrderingNavigator hands it from its arguments.

/**
 * The root of the ordering screens. Once started, it shows the ordering home in itself.
 */
class OrderingRootFragment : BaseFragment() {
    /**
     * Kept neither in arguments nor in saved state; start is the only thing that sets it.
     */
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    /**
     * The container carries R.id.fragment, so the child transaction in onViewCreated can target
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The null check keeps a second home screen from being added when the view is created
        // again while a child is already in place.
        if (isStarted && childFragmentManager.findFragmentById(R.id.fragment) == null) {
            childFragmentManager.beginTransaction().add(R.id.fragment, OrderingHomeFragment()).commit()
        }
    }
}

class OrderingHomeFragment : BaseFragment()

class OrderingCartFragment : BaseFragment() {
    /**
     * Read under the literal "ORDER_KEY", not under ORDER_ITEM.
     */
    val order: Order?
        get() = arguments?.getSerializable("ORDER_KEY") as Order?

    companion object {
        // The key under which OrderingItemFragment reads its order item.
        const val ORDER_ITEM = "com.allevan.android.goevent.modules.ordering.OrderingCartFragment.ORDER_ITEM"
    }
}

class OrderingItemFragment : BaseFragment() {
    /**
     * Each getter reads its own key, so any one may be null while the others are set.
     */
    val orderItem: OrderItem?
        get() = arguments?.getSerializable(OrderingCartFragment.ORDER_ITEM) as OrderItem?

    val vendorItem: VendorItem?
        get() = arguments?.getSerializable(OrderingVendorItemsFragment.VENDOR_ITEM) as VendorItem?

    val vendor: Vendor?
        get() = arguments?.getSerializable(OrderingVendorItemsFragment.VENDOR) as Vendor?
}

class OrderingOrderDetailsFragment : BaseFragment() {
    /**
     * Uses its own literal key, "ORDER_BUNDLE_KEY", which differs from the cart's.
     */
    val order: Order?
        get() = arguments?.getSerializable("ORDER_BUNDLE_KEY") as Order?
}

/**
 * Shows the confirmation that its arguments describe, as they are handed on.
 */
class OrderingConfirmationFragment : BaseFragment()

class OrderingVendorItemsFragment : BaseFragment() {
    val vendor: Vendor?
        get() = arguments?.getSerializable(VENDOR) as Vendor?

    companion object {
        // Full class-qualified keys keep these apart from other extras in the same Bundle;
        // OrderingItemFragment reads both.
        const val VENDOR = "com.allevan.android.goevent.modules.ordering.OrderingVendorItemsFragment.VENDOR"
        const val VENDOR_ITEM = "com.allevan.android.goevent.modules.ordering.OrderingVendorItemsFragment.VENDOR_ITEM"
    }
}
