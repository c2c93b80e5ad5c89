/*
 * Carries the email into the OTP screen as its one navigation argument, stored in a Bundle under
 * the key email by toBundle and read back by fromBundle.
 */
package com.privero.radio.ui.landing

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpFragmentArgs {
      // Set before any read, so parcelled values in the bundle are rebuilt with the app's class
      // loader.
      bundle.classLoader = OtpFragmentArgs::class.java.classLoader
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return OtpFragmentArgs(__email)
    }
  }
}
