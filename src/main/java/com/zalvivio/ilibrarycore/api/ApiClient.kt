/*
 * Builds Retrofit services that all go through one OkHttp client, whose interceptor checks the
 * connection before every request.
 */
package com.zalvivio.ilibrarycore.api

import android.content.Context
import android.net.ConnectivityManager
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.NoInternetException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private val client = OkHttpClient.Builder()
    .addInterceptor { chain ->
        val connectivity =
            MocoApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no connected active network, the call ends with NoInternetException, an
        // IOException, before anything is sent; a suspend call rethrows it to its caller.
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            throw NoInternetException("No internet connection")
        }
        chain.proceed(chain.request())
    }
    .build()

/**
 * A Retrofit service of [service] on [baseUrl], sharing one OkHttp client.
 */
fun <T> createService(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(service)
