package mam.reader.ilibrary

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.services.CheckDLSService
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dls.handleCheckEmail
import mam.reader.ilibrary.dls.handleLoginSwitch
import mam.reader.ilibrary.dls.observeConnectionLiveData
import mam.reader.ilibrary.dls.rollbackMode
import mam.reader.ilibrary.dls.saveBaseUrlHost
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.landing.LandingPageAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DlsUtilsTest {

    private val pref = PreferenceManager.getInstance().apply { putInt("mode", 1) }
    private val host = Robolectric.buildActivity(LaunchTest.BarHost::class.java).setup().get()

    @Test
    fun unregisteredEmailSwitchesTheModeAndAsksThePassword() {
        val notRegistered = Gson().fromJson("""{"data":{"attributes":{"registered":false}}}""", CheckEmailModel::class.java)
        handleCheckEmail(host, host.bar, DLSViewModel(), notRegistered)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pref.getInt("mode", 1))
        assertTrue(host.bar.mdlsMdls.isVisible)
        assertTrue(host.supportFragmentManager.fragments.single() is BottomSheetInputPassword)

        rollbackMode(host, host.bar, "DLS not reachable")
        assertEquals(1, pref.getInt("mode", 2))
        assertFalse(host.bar.mdlsMdls.isVisible)
        assertEquals("DLS not reachable", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginSwitchStoresTheTokensAndReloadsTheLandingPage() {
        val switched = Gson().fromJson(
            """{"data":{"id":"u2","accessToken":"a2","refreshToken":"r2"}}""", LoginSwitchModel::class.java
        )
        handleLoginSwitch(host, switched)
        assertEquals("u2", pref.getString("user_id", ""))
        assertEquals("a2", pref.getString("token", ""))
        assertEquals("r2", pref.getString("refresh_token", ""))
        val reload = shadowOf(host).nextStartedActivity
        assertEquals(LandingPageAct::class.java.name, reload.component!!.className)
        assertTrue(reload.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun regularHostsLoseTheSchemeAndTheLastSlash() {
        saveBaseUrlHost()
        assertEquals("127.0.0.1:18080/api", pref.getString("base_url_host", ""))
        assertEquals("127.0.0.1:18080/api", pref.getString("base_url_host_new", ""))
    }

    @Test
    fun onlyAWifiConnectionLooksForTheDls() {
        val heard = mutableListOf<String?>()
        getNotify(CompositeDisposable()) { heard += (it?.response as? Intent)?.action }
        observeConnectionLiveData(host)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("com.zalvivio.ilibrarycore.raono_dls"), heard)

        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ))
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        observeConnectionLiveData(host)
        assertEquals(CheckDLSService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
    }
}
