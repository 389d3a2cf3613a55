package com.zalvivio.core.model.response

/**
 * What a view model hands its screen: the request's code and the response (a model, a loading
 * flag or an error).
 */
data class ResponseHelper(val code: Int, val response: Any?)
