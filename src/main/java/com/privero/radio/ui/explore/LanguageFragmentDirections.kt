/*
 * Builds the navigation actions that leave the language screen. Each factory returns a
 * NavDirections that pairs an action id with an argument Bundle. The all-channels action carries
 * three strings, and the search action carries none.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class LanguageFragmentDirections private constructor() {
  private data class ActionLanguageFragmentToAllChannelsFragment(
    public val `title`: String,
    public val comeFrom: String,
    public val languageId: String = "none"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_languageFragment_to_allChannelsFragment

    /**
     * Builds a new Bundle on every read; the keys must match the argument names the destination
     * reads, and languageId is "none" unless the caller supplies one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.`title`)
        result.putString("comeFrom", this.comeFrom)
        result.putString("languageId", this.languageId)
        return result
      }
  }

  public companion object {
    public fun actionLanguageFragmentToAllChannelsFragment(
      title: String,
      comeFrom: String,
      languageId: String = "none"
    ): NavDirections = ActionLanguageFragmentToAllChannelsFragment(title, comeFrom, languageId)

    /**
     * Carries only the action id, so the search screen receives no arguments.
     */
    public fun actionLanguageFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageFragment_to_searchFragment)
  }
}
