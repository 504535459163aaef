/*
 * Drives the ordering navigator inside a real main activity under Robolectric and reads the
 * fragment manager to see what each call did. Helpers first push the ordering home, then run a
 * navigation call and idle the main looper so queued fragment transactions execute before any
 * check. A push call must add one back stack entry. A root call must clear the back stack and
 * leave a single OrderingRootFragment. Calls that start activities are read back from the shadow's
 * record of started intents.
 */
package net.pelvevik.androidcolocator.ordering.navigation

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.allevan.android.goevent.goframework.BaseFragment
import com.allevan.android.goevent.modules.ordering.OrderingCartFragment
import com.allevan.android.goevent.modules.ordering.OrderingConfirmationFragment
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderingNavigatorTest {
    /**
     * Each test gets a freshly created, started and resumed activity, since JUnit makes a new test
     * instance for each test method.
     */
    private val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
    private val navigator = OrderingNavigator(activity)
    private val manager = activity.supportFragmentManager

    /**
     * Runs the pending main looper tasks, which include fragment transactions that were committed
     * but have not yet executed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the fragment in the activity's main container; the !! fails the test at once if that
     * container is empty.
     */
    private fun screen(): Fragment = manager.findFragmentById(R.id.fragment)!!

    /** The ordering home, pushed from the first screen as the app does. */
    private fun pushedScreen(): BaseFragment {
        // Pushes the home with null arguments from whatever screen is showing, which adds one back
        // stack entry.
        activity.pushFragment(screen(), OrderingHomeFragment::class.java, null)
        idle()
        return screen() as BaseFragment
    }

    private inline fun <reified T : Fragment> pushed(navigate: (BaseFragment) -> Unit): T {
        // The depth is read before pushedScreen runs, so the expected plus two counts both the
        // home push and the navigation's push.
        val depth = manager.backStackEntryCount
        navigate(pushedScreen())
        idle()
        assertEquals(depth + 2, manager.backStackEntryCount)
        // The cast fails the test if the navigation showed a different fragment type.
        return screen() as T
    }

    private fun root(navigate: (BaseFragment) -> Unit): OrderingRootFragment {
        navigate(pushedScreen())
        idle()
        // A root navigation must leave nothing on the back stack, including the home entry that
        // pushedScreen added.
        assertEquals(0, manager.backStackEntryCount)
        // The root is looked up with the home class name as its tag. It must be the only fragment
        // in the activity's manager.
        val root = manager.findFragmentByTag(OrderingHomeFragment::class.java.name) as OrderingRootFragment
        assertEquals(listOf(root), manager.fragments)
        return root
    }

    @Test
    fun resetClearsTheBackStackAndStartsARootThatShowsTheHome() {
        // openOrderingHome shows the root with the home in the root's own child container.
        val root = root { OrderNavigator(navigator).openOrderingHome(it) }
        assertTrue(root.childFragmentManager.findFragmentById(R.id.fragment) is OrderingHomeFragment)
    }

    @Test
    fun popClearsTheBackStackAndLeavesTheRootUnstarted() {
        // openOrderingRoot shows the root but adds no child fragment.
        val root = root { OrderNavigator(navigator).openOrderingRoot(it) }
        assertTrue(root.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun popAndResetWorkFromTheFirstScreenWithAnEmptyBackStack() {
        // Called from the first screen with nothing on the back stack; each call is idled before
        // the next one reads screen().
        OrderNavigator(navigator).openOrderingRoot(screen() as BaseFragment)
        idle()
        OrderNavigator(navigator).openOrderingHome(screen() as BaseFragment)
        idle()
        val root = screen() as OrderingRootFragment
        assertEquals(listOf(root), manager.fragments)
        // After both calls there is still a single root, and its child is the home.
        assertTrue(root.childFragmentManager.findFragmentById(R.id.fragment) is OrderingHomeFragment)
    }

    @Test
    fun theFooterOpensTheCartWithTheOrder() {
        val order = Order()
        val cart = pushed<OrderingCartFragment> { OrderCartNavigator(navigator).openCart(it, order) }
        // The cart receives the same Order instance, not a copy.
        assertSame(order, cart.order)
    }

    @Test
    fun itemDetailsAndVendorScreensReadWhatTheNavigatorHandsThem() {
        val item = OrderItem()
        // Each screen must hold the exact objects passed to its navigator; the vendor item screen
        // receives both the vendor and the item.
        assertSame(item, pushed<OrderingItemFragment> { OrderItemNavigator(navigator).openOrderItem(it, item) }.orderItem)

        val vendor = Vendor("https://tacos.example")
        val vendorItem = VendorItem()
        val vendorItemScreen = pushed<OrderingItemFragment> { VendorItemNavigator(navigator).openVendorItem(it, vendor, vendorItem) }
        assertSame(vendorItem, vendorItemScreen.vendorItem)
        assertSame(vendor, vendorItemScreen.vendor)

        val order = Order()
        assertSame(order, pushed<OrderingOrderDetailsFragment> { OrderDetailsNavigator(navigator).openOrderDetails(it, order) }.order)
        assertSame(vendor, pushed<OrderingVendorItemsFragment> { VendorNavigator(navigator).openVendorItems(it, vendor) }.vendor)
    }

    @Test
    fun theConfirmationGetsTheBundleUnchangedEvenWhenNull() {
        // The bundle reaches the confirmation unchanged as its arguments, and null stays null.
        val bundle = Bundle().apply { putString("code", "A12") }
        assertSame(bundle, pushed<OrderingConfirmationFragment> { OrderItemNavigator(navigator).openConfirmation(it, bundle) }.arguments)
        assertNull(pushed<OrderingConfirmationFragment> { OrderItemNavigator(navigator).openConfirmation(it, null) }.arguments)
    }

    @Test
    fun theVendorLinkStartsOnlyWhenAnInstalledActivityTakesIt() {
        // With nothing registered for a view intent, neither a vendor with a URL nor one without
        // starts an activity.
        VendorNavigator(navigator).openVendorIntent(Vendor("https://tacos.example"))
        VendorNavigator(navigator).openVendorIntent(Vendor(null))
        // nextStartedActivity removes the next recorded intent from the shadow's list, so null
        // here means neither call started anything.
        assertNull(shadowOf(activity).nextStartedActivity)

        val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://tacos.example"))
        // Registers a fake activity for exactly this view intent, so the package manager can
        // resolve it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        OrderNavigator(navigator).openVendorActivity(Vendor("https://tacos.example"))
        // The started intent carries the vendor URL as its data.
        assertEquals("https://tacos.example", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun contactSupportOffersAMailToTheSupportAddress() {
        OrderNavigator(navigator).contactSupport()

        // The support mail goes through a chooser titled Contact support; the intent it wraps is a
        // SENDTO with a mailto URI.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Contact support", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The getParcelableExtra overload without a class argument is deprecated from API 33,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@eventhost.example", mail.dataString)
    }
}
