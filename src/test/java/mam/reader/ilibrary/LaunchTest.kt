/*
 * Runs SplashScreenAct and the DLS flows end to end under Robolectric, with the API server started
 * per test and, where a test needs it, the DLS responder from startDls. launch stores mode, user
 * id and tokens before building the splash screen. nextScreen then starts the requested services
 * and pumps the looper until the next activity opens, and that activity's class and extras show
 * which route was taken. A subscriber set up in init records every check_dls_udp notification, so
 * tests can assert what discovery reported. BarHost hosts the DLS bar and routes DLSViewModel
 * results to the same handlers the app's screens use, while dlsAnswer and tapYes also serve
 * DlsUtilsTest.
 */
package mam.reader.ilibrary

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.zalvivio.core.model.response.ResponseNotifyHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import io.reactivex.disposables.CompositeDisposable
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import mam.reader.ibrebes.R
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dialog.BottomSheetOutOfDLSSignal
import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest
import mam.reader.ilibrary.dls.handleCheckDLSUDP
import mam.reader.ilibrary.dls.handleCheckEmail
import mam.reader.ilibrary.dls.handleLoginSwitch
import mam.reader.ilibrary.dls.rollbackMode
import mam.reader.ilibrary.dls.setupDLSBar
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.splashscreen.InputPasswordListener
import mam.reader.ilibrary.splashscreen.SplashScreenAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /** A screen that shows the DLS bar and hands the DLS answers to DLSUtils, as the app's screens do. */
    class BarHost : BaseBindingActivity() {
        /**
         * Lazy, so the binding is inflated on first use, when setLayout asks for its root.
         */
        val bar by lazy { LayoutMdlsBinding.inflate(layoutInflater) }
        /**
         * viewModels() scopes the model to this activity, so ViewModelProvider(host) in the tests
         * returns this same instance.
         */
        val model: DLSViewModel by viewModels()
        override fun setLayout(): View = bar.root
        override fun setupUI(savedInstanceState: Bundle?) {
            // Routes each result by its code: 66 carries a CheckEmailModel, 55 a LoginSwitchModel,
            // and 0 or -2 a string passed to rollbackMode. Any other code is ignored.
            model.responseDLS.observe(this) {
                when (it.code) {
                    66 -> handleCheckEmail(this, bar, model, it.response as CheckEmailModel)
                    55 -> handleLoginSwitch(this, it.response as LoginSwitchModel)
                    0, -2 -> rollbackMode(this, bar, it.response as String)
                }
            }
        }
        override fun statusBarColor() = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val pref = PreferenceManager.getInstance()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val network = shadowOf(connectivity)
    /**
     * Started with each instance and stopped in stop(), so each test runs against its own server.
     */
    private val api = startApi()
    private val disposables = CompositeDisposable()
    /**
     * Actions of the check_dls_udp notifications in arrival order, filled by the subscriber set up
     * in init.
     */
    private val dlsAnswers = mutableListOf<String?>()
    private var splash: ActivityController<SplashScreenAct>? = null

    init {
        // Subscribes before any test body runs, so no answer given during launch is missed;
        // notifications with other tags are ignored.
        getNotify(disposables) { if (it?.TAG == "check_dls_udp") dlsAnswers += (it.response as Intent).action }
    }

    @After
    fun stop() {
        // Destroys the splash activity left by launch, if any, before the subscription is cleared
        // and the server stopped.
        splash?.destroy()
        disposables.clear()
        api.stop()
    }

    /**
     * Stores the session and mode, then builds the splash through setup(), which takes it through
     * create, start and resume. The defaults give mode 1 with no user id or tokens, the case
     * noStoredUserOpensIntro covers.
     */
    private fun launch(mode: Int = 1, userId: String = "", token: String = "", refresh: String = ""): SplashScreenAct {
        pref.putInt("mode", mode)
        pref.putString("user_id", userId)
        pref.putString("token", token)
        pref.putString("refresh_token", refresh)
        // Kept in splash so that stop() can destroy it.
        splash = Robolectric.buildActivity(SplashScreenAct::class.java).setup()
        return splash!!.get()
    }

    @Test
    fun noStoredUserOpensIntro() {
        launch()
        assertEquals(IntroAct::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun storedUserIsRefreshedAndOpensLanding() {
        launch(userId = "u1", token = "token-reader", refresh = "refresh-reader")
        val opened = nextScreen()
        assertEquals(LandingPageAct::class.java.name, opened.component!!.className)
        // The landing screen is opened with load_type 122, and the refresh call replaced both
        // stored tokens.
        assertEquals(122, opened.getIntExtra("load_type", 0))
        assertNotEquals("token-reader", pref.getString("token", ""))
        assertNotEquals("refresh-reader", pref.getString("refresh_token", ""))
    }

    @Test
    fun refusedRefreshOpensIntro() {
        // The server refuses this refresh token, so the app opens the intro and leaves the stored
        // token unchanged.
        launch(userId = "u1", token = "token-reader", refresh = "no-longer-valid")
        assertEquals(IntroAct::class.java.name, nextScreen().component!!.className)
        assertEquals("token-reader", pref.getString("token", ""))
    }

    @Test
    fun offlineOpensTheOfflineShelf() {
        // With no active network, the splash routes to the shelf with offline mode set.
        network.setActiveNetworkInfo(null)
        launch(userId = "u1", token = "token-reader", refresh = "refresh-reader")
        // Advances the paused looper's clock by two seconds so that tasks the splash posted with a
        // delay get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ShelfAct::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("extra-offline-mode", false))
    }

    @Test
    fun dlsAnswerStoresTheServerUrls() {
        // The DLS responder runs only around the launch and is stopped even if the route assertion
        // fails.
        val dls = startDls()
        try {
            launch(mode = 2)
            assertEquals(IntroAct::class.java.name, nextScreen().component!!.className)
        } finally {
            dls.stop()
        }
        // Exactly one found answer was heard. The URLs it gave are stored: base and web URLs, plus
        // the base host without its scheme.
        assertEquals(listOf("com.zalvivio.ilibrarycore.ono_dls"), dlsAnswers)
        assertEquals("http://127.0.0.1:18080/api/", pref.getString("dls_base_url", ""))
        assertEquals("http://127.0.0.1:18080/web/", pref.getString("dls_web_url", ""))
        assertEquals("127.0.0.1:18080/api/", pref.getString("dls_base_url_host", ""))
        assertEquals(2, pref.getInt("mode", 1))
    }

    @Test
    fun noDlsAnswerGoesBackToRegular() {
        // Mode 2 with no DLS responder running: discovery reports not found, the mode falls back
        // to 1 and the base host is set from AppConfig.BASE_URL.
        launch(mode = 2)
        assertEquals(IntroAct::class.java.name, nextScreen().component!!.className)
        assertEquals(listOf("com.zalvivio.ilibrarycore.raono_dls"), dlsAnswers)
        assertEquals(1, pref.getInt("mode", 2))
        assertEquals(AppConfig.BASE_URL, pref.getString("base_url_host", ""))
    }

    @Test
    fun divertedToDlsChecksTheEmailThenSwitchesLogin() {
        pref.putString("email", "reader@example.com")
        // The network is removed only while the splash is built and is restored before the answer
        // is sent, so the later email check and login switch can reach the API.
        val online = connectivity.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val activity = launch(token = "token-reader", refresh = "refresh-reader")
        network.setActiveNetworkInfo(online)
        // Posts the found answer on the notify bus, as the discovery service would; the splash
        // then shows the out-of-DLS sheet tapped below.
        sendNotify("check_dls_udp", dlsAnswer())
        activity.tapYes<BottomSheetOutOfDLSSignal>()
        waitFor { pref.getString("user_id", "") == "u1" }
        assertEquals(2, pref.getInt("mode", 1))
        assertNotEquals("token-reader", pref.getString("token", ""))
        assertNotEquals("refresh-reader", pref.getString("refresh_token", ""))
    }

    @Test
    fun dlsBarFollowsTheAnswersAndSwitchesTheMode() {
        pref.putInt("mode", 1)
        // With the dialog flag false, a found answer also shows the welcome-guest sheet, and
        // confirming it sets the flag.
        pref.putBoolean("has_show_dls_dialog", false)
        val host = Robolectric.buildActivity(BarHost::class.java).setup().get()
        val bar = host.bar
        // A separate model from the host's, so its results never reach BarHost's observer.
        val model = DLSViewModel()
        handleCheckDLSUDP(ResponseNotifyHelper("check_dls_udp", dlsAnswer()), host, bar, model)
        // A found answer makes the DLS bar visible.
        assertTrue(bar.mdls.isVisible)
        host.tapYes<BottomSheetWelcomeGuest>()
        assertTrue(pref.getBool("has_show_dls_dialog", false))

        setupDLSBar(host, bar, model)
        // Switching to the DLS takes effect at once, while switching back to regular first asks
        // through BottomSheetConfirm.
        bar.ibSwitchMdls.performClick()
        assertEquals(2, pref.getInt("mode", 1))
        assertTrue(bar.mdlsMdls.isVisible)
        assertFalse(bar.mdlsRegular.isVisible)

        bar.ibSwitchRegular.performClick()
        host.tapYes<BottomSheetConfirm>()
        assertEquals(1, pref.getInt("mode", 2))
        assertTrue(bar.mdlsRegular.isVisible)

        // A not-found answer hides the whole DLS bar.
        handleCheckDLSUDP(ResponseNotifyHelper("check_dls_udp", Intent("com.zalvivio.ilibrarycore.raono_dls")), host, bar, model)
        assertFalse(bar.mdls.isVisible)
    }

    @Test
    fun passwordSheetRefusesAnEmptyPasswordThenSwitchesLogin() {
        pref.putInt("mode", 1)
        pref.putString("email", "reader@example.com")
        val host = Robolectric.buildActivity(BarHost::class.java).setup().get()
        // Collects the values posted to the host's own model, so the test can see what the
        // password sheet caused.
        val responses = ViewModelProvider(host)[DLSViewModel::class.java].responseDLS.record()
        val sheet = BottomSheetInputPassword()
        // The listener gets the sheet and the host, and the typed password goes through it to the
        // login switch.
        sheet.setListener(InputPasswordListener(sheet, host))
        sheet.show(host.supportFragmentManager, null)
        host.tapYes<BottomSheetInputPassword>()
        // An empty password sets the layout's error and posts nothing to the model.
        assertEquals("Data cannot be empty", sheet.requireView().findViewById<TextInputLayout>(R.id.til_password).error)
        assertTrue(responses.isEmpty())

        sheet.requireView().findViewById<EditText>(R.id.et_password).setText("secret123")
        host.tapYes<BottomSheetInputPassword>()
        // The login-switch result for u1 comes back through the model. The password is kept in
        // dls_password, the mode becomes 2 and the sheet is dismissed.
        assertEquals("u1", (responses.await(55) as LoginSwitchModel).data!!.userId)
        assertEquals("secret123", pref.getString("dls_password", ""))
        assertEquals(2, pref.getInt("mode", 1))
        assertFalse(sheet.isAdded)
    }
}

/** The DLS server's discovery answer, as CheckDLSService hands it on. */
fun dlsAnswer() = Intent("com.zalvivio.ilibrarycore.ono_dls").putExtra(
    "response", """{"meta":{"code":200},"data":${Files.readString(Paths.get("stubs/dls-responder/dls.json"))}}"""
)

/** Taps the yes button of the one sheet of type [T] the screen shows. */
inline fun <reified T : Fragment> FragmentActivity.tapYes() {
    // Idles first so a sheet from a just-posted transaction is attached; single() fails if there
    // is no such sheet or more than one.
    shadowOf(Looper.getMainLooper()).idle()
    val sheet = supportFragmentManager.fragments.filterIsInstance<T>().single()
    sheet.requireView().findViewById<Button>(R.id.btn_yes).performClick()
    // Idles again so the work the click posted, such as dismissals and notifications, runs before
    // the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
