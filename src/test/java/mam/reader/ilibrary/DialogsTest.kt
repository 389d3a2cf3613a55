/*
 * Exercises the app's dialogs and the district adapter on a bare AppCompatActivity, driving the
 * paused main looper by hand through idle() so that shown fragments and dialogs have their views
 * before a test touches them. showSheet builds the edit-text bottom sheet with a prefilled value
 * and a listener that records each confirmed value; each sheet test then taps its buttons and
 * checks what the listener heard. The welcome, coming-soon and adapter tests follow the same
 * order: configure, show or filter, pump the looper, then assert on views or callbacks.
 */
package mam.reader.ilibrary

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.zalvivio.ilibrarycore.model.DistrictModel
import mam.reader.ibrebes.R
import mam.reader.ilibrary.auth.adapter.DistrictAdapter
import mam.reader.ilibrary.dialog.BottomSheetWithEditText
import mam.reader.ilibrary.dialog.ComingSoonDialog
import mam.reader.ilibrary.dialog.WelcomeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own activity and
     * no dialog carries over.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs every task queued on the paused main looper; without it, fragment transactions and
     * posted click work would not have run when the asserts read the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showSheet(numberMode: Boolean, typed: MutableList<String>): BottomSheetWithEditText {
        val sheet = BottomSheetWithEditText.newInstance("Title", "Sub", "Desc", "Save", "Cancel")
        sheet.usingEditTextNumber = numberMode
        // The prefilled value that the first sheet test expects to find in the text field.
        sheet.previousValue = "7"
        sheet.listener = object : BottomSheetWithEditText.OnClickListener {
            override fun onYes(value: String) {
                typed += value
            }

            override fun onCancel() {}
        }
        sheet.show(activity.supportFragmentManager, "sheet")
        idle()
        return sheet
    }

    @Test
    fun bottomSheetWithEditTextRefusesEmptyInputAndHandsOnTheValue() {
        val typed = mutableListOf<String>()
        val view = showSheet(false, typed).requireView()
        val input = view.findViewById<EditText>(R.id.et_input_text)
        assertEquals("7", input.text.toString())
        // With the field cleared, yes sets an error on the input and never calls the listener.
        input.setText("")
        view.findViewById<Button>(R.id.btn_yes).performClick()
        assertEquals("Data cannot be empty", input.error)
        assertTrue(typed.isEmpty())

        input.setText("Brebes")
        view.findViewById<Button>(R.id.btn_yes).performClick()
        assertEquals(listOf("Brebes"), typed)
    }

    @Test
    fun bottomSheetWithEditTextNumberMode() {
        val typed = mutableListOf<String>()
        val view = showSheet(true, typed).requireView()
        // Number mode hides the text layout and shows the number row, and the confirmed value is
        // read from the number field instead.
        assertFalse(view.findViewById<TextView>(R.id.til_add_text).isVisible)
        assertTrue(view.findViewById<TextView>(R.id.ll_number).isVisible)
        view.findViewById<EditText>(R.id.et_input_text_number).setText("12")
        view.findViewById<Button>(R.id.btn_yes).performClick()
        assertEquals(listOf("12"), typed)
    }

    @Test
    fun welcomeDialogFallsBackToStringsAndRunsTheClosure() {
        var ran = false
        // A null title and message make the dialog fall back to the Welcome title and the
        // label_welcome_desc string, as asserted below.
        val welcome = WelcomeDialog(activity).setDialogTitle(null).setDialogMessage(null)
            .setPositiveButtonClick(object : WelcomeDialog.Closure {
                override fun exec() {
                    ran = true
                }
            })
        val dialog = welcome.show()
        idle()
        assertEquals("Welcome", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertEquals(activity.getString(R.string.label_welcome_desc),
            dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        dialog.findViewById<Button>(R.id.btDialogYes).performClick()
        idle()
        assertTrue(ran)
        // The yes button runs the closure and also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun welcomeImageFallsBackToTheDefaultLogo() {
        // The test relies on the image load from this local URL failing; the image view then gets
        // the default logo drawable.
        val dialog = WelcomeDialog(activity).setDialogBodyBackground("http://127.0.0.1:9/welcome.png").show()
        val image = dialog.findViewById<ImageView>(R.id.dialog_icon)
        // The image is set asynchronously, so the assertion waits until any drawable is present.
        waitFor { image.drawable != null }
        assertEquals(R.drawable.ic_moco_edoo_logo_default, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun comingSoonDialogClosesOnItsButton() {
        val dialog = ComingSoonDialog(activity).setCloseButtonClick().show()
        idle()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.btn_close).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun districtAdapterFiltersIgnoringCaseAndTellsTheListener() {
        // Three districts parsed from inline JSON; data!! fails the test at once if the array is
        // missing.
        val rows = Gson().fromJson(
            """{"data":[{"id":"1","name":"Brebes"},{"id":"2","name":"Bumiayu"},{"id":"3","name":"Jatibarang"}]}""",
            DistrictModel::class.java
        ).data!!
        val adapter = DistrictAdapter(activity, rows)
        val heard = mutableListOf<List<DistrictModel.Data>>()
        adapter.setDistrictListener(object : DistrictAdapter.DistrictFilterListener {
            override fun filterResult(items: List<DistrictModel.Data>) {
                heard += items
            }
        })
        // A Filter works on a worker thread and publishes on the looper of the thread that created
        // it, so this loop sleeps briefly and idles the main looper until the completion callback
        // sets done.
        fun filter(text: String) {
            var done = false
            adapter.filter.filter(text) { done = true }
            while (!done) {
                Thread.sleep(5)
                idle()
            }
        }
        filter("BRE")
        // BRE matches only Brebes, so the match ignores case. The listener receives the filtered
        // list, and the adapter count follows it.
        assertEquals(listOf("Brebes"), heard.last().map { it.name })
        assertEquals(1, adapter.count)
        // An empty constraint restores all three rows.
        filter("")
        assertEquals(3, adapter.count)
        // No match hands the listener an empty list.
        filter("xyz")
        assertTrue(heard.last().isEmpty())
    }
}
