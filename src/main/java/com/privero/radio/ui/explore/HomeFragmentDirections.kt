/*
 * Builds navigation directions for the four actions leaving the home destination. Three actions
 * carry no arguments. The all-channels action packs title, comeFrom and languageId into a Bundle.
 * The private constructor leaves the companion functions as the only entry point.
 */
package com.privero.radio.ui.explore

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

class HomeFragmentDirections private constructor() {
  /**
   * Callers only ever see it as NavDirections. Being a data class, two instances with equal
   * arguments compare equal.
   */
  private data class ActionHomeFragmentToAllChannelsFragment(
    val title: String,
    val comeFrom: String,
    val languageId: String = "none"
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_allChannelsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("comeFrom", this.comeFrom)
        // languageId is always written, so the receiving destination always finds the key, holding
        // "none" when the caller omitted it.
        result.putString("languageId", this.languageId)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment)

    fun actionHomeFragmentToCountryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_countryFragment)

    fun actionHomeFragmentToSubscribedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_subscribedFragment)

    /**
     * Defaults mirror the inner class, so omitting languageId yields "none".
     */
    fun actionHomeFragmentToAllChannelsFragment(
      title: String,
      comeFrom: String,
      languageId: String = "none"
    ): NavDirections = ActionHomeFragmentToAllChannelsFragment(title, comeFrom, languageId)
  }
}
