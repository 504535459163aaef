/*
 * Drives the ordering screens: each method either rebuilds the ordering root in the fragment
 * container, pushes a detail fragment through the activity with an argument Bundle, or hands off
 * to another app through an Intent. The smaller navigator classes each hold one instance of this
 * class and pass their calls to it, so all fragment and Intent handling for ordering happens here.
 * Arguments travel as Bundles built by BundleBuilder from key/value pairs, so the receiving
 * fragment must read the same key.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.goframework.manager.ResourceManager
import com.allevan.android.goevent.modules.ordering.Ordering
import com.allevan.android.goevent.modules.ordering.OrderingConfirmationFragment
import com.allevan.android.goevent.modules.ordering.OrderingCartFragment
import com.allevan.android.goevent.modules.ordering.OrderingHomeFragment
import com.allevan.android.goevent.modules.ordering.OrderingItemFragment
import com.allevan.android.goevent.modules.ordering.OrderingOrderDetailsFragment
import com.allevan.android.goevent.modules.ordering.OrderingRootFragment
import com.allevan.android.goevent.modules.ordering.OrderingVendorItemsFragment
import com.allevan.android.goevent.modules.ordering.model.Order
import com.allevan.android.goevent.modules.ordering.model.OrderItem
import com.allevan.android.goevent.modules.ordering.model.Vendor
import com.allevan.android.goevent.modules.ordering.model.VendorItem
import com.allevan.android.goevent.root.mobile.MainMobileActivity
import com.allevan.austincitylimits.R
import net.pelvevik.androidcolocator.bundle.BundleBuilder
import net.pelvevik.androidcolocator.intents.IntentLauncher

/**
 * The activity pushes fragments, starts activities and supplies string resources; back-stack and
 * transaction work goes through the passed fragment's manager instead.
 */
class OrderingNavigator(private val activity: MainMobileActivity) {

    // Replaces the content with a new ordering root, clears the back stack and starts the root
    fun resetToOrderingRoot(currentFragment: BaseFragment) {
        // Popping entry 0 inclusively removes every entry, so back does not return into the
        // earlier screens; with an empty back stack there is nothing to pop.
        val backStackId = currentFragment.fragmentManager?.takeIf { it.backStackEntryCount > 0 }?.getBackStackEntryAt(0)?.id
        backStackId?.let {
            currentFragment.fragmentManager?.popBackStack(it, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        // Every fragmentManager access is a safe call, so with no manager the pop and the
        // transaction are skipped, while the root below is still created and started.
        val transaction = currentFragment.fragmentManager?.beginTransaction()
        // newInstance() uses the fragment's no-argument constructor, and no arguments Bundle is
        // set on it here.
        val rootFragment = OrderingRootFragment::class.java.newInstance()

        transaction?.replace(R.id.fragment, rootFragment, OrderingHomeFragment::class.java.name)
        transaction?.commit()

        // commit() schedules the replacement rather than running it at once, so start() is called
        // before that transaction executes.
        rootFragment.start()
    }

    // Same as resetToOrderingRoot, without starting the new root
    fun popToOrderingRoot(currentFragment: BaseFragment) {
        // For example, with a back stack of three entries, entry 0's id is popped inclusively and
        // all three are removed; the replace below is not added to the back stack, so the new root
        // is left with nothing to go back to.
        val backStackId = currentFragment.fragmentManager?.takeIf { it.backStackEntryCount > 0 }?.getBackStackEntryAt(0)?.id
        backStackId?.let {
            currentFragment.fragmentManager?.popBackStack(it, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        val transaction = currentFragment.fragmentManager?.beginTransaction()
        val rootFragment = OrderingRootFragment::class.java.newInstance()

        transaction?.replace(R.id.fragment, rootFragment, OrderingHomeFragment::class.java.name)
        transaction?.commit()
    }

    /**
     * Unlike the other screens, the cart is started through the footer fragment's own
     * startFragment rather than the activity, and the order goes under the literal key ORDER_KEY.
     */
    fun openCart(footerFragment: BaseFragment, order: Order) {
        val cartFragment = OrderingCartFragment::class.java.newInstance()
        footerFragment.startFragment(cartFragment, OrderingCartFragment::class.java,
                BundleBuilder.build(Pair("ORDER_KEY", order)))
    }

    /**
     * The bundle keys are the receiving fragments' own constants.
     */
    fun openOrderItem(currentFragment: BaseFragment, orderItem: OrderItem) {
        activity.pushFragment(currentFragment, OrderingItemFragment::class.java,
                BundleBuilder.build(Pair(OrderingCartFragment.ORDER_ITEM, orderItem)))
    }

    /**
     * The item and its vendor go into one Bundle under two keys, so both are handed to the pushed
     * item fragment together.
     */
    fun openVendorItem(currentFragment: BaseFragment, vendor: Vendor, vendorItem: VendorItem) {
        activity.pushFragment(currentFragment, OrderingItemFragment::class.java,
                BundleBuilder.build(Pair(OrderingVendorItemsFragment.VENDOR_ITEM, vendorItem),
                        Pair(OrderingVendorItemsFragment.VENDOR, vendor)))
    }

    /**
     * The order goes under the literal key ORDER_BUNDLE_KEY, so the details fragment must read it
     * by that exact string.
     */
    fun openOrderDetails(currentFragment: BaseFragment, order: Order) {
        activity.pushFragment(currentFragment, OrderingOrderDetailsFragment::class.java,
                BundleBuilder.build(Pair("ORDER_BUNDLE_KEY", order)))
    }

    // The address and the chooser title come from the string resources 250054 and 250064
    fun contactSupport() {
        // ACTION_SENDTO with a mailto: URI limits the offered apps to those that handle email
        // addresses, and the chooser lets the user pick one each time.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:" + ResourceManager.from(activity).getString(250054))
        activity.startActivity(Intent.createChooser(
                emailIntent, ResourceManager.from(activity).getString(250064)))
    }

    /**
     * The Bundle is passed on as given, null included.
     */
    fun openConfirmation(currentFragment: BaseFragment, bundle: Bundle?) {
        activity.pushFragment(currentFragment, OrderingConfirmationFragment::class.java, bundle)
    }

    fun openVendorItems(currentFragment: BaseFragment, vendor: Vendor) {
        activity.pushFragment(currentFragment, OrderingVendorItemsFragment::class.java,
                BundleBuilder.build(Pair(OrderingVendorItemsFragment.VENDOR, vendor)))
    }

    /**
     * launch can return null; only a non-null Intent is started, and otherwise the call does
     * nothing.
     */
    fun openVendorIntent(vendor: Vendor) {
        val intent = IntentLauncher.launch(activity, Ordering.vendorIntent(activity, vendor))
        intent?.let { activity.startActivity(intent) }
    }
}
