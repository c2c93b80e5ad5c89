/*
 * Hands the one AuthRepository to every AuthViewModel it builds. modelClass is never checked, so
 * only AuthViewModel should be requested through this factory.
 */
package com.privero.radio.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.viewModel.AuthViewModel

class AuthFactory(private val repository: AuthRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthViewModel(repository) as T
}
