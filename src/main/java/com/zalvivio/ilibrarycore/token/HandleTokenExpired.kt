package com.zalvivio.ilibrarycore.token

import com.google.gson.JsonObject
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Trades the stored refresh token for new tokens off the main thread, stores them and notifies
 * "TokenRefreshed": true, or false when the server refuses or cannot be reached. The refresh is
 * the same whether or not the splash asks (`fromSplash`).
 */
class HandleTokenExpired {

    fun refreshToken(fromSplash: Boolean, repository: ApiAuthCentralizedRepository) {
        CoroutineScope(Dispatchers.IO).launch {
            val preference = PreferenceManager.getInstance()
            val body = JsonObject()
            body.addProperty("refresh_token", preference.getString("refresh_token", ""))
            val data = try {
                repository.refreshToken(body).body()?.data
            } catch (e: IOException) {
                null
            }
            if (data != null) {
                preference.putString("token", data.accessToken)
                preference.putString("refresh_token", data.refreshToken)
            }
            sendNotify("TokenRefreshed", data != null)
        }
    }
}
