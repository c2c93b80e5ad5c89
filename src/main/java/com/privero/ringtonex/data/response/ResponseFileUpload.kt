package com.privero.ringtonex.data.response

import com.google.gson.annotations.SerializedName

/**
 * data is the URL of the uploaded file.
 */
data class ResponseFileUpload(
    @SerializedName("data")
    val `data`: String?
)
