/*
 * Exposes the one navigation action from BaseFragment to the radio screen, which carries no
 * arguments, through a companion function.
 */
package com.privero.radio.ui.radio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class BaseFragmentDirections private constructor() {
  companion object {
    fun actionBaseFragmentToRadioFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_baseFragment_to_radioFragment)
  }
}
