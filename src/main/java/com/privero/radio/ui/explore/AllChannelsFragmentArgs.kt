/*
 * Converts the channel list screen's arguments between a Bundle and a typed object. title and
 * comeFrom are required, while languageId is optional and defaults to "none". toBundle always
 * writes all three strings, so after a round trip the default is present as an explicit value.
 * fromBundle checks each key in turn.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllChannelsFragmentArgs(
  val title: String,
  val comeFrom: String,
  val languageId: String = "none"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("comeFrom", this.comeFrom)
    result.putString("languageId", this.languageId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllChannelsFragmentArgs {
      bundle.classLoader = AllChannelsFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // getString yields null both for a stored null and for a value that is not a String, and
        // either case is rejected.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __comeFrom : String?
      if (bundle.containsKey("comeFrom")) {
        __comeFrom = bundle.getString("comeFrom")
        if (__comeFrom == null) {
          throw IllegalArgumentException("Argument \"comeFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comeFrom\" is missing and does not have an android:defaultValue")
      }
      val __languageId : String?
      if (bundle.containsKey("languageId")) {
        __languageId = bundle.getString("languageId")
        if (__languageId == null) {
          throw IllegalArgumentException("Argument \"languageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __languageId = "none"
      }
      return AllChannelsFragmentArgs(__title, __comeFrom, __languageId)
    }
  }
}
