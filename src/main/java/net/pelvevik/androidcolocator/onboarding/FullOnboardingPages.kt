/*
 * Lists the five pages of the full onboarding flow in display order, replacing the eight-page
 * default that OnboardingPages builds.
 */
package net.pelvevik.androidcolocator.onboarding

import net.pelvevik.androidcolocator.pages.ClosingOnboardingPage
import net.pelvevik.androidcolocator.pages.ConfigurableOnboardingPage
import net.pelvevik.androidcolocator.pages.FullFlowOnboardingPage
import net.pelvevik.androidcolocator.pages.OverviewOnboardingPage
import net.pelvevik.androidcolocator.pages.SetupOnboardingPage

class FullOnboardingPages : OnboardingPages() {

    override fun populate() {
        // internalList is the same list that pages returns, so clearing it first means a direct
        // second call still leaves exactly five pages.
        internalList.clear()

        internalList.add(OverviewOnboardingPage())
        internalList.add(FullFlowOnboardingPage())
        internalList.add(SetupOnboardingPage())
        internalList.add(ConfigurableOnboardingPage(null))
        internalList.add(ClosingOnboardingPage())
    }
}
