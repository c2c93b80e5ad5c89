/*
 * Wraps the action from the pass-complete screen to the login screen as NavDirections with no
 * arguments, reachable only through the companion factory.
 */
package com.privero.radio.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class PassCompleteFragmentDirections private constructor() {
  companion object {
    fun actionPassCompleteFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passCompleteFragment_to_loginFragment)
  }
}
