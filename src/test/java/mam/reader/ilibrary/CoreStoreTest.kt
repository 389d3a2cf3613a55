/*
 * Checks two parts of core storage under Robolectric. PreferenceManager's singleton must return
 * the strings, ints and booleans it was given, while the shared-preferences file it writes keeps
 * each key but never the plain value. Constant's path helpers must place every app folder under
 * the book or file directory of the given folder name.
 */
package mam.reader.ilibrary

import android.content.Context
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.Constant
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreStoreTest {

    @Test
    fun preferencesAreReadBackAndNotStoredAsPlainText() {
        val pref = PreferenceManager.getInstance()
        pref.putString("email", "reader@example.com")
        pref.putInt("mode", 2)
        pref.putBoolean("alarm_is_active", true)
        // A null string is put for this key, and the read below expects the supplied default to
        // come back.
        pref.putString("token", null)

        assertEquals("reader@example.com", pref.getString("email", ""))
        assertEquals(2, pref.getInt("mode", 1))
        assertTrue(pref.getBool("alarm_is_active", false))
        assertEquals("none", pref.getString("token", "none"))

        // Reads the raw preferences file directly. The key is stored under its own name, yet no
        // stored value may contain the email text, so values are not written as they were given.
        val raw = MocoApp.appContext.getSharedPreferences("moco_preference", Context.MODE_PRIVATE).all
        assertTrue(raw.containsKey("email"))
        assertFalse(raw.values.any { it.toString().contains("reader@example.com") })
    }

    @Test
    fun constantPathsSitUnderTheAppFolders() {
        val book = Constant.bookDirectory("iBrebes")
        val files = Constant.fileDirectory("iBrebes")
        assertEquals("iBrebes", files.name)
        assertEquals(File(book, "images/.nomedia"), Constant.noMediaFile("iBrebes"))
        assertEquals(File(files, "edooQuotes"), Constant.quotesDirectory("iBrebes"))
        assertEquals(File(book, "share"), Constant.shareDirectory("iBrebes"))
        assertEquals(File(book, "temp"), Constant.tempFolder("iBrebes"))
        // The helpers only compute paths and create nothing on disk, so the no-media file does not
        // exist yet.
        assertFalse(Constant.noMediaFile("iBrebes").exists())
    }
}
