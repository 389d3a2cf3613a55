package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

/**
 * The auth server's answer: the account's data on success, the error on failure.
 */
class AuthResponse {

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("error")
    var error: Error? = null

    class Error {
        @SerializedName("status")
        var status: Int? = null

        @SerializedName("message")
        var message: String? = null

        override fun toString() = "Error(status=$status, message=$message)"
    }

    override fun toString() = "AuthResponse(data=$data, error=$error)"
}
