package mam.reader.ilibrary

import android.provider.Settings

/**
 * Robolectric starts this in place of GlobalApp. Its device has no ANDROID_ID, which a real one
 * always has and the preference store is keyed with.
 */
class TestGlobalApp : GlobalApp() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c2a9e81d04b17")
        super.onCreate()
    }
}
