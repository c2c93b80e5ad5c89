/*
 * Carries the about screen's single AboutData argument between a navigation Bundle and a typed
 * object. toBundle stores it under the key "about" as Parcelable or Serializable, depending on
 * what AboutData implements. fromBundle reads the same key back and throws if it is missing or
 * null.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privero.radio.data.response.AboutData
import java.io.Serializable

data class AboutAppFragmentArgs(
  val about: AboutData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made against the class, not the instance, and Parcelable wins when AboutData
    // implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(AboutData::class.java)) {
      result.putParcelable("about", this.about as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AboutData::class.java)) {
      result.putSerializable("about", this.about as Serializable)
    } else {
      throw UnsupportedOperationException(AboutData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AboutAppFragmentArgs {
      // Points the bundle at the app's class loader so it can unmarshal the app's own AboutData
      // class.
      bundle.classLoader = AboutAppFragmentArgs::class.java.classLoader
      val __about : AboutData?
      if (bundle.containsKey("about")) {
        if (Parcelable::class.java.isAssignableFrom(AboutData::class.java) ||
            Serializable::class.java.isAssignableFrom(AboutData::class.java)) {
          // bundle.get returns whichever form was stored, and the value is then cast back to
          // AboutData.
          __about = bundle.get("about") as AboutData?
        } else {
          throw UnsupportedOperationException(AboutData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__about == null) {
          throw IllegalArgumentException("Argument \"about\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"about\" is missing and does not have an android:defaultValue")
      }
      return AboutAppFragmentArgs(__about)
    }
  }
}
