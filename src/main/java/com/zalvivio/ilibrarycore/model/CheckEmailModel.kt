package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

/**
 * Whether an email is registered on the server asked.
 */
class CheckEmailModel {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("attributes")
        var attributes: Attributes? = null
    }

    class Attributes {
        @SerializedName("registered")
        var registered: Boolean? = null
    }
}
