package com.zalvivio.core.utils

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalvivio.core.model.response.ResponseHelper
import java.io.IOException
import retrofit2.Response

/**
 * The server answered with an error status; the response still holds its error body.
 */
class ApiException(val response: Response<*>) :
    IOException("${response.code()} ${response.message()}")

/**
 * The device has no connection, so the request was not sent.
 */
class NoInternetException(message: String) : IOException(message)

fun log(TAG: String, message: String) {
    Log.d(TAG, message)
}

fun MutableLiveData<ResponseHelper>.setResponse(code: Int, response: Any?) {
    value = ResponseHelper(code, response)
}

/**
 * Hands a successful response's body on under [code]; an error status throws [ApiException].
 */
fun <T> MutableLiveData<ResponseHelper>.setRequest(response: Response<T>, code: Int) {
    if (!response.isSuccessful) throw ApiException(response)
    setResponse(code, response.body())
}
