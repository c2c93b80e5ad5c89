/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions and builds a client that
 * sends them. Each function maps to one relative path resolved against baseUrl, and calls that
 * need a user take the token as the raw Authorization header value. Every function returns
 * Response<T>, so error statuses arrive as values rather than exceptions, and callers unwrap them,
 * for example through SafeApiCall.apiRequest. invoke wraps this contract in the OkHttp chain and
 * Gson converter.
 */
package com.privero.radio.network

import android.content.Context

import com.privero.radio.data.request.RequestLogin
import com.privero.radio.data.request.RequestPackageList
import com.privero.radio.data.request.RequestSubscription
import com.privero.radio.data.response.ResponseAbout
import com.privero.radio.data.response.ResponseAds
import com.privero.radio.data.response.ResponseCountry
import com.privero.radio.data.response.ResponseFavorites
import com.privero.radio.data.response.ResponseForgotPassword
import com.privero.radio.data.response.ResponseLanguages
import com.privero.radio.data.response.ResponseNotification
import com.privero.radio.data.response.ResponseProfile
import com.privero.radio.data.response.ResponseRadio
import com.privero.radio.data.response.ResponseRecentPlayedRadio
import com.privero.radio.data.response.ResponseSingleRadio
import com.privero.ringtonex.data.request.RequestRegister
import com.privero.ringtonex.data.response.ResponseFileUpload
import com.privero.ringtonex.data.response.ResponseLogin
import com.privero.ringtonex.data.response.ResponsePackage
import com.privero.ringtonex.data.response.ResponseSuccess
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Api {

    /**
     * The account calls from here through forgotPassword send no Authorization header. Their
     * JsonObject bodies are built by callers, so field names are not checked here.
     */
    @POST("auth/user/register")
    suspend fun register(
            @Body requestRegister: RequestRegister
    ): Response<ResponseSuccess>

    @POST("auth/user/login")
    suspend fun login(
            @Body requestLogin: RequestLogin
    ): Response<ResponseLogin>

    @POST("auth/user/user-verify")
    suspend fun userVerify(
            @Body userVerifyObject: JsonObject
    ): Response<ResponseSuccess>

    @POST("auth/user/recover-password")
    suspend fun changePassword(
            @Body userChangePasswordObject: JsonObject
    ): Response<ResponseSuccess>

    /**
     * The email travels as a query parameter on a POST that has no body.
     */
    @POST("auth/user/resend-code")
    suspend fun reSendCode(
            @Query("email") email: String
    ): Response<ResponseForgotPassword>

    @POST("auth/user/forgot-password")
    suspend fun forgotPassword(
            @Body userForgotPasswordObject: JsonObject
    ): Response<ResponseForgotPassword>

    /**
     * Adding and deleting favourites identify the radio by the id query parameter. The token is
     * the full Authorization header value and is sent exactly as given.
     */
    @POST("favourite/radio/added")
    suspend fun addToFavorite(
        @Header("Authorization") token: String,
        @Query("id") id: String
    ): Response<ResponseSuccess>


    @POST("favourite/radio/delete")
    suspend fun deleteToFavorite(
        @Header("Authorization") token: String,
        @Query("id") id: String
    ): Response<ResponseSuccess>

    /**
     * Unlike add and delete, the favourites list is selected by a caller-built JSON body rather
     * than a query id.
     */
    @POST("favourite/radio/list")
    suspend fun radioFavorites(
        @Header("Authorization") token: String,
        @Body favoriteRadiosObject: JsonObject
    ): Response<ResponseFavorites>

    @POST("subscription/store")
    suspend fun subscription(
        @Header("Authorization") token: String,
        @Body requestSubscription: RequestSubscription): Response<ResponseSuccess>

    @POST("subscription/package/store")
    suspend fun subscriptionPackage(
        @Header("Authorization") token: String,
        @Body requestPackageList: RequestPackageList): Response<ResponseSuccess>


    @POST("radio/search")
    suspend fun radioSearch(
        @Header("Authorization") token: String,
        @Body radioSearchObject: JsonObject
    ): Response<ResponseRadio>

    /**
     * Despite sharing the radio path family, this call parses into ResponseSingleRadio instead of
     * ResponseRadio.
     */
    @POST("radio/show-by-country")
    suspend fun radioShow(
        @Header("Authorization") token: String,
        @Body radioShowObject: JsonObject
    ): Response<ResponseSingleRadio>


    /**
     * The free, premium, all and popular channel calls all send the country under the query key
     * id. radioByLanguage reuses the same key for a language id.
     */
    @GET("radio/free-channels")
    suspend fun radioFreeChannels(
        @Header("Authorization") token: String,
        @Query("id") countryId: String
    ): Response<ResponseRadio>

    @GET("radio/premium-channels")
    suspend fun radioPremiumChannels(
        @Header("Authorization") token: String,
        @Query("id") countryId: String
    ): Response<ResponseRadio>

    @GET("radio/by-country")
    suspend fun radiosAll(
        @Header("Authorization") token: String,
        @Query("id") countryId: String
    ): Response<ResponseRadio>

    @GET("radio/by-language")
    suspend fun radioByLanguage(
        @Header("Authorization") token: String,
        @Query("id") languageId: String
    ): Response<ResponseRadio>


    @GET("radio/recent-played-channels")
    suspend fun radioRecentPlayed(
        @Header("Authorization") token: String
    ): Response<ResponseRecentPlayedRadio>

    @POST("radio/top-listen")
    suspend fun radioTopListen(
        @Header("Authorization") token: String,
        @Body radioTopListenObject: JsonObject
    ): Response<ResponseRadio>

    @GET("radio/popular-channels")
    suspend fun radioPopularChannels(
        @Header("Authorization") token: String,
        @Query("id") countryId: String
    ): Response<ResponseRadio>

    /**
     * These fixed lookups carry no token, and neither do country and languages below.
     */
    @GET("notification")
    suspend fun notification(): Response<ResponseNotification>

    @GET("about/about-us")
    suspend fun about(): Response<ResponseAbout>

    @GET("ads-mobile")
    suspend fun advertisement(): Response<ResponseAds>

    @GET("package")
    suspend fun getPackage(): Response<ResponsePackage>

    /**
     * Uploads a single multipart part without an Authorization header. The part's name and media
     * type come from the caller.
     */
    @Multipart
    @POST("image-upload")
    suspend fun profileImageUploader(
        @Part file: MultipartBody.Part
    ): Response<ResponseFileUpload>

    /**
     * Profile changes go out as PATCH and carry only the fields the caller put into the
     * JsonObject.
     */
    @PATCH("auth/user/profile/update")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @Body updateProfileObject: JsonObject
    ): Response<ResponseSuccess>

    @GET("auth/user/profile")
    suspend fun profile(
        @Header("Authorization") token: String
    ): Response<ResponseProfile>

    @PATCH("auth/user/update-password")
    suspend fun updatePassword(
        @Header("Authorization") token: String,
        @Body updatePasswordObject: JsonObject
    ): Response<ResponseSuccess>

    @GET("country/get-all")
    suspend fun country(): Response<ResponseCountry>

    @GET("language/get-all")
    suspend fun languages(): Response<ResponseLanguages>

    companion object {
        // Must end in a slash, because Retrofit resolves the relative endpoint paths against it
        // and rejects a base URL without one.
        private const val BASE_URL = "https://api.example/api/v1/"

        /**
         * The server every call goes to: BASE_URL unless a run points it elsewhere (the tests and
         * the start example set it to the API stand-in on this machine).
         */
        var baseUrl = BASE_URL

        // Builds a fresh client each time and reads baseUrl at that moment, so baseUrl must be set
        // before invoking. Instances built earlier keep the URL they were built with.
        operator fun invoke(
            context: Context
        ): Api {

            // Application interceptors run in the order they are added: the connection check
            // first, then logging, then the JSON headers.
            val okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(InternetConnectionInterceptor(context))
                    .addInterceptor(
                            HttpLoggingInterceptor().apply {
                                // BASIC logs only the request and response lines, so headers such
                                // as Authorization and the bodies stay out of the log.
                                level = HttpLoggingInterceptor.Level.BASIC
                            }
                    )
                    // Every request is sent and answered as JSON
                    .addInterceptor {
                        // header() replaces any existing value of the same name rather than adding
                        // a second one.
                        val requestBuilder = it.request().newBuilder()
                                .header("Accept", "application/json")
                                .header("Content-Type", "application/json")
                        it.proceed(requestBuilder.build())
                    }
                    .build()
            // Gson serializes @Body objects, JsonObject included, and parses response bodies into
            // the declared response types.
            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .build()
                    .create(Api::class.java)
        }
    }
}
