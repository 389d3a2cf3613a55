/*
 * Drives RegisterAct and ProfileEditDistrictAct on Robolectric against the API server, whose JSON
 * state the tests read and change through api.state(). open builds a screen with setup(), and fill
 * writes the six form fields. pick types into a district field, waits for a name in the drop-down
 * and commits that row, while sheetTitle reads the title of the first attached sheet of a given
 * type. hearNetwork calls onAvailable on the registered network callbacks, which is how the
 * screens learn that the connection is back.
 */
package mam.reader.ilibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.inputmethod.CompletionInfo
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.findTogglePasswordButton
import com.zalvivio.ilibrarycore.model.DistrictModel
import java.time.Duration
import mam.reader.ibrebes.R
import mam.reader.ilibrary.auth.RegisterAct
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.profile.ProfileEditDistrictAct
import mam.reader.ilibrary.webview.WebviewTermAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterScreensTest {

    /**
     * Mode 1 is written as the server starts, before any screen opens.
     */
    private val api = startApi().also { PreferenceManager.getInstance().putInt("mode", 1) }

    @After
    fun stop() = api.stop()

    /**
     * setClass points the given intent, extras included, at the screen before Robolectric builds
     * it.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get()

    /**
     * Names of all rows in the field's current adapter. A server search can replace the adapter,
     * so it is read afresh on every call.
     */
    private fun AutoCompleteTextView.districts() =
        (0 until adapter.count).map { (adapter.getItem(it) as DistrictModel.Data).name }

    /** Types [typed] in the district field, waits for [name] in the drop-down and taps it. */
    private fun AutoCompleteTextView.pick(typed: String, name: String) {
        // The field gets enabled and given an adapter only once the district list has loaded.
        waitFor { isEnabled && adapter != null }
        setText(typed)
        waitFor { adapter.count > 0 && districts().contains(name) }
        showDropDown()
        // a frame lays the drop-down's rows out; the row is then committed as a tap on it would
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Committing the row's position acts as choosing that row, so the screen's item-click
        // handling runs as it would for a tap.
        onCommitCompletion(CompletionInfo(0, districts().indexOf(name), null))
    }

    /**
     * Only email, full name and confirm password vary; phone, address and password always get the
     * same valid values.
     */
    private fun RegisterAct.fill(email: String, name: String, confirm: String) {
        mapOf(
            R.id.et_email_register to email, R.id.et_full_name_register to name,
            R.id.et_phone_register to "081234567890", R.id.et_address_register to "Jl. Merdeka 1",
            R.id.et_password_register to "rahasia1", R.id.et_confirm_password_register to confirm
        ).forEach { (id, text) -> findViewById<TextView>(id).text = text }
    }

    /**
     * Null while no sheet of that type is attached or it has no view yet, which lets callers wait
     * for a sheet and check that it is gone.
     */
    private fun FragmentActivity.sheetTitle(tag: Class<*>) = supportFragmentManager.fragments
        .firstOrNull { tag.isInstance(it) }?.view?.findViewById<TextView>(R.id.tv_title)?.text

    /** The system tells its network callbacks that the device's network is (back) online. */
    private fun hearNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calls onAvailable on every registered callback with the active network; the !! fails the
        // test if no network is active.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registerSendsTheFormWithADistrictFoundOnTheServerAndShowsTheVerificationSheet() {
        val screen = open(RegisterAct::class.java)
        val district = screen.findViewById<AutoCompleteTextView>(R.id.act_district_list)
        waitFor { district.isEnabled }
        // a district the server has but the list loaded at start has not: no local match
        api.state().getAsJsonArray("districts").add(JsonParser.parseString("""{"id":"99","name":"Kersana"}"""))
        // Captured so the wait below can see the search replace the adapter.
        val before = district.adapter
        // Typing a name the loaded list lacks makes the screen search the server and swap in a new
        // adapter.
        district.setText("kersa")
        waitFor { district.adapter !== before }
        // the list is now the server's answer to the ilike filter: all of it shows for no text
        (district.adapter as Filterable).filter.filter("")
        // Waits for the filter to publish before the rows are read.
        waitFor { district.adapter.count > 0 }
        assertEquals(listOf("Kersana"), district.districts())
        district.pick("kersan", "Kersana")
        screen.fill("new@example.com", "Nina Baru", "rahasia1")
        val next = screen.findViewById<TextView>(R.id.btn_next_register)
        assertTrue(next.isEnabled)

        next.performClick()
        // Registration is done once the info sheet appears. The server state then holds the new
        // user with the password, district id and name that were sent.
        waitFor { screen.sheetTitle(BottomSheetInfo::class.java) != null }
        val user = api.state().getAsJsonArray("users").map { it.asJsonObject }
            .first { it["email"].asString == "new@example.com" }
        assertEquals("rahasia1", user["password"].asString)
        assertEquals("99", user["district_id"].asString)
        assertEquals("Nina Baru", user["name"].asString)
        hearNetwork()
        assertEquals(screen.getString(R.string.message_verification_your_email), screen.sheetTitle(BottomSheetInfo::class.java))
        screen.supportFragmentManager.fragments.first { it is BottomSheetInfo }.requireView()
            .findViewById<TextView>(R.id.btn_yes).performClick()
        // Yes on the verification sheet finishes the screen with RESULT_OK.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun eachWrongFieldShowsItsErrorAndDisablesTheButtonAndTheLinksOpenTheirPages() {
        val screen = open(RegisterAct::class.java)
        val next = screen.findViewById<TextView>(R.id.btn_next_register)
        // Each case breaks one field: a malformed email, a blank name, or a confirm password that
        // differs.
        for ((layout, error, form) in listOf(
            Triple(R.id.til_email_register, R.string.label_email_format_wrong, listOf("new@", "Nina", "rahasia1")),
            Triple(R.id.til_full_name_register, R.string.message_full_name_required, listOf("new@example.com", " ", "rahasia1")),
            Triple(R.id.til_confirm_password_register, R.string.message_password_incorrect, listOf("new@example.com", "Nina", "rahasia2"))
        )) {
            // The form is reset to valid values first, so each case starts with the button enabled
            // and only one field wrong.
            screen.fill("new@example.com", "Nina", "rahasia1")
            assertTrue(next.isEnabled)
            screen.fill(form[0], form[1], form[2])
            assertEquals(screen.getString(error), screen.findViewById<TextInputLayout>(layout).error)
            assertFalse(next.isEnabled)
        }
        // The terms and privacy links both open WebviewTermAct and differ only in the load_from
        // extra they pass.
        for ((link, page) in listOf(R.id.tv_toc to 201, R.id.tv_privacy to 203)) {
            screen.findViewById<TextView>(link).performClick()
            val web = shadowOf(screen).nextStartedActivity
            assertEquals(WebviewTermAct::class.java.name to page, web.component!!.className to web.getIntExtra("load_from", 0))
        }
    }

    @Test
    fun registerOfflineShowsTheNoInternetSheetAndTheNetworkComingBackClosesIt() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo
        // With no active network, tapping next shows the no-internet sheet and sends nothing to
        // the server.
        shadowOf(manager).setActiveNetworkInfo(null)
        val screen = open(RegisterAct::class.java)
        screen.fill("new@example.com", "Nina", "rahasia1")
        screen.findViewById<TextView>(R.id.btn_next_register).performClick()
        waitFor { screen.sheetTitle(BottomSheetFragment::class.java) != null }
        assertEquals(screen.getString(R.string.no_internet_connection), screen.sheetTitle(BottomSheetFragment::class.java))
        assertFalse(api.state().toString().contains("new@example.com"))

        shadowOf(manager).setActiveNetworkInfo(online)
        // Restoring the network and calling the callbacks dismisses that sheet.
        hearNetwork()
        assertNull(screen.sheetTitle(BottomSheetFragment::class.java))
    }

    @Test
    fun aTapOnThePasswordToggleShowsThePasswordOnce() {
        val screen = open(RegisterAct::class.java)
        val toggle = findTogglePasswordButton(screen.findViewById(R.id.til_password_register))!!
        val now = SystemClock.uptimeMillis()
        // A down, move and up at the same time and spot make one tap, which must leave the
        // password shown rather than toggle it twice.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.findViewById<TextView>(R.id.et_password_register).transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun editDistrictReturnsThePickedDistrict() {
        // The screen opens with a current district name, and save stays disabled until a district
        // is picked from the list.
        val screen = open(ProfileEditDistrictAct::class.java, Intent().putExtra("district_name", "Brebes"))
        val save = screen.findViewById<TextView>(R.id.btn_yes)
        val field = screen.findViewById<AutoCompleteTextView>(R.id.act_input_text)
        assertFalse(save.isEnabled)
        field.pick("sla", "Slawi")
        assertTrue(save.isEnabled)
        // Text that matches no listed district disables save again; typing the picked name back
        // enables it.
        field.setText("Slawi Kota")
        assertFalse(save.isEnabled)
        field.setText("Slawi")
        assertTrue(save.isEnabled)

        save.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result carries the picked district as a serializable DistrictModel.Data with its id
        // and name.
        val picked = shadowOf(screen).resultIntent.getSerializableExtra("district") as DistrictModel.Data
        assertEquals("6" to "Slawi", picked.id to picked.name)
    }
}
