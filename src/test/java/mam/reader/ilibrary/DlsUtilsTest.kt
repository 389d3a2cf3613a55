/*
 * Drives the DLS helper functions against LaunchTest.BarHost, with the API server from startApi
 * running and the mode preference reset to 1 for each test. joinWifi sets the active network
 * through Robolectric's connectivity shadow, so the answer handler can tell a wifi with validated
 * internet from one without. Tests feed discovery answers or login-switch models straight into the
 * handlers and tap the resulting bottom sheets with tapYes. They then check the preferences the
 * handlers write: mode, user_id, the tokens and the base URL hosts.
 */
package mam.reader.ilibrary

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.widget.EditText
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.zalvivio.core.model.response.ResponseNotifyHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.services.CheckDLSService
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ibrebes.R
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dialog.BottomSheetOutOfDLSSignal
import mam.reader.ilibrary.dls.handleCheckDLSUDP
import mam.reader.ilibrary.dls.handleLoginSwitch
import mam.reader.ilibrary.dls.observeConnectionLiveData
import mam.reader.ilibrary.dls.saveBaseUrlHost
import mam.reader.ilibrary.dls.setupDLSBar
import mam.reader.ilibrary.landing.LandingPageAct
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DlsUtilsTest {

    /**
     * Mode 1 is written before the host activity is built, and each test gets a new instance, so
     * every test starts in that mode.
     */
    private val pref = PreferenceManager.getInstance().apply { putInt("mode", 1) }
    private val host = Robolectric.buildActivity(LaunchTest.BarHost::class.java).setup().get()
    /**
     * The server starts with each instance and stop() shuts it after each test, so the next test
     * can bind the port again.
     */
    private val api = startApi()

    @After
    fun stop() = api.stop()

    @Test
    fun aDlsAnswerOnAWifiWithoutInternetForcesTheSwitchToTheDls() {
        pref.putString("email", "reader@example.com")
        pref.putString("token", "token-reader")
        pref.putBoolean("has_show_dls_dialog", true)
        // On a wifi whose internet is validated, a DLS answer must not open the out-of-DLS sheet.
        joinWifi(validated = true)
        handleCheckDLSUDP(ResponseNotifyHelper("check_dls_udp", dlsAnswer()), host, host.bar, host.model)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.none { it is BottomSheetOutOfDLSSignal })

        // The same answer on a wifi without validated internet opens that sheet. Tapping yes
        // switches to mode 2 and logs in on the DLS, which replaces the user_id and the token.
        joinWifi(validated = false)
        handleCheckDLSUDP(ResponseNotifyHelper("check_dls_udp", dlsAnswer()), host, host.bar, host.model)
        host.tapYes<BottomSheetOutOfDLSSignal>()
        assertEquals(2, pref.getInt("mode", 1))
        // The login switch goes through the API asynchronously, so the test waits for the new
        // user_id before it checks the token.
        waitFor { pref.getString("user_id", "") == "u1" }
        assertNotEquals("token-reader", pref.getString("token", ""))
    }

    @Test
    fun anAccountNotOnTheDlsSwitchesWithItsPasswordAndAWrongOneRollsBack() {
        pref.putString("email", "guest@example.com")
        // The server does not know this account, so each tap on the switch leads to the password
        // sheet.
        setupDLSBar(host, host.bar, host.model)

        // A wrong password shows a toast, rolls the mode back to 1 and leaves the DLS part of the
        // bar hidden.
        switchWithPassword("not-the-password")
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        assertEquals(1, pref.getInt("mode", 2))
        assertFalse(host.bar.mdlsMdls.isVisible)

        // The right password completes the switch: mode 2, the DLS bar shown and a token stored.
        switchWithPassword("guest123")
        waitFor { pref.getString("user_id", "") == "u2" }
        assertEquals(2, pref.getInt("mode", 1))
        assertTrue(host.bar.mdlsMdls.isVisible)
        assertTrue(pref.getString("token", "")!!.isNotEmpty())
    }

    /** Taps the bar's switch; the server does not know the account, so the password is asked. */
    private fun switchWithPassword(password: String) {
        // The tap starts the email check, and the password sheet appears only after the server
        // answers, hence the wait.
        host.bar.ibSwitchMdls.performClick()
        waitFor { host.supportFragmentManager.fragments.any { it is BottomSheetInputPassword } }
        host.supportFragmentManager.fragments.filterIsInstance<BottomSheetInputPassword>().single()
            .requireView().findViewById<EditText>(R.id.et_password).setText(password)
        host.tapYes<BottomSheetInputPassword>()
    }

    @Test
    fun loginSwitchStoresTheTokensAndReloadsTheLandingPage() {
        // The model the login-switch call answers with, holding a user id and both tokens.
        val switched = Gson().fromJson(
            """{"data":{"id":"u2","accessToken":"a2","refreshToken":"r2"}}""", LoginSwitchModel::class.java
        )
        handleLoginSwitch(host, switched)
        assertEquals("u2", pref.getString("user_id", ""))
        assertEquals("a2", pref.getString("token", ""))
        assertEquals("r2", pref.getString("refresh_token", ""))
        // FLAG_ACTIVITY_CLEAR_TASK on the relaunched landing page means no earlier screen stays on
        // the back stack.
        val reload = shadowOf(host).nextStartedActivity
        assertEquals(LandingPageAct::class.java.name, reload.component!!.className)
        assertTrue(reload.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun regularHostsLoseTheSchemeAndTheLastSlash() {
        // saveBaseUrlHost derives the host keys from the configured base URL. The scheme and the
        // final slash are removed, leaving host, port and path, and both host keys get the same
        // value.
        saveBaseUrlHost()
        assertEquals("127.0.0.1:18080/api", pref.getString("base_url_host", ""))
        assertEquals("127.0.0.1:18080/api", pref.getString("base_url_host_new", ""))
    }

    @Test
    fun onlyAWifiConnectionLooksForTheDls() {
        val heard = mutableListOf<String?>()
        // Records the action of every notified Intent. The first connection check, made before
        // joinWifi, notifies only the not-found action instead of searching.
        getNotify(CompositeDisposable()) { heard += (it?.response as? Intent)?.action }
        observeConnectionLiveData(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.zalvivio.ilibrarycore.raono_dls"), heard)

        // Once the device is on wifi, the same call starts CheckDLSService to look for the DLS
        // server.
        joinWifi(validated = true)
        observeConnectionLiveData(host)
        assertEquals(CheckDLSService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }

    /** The device is on a wifi, with or without internet that the system has validated. */
    private fun joinWifi(validated: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the NetworkInfo and the NetworkCapabilities of the active network are set, so
        // either way of asking the connectivity manager sees a wifi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // NET_CAPABILITY_VALIDATED marks the wifi as having internet; leaving it out models a wifi
        // without internet.
        if (validated) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Runs the callbacks queued by the network change before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
