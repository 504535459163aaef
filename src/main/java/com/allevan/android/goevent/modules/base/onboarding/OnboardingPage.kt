package com.allevan.android.goevent.modules.base.onboarding

/**
 * One page of the onboarding flow.
 */
abstract class OnboardingPage
