/*
 * Gson-bound user record carrying the user id, access and refresh tokens, and server settings.
 * Only userId, accessToken and refreshToken can be read from outside. Their setters are private,
 * so these values come only from deserialization. equals, hashCode and toString each cover all
 * thirteen fields, and type reports a fixed -1 to BaseModel.
 */
package com.zalvivio.ilibrarycore.model

import com.zalvivio.core.model.BaseModel
import com.google.gson.annotations.SerializedName

class Data : BaseModel {

    /**
     * Bound from the JSON key "id", not "userId".
     */
    @SerializedName("id")
    var userId: String? = null
        private set

    var accessToken: String? = null
        private set
    private var expiry: String? = null

    var refreshToken: String? = null
        private set
    private var name: String? = null
    private var link: String? = null
    private var sn: String? = null

    @SerializedName("base_url")
    private var baseUrl: String? = null

    @SerializedName("static_url")
    private var staticUrl: String? = null

    @SerializedName("client_id")
    private var clientId: String? = null

    @SerializedName("client_secret")
    private var clientSecret: String? = null
    private var faq: String? = null
    private var howto: String? = null

    /**
     * The getter returns -1 on every call.
     */
    override val type: Int
        get() = -1

    /**
     * Two records are equal only when all thirteen fields match, token values included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (userId != other.userId) return false
        if (accessToken != other.accessToken) return false
        if (expiry != other.expiry) return false
        if (refreshToken != other.refreshToken) return false
        if (name != other.name) return false
        if (link != other.link) return false
        if (sn != other.sn) return false
        if (baseUrl != other.baseUrl) return false
        if (staticUrl != other.staticUrl) return false
        if (clientId != other.clientId) return false
        if (clientSecret != other.clientSecret) return false
        if (faq != other.faq) return false
        return howto == other.howto
    }

    override fun hashCode(): Int {
        // Nullable hashCode() returns 0 for null, so missing fields still fold in as 31 * result +
        // 0.
        var result = userId.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + sn.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + staticUrl.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + clientSecret.hashCode()
        result = 31 * result + faq.hashCode()
        return 31 * result + howto.hashCode()
    }

    override fun toString(): String {
        return "Data(userId=$userId, accessToken=$accessToken, expiry=$expiry, refreshToken=$refreshToken, " +
                "name=$name, link=$link, sn=$sn, baseUrl=$baseUrl, staticUrl=$staticUrl, clientId=$clientId, " +
                "clientSecret=$clientSecret, faq=$faq, howto=$howto)"
    }
}
