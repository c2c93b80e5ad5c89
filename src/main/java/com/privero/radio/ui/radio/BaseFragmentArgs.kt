/*
 * Holds the radioId navigation argument for BaseFragment, which defaults to the string "null".
 * toBundle writes it under the key "radioId". fromBundle reads it back, using the default when the
 * key is missing and throwing IllegalArgumentException when the key holds null.
 */
package com.privero.radio.ui.radio

import android.os.Bundle
import androidx.navigation.NavArgs

data class BaseFragmentArgs(
  val radioId: String = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("radioId", this.radioId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseFragmentArgs {
      bundle.classLoader = BaseFragmentArgs::class.java.classLoader
      val __radioId : String?
      if (bundle.containsKey("radioId")) {
        __radioId = bundle.getString("radioId")
        if (__radioId == null) {
          throw IllegalArgumentException("Argument \"radioId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __radioId = "null"
      }
      return BaseFragmentArgs(__radioId)
    }
  }
}
