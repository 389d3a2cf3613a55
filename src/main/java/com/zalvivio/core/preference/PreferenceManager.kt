/*
 * Gives typed int, string and boolean reads and writes over one BaseSharedPreference store. Both
 * the store and the manager live in the Instantiator object and are created together the first
 * time that object is touched. The companion hands them out through lazy properties. Each put
 * opens its own editor, sets one key and applies it, so writes are never batched.
 */
package com.zalvivio.core.preference

import android.annotation.SuppressLint
import android.provider.Settings
import com.zalvivio.core.app.MocoApp

class PreferenceManager private constructor() {

    /**
     * Kotlin object initialisation runs once, on first access, so MocoApp.appContext must already
     * be set by then or the store cannot be built.
     */
    object Instantiator {
        // The preference store is created with the device's ANDROID_ID
        @SuppressLint("StaticFieldLeak", "HardwareIds")
        val instPref = BaseSharedPreference(
            Settings.Secure.getString(
                MocoApp.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ).toCharArray()
        )

        val inst = PreferenceManager()
    }

    fun getInt(key: String, default: Int): Int {
        return basePreference.getInt(key, default)
    }

    fun getString(key: String, defaultValue: String): String {
        return basePreference.getString(key, defaultValue)
    }

    fun getBool(key: String, default: Boolean): Boolean {
        return basePreference.getBoolean(key, default)
    }

    fun putString(key: String, value: String?) {
        basePreference.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        basePreference.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        basePreference.edit().putInt(key, value).apply()
    }

    companion object {
        /**
         * Renaming the JVM getter to instance() keeps it from clashing with the explicit
         * getInstance() below, which would otherwise have the same signature.
         */
        @get:JvmName("instance")
        val instance: PreferenceManager by lazy {
            Instantiator.inst
        }

        fun getInstance() = instance

        /**
         * Every instance method reads this shared property, so the store is built on the first get
         * or put rather than when the class loads.
         */
        val basePreference: BaseSharedPreference by lazy {
            Instantiator.instPref
        }
    }
}
