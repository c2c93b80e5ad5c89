/*
 * Because it is an IOException, it can be thrown from an OkHttp interceptor and reach the caller.
 */
package com.privero.radio.network

import java.io.IOException

class ApiExceptionNoInternet(message: String) : IOException(message)
