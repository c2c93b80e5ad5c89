/*
 * Exposes the app's radio, favourites, lookup and subscription endpoints as suspend calls, each
 * run through apiRequest from SafeApiCall on a fresh Api built from the stored context. The token
 * and user id are read from mSharePrefarence once, at construction, and attached to the calls that
 * need them. Some request bodies also carry the device id from context.deviceId().
 */
package com.privero.radio.data.repository

import android.content.Context
import com.privero.radio.data.request.RequestPackageList
import com.privero.radio.data.request.RequestSubscription
import com.privero.radio.data.response.ResponseCountry
import com.privero.radio.data.response.ResponseFavorites
import com.privero.radio.data.response.ResponseLanguages
import com.privero.radio.data.response.ResponseNotification
import com.privero.radio.data.response.ResponseRadio
import com.privero.radio.data.response.ResponseRecentPlayedRadio
import com.privero.radio.data.response.ResponseSingleRadio
import com.privero.radio.network.Api
import com.privero.radio.network.SafeApiCall
import com.privero.radio.util.deviceId
import com.privero.radio.util.mSharePrefarence
import com.privero.ringtonex.data.response.ResponsePackage
import com.privero.ringtonex.data.response.ResponseSuccess
import com.google.gson.JsonObject

class ExploreRepository(val context: Context) : SafeApiCall() {

    /**
     * Set only in init, so a token or user id saved after this repository is created is not seen
     * by it. A missing stored value becomes an empty string and is still sent.
     */
    private var token: String = ""
    private var userId: String = ""

    init {
        // The preference store is initialised with the context before its getters are read.
        mSharePrefarence.init(context)
        token = mSharePrefarence.getToken() ?: ""
        userId = mSharePrefarence.getUserId() ?: ""
    }

    /**
     * This call, and also country, getPackage and notification, sends no token.
     */
    suspend fun languages(): ResponseLanguages = apiRequest {
        Api(context).languages()
    }

    suspend fun country(): ResponseCountry = apiRequest {
        Api(context).country()
    }

    suspend fun radiosAll(countryId: String): ResponseRadio = apiRequest {
        Api(context).radiosAll(token, countryId)
    }

    suspend fun radioByLanguage(languageId: String): ResponseRadio = apiRequest {
        Api(context).radioByLanguage(token, languageId)
    }

    /**
     * Adds user_id and device_id to the caller's own JsonObject, so the caller sees them
     * afterwards. An existing key with either name is replaced.
     */
    suspend fun radioShow(jsonObject: JsonObject): ResponseSingleRadio {
        jsonObject.addProperty("user_id", userId)
        jsonObject.addProperty("device_id", context.deviceId())

        return apiRequest {

            Api(context).radioShow(token, jsonObject)
        }
    }

    suspend fun radioTopListen(): ResponseRadio {
        // This body holds only device_id and no user id, unlike the one in radioShow.
        val jsonObject = JsonObject().apply {
            addProperty("device_id", context.deviceId())
        }
        return apiRequest {
            Api(context).radioTopListen(token, jsonObject)
        }
    }

    suspend fun radioFreeChannels(countryId: String): ResponseRadio = apiRequest {
        Api(context).radioFreeChannels(token, countryId)
    }

    suspend fun radioPremiumChannels(countryId: String): ResponseRadio = apiRequest {
        Api(context).radioPremiumChannels(token, countryId)
    }

    suspend fun radioPopularChannels(countryId: String): ResponseRadio = apiRequest {
        Api(context).radioPopularChannels(token, countryId)
    }

    suspend fun radioRecentPlayed(): ResponseRecentPlayedRadio = apiRequest {
        Api(context).radioRecentPlayed(token)
    }

    /**
     * The search body is sent as the caller built it, with no user or device fields added.
     */
    suspend fun radioSearch(jsonObject: JsonObject): ResponseRadio = apiRequest {
        Api(context).radioSearch(token, jsonObject)
    }

    suspend fun radioFavorites(): ResponseFavorites {

        // The user id goes in the body, and the token is passed as a separate argument.
        val jsonObject = JsonObject()
        jsonObject.addProperty("user_id", userId)
        return apiRequest {
            Api(context).radioFavorites(token, jsonObject)
        }
    }

    /**
     * The id is passed as given, with no user id added, so the server must tie the favourite to a
     * user through the token.
     */
    suspend fun addToFavorite(id: String): ResponseSuccess = apiRequest {
        Api(context).addToFavorite(token, id)
    }

    suspend fun deleteToFavorite(id: String): ResponseSuccess = apiRequest {
        Api(context).deleteToFavorite(token, id)
    }

    suspend fun getPackage(): ResponsePackage = apiRequest {
        Api(context).getPackage()
    }

    suspend fun notification(): ResponseNotification = apiRequest {
        Api(context).notification()
    }

    suspend fun subscription(requestSubscription: RequestSubscription): ResponseSuccess = apiRequest {
        Api(context).subscription(token, requestSubscription)
    }

    suspend fun subscriptionPackage(requestPackageList: RequestPackageList): ResponseSuccess = apiRequest {
        Api(context).subscriptionPackage(token, requestPackageList )
    }

}
