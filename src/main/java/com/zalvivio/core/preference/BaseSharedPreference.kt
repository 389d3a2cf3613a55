/*
 * Keeps string, int and boolean settings in one private SharedPreferences file, each encrypted
 * with AES-GCM under a key stretched from the constructor's password and a stored random salt.
 * Ints and booleans are saved as text, so each read decrypts a string and then parses it.
 * Construction reads MocoApp.appContext, so the application must have started first.
 */
package com.zalvivio.core.preference

import android.content.Context
import android.util.Base64
import com.zalvivio.core.app.MocoApp
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's preference store. Values are kept encrypted (AES-GCM) under a key derived from the
 * password it is created with, and read back decrypted.
 */
class BaseSharedPreference(password: CharArray) {

    /**
     * The running application's store (one per process on a device; Robolectric starts a new
     * application for each test while this object lives on).
     */
    private val preferences
        get() = MocoApp.appContext.getSharedPreferences("moco_preference", Context.MODE_PRIVATE)

    /**
     * PBKDF2 with 2000 rounds gives a 256-bit key; the same password and stored salt give the same
     * key on each run, so earlier values stay readable.
     */
    private val secretKey = SecretKeySpec(
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password, salt(), 2000, 256)).encoded, "AES"
    )

    /**
     * The first call stores 16 random bytes as Base64 text; later calls reuse them.
     */
    private fun salt(): ByteArray {
        val stored = preferences.getString(SALT, null)
        if (stored != null) return Base64.decode(stored, Base64.NO_WRAP)
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        preferences.edit().putString(SALT, Base64.encodeToString(salt, Base64.NO_WRAP)).apply()
        return salt
    }

    private fun encrypt(value: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        // A fresh 12-byte IV leads each stored value; for example "true" gives 4 ciphertext bytes
        // plus a 16-byte tag, 32 bytes with the IV, stored as 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun read(key: String): String? {
        val stored = preferences.getString(key, null) ?: return null
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // Bytes 0 to 11 are the IV and the rest are ciphertext and tag; a failed tag check makes
        // doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12))
    }

    fun getString(key: String, defaultValue: String): String = read(key) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = read(key)?.toIntOrNull() ?: defaultValue

    /**
     * Only a stored "true", in any case, reads as true; other stored text gives false, not the
     * default.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        read(key)?.toBoolean() ?: defaultValue

    fun edit() = Editor()

    inner class Editor {
        private val editor = preferences.edit()

        fun putString(key: String, value: String?): Editor {
            // A null value removes the key rather than storing it.
            if (value == null) editor.remove(key) else editor.putString(key, encrypt(value))
            return this
        }

        fun putInt(key: String, value: Int) = putString(key, value.toString())

        fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())

        fun apply() = editor.apply()
    }

    private companion object {
        const val SALT = "salt"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
