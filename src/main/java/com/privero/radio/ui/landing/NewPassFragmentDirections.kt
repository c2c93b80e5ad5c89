/*
 * Gives the single argument-free navigation action from the new-password screen to the completion
 * screen; only the companion factory creates it.
 */
package com.privero.radio.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class NewPassFragmentDirections private constructor() {
    companion object {
        fun actionNewPassFragmentToPassCompleteFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_newPassFragment_to_passCompleteFragment)
    }
}
