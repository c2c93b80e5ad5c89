/*
 * Builds ExploreViewModel with the given repository; create ignores modelClass, so this factory
 * must only be asked for that one type.
 */
package com.privero.ringtonex.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.viewModel.ExploreViewModel

class ExploreFactory(private val repository: ExploreRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExploreViewModel(repository) as T
}
