/*
 * Exposes the explore screen's server data to the UI as observable state: languages, countries,
 * radio lists, search, favorites, packages, notifications and subscriptions. Each public method
 * launches a coroutine in viewModelScope. That coroutine writes Loading to its own
 * MutableLiveData, awaits one ExploreRepository call, then writes Success with the result or Error
 * with the exception's message. Each method writes only to its own field, and the methods share no
 * state besides the repository, so they can be called in any order. The coroutines are tied to
 * viewModelScope and are cancelled when the ViewModel is cleared.
 */
package com.privero.radio.data.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privero.radio.data.repository.ExploreRepository
import com.privero.radio.data.request.RequestPackageList
import com.privero.radio.data.request.RequestSubscription
import com.privero.radio.data.response.ResponseCountry
import com.privero.radio.data.response.ResponseFavorites
import com.privero.radio.data.response.ResponseLanguages
import com.privero.radio.data.response.ResponseNotification
import com.privero.radio.data.response.ResponseRadio
import com.privero.radio.data.response.ResponseRecentPlayedRadio
import com.privero.radio.data.response.ResponseSingleRadio
import com.privero.radio.network.ApiException
import com.privero.radio.network.ApiExceptionNoInternet
import com.privero.radio.network.Resource
import com.privero.ringtonex.data.response.ResponsePackage
import com.privero.ringtonex.data.response.ResponseSuccess
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

/**
 * Every request goes through the injected ExploreRepository; nothing is cached here, so each call
 * reaches the repository again.
 */
class ExploreViewModel(val repository: ExploreRepository) : ViewModel() {

    /**
     * Created with no value, so observers receive nothing until languages() is first called.
     */
    val languagesResponse: MutableLiveData<Resource<ResponseLanguages>> = MutableLiveData()
    /**
     * Returns the launched Job. Calling it again while a request is running starts a second
     * coroutine, and whichever finishes last leaves its state in languagesResponse.
     */
    fun languages() = viewModelScope.launch {
        try {
            // Loading is set before the suspending call so observers can show progress. Assigning
            // value directly is allowed because viewModelScope runs on the main thread.
            languagesResponse.value = Resource.Loading()
            // If the repository call throws, this assignment never happens, and one of the catch
            // blocks below replaces Loading with Error.
            languagesResponse.value = Resource.Success(repository.languages())
        } catch (e: ApiException) {
            // ApiException is the only branch that passes errorData along with the message, so
            // only here can the UI read server-supplied error details.
            languagesResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            // A no-internet failure keeps only the message, the same shape the generic branch
            // below produces.
            languagesResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            // Any other Exception also ends in Error instead of leaving Loading in place. The
            // message is nullable and is passed through unchanged.
            languagesResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Follows the same Loading, Success and Error sequence as languages(), for the country list.
     */
    val countryResponse: MutableLiveData<Resource<ResponseCountry>> = MutableLiveData()
    fun country() = viewModelScope.launch {
        try {
            countryResponse.value = Resource.Loading()
            countryResponse.value = Resource.Success(repository.country())
        } catch (e: ApiException) {
            countryResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            countryResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            countryResponse.value = Resource.Error(e.message)
        }
    }

    val radiosAllResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    /**
     * countryId is forwarded unchanged. radioFreeChannels, radioPremiumChannels and
     * radioPopularChannels also take a country id as a String and pass it straight through.
     */
    fun radiosAll(countryId: String) = viewModelScope.launch {
        try {
            radiosAllResponse.value = Resource.Loading()
            radiosAllResponse.value = Resource.Success(repository.radiosAll(countryId))
        } catch (e: ApiException) {
            radiosAllResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radiosAllResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radiosAllResponse.value = Resource.Error(e.message)
        }
    }

    val radioByLanguageResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    /**
     * languageId is forwarded unchanged. The result has the same ResponseRadio type as the other
     * radio lists but is written to its own field.
     */
    fun radioByLanguage(languageId: String) = viewModelScope.launch {
        try {
            radioByLanguageResponse.value = Resource.Loading()
            radioByLanguageResponse.value = Resource.Success(repository.radioByLanguage(languageId))
        } catch (e: ApiException) {
            radioByLanguageResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioByLanguageResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioByLanguageResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Written only by radioShow; radioShowFromDeepLink reports into a separate field.
     */
    val radioShowResponse: MutableLiveData<Resource<ResponseSingleRadio>> = MutableLiveData()
    /* Radio Show Api Listener */
    fun radioShow(radioId: String) = viewModelScope.launch {
        try {

            // The repository takes a JSON body rather than a bare id, so radioId "17" becomes
            // {"radio_id":"17"}. The body is built before Loading is posted.
            val jsonObject = JsonObject()
            jsonObject.addProperty("radio_id", radioId)
            radioShowResponse.value = Resource.Loading()
            radioShowResponse.value = Resource.Success(repository.radioShow(jsonObject))

        } catch (e: ApiException) {
            radioShowResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioShowResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioShowResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Kept apart from radioShowResponse so a deep-link lookup and an ordinary lookup never
     * overwrite each other's state, even though both use the same repository call.
     */
    val radioShowFromDeepLinkResponse: MutableLiveData<Resource<ResponseSingleRadio>> =
        MutableLiveData()
    /**
     * Builds the same {"radio_id": radioId} body as radioShow and calls repository.radioShow; only
     * the field that receives the state differs.
     */
    fun radioShowFromDeepLink(radioId: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("radio_id", radioId)
            radioShowFromDeepLinkResponse.value = Resource.Loading()
            radioShowFromDeepLinkResponse.value =
                Resource.Success(repository.radioShow(jsonObject))
        } catch (e: ApiException) {
            radioShowFromDeepLinkResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioShowFromDeepLinkResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioShowFromDeepLinkResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Takes no argument, unlike the country-scoped lists that follow.
     */
    val radioTopListenResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    fun radioTopListen() = viewModelScope.launch {
        try {
            radioTopListenResponse.value = Resource.Loading()
            radioTopListenResponse.value = Resource.Success(repository.radioTopListen())
        } catch (e: ApiException) {
            radioTopListenResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioTopListenResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioTopListenResponse.value = Resource.Error(e.message)
        }
    }

    val radioFreeChannelsResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    /**
     * The free, premium and popular lists each have their own field. Loading all three for one
     * country runs three independent coroutines whose results can arrive in any order.
     */
    fun radioFreeChannels(countryId: String) = viewModelScope.launch {
        try {
            radioFreeChannelsResponse.value = Resource.Loading()
            radioFreeChannelsResponse.value = Resource.Success(repository.radioFreeChannels(countryId))
        } catch (e: ApiException) {
            radioFreeChannelsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioFreeChannelsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioFreeChannelsResponse.value = Resource.Error(e.message)
        }
    }

    //Radio Premium
    val radioPremiumChannelsResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    /**
     * Follows the same flow as radioFreeChannels but calls repository.radioPremiumChannels.
     */
    fun radioPremiumChannels(countryId: String) = viewModelScope.launch {
        try {
            radioPremiumChannelsResponse.value = Resource.Loading()
            radioPremiumChannelsResponse.value =
                Resource.Success(repository.radioPremiumChannels(countryId))
        } catch (e: ApiException) {
            radioPremiumChannelsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioPremiumChannelsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioPremiumChannelsResponse.value = Resource.Error(e.message)
        }
    }

    //Radio Popular Channels
    val radioPopularChannelsResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    fun radioPopularChannels(countryId: String) = viewModelScope.launch {
        try {
            radioPopularChannelsResponse.value = Resource.Loading()
            radioPopularChannelsResponse.value =
                Resource.Success(repository.radioPopularChannels(countryId))
        } catch (e: ApiException) {
            radioPopularChannelsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioPopularChannelsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioPopularChannelsResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Holds ResponseRecentPlayedRadio rather than ResponseRadio, so its observers handle a
     * different type from the other radio lists.
     */
    val radioRecentPlayedResponse: MutableLiveData<Resource<ResponseRecentPlayedRadio>> =
        MutableLiveData()
    fun radioRecentPlayed() = viewModelScope.launch {
        try {
            radioRecentPlayedResponse.value = Resource.Loading()
            radioRecentPlayedResponse.value = Resource.Success(repository.radioRecentPlayed())
        } catch (e: ApiException) {
            radioRecentPlayedResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioRecentPlayedResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioRecentPlayedResponse.value = Resource.Error(e.message)
        }
    }

    val radioSearchResponse: MutableLiveData<Resource<ResponseRadio>> = MutableLiveData()
    /* Radio Search Api Listener */
    fun radioSearch(searchText: String) = viewModelScope.launch {
        try {

            // The search text goes in the search_data property, so "jazz" becomes
            // {"search_data":"jazz"}. An empty string is not filtered out and is sent as is.
            val jsonObject = JsonObject()
            jsonObject.addProperty("search_data", searchText)
            radioSearchResponse.value = Resource.Loading()
            radioSearchResponse.value = Resource.Success(repository.radioSearch(jsonObject))

        } catch (e: ApiException) {
            radioSearchResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioSearchResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioSearchResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * addOrRemoveFavorite never writes here, so a caller that needs the updated list must call
     * radioFavorites() again after a change.
     */
    val radioFavoritesResponse: MutableLiveData<Resource<ResponseFavorites>> = MutableLiveData()
    fun radioFavorites() = viewModelScope.launch {
        try {
            radioFavoritesResponse.value = Resource.Loading()
            radioFavoritesResponse.value = Resource.Success(repository.radioFavorites())
        } catch (e: ApiException) {
            radioFavoritesResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            radioFavoritesResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            radioFavoritesResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Adding and removing both report into this one field as ResponseSuccess, so the state alone
     * does not show which action produced it.
     */
    val addOrRemoveFavoriteResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * The flag picks the action: true calls deleteToFavorite and false calls addToFavorite. For
     * radioId "42" with isFavorites true, deleteToFavorite("42") runs.
     */
    fun addOrRemoveFavorite(radioId: String, isFavorites: Boolean) = viewModelScope.launch {
        try {
            addOrRemoveFavoriteResponse.value = Resource.Loading()
            addOrRemoveFavoriteResponse.value =
                Resource.Success(
                    if (isFavorites) {
                        repository.deleteToFavorite(radioId)
                    } else {
                        repository.addToFavorite(radioId)
                    }
                )
        } catch (e: ApiException) {
            addOrRemoveFavoriteResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            addOrRemoveFavoriteResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            addOrRemoveFavoriteResponse.value = Resource.Error(e.message)
        }
    }

    //Get Package
    val getPackageResponse: MutableLiveData<Resource<ResponsePackage>> = MutableLiveData()
    /**
     * Takes no arguments and produces a ResponsePackage.
     */
    fun getPackage() = viewModelScope.launch {
        try {
            getPackageResponse.value = Resource.Loading()
            getPackageResponse.value = Resource.Success(repository.getPackage())
        } catch (e: ApiException) {
            getPackageResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            getPackageResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            getPackageResponse.value = Resource.Error(e.message)
        }
    }

    //Notifications
    val notificationResponse: MutableLiveData<Resource<ResponseNotification>> = MutableLiveData()
    /**
     * Follows the same Loading, Success and Error sequence, for notifications.
     */
    fun notification() = viewModelScope.launch {
        try {
            notificationResponse.value = Resource.Loading()
            notificationResponse.value = Resource.Success(repository.notification())
        } catch (e: ApiException) {
            notificationResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            notificationResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            notificationResponse.value = Resource.Error(e.message)
        }
    }

    //Subscription
    val subscriptionResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * The request object is passed straight to the repository; nothing here checks its contents.
     */
    fun subscription(requestSubscription: RequestSubscription) = viewModelScope.launch {
        try {
            subscriptionResponse.value = Resource.Loading()
            subscriptionResponse.value = Resource.Success(repository.subscription(requestSubscription))
        } catch (e: ApiException) {
            subscriptionResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            subscriptionResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            subscriptionResponse.value = Resource.Error(e.message)
        }
    }

    //Subscription Package
    val subscriptionPackageResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * Reports into its own field, separate from subscriptionResponse, although both carry
     * ResponseSuccess.
     */
    fun subscriptionPackage(requestPackageList: RequestPackageList) = viewModelScope.launch {
        try {
            subscriptionPackageResponse.value = Resource.Loading()
            subscriptionPackageResponse.value = Resource.Success(repository.subscriptionPackage(requestPackageList))
        } catch (e: ApiException) {
            subscriptionPackageResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            subscriptionPackageResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            subscriptionPackageResponse.value = Resource.Error(e.message)
        }
    }
}
