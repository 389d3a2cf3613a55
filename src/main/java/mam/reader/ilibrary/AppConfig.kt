/*
 * Every address is read again on each access, so a change of mode or of a stored DLS address takes
 * effect at the next read, with no restart.
 */
package mam.reader.ilibrary

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import mam.reader.ibrebes.R

/**
 * The servers' addresses: the settings in res/values/config.xml, or in DLS mode (mode 2) the
 * school server's addresses stored by setDLSPreference.
 */
object AppConfig {

    val BASE_URL: String get() = MocoApp.appContext.getString(R.string.base_url)

    val BASE_URL_NEW: String get() = MocoApp.appContext.getString(R.string.base_url_new)

    val MCCP_AGENT_URL: String get() = MocoApp.appContext.getString(R.string.mccp_agent_url)

    val baseAuth: String get() = MocoApp.appContext.getString(R.string.base_auth)

    val baseUrl: String get() = byMode("dls_base_url", BASE_URL)

    val newBaseUrl: String get() = byMode("dls_base_url_new", BASE_URL_NEW)

    val edooWebUrl: String
        get() = byMode("dls_web_url", MocoApp.appContext.getString(R.string.edoo_web_url))

    private fun byMode(dlsKey: String, regular: String): String {
        val preference = PreferenceManager.getInstance()
        // Mode is taken as 1 when unset; any mode other than 2 uses the resource setting.
        if (preference.getInt("mode", 1) != 2) return regular
        // In mode 2, an empty or missing DLS address falls back to the regular one.
        return preference.getString(dlsKey, "").ifEmpty { regular }
    }
}
