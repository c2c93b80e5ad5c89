/*
 * Turns each account and app-info action into one server call. It builds the request body, whether
 * a RequestLogin, a Gson JsonObject or a multipart image part, calls Api(context) afresh, and
 * returns whatever apiRequest returns for that call. The calls for the signed-in account pass
 * token, which init fills before any method can run.
 */
package com.privero.radio.data.repository

import android.content.Context
import com.privero.radio.data.request.RequestLogin
import com.privero.radio.data.response.ResponseAbout
import com.privero.radio.data.response.ResponseAds
import com.privero.radio.data.response.ResponseForgotPassword
import com.privero.radio.data.response.ResponseProfile
import com.privero.radio.network.Api
import com.privero.radio.network.SafeApiCall
import com.privero.radio.util.mSharePrefarence
import com.privero.ringtonex.data.request.RequestRegister
import com.privero.ringtonex.data.response.ResponseFileUpload
import com.privero.ringtonex.data.response.ResponseLogin
import com.privero.ringtonex.data.response.ResponseSuccess
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class AuthRepository(val context: Context) : SafeApiCall() {

    /**
     * This stays non-null because the elvis in init stands in for a missing stored value.
     */
    private var token: String = ""

    /**
     * The token is read once, when the repository is built, like in ExploreRepository.
     */
    init {
        // This must come before getToken, since the reader is set up with the context here.
        mSharePrefarence.init(context)
        token = mSharePrefarence.getToken() ?: ""
    }

    suspend fun login(email: String, password: String): ResponseLogin = apiRequest {
        Api(context).login(RequestLogin(email, password))
    }

    suspend fun register(requestRegister: RequestRegister): ResponseSuccess = apiRequest {
        Api(context).register(requestRegister)
    }

    suspend fun userVerify(email: String, code: String): ResponseSuccess {
        val jsonObject = JsonObject()
        // addProperty stores strings, so code 1234 goes out as "verification_code":"1234" beside
        // the email.
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("verification_code", code)
        return apiRequest { Api(context).userVerify(jsonObject) }
    }

    /**
     * The email goes to reSendCode as a plain argument, not inside a JsonObject as it does in
     * forgot.
     */
    suspend fun reSend(email: String): ResponseForgotPassword = apiRequest {
        Api(context).reSendCode(email)
    }

    suspend fun forgot(email: String): ResponseForgotPassword {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        return apiRequest { Api(context).forgotPassword(jsonObject) }
    }

    /**
     * password and passwordConfirmation are sent as given; nothing here compares them.
     */
    suspend fun changePassword(email: String, password: String, passwordConfirmation: String): ResponseSuccess {
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", email)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("password_confirmation", passwordConfirmation)
        return apiRequest { Api(context).changePassword(jsonObject) }
    }

    suspend fun profile(): ResponseProfile = apiRequest {
        Api(context).profile(token)
    }

    suspend fun updatePassword(currentPassword: String, password: String, passwordConfirmation: String): ResponseSuccess {
        val jsonObject = JsonObject()
        jsonObject.addProperty("current_password", currentPassword)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("password_confirmation", passwordConfirmation)
        return apiRequest { Api(context).updatePassword(token, jsonObject) }
    }

    suspend fun about(): ResponseAbout = apiRequest {
        Api(context).about()
    }

    suspend fun advertisement(): ResponseAds = apiRequest {
        Api(context).advertisement()
    }

    /**
     * asRequestBody reads the file when the body is written, so the file must still exist during
     * the call. The form part is named image and keeps the file's own name.
     */
    suspend fun profileImageUpload(file: File): ResponseFileUpload {
        val part = MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        return apiRequest { Api(context).profileImageUploader(part) }
    }

    /**
     * The caller's JsonObject is sent unchanged alongside the token.
     */
    suspend fun profileUpdate(jsonObject: JsonObject): ResponseSuccess = apiRequest {
        Api(context).updateProfile(token, jsonObject)
    }
}
