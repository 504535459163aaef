/*
 * An onboarding page with nothing beyond the base class.
 */
package net.pelvevik.androidcolocator.extrapages

import com.allevan.android.goevent.modules.base.onboarding.OnboardingPage

class ExtraOnboardingPage : OnboardingPage()
