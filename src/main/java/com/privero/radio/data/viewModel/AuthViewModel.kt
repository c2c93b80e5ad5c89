/*
 * Runs each AuthRepository call in viewModelScope and exposes its outcome through a dedicated
 * MutableLiveData for observers. Every method follows the same steps. It posts Loading and
 * suspends on the repository. It then posts Success with the reply, or Error with the exception's
 * message, adding errorData only for ApiException. Because viewModelScope dispatches on the main
 * thread, the direct value assignments are allowed, and the coroutines are cancelled when the view
 * model is cleared.
 */
package com.privero.radio.data.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privero.radio.data.repository.AuthRepository
import com.privero.radio.data.response.ResponseAbout
import com.privero.radio.data.response.ResponseAds
import com.privero.radio.data.response.ResponseForgotPassword
import com.privero.radio.data.response.ResponseProfile
import com.privero.radio.network.ApiException
import com.privero.radio.network.ApiExceptionNoInternet
import com.privero.radio.network.Resource
import com.privero.ringtonex.data.request.RequestRegister
import com.privero.ringtonex.data.response.ResponseFileUpload
import com.privero.ringtonex.data.response.ResponseLogin
import com.privero.ringtonex.data.response.ResponseSuccess
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.io.File

/**
 * Sign-in, account and app-settings requests, each publishing Loading then Success or Error to
 * its own LiveData, as ExploreViewModel does.
 */
class AuthViewModel(val repository: AuthRepository) : ViewModel() {

    /**
     * This holds no value until login is first called, so observers attached earlier see nothing
     * until Loading arrives.
     */
    val loginResponse: MutableLiveData<Resource<ResponseLogin>> = MutableLiveData()
    /**
     * Returns the launched Job. Calling again before the first call finishes starts a second
     * request. Both write here, so the value left last comes from whichever reply arrives last.
     */
    fun login(email: String, password: String) = viewModelScope.launch {
        try {
            // Loading is set before the suspend call so observers can show progress. If the
            // repository throws, a catch below replaces it with Error.
            loginResponse.value = Resource.Loading()
            loginResponse.value = Resource.Success(repository.login(email, password))
        } catch (e: ApiException) {
            // Only this branch forwards errorData, so only here do observers receive the per-field
            // details.
            loginResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            loginResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            // The catch-all comes last so the two specific types above are matched first. Any
            // other failure, even one with a null message, still ends the Loading state with
            // Error.
            loginResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Each action keeps its own LiveData, so a register result never overwrites loginResponse.
     */
    val registerResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * The RequestRegister is passed through as is; no field is checked here.
     */
    fun register(requestRegister: RequestRegister) = viewModelScope.launch {
        try {
            registerResponse.value = Resource.Loading()
            registerResponse.value = Resource.Success(repository.register(requestRegister))
        } catch (e: ApiException) {
            registerResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            registerResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            registerResponse.value = Resource.Error(e.message)
        }
    }

    val userVerifyResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * email and code go straight to the repository; an empty code is not rejected before the
     * request.
     */
    fun userVerify(email: String, code: String) = viewModelScope.launch {
        try {
            userVerifyResponse.value = Resource.Loading()
            userVerifyResponse.value = Resource.Success(repository.userVerify(email, code))
        } catch (e: ApiException) {
            userVerifyResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            userVerifyResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            userVerifyResponse.value = Resource.Error(e.message)
        }
    }

    val reSendResponse: MutableLiveData<Resource<ResponseForgotPassword>> = MutableLiveData()
    /**
     * reSend and forgot publish the same reply type but to separate LiveData, so an observer of
     * one never sees the other's result.
     */
    fun reSend(email: String) = viewModelScope.launch {
        try {
            reSendResponse.value = Resource.Loading()
            reSendResponse.value = Resource.Success(repository.reSend(email))
        } catch (e: ApiException) {
            reSendResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            reSendResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            reSendResponse.value = Resource.Error(e.message)
        }
    }

    val forgotResponse: MutableLiveData<Resource<ResponseForgotPassword>> = MutableLiveData()
    fun forgot(email: String) = viewModelScope.launch {
        try {
            forgotResponse.value = Resource.Loading()
            forgotResponse.value = Resource.Success(repository.forgot(email))
        } catch (e: ApiException) {
            forgotResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            forgotResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            forgotResponse.value = Resource.Error(e.message)
        }
    }

    val changePasswordResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * The two password values are not compared here, so mismatched values still go out as a
     * request.
     */
    fun changePassword(email: String, password: String, passwordConfirmation: String) = viewModelScope.launch {
        try {
            changePasswordResponse.value = Resource.Loading()
            changePasswordResponse.value = Resource.Success(repository.changePassword(email, password, passwordConfirmation))
        } catch (e: ApiException) {
            changePasswordResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            changePasswordResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            changePasswordResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * On Success, ResponseProfile.data may still be null, so observers need a path for a missing
     * ProfileData.
     */
    val profileResponse: MutableLiveData<Resource<ResponseProfile>> = MutableLiveData()
    /**
     * This uses the token the repository read when it was built; nothing here refreshes it.
     */
    fun profile() = viewModelScope.launch {
        try {
            profileResponse.value = Resource.Loading()
            profileResponse.value = Resource.Success(repository.profile())
        } catch (e: ApiException) {
            profileResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            profileResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            profileResponse.value = Resource.Error(e.message)
        }
    }

    val updatePasswordResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * Same three-value shape as changePassword, but with current_password in place of email, and
     * the stored token is sent too.
     */
    fun updatePassword(currentPassword: String, password: String, passwordConfirmation: String) = viewModelScope.launch {
        try {
            updatePasswordResponse.value = Resource.Loading()
            updatePasswordResponse.value = Resource.Success(repository.updatePassword(currentPassword, password, passwordConfirmation))
        } catch (e: ApiException) {
            updatePasswordResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            updatePasswordResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            updatePasswordResponse.value = Resource.Error(e.message)
        }
    }

    val aboutResponse: MutableLiveData<Resource<ResponseAbout>> = MutableLiveData()
    /**
     * about and advertisement take no input, so each repeated call simply refetches and publishes
     * Loading again.
     */
    fun about() = viewModelScope.launch {
        try {
            aboutResponse.value = Resource.Loading()
            aboutResponse.value = Resource.Success(repository.about())
        } catch (e: ApiException) {
            aboutResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            aboutResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            aboutResponse.value = Resource.Error(e.message)
        }
    }

    val advertisementResponse: MutableLiveData<Resource<ResponseAds>> = MutableLiveData()
    fun advertisement() = viewModelScope.launch {
        try {
            advertisementResponse.value = Resource.Loading()
            advertisementResponse.value = Resource.Success(repository.advertisement())
        } catch (e: ApiException) {
            advertisementResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            advertisementResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            advertisementResponse.value = Resource.Error(e.message)
        }
    }

    val profileImageUploadResponse: MutableLiveData<Resource<ResponseFileUpload>> = MutableLiveData()
    /**
     * The File must still be readable when the request body is written, since the repository hands
     * OkHttp the file rather than its bytes.
     */
    fun profileImageUpload(file: File) = viewModelScope.launch {
        try {
            profileImageUploadResponse.value = Resource.Loading()
            profileImageUploadResponse.value = Resource.Success(repository.profileImageUpload(file))
        } catch (e: ApiException) {
            profileImageUploadResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            profileImageUploadResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            profileImageUploadResponse.value = Resource.Error(e.message)
        }
    }

    val profileUpdateResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * The JsonObject is sent unchanged, so callers choose which profile keys it carries.
     */
    fun profileUpdate(jsonObject: JsonObject) = viewModelScope.launch {
        try {
            profileUpdateResponse.value = Resource.Loading()
            profileUpdateResponse.value = Resource.Success(repository.profileUpdate(jsonObject))
        } catch (e: ApiException) {
            profileUpdateResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            profileUpdateResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            profileUpdateResponse.value = Resource.Error(e.message)
        }
    }
}
