/*
 * Adds an OkHttp interceptor that checks the device's active network before each request passes
 * down the chain. With no connected network it throws instead of calling proceed, so no request
 * reaches the network.
 */
package com.privero.radio.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request before it is sent when the device has no connected network.
 */
class InternetConnectionInterceptor(context: Context) : Interceptor {

    /**
     * Holding the application context means an Activity passed in is not retained for as long as
     * the interceptor lives.
     */
    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable()) throw ApiExceptionNoInternet("No internet connection")
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isInternetAvailable(): Boolean {
        val manager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, which occurs when there is no default network, compares as not
        // true, so it counts as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
