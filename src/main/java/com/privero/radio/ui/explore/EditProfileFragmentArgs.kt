/*
 * Holds the one required profile argument and converts it to and from a Bundle under the key
 * "profile". Both directions check the ProfileData class, not the instance. The value is stored as
 * Parcelable when the class implements it, otherwise as Serializable, and either method throws if
 * the class implements neither.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.privero.radio.data.response.ProfileData
import java.io.Serializable

data class EditProfileFragmentArgs(
  val profile: ProfileData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is always stored through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java)) {
      result.putParcelable("profile", this.profile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
      result.putSerializable("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // Sets the class loader so the stored value can be unmarshalled as ProfileData.
      bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
      val __profile : ProfileData?
      if (bundle.containsKey("profile")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
          __profile = bundle.get("profile") as ProfileData?
        } else {
          throw UnsupportedOperationException(ProfileData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here.
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key is rejected separately, with its own message.
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      return EditProfileFragmentArgs(__profile)
    }
  }
}
