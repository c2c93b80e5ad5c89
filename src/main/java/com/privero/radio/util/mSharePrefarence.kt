/*
 * Keeps the app's settings behind typed getters and savers tied to fixed key strings. Every saver
 * goes through apply, so a value can be read back at once from memory while it is written to disk
 * later. Reads never throw on a missing key: strings come back null, ints 0 and booleans their
 * stated default. Other code reads and writes raw keys such as banner_id through read, write and
 * writeInt, so those key strings must match the ones used here exactly.
 */
package com.privero.radio.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's settings in one SharedPreferences file. init must run before any read or write.
 * Several values are read both as a property and as a function, so each such getter carries its
 * own JVM name.
 */
object mSharePrefarence {

    private const val PREF_NAME = "radio_preference"
    /**
     * Any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var pref: SharedPreferences

    fun init(context: Context) {
        // Uses the application context, so the object never holds on to an activity; calling init
        // again, as each new Ads does, just fetches the same file again.
        pref = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Passing null removes the key, by SharedPreferences.Editor's rules, so a later read returns
     * null.
     */
    fun write(key: String, value: String?) = pref.edit().putString(key, value).apply()

    fun writeInt(key: String, value: Int) = pref.edit().putInt(key, value).apply()

    fun read(key: String): String? = pref.getString(key, null)

    /**
     * An absent key reads as 0, which Ads' interstitial count treats as show on every tap.
     */
    fun readInt(key: String): Int = pref.getInt(key, 0)

    fun saveToken(token: String) = write("token", token)
    fun getToken(): String? = read("token")

    fun saveIsLogin(isLogin: Boolean) = pref.edit().putBoolean("is_login", isLogin).apply()
    fun isLogin(): Boolean = pref.getBoolean("is_login", false)
    /**
     * Reads through isLogin(), so the property and the function always agree.
     */
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()

    fun saveUserId(userId: String) = write("user_id", userId)
    fun getUserId(): String? = read("user_id")

    fun setIsPremium(isPremium: Boolean) = pref.edit().putBoolean("is_premium", isPremium).apply()
    fun isPremium(): Boolean = pref.getBoolean("is_premium", false)
    val isPremium: Boolean @JvmName("isPremiumValue") get() = isPremium()

    fun saveProductId(productId: String) = write("product_id", productId)
    /**
     * These getters need no JvmName, because no function with a clashing getter name is declared
     * for their keys.
     */
    val productId: String? get() = read("product_id")

    fun saveSubName(name: String) = write("sub_name", name)
    val subName: String? get() = read("sub_name")

    fun saveSubDes(description: String) = write("sub_description", description)
    val subDesc: String? get() = read("sub_description")

    fun saveSubDuration(duration: String) = write("sub_duration", duration)
    val subDuration: String? get() = read("sub_duration")

    fun saveSubPrice(price: String) = write("sub_price", price)
    val subPrice: String? get() = read("sub_price")

    fun saveStartDate(date: String) = write("start_date", date)
    val startDate: String? get() = read("start_date")

    fun saveExpireDate(date: String) = write("expire_date", date)
    val expireDate: String? get() = read("expire_date")

    fun saveCountryId(countryId: String) = write("country_id", countryId)
    fun getCountryId(): String? = read("country_id")
    val countryId: String? @JvmName("countryIdValue") get() = getCountryId()

    fun saveCountryFlag(flag: String) = write("country_flag", flag)
    val countryFlag: String? get() = read("country_flag")

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    fun onBoardingCompleted() = pref.edit().putBoolean("on_boarding_completed", true).apply()
    fun isOnBoardingCompleted(): Boolean = pref.getBoolean("on_boarding_completed", false)

    /**
     * Stored as one JSON array so that the order, newest first, is kept.
     */
    fun saveRecentSearch(list: List<String>) = write("recent_search", Gson().toJson(list))
    /**
     * Null when nothing has been saved yet; otherwise the list in the order it was saved.
     */
    val recentSearch: List<String>?
        get() = read("recent_search")?.let {
            // The anonymous TypeToken subclass keeps the List<String> element type, which Gson
            // would lose with a plain class literal.
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }

    fun getOneSignalId(): String? = read("one_signal_id")

    /**
     * Push notifications are on until the user turns them off.
     */
    fun getNotification(): Boolean = pref.getBoolean("notification", true)
    /**
     * The setter writes through apply, like the savers above.
     */
    var notification: Boolean
        @JvmName("notificationValue") get() = getNotification()
        set(value) = pref.edit().putBoolean("notification", value).apply()

    // The ad settings, under the keys SplashFragment writes them with
    fun adType(): String? = read("add_type")
    /**
     * nativePerRadio is 0 when unset, and the string getters are null when unset.
     */
    fun nativeId(): String? = read("native_id")
    fun nativePerRadio(): Int = readInt("native_per_radio")
    fun nativeImage(): String? = read("native_image")
    fun nativeLink(): String? = read("native_link")
}
