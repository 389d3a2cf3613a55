package mam.reader.ilibrary

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric starts this in place of GlobalApp. Its device has no ANDROID_ID, which a real one
 * always has and the preference store is keyed with, and its active network reports no
 * capabilities, where a device online reports validated internet.
 */
class TestGlobalApp : GlobalApp() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b17")
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        super.onCreate()
    }
}
