/*
 * Wraps the action to the new-password screen together with its single email argument. Each read
 * of arguments builds a new Bundle that stores the email under the key "email".
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.privero.radio.R

class OtpFragmentDirections private constructor() {
  private data class ActionOtpFragmentToNewPassFragment(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_otpFragment_to_newPassFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionOtpFragmentToNewPassFragment(email: String): NavDirections =
        ActionOtpFragmentToNewPassFragment(email)
  }
}
