package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

/**
 * The account's tokens after switching between the cloud and the DLS server.
 */
class LoginSwitchModel {

    @SerializedName("data")
    var data: Data? = null

    override fun toString() = "LoginSwitchModel(data=$data)"
}
