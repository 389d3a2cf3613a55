/*
 * Robolectric tests for the copy-owner screen and the loan and play-history list screen. Each test
 * launches an activity from an Intent with extras and waits for its first rows from ApiServer,
 * which is started fresh from its seed before each test and stopped after it. Helpers lay the
 * RecyclerView out at a fixed size so rows get views, read row texts, click rows, open and pick
 * row menus, and fire the swipe-refresh listener. Answers arrive on OkHttp threads, so checks on
 * loaded data go through waitFor, which idles the main looper until a condition holds or ten
 * seconds pass. Some tests edit ApiServer's live state and then expect the change after a reload.
 */
package mam.reader.ilibrary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.ilibrarycore.model.MediaModel
import mam.reader.ibrebes.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.base.BaseLoadMoreAdapter
import mam.reader.ilibrary.book.BookCopyOwnershipAct
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.more.ShelfLoanAudioVideoMoreAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class ShelfScreensTest {

    /**
     * Set in setUp and stopped in tearDown, so state edits made by one test never reach the next.
     */
    private lateinit var api: ApiServer

    @Before
    fun setUp() {
        // startApi binds to the port named in base_url, so the app's requests reach this server.
        api = startApi()
        // Tests that pass no user_id extra expect u1's rows, and a tap on a person's owner row
        // expects u1 in the profile extra.
        PreferenceManager.getInstance().putString("user_id", "u1")
    }

    @After
    fun tearDown() = api.stop()

    /** Opens [A] from an Intent as a user does and waits for the server's first [rows] rows. */
    private inline fun <reified A : Activity> open(rows: Int, vararg extras: Pair<String, Any>): A =
        Robolectric.buildActivity(
            A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java).putExtras(bundleOf(*extras))
        ).setup().get().also { screen -> waitFor { screen.rows().itemCount == rows } }

    /** The screen's list, laid out on 320 x 400 px so its rows have views. */
    private fun Activity.list(): RecyclerView = findViewById<RecyclerView>(R.id.rv_content).apply {
        // A RecyclerView with no measured size lays out no children, so children and
        // findViewHolderForAdapterPosition would find nothing. Calling this on every access also
        // lays out rows added since the last call.
        measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        layout(0, 0, 320, 400)
    }

    private fun Activity.rows() = list().adapter as BaseLoadMoreAdapter<*, *>

    /**
     * Only rows currently laid out inside the 320 x 400 window count, so the result can be shorter
     * than itemCount. Rows without the given view are skipped.
     */
    private fun Activity.shown(id: Int) = list().children.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }.toList()

    /**
     * The !! throws when the position is not laid out, which is why row(11) is only used after
     * scrolling to the end.
     */
    private fun Activity.row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * nextStartedActivity removes the intent it returns, so each call checks the next launch in
     * order.
     */
    private fun Activity.started(target: Class<*>): Intent =
        shadowOf(this).nextStartedActivity.also { assertEquals(target.name, it.component!!.className) }

    private fun Activity.search(text: String, withKeyboard: Boolean = false) {
        val box = findViewById<EditText>(R.id.et_search)
        box.setText(text)
        // Covers the two ways a search starts: the keyboard's search action or the search button.
        if (withKeyboard) box.onEditorAction(EditorInfo.IME_ACTION_SEARCH) else findViewById<View>(R.id.ib_search).performClick()
    }

    private fun Activity.options(position: Int): PopupMenu {
        row(position).findViewById<View>(R.id.iv_more_option).performClick()
        // Robolectric keeps the most recently shown popup, which is the one this click opened.
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /**
     * Calls the item listener directly, as a tap on the item would. A menu can be picked from more
     * than once, as the delete test does after recommend.
     */
    private fun PopupMenu.pick(id: Int) = shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(id))

    /** Pulls the list down: the layout calls its refresh listener as the gesture does. */
    private fun Activity.swipe() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(list().parent) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Runs only what is already queued on the main looper and does not wait for network answers.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.title() = (this as AppCompatActivity).supportActionBar!!.title

    @Test
    fun ownersAreListedATapOpensTheLibraryOrTheOwnersProfileAndASwipeReloadsThem() {
        // open waits until 4 rows are loaded, the owner count for b1.
        val screen = open<BookCopyOwnershipAct>(4, "book_id" to "b1")
        assertEquals("Copy owners", screen.title())
        assertEquals(listOf("ePustaka Brebes", "Perpustakaan SMA 1", "Rina Reader", "Gita Guest"), screen.shown(R.id.tv_owner_name))

        // Row 0 is expected to open the library detail and row 2 the owner's profile, each with
        // its id as an extra.
        screen.row(0).performClick()
        assertEquals("e1", screen.started(EPustakaDetailAct::class.java).getStringExtra("epustaka_id"))
        screen.row(2).performClick()
        assertEquals("u1", screen.started(ProfileAct::class.java).getStringExtra("user_id"))

        // state() is the server's live object, so the next owners request returns the new name.
        api.state().getAsJsonObject("book_owners").getAsJsonArray("b1")[0].asJsonObject.addProperty("name", "ePustaka Baru")
        screen.swipe()
        // The swipe empties the list at once, before the reload answers; the new name then shows
        // that the data was fetched again.
        assertEquals(0, screen.rows().itemCount)
        waitFor { screen.shown(R.id.tv_owner_name).firstOrNull() == "ePustaka Baru" }
        assertEquals(4, screen.rows().itemCount)
    }

    @Test
    fun availableCopiesKeepOnlyOwnersWithSomeAndTheEmptyViewShowsWhenNoneIsLeft() {
        // With available_qty set, only 2 owners of b1 are expected, each showing its count.
        val screen = open<BookCopyOwnershipAct>(2, "book_id" to "b1", "available_qty" to true, "load_from" to 111)
        assertEquals("Available copies", screen.title())
        assertEquals(listOf("Available: 3", "Available: 1"), screen.shown(R.id.tv_available_qty))
        assertFalse(screen.findViewById<View>(R.id.ll_empty).isVisible)

        // Zeroes the count of every b2 owner before a second screen opens.
        api.state().getAsJsonObject("book_owners").getAsJsonArray("b2").forEach { it.asJsonObject.addProperty("available_qty", 0) }
        val none = open<BookCopyOwnershipAct>(0, "book_id" to "b2", "available_qty" to true)
        // open(0, ...) is satisfied before any answer arrives, so this wait is what actually waits
        // for the server.
        waitFor { none.findViewById<View>(R.id.ll_empty).isVisible }
    }

    @Test
    fun videoHistoryPagesUntilTheTotalATapOpensTheVideoAndASwipeReloadsPageOne() {
        // load_from 2 is expected to show video history, with 10 rows in the first page.
        val screen = open<ShelfLoanAudioVideoMoreAct>(10, "load_from" to 2)
        assertEquals("Video history", screen.title())

        // Scrolling past the end asks for the next page. The wait ends once all 12 rows are in and
        // loadMore is off.
        screen.list().scrollBy(0, 10_000)
        waitFor { screen.rows().listData.size == 12 && !screen.rows().loadMore }
        // observeForever hands over the current value at once, so the record starts with the last
        // response already given.
        val asked = ViewModelProvider(screen)[ShelfViewModel::class.java].videoResponse.record()
        screen.list().scrollBy(0, 10_000)
        idle()
        // A scroll after the total is reached must record no response carrying true, and the count
        // stays at 12.
        assertTrue(asked.none { it.response == true })
        assertEquals(12, screen.rows().itemCount)
        assertEquals("Video Belajar Olahraga", screen.shown(R.id.tv_media_title).last())

        // Row 11 has a view only because the list was scrolled to its end.
        screen.row(11).performClick()
        val video = screen.started(VideoDetailWithExoAct::class.java)
        assertEquals("col12", video.getStringExtra("media_id"))
        assertEquals(99, video.getIntExtra("media_current_progress", -1))

        // The reload should restart from page one: 10 rows, with h1 first again.
        screen.swipe()
        waitFor { screen.rows().itemCount == 10 }
        assertEquals("h1", (screen.rows().listData[0] as MediaModel).id)
    }

    @Test
    fun audioSearchListsOnlyMatchesAndShowsNotFoundWhenNone() {
        val screen = open<ShelfLoanAudioVideoMoreAct>(4, "load_from" to 3)
        screen.search("puisi")
        waitFor { screen.shown(R.id.tv_media_title) == listOf("Audio Belajar Puisi") }

        // The keyboard path is used here so both ways of searching are exercised.
        screen.search("zzz", withKeyboard = true)
        waitFor { screen.findViewById<View>(R.id.v_data_not_found).isVisible }
        assertEquals(0, screen.rows().itemCount)
    }

    @Test
    fun recommendOpensItsScreenAndDeleteAfterConfirmingRemovesTheRowOnScreenAndServer() {
        val screen = open<ShelfLoanAudioVideoMoreAct>(4, "load_from" to 3)
        // Row 0 is h13, as the recommend extra below confirms.
        val menu = screen.options(0)
        assertTrue(menu.menu.findItem(R.id.menu_recommend).isVisible && menu.menu.findItem(R.id.menu_share).isVisible)
        menu.pick(R.id.menu_recommend)
        val recommend = screen.started(ContentAddRecommendationUserAct::class.java)
        assertEquals(3, recommend.getIntExtra("content_type", 0))
        assertEquals("h13", (recommend.getSerializableExtra("media_model") as MediaModel).id)
        // Delete asks for confirmation in a bottom sheet, and idle lets its fragment be added.
        menu.pick(R.id.menu_delete_audio)
        idle()
        // single() fails if no sheet or more than one was shown.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.btn_yes).performClick()

        // The row is gone from the screen without waiting. The server deletion arrives later,
        // hence the waitFor on play_history.
        assertEquals("Audio Belajar Puisi", screen.shown(R.id.tv_media_title).first())
        assertEquals(3, screen.rows().itemCount)
        waitFor { api.state().getAsJsonObject("play_history").getAsJsonArray("u1").none { it.asJsonObject["id"].asString == "h13" } }
    }

    @Test
    fun anotherUsersAudioHistoryHasTheGuestMenuAndItsSearchAsksForAudio() {
        // Another user's history, shown as audio through load_type 201, with 2 rows expected.
        val screen = open<ShelfLoanAudioVideoMoreAct>(2, "load_from" to 123, "user_id" to "u2", "load_type" to 201)
        assertEquals("Audio play history", screen.title())
        val menu = screen.options(0)
        // That user's rows offer no delete item, but share is still there.
        assertNull(menu.menu.findItem(R.id.menu_delete_audio))
        menu.pick(R.id.menu_share)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text is expected to carry the media id and the library id in its path.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("audio/col17/e1"))

        screen.search("cerita")
        waitFor { screen.shown(R.id.tv_media_title) == listOf("Audio Belajar Cerita Rakyat") }
        screen.row(0).performClick()
        assertEquals("col18", screen.started(AudioDetailWithExoAct::class.java).getStringExtra("media_id"))
    }

    @Test
    fun profileHistoryWithoutLoadTypeOrUserShowsTheUsersVideosAndASwipeReloadsThem() {
        // With neither load_type nor user_id given, the screen is expected to show u1's video
        // history, h1 first.
        val screen = open<ShelfLoanAudioVideoMoreAct>(10, "load_from" to 123)
        assertEquals("Video play history", screen.title())
        assertEquals("h1", (screen.rows().listData[0] as MediaModel).id)
        screen.swipe()
        assertEquals(0, screen.rows().itemCount)
        // Ends only once the rows are back and the refresh indicator has stopped.
        waitFor { screen.rows().itemCount == 10 && !(screen.list().parent as SwipeRefreshLayout).isRefreshing }
    }
}
