/*
 * Declares the auth server's endpoints as suspend Retrofit calls; ApiAuthCentralizedRepository
 * delegates every call to one service created for the given base URL when the repository is built.
 */
package com.zalvivio.ilibrarycore.api

import com.google.gson.JsonObject
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The central auth server: registration, email check, login switch between cloud and DLS, and
 * token refresh.
 */
interface ApiAuthCentralized {
    /**
     * Returns a Response, so an error status does not throw here; callers such as setRequest check
     * isSuccessful.
     */
    @POST("register")
    suspend fun register(@Body body: JsonObject): Response<AuthResponse>

    @GET("check-email")
    suspend fun checkEmail(@Query("email") email: String): Response<CheckEmailModel>

    @POST("login-switch")
    suspend fun loginSwitch(@Body body: JsonObject): Response<LoginSwitchModel>

    @POST("refresh-token")
    suspend fun refreshToken(@Body body: JsonObject): Response<AuthResponse>
}

class ApiAuthCentralizedRepository(baseUrl: String) :
    ApiAuthCentralized by createService(baseUrl, ApiAuthCentralized::class.java)
