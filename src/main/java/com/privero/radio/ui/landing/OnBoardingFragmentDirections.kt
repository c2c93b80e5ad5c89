/*
 * Gives a typed NavDirections for the action from onboarding to country selection, which carries
 * only its id and no arguments.
 */
package com.privero.radio.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class OnBoardingFragmentDirections private constructor() {
  public companion object {
    public fun actionOnBoardingFragmentToSelectCountryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_selectCountryFragment)
  }
}
