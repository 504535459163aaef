/*
 * Limits onboarding to a single page, filled into the shared list in place.
 */
package net.pelvevik.androidcolocator.onboarding

import net.pelvevik.androidcolocator.pages.SingleOnboardingPage

class SimpleOnboardingPages : OnboardingPages() {

    override fun populate() {
        internalList.clear()
        internalList.add(SingleOnboardingPage())
    }
}
