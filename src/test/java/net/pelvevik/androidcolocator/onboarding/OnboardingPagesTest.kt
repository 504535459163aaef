/*
 * Checks the three onboarding page sets. Each pages list holds its page kinds in a fixed order and
 * is not rebuilt or extended on later reads. It is also a live mutable list that fills itself
 * again once it has been cleared.
 */
package net.pelvevik.androidcolocator.onboarding

import net.pelvevik.androidcolocator.extrapages.ExtraOnboardingPage
import net.pelvevik.androidcolocator.pages.*
import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingPagesTest {
    /**
     * Compares page classes only, not page instances.
     */
    private fun kinds(p: OnboardingPages) = p.pages.map { it::class }

    @Test
    fun listsPagesInOrderOnceAcrossReads() {
        val base = listOf(IntroOnboardingPage::class, OverviewOnboardingPage::class, ExtraOnboardingPage::class,
            DetailsOnboardingPage::class, SetupOnboardingPage::class, PreferencesOnboardingPage::class,
            ConfigurableOnboardingPage::class, ClosingOnboardingPage::class)
        val full = listOf(OverviewOnboardingPage::class, FullFlowOnboardingPage::class, SetupOnboardingPage::class,
            ConfigurableOnboardingPage::class, ClosingOnboardingPage::class)
        for ((p, want) in listOf(OnboardingPages() to base, FullOnboardingPages() to full,
                SimpleOnboardingPages() to listOf(SingleOnboardingPage::class))) {
            // Kept so the test can check that a later read still starts with an equal page.
            val first = p.pages[0]
            assertEquals(want, kinds(p))
            // A second read must not append another copy of the pages.
            assertEquals(want, kinds(p))
            assertEquals(first, p.pages[0])
        }
    }

    @Test
    fun readsTheLiveListAndRebuildsItOnceEmptied() {
        for (p in listOf(OnboardingPages(), FullOnboardingPages())) {
            val n = p.pages.size
            // The removal shows on the next read, so pages returns the stored list rather than a
            // copy.
            p.pages.removeAt(0)
            assertEquals(n - 1, p.pages.size)
            // Once emptied, the list is rebuilt on the next read, back to n pages.
            p.pages.clear()
            assertEquals(n, p.pages.size)
        }
    }
}
