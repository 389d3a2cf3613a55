package com.zalvivio.core.model.response

/**
 * One message on the app's notify bus: its tag and value.
 */
data class ResponseNotifyHelper(val TAG: String, val response: Any?)
