/*
 * Builds navigation directions for the login screen's two actions, to forgot-password and to
 * register, as argument-free ActionOnlyNavDirections; the private constructor leaves only the
 * companion factories.
 */
package com.privero.radio.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToForgotFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotFragment)

        fun actionLoginFragmentToRegisterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)
    }
}
