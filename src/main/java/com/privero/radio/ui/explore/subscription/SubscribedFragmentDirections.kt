/*
 * Provides the argument-free navigation action from the subscription screen to the premium screen;
 * the private constructor leaves the companion factory as the only entry point.
 */
package com.privero.radio.ui.explore.subscription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class SubscribedFragmentDirections private constructor() {
  companion object {
    fun actionSubscribedFragmentToBecomePremiumFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscribedFragment_to_becomePremiumFragment)
  }
}
