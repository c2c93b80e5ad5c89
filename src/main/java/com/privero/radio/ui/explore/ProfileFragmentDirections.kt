/*
 * Builds the typed navigation actions that lead from the profile screen to the edit-profile,
 * about-app and privacy-details destinations. Callers use the companion factory functions, which
 * hide the private action classes behind NavDirections. Each action pairs a fixed action id with
 * an arguments Bundle that is rebuilt on every read. Object arguments go in as Parcelable when
 * their class implements it, else as Serializable, else reading them throws; strings are stored
 * directly.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.privero.radio.R
import com.privero.radio.data.response.AboutData
import com.privero.radio.data.response.ProfileData
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToEditProfileFragment(
    public val profile: ProfileData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_editProfileFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is made on each read, so changes to one returned Bundle never reach the
        // next.
        val result = Bundle()
        // The check is on the declared ProfileData class rather than the runtime object, so a
        // class implementing both interfaces always takes the Parcelable branch.
        if (Parcelable::class.java.isAssignableFrom(ProfileData::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProfileData::class.java)) {
          result.putSerializable("profile", this.profile as Serializable)
        } else {
          // This fails when arguments is read, not when the action is created.
          throw UnsupportedOperationException(ProfileData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionProfileFragmentToAboutAppFragment(
    public val about: AboutData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_aboutAppFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // AboutData follows the same Parcelable-then-Serializable order under the key "about".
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
  }

  private data class ActionProfileFragmentToPrivacyDetailsFragment(
    public val title: String,
    public val description: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_profileFragment_to_privacyDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings are required non-null by their types, so the two keys are always present.
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  public companion object {
    public fun actionProfileFragmentToEditProfileFragment(profile: ProfileData): NavDirections =
        ActionProfileFragmentToEditProfileFragment(profile)

    public fun actionProfileFragmentToAboutAppFragment(about: AboutData): NavDirections =
        ActionProfileFragmentToAboutAppFragment(about)

    public fun actionProfileFragmentToPrivacyDetailsFragment(title: String,
        description: String): NavDirections =
        ActionProfileFragmentToPrivacyDetailsFragment(title, description)
  }
}
