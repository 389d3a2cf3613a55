/*
 * Gson-bound configuration record holding server URLs, help links and per-platform client id and
 * secret pairs. Every field is private, and only six URLs have getters; the rest show up only
 * through equals, hashCode and toString. The nested ClientId and ClientSecret have the same
 * android, desktop and ios shape. Each class compares, hashes and prints all of its own fields.
 */
package com.zalvivio.ilibrarycore.model

import com.google.gson.annotations.SerializedName

class DLSModel {

    /**
     * Compares every field in declaration order and returns false at the first mismatch; clientId
     * and clientSecret compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DLSModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (link != other.link) return false
        if (sn != other.sn) return false
        if (baseUrl != other.baseUrl) return false
        if (mccpAgentUrl != other.mccpAgentUrl) return false
        if (graphqlUrl != other.graphqlUrl) return false
        if (schoolRegisterUrl != other.schoolRegisterUrl) return false
        if (storageUrl != other.storageUrl) return false
        if (storageClientUrl != other.storageClientUrl) return false
        if (edooWebUrl != other.edooWebUrl) return false
        if (faq != other.faq) return false
        if (howto != other.howto) return false
        if (clientId != other.clientId) return false
        return clientSecret == other.clientSecret
    }

    override fun hashCode(): Int {
        // Seeds with id, then folds in each field as 31 * result + h, with null giving 0. For
        // example, id 1, name null and link null give 1, then 31, then 961.
        var result = Integer.hashCode(id)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (sn?.hashCode() ?: 0)
        result = 31 * result + (baseUrl?.hashCode() ?: 0)
        result = 31 * result + (mccpAgentUrl?.hashCode() ?: 0)
        result = 31 * result + (graphqlUrl?.hashCode() ?: 0)
        result = 31 * result + (schoolRegisterUrl?.hashCode() ?: 0)
        result = 31 * result + (storageUrl?.hashCode() ?: 0)
        result = 31 * result + (storageClientUrl?.hashCode() ?: 0)
        result = 31 * result + (edooWebUrl?.hashCode() ?: 0)
        result = 31 * result + (faq?.hashCode() ?: 0)
        result = 31 * result + (howto?.hashCode() ?: 0)
        // For a nullable receiver, Kotlin's hashCode() returns 0 on null, so a missing clientId or
        // clientSecret adds 0, as the nullable strings above do.
        result = 31 * result + clientId.hashCode()
        return 31 * result + clientSecret.hashCode()
    }

    /**
     * Prints every field, including both nested objects through their own toString.
     */
    override fun toString(): String {
        return "DLSModel(id=$id, name=$name, link=$link, sn=$sn, baseUrl=$baseUrl, mccpAgentUrl=$mccpAgentUrl, " +
                "graphqlUrl=$graphqlUrl, schoolRegisterUrl=$schoolRegisterUrl, storageUrl=$storageUrl, storageClientUrl=$storageClientUrl, " +
                "edooWebUrl=$edooWebUrl, faq=$faq, howto=$howto, clientId=$clientId, clientSecret=$clientSecret)"
    }

    /**
     * Stays 0 when the JSON has no "id".
     */
    @SerializedName("id")
    private var id = 0

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("link")
    private var link: String? = null

    @SerializedName("sn")
    private var sn: String? = null

    @SerializedName("base_url")
    private var baseUrl: String? = null

    @SerializedName("mccp_agent_url")
    private var mccpAgentUrl: String? = null

    @SerializedName("graphql_url")
    private var graphqlUrl: String? = null

    @SerializedName("school_register_url")
    private var schoolRegisterUrl: String? = null

    @SerializedName("storage_url")
    private var storageUrl: String? = null

    /**
     * The JSON key is "storageclient_url", with no underscore between "storage" and "client",
     * unlike the other keys.
     */
    @SerializedName("storageclient_url")
    private var storageClientUrl: String? = null

    @SerializedName("edoo_web_url")
    private var edooWebUrl: String? = null

    @SerializedName("faq")
    private var faq: String? = null

    @SerializedName("howto")
    private var howto: String? = null

    @SerializedName("client_id")
    private var clientId: ClientId? = null

    /**
     * Private properties with default accessors get no JVM getters, so these explicit functions do
     * not clash with generated ones.
     */
    fun getBaseUrl(): String? {
        return baseUrl
    }

    fun getMccpAgentUrl(): String? {
        return mccpAgentUrl
    }

    fun getStorageUrl(): String? {
        return storageUrl
    }

    fun getEdooWebUrl(): String? {
        return edooWebUrl
    }

    fun getStorageClientUrl(): String? {
        return storageClientUrl
    }

    fun getSchoolRegisterUrl(): String? {
        return schoolRegisterUrl
    }

    /**
     * Declared after the getters but bound like the other fields; Gson goes by the annotation, not
     * by position.
     */
    @SerializedName("client_secret")
    private var clientSecret: ClientSecret? = null

    /**
     * Holds one string per platform, each nullable and bound from "android", "desktop" and "ios".
     */
    class ClientId {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientId) return false
            if (android != other.android) return false
            if (desktop != other.desktop) return false
            return ios == other.ios
        }

        override fun hashCode(): Int {
            // Null strings hash to 0, so an object with all three platforms missing hashes to 0.
            var result = android.hashCode()
            result = 31 * result + desktop.hashCode()
            return 31 * result + ios.hashCode()
        }

        override fun toString(): String {
            return "ClientId(android=$android, desktop=$desktop, ios=$ios)"
        }

        @SerializedName("android")
        private var android: String? = null

        @SerializedName("desktop")
        private var desktop: String? = null

        @SerializedName("ios")
        private var ios: String? = null
    }

    /**
     * Has the same shape and contracts as ClientId, but is a separate type, so a ClientId never
     * equals a ClientSecret.
     */
    class ClientSecret {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientSecret) return false
            if (android != other.android) return false
            if (desktop != other.desktop) return false
            return ios == other.ios
        }

        override fun hashCode(): Int {
            var result = android.hashCode()
            result = 31 * result + desktop.hashCode()
            return 31 * result + ios.hashCode()
        }

        override fun toString(): String {
            return "ClientSecret(android=$android, desktop=$desktop, ios=$ios)"
        }

        @SerializedName("android")
        private var android: String? = null

        @SerializedName("desktop")
        private var desktop: String? = null

        @SerializedName("ios")
        private var ios: String? = null
    }
}
