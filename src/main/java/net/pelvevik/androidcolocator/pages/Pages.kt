package net.pelvevik.androidcolocator.pages

import com.allevan.android.goevent.modules.base.onboarding.OnboardingPage

class IntroOnboardingPage : OnboardingPage()

class OverviewOnboardingPage : OnboardingPage()

class DetailsOnboardingPage : OnboardingPage()

class SetupOnboardingPage : OnboardingPage()

class PreferencesOnboardingPage : OnboardingPage()

class ClosingOnboardingPage : OnboardingPage()

class FullFlowOnboardingPage : OnboardingPage()

class SingleOnboardingPage : OnboardingPage()

/**
 * A page shown with the configuration it is given, which may be null.
 */
class ConfigurableOnboardingPage(val configuration: Any?) : OnboardingPage()
