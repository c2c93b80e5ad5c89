/*
 * Carries the title and description navigation arguments into the privacy details screen as a
 * Bundle. toBundle writes both strings under fixed keys, and fromBundle reads them back, rejecting
 * a bundle that lacks either key or holds null for it. Both methods must use the same key strings,
 * or a round trip fails.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyDetailsFragmentArgs(
  val title: String,
  val description: String
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle checks.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PrivacyDetailsFragmentArgs {
      // Setting the class loader lets the bundle unparcel its contents with the app's own loader
      // before any values are read.
      bundle.classLoader = PrivacyDetailsFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // getString returns null both for a key stored with a null value and for a value that is
        // not a String, so both cases throw here.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      // Both values are checked as non-null above, so the constructor always receives two real
      // strings.
      return PrivacyDetailsFragmentArgs(__title, __description)
    }
  }
}
