package net.pelvevik.androidcolocator.onboarding

import com.allevan.android.goevent.modules.base.onboarding.OnboardingPage
import net.pelvevik.androidcolocator.extrapages.ExtraOnboardingPage
import net.pelvevik.androidcolocator.pages.ClosingOnboardingPage
import net.pelvevik.androidcolocator.pages.ConfigurableOnboardingPage
import net.pelvevik.androidcolocator.pages.DetailsOnboardingPage
import net.pelvevik.androidcolocator.pages.IntroOnboardingPage
import net.pelvevik.androidcolocator.pages.OverviewOnboardingPage
import net.pelvevik.androidcolocator.pages.PreferencesOnboardingPage
import net.pelvevik.androidcolocator.pages.SetupOnboardingPage
import net.pelvevik.androidcolocator.util.ListUtils

/**
 * Builds the onboarding page list lazily on first read; subclasses choose the pages by overriding
 * populate().
 */
open class OnboardingPages {
    private var items = ArrayList<OnboardingPage>()

    /**
     * Get all the pages currently added for the onboarding. If there are no pages added yet, this
     * will call populate()
     *
     * @see populate()
     */
    val pages: ArrayList<OnboardingPage>
        get() {
            // An empty list triggers populate() on every read, so a populate() that adds nothing
            // is retried each time.
            if (items.isEmpty()) {
                populate()
            }
            // This is the live list, not a copy, so changes made by callers show up in later
            // reads.
            return items
        }

    /**
     * Same object as pages, so subclasses can fill it in place without reassigning items.
     */
    protected val internalList: ArrayList<OnboardingPage>
        get() = items

    /**
     * Adds all the pages to the internal list
     */
    protected open fun populate() {
        // Assigns a new list, so a list handed out before this call does not see these pages.
        items = ListUtils.toArrayList(
                IntroOnboardingPage(), OverviewOnboardingPage(),
                ExtraOnboardingPage(), DetailsOnboardingPage(), SetupOnboardingPage(),
                PreferencesOnboardingPage(), ConfigurableOnboardingPage(null), ClosingOnboardingPage()
        )
    }
}
