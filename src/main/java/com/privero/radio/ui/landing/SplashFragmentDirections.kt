/*
 * Provides NavDirections with no arguments for the two actions leaving the splash screen, to
 * onboarding or to country selection, through companion factories only.
 */
package com.privero.radio.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)

    fun actionSplashFragmentToSelectCountryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_selectCountryFragment)
  }
}
