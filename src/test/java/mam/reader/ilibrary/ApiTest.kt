/*
 * Drives the app's view models against a local test API under Robolectric. A test records a
 * LiveData, triggers a request, and awaits the value posted with an expected code, then checks the
 * parsed model, the message, or the server's state. To exercise the offline paths, the tests clear
 * the active network on the shadow ConnectivityManager.
 */
package mam.reader.ilibrary

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.BaseJsonApi
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.BookOwnerCollectionModel
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.zalvivio.ilibrarycore.model.FilterModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import mam.reader.ibrebes.R
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.filter.viewmodel.FilterViewModel
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    private val api = startApi()

    @After
    fun stop() = api.stop()

    /**
     * The register body is a provider field plus a nested data object. Every email uses the same
     * password.
     */
    private fun registerBody(email: String) = JsonObject().apply {
        addProperty("provider", "local")
        add("data", JsonObject().apply {
            addProperty("email", email)
            addProperty("password", "secret")
        })
    }

    @Test
    fun authViewModelLoadsDistrictsAndRegisters() {
        val model = AuthViewModel()
        val districts = model.districtResponse.record()
        // The filter is a JSON string with an ilike pattern, and the only district expected back
        // is Brebes.
        model.getDistrictList(2, """{"d.name":{"ilike":"%bre%"}}""", 100, 0, "d.name")
        val found = districts.await(2) as DistrictModel
        assertEquals(listOf("Brebes"), found.data!!.map { it.name })
        // The recorded codes show the helper's order: loading on (-1), then the result under
        // request code 2, then loading off (-1).
        assertEquals(listOf(-1, 2, -1), districts.map { it.code })

        val registered = model.response.record()
        model.register(1, registerBody("new@example.com"))
        assertTrue(registered.await(1) is AuthResponse)
        // Checks that the server kept the new user, not only that the reply parsed.
        assertTrue((api.state().getAsJsonArray("users")).toString().contains("new@example.com"))
    }

    @Test
    fun refusedRegistrationsReachCodeZero() {
        val model = AuthViewModel()
        val seen = model.response.record()
        model.register(1, registerBody("reader@example.com"))
        // Registering an email that is already taken is expected to post code 0 with the raw error
        // body, which is read here as text.
        val body = seen.await(0) as ResponseBody
        assertTrue(body.string().contains("already registered"))

        // Cleared so that the next await(0) cannot match the previous refusal.
        seen.clear()
        model.register(1, registerBody("not-an-email"))
        // An invalid email is expected to arrive as code 0 carrying the status text "400" rather
        // than a body.
        assertEquals("400", seen.await(0))
    }

    @Test
    fun dlsViewModelChecksEmailSwitchesLoginAndReportsFailures() {
        val model = DLSViewModel()
        val seen = model.responseDLS.record()
        model.checkEmail(66, "reader@example.com")
        assertEquals(true, (seen.await(66) as CheckEmailModel).data?.attributes?.registered)

        model.loginSwitch(55, JsonObject().apply {
            addProperty("email", "reader@example.com")
            addProperty("password", "secret123")
        })
        val switched = seen.await(55) as LoginSwitchModel
        assertEquals("u1", switched.data?.userId)
        assertTrue(!switched.data?.accessToken.isNullOrEmpty())

        model.loginSwitch(55, JsonObject().apply { addProperty("email", "pending@example.com") })
        // An unconfirmed account takes the 201 branch, carrying the server's message.
        assertEquals("Please confirm your email", seen.await(201))
        model.loginSwitch(55, JsonObject().apply { addProperty("email", "nobody@example.com") })
        // An unknown account falls to code 0 with a String message.
        assertTrue(seen.await(0) is String)

        val context = MocoApp.appContext
        // With no active network, the next check is expected to post -2 with the network message
        // instead of a server answer.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(null)
        model.checkEmail(66, "reader@example.com")
        assertEquals(context.getString(R.string.message_network_problem_occurred), seen.await(-2))
    }

    @Test
    fun bookOwnersAndPlayHistoryPageWithTheTotal() {
        val books = BookViewModel()
        val owners = books.response.record()
        books.getBookOwnerCollection(1, "b1", 10, 0)
        assertEquals(4, (owners.await(1) as BookOwnerCollectionModel).data.size)

        val shelf = ShelfViewModel()
        val video = shelf.videoResponse.record()
        // Offset 10 with limit 10 against a total of 12 leaves a last page of 2 rows, which the
        // two asserts below check.
        shelf.getVideoHistoryList(10, "u1", 10, 10, "")
        val page = video.await(10) as MoreMultimediaModel
        assertEquals(12, page.meta?.total)
        assertEquals(2, page.data!!.size)

        val audio = shelf.audioResponse.record()
        shelf.getAudioHistoryList(8, "u1", 10, 0, "")
        val first = (audio.await(8) as MoreMultimediaModel).data!!.first()
        val deleted = shelf.response.record()
        // Deletes the first audio row by its id. The delete reply's meta total is expected to be
        // 3.
        shelf.deleteContentAccessHistory(9, JsonObject().apply { addProperty("id", first.id) })
        assertEquals(3, (deleted.await(9) as BaseJsonApi).meta?.total)
    }

    @Test
    fun filterViewModelListsAuthorsAndCategories() {
        // Built through the shared factory, the only shown path that gives FilterViewModel its
        // repository.
        val model = ViewModelFactory.getInstance().create(FilterViewModel::class.java)
        val authors = model.response.record()
        model.showAuthor(3, 10, 0)
        assertEquals(5, (authors.await(3) as FilterModel).data!!.size)

        val filters = model.responseFilter.record()
        model.getCategoriesMccp(4, 10, 0)
        assertEquals(4, (filters.await(4) as FilterModel).data!!.size)
        model.getCategoriesMultimedia(5, 10, 0, "org2")
        assertEquals(2, (filters.await(5) as FilterModel).data!!.size)

        shadowOf(MocoApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(null)
        // Both category loads post to responseFilter. Offline, each is expected to post code 0
        // with the offline message, and its last value is expected to carry response false,
        // meaning the loading flag is off.
        for (load in listOf({ model.getCategoriesMccp(4, 10, 0) }, { model.getCategoriesMultimedia(5, 10, 0, "org2") })) {
            // Cleared per load so that each await(0) sees only that load's values.
            filters.clear()
            load()
            assertEquals("No internet connection", filters.await(0))
            assertEquals(false, filters.last().response)
        }
    }
}
