/*
 * Builds the action from the forgot screen to the OTP screen, carrying one email string; callers
 * get it through the companion factory.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.radio.R

class ForgotFragmentDirections private constructor() {
  private data class ActionForgotFragmentToOtpFragment(
    val email: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_forgotFragment_to_otpFragment

    /**
     * A new Bundle is made on each read, keyed "email", and the destination must read that same
     * key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionForgotFragmentToOtpFragment(email: String): NavDirections =
        ActionForgotFragmentToOtpFragment(email)
  }
}
