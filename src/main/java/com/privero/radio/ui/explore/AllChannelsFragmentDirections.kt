package com.privero.radio.ui.explore

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.privero.radio.R

/**
 * Builds the navigation action from the all-channels screen to the search screen, using only the
 * companion factory.
 */
class AllChannelsFragmentDirections private constructor() {
  companion object {
    /**
     * The action takes no arguments, so the directions object carries only the action id.
     */
    fun actionAllChannelsFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allChannelsFragment_to_searchFragment)
  }
}
