/*
 * Routes the user at app launch based on connectivity, DLS mode and stored login data. setupUI
 * styles the status bar, re-sends an active alarm flag, and registers two result handlers: the
 * event-bus subscription in initNotify and the DLSViewModel observer in getResponse. Routing
 * starts from onStateChange on the first connectivity state. Online, it refreshes the token or
 * runs checkMDLS, and the results come back through those handlers. Offline, it falls to the
 * offline shelf. The handlers share connectionStatus, firstLoad, isLaunching and bottomSheet, and
 * most branches end by starting another activity and clearing the task.
 */
package mam.reader.ilibrary.splashscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.DLSModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.token.HandleTokenExpired
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raja.resourcelib.databinding.ActivitySplashScreenBinding
import io.reactivex.disposables.CompositeDisposable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mam.reader.ibrebes.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dialog.BottomSheetOutOfDLSSignal
import mam.reader.ilibrary.dls.checkMDLS
import mam.reader.ilibrary.dls.isOnDLSMode
import mam.reader.ilibrary.dls.loginSwitch
import mam.reader.ilibrary.dls.saveLoginSwitchData
import mam.reader.ilibrary.dls.setDLSPreference
import mam.reader.ilibrary.dls.switchBaseUrl
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.intro.IntroAct
import mam.reader.ilibrary.landing.LandingPageAct
import mam.reader.ilibrary.shelf.ShelfAct
import mam.reader.ilibrary.util.IdlingResources
import org.json.JSONObject

/**
 * Receives connectivity callbacks only between onStart and onStop, because the listener is added
 * and removed there.
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenAct : BaseBindingActivity(), ConnectivityProvider.ConnectivityStateListener {

    /**
     * Guards onStateChange so that only the first state routes the user. showDialogNotInternet
     * sets it back to false, so a later state change can route again.
     */
    private var firstLoad = false
    private val dlsViewModel: DLSViewModel by viewModels()
    /**
     * Set by the first goToOfflineShelf coroutine that gets past its check. Later calls return
     * early, so the shelf opens at most once even when the timeout event and the offline path both
     * fire.
     */
    private var isLaunching = false
    private var adsId = ""
    /**
     * Lazy, so the provider is created with the application context on first use in onStart rather
     * than at construction.
     */
    private val provider: ConnectivityProvider by lazy { ConnectivityProvider.createProvider(applicationContext) }
    // 1 = connected, 2 = offline
    private var connectionStatus: Int = 2

    private val binding: ActivitySplashScreenBinding by viewBinding(CreateMethod.INFLATE)
    override fun setLayout(): View = binding.root
    /**
     * Holds the getNotify subscription. It is cleared on destroy and before each navigation that
     * finishes the task, so no bus events reach this screen afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Registers both result handlers here, before any work is started. The token refresh and DLS
     * check launched later from onStateChange report only through these handlers.
     */
    override fun setupUI(bundle: Bundle?) {
        transparentStatusBar()
        validateAlarm()
        initNotify()

        getResponse()
    }

    /**
     * ORs the bits in when on is true and ANDs with their complement when it is false. For
     * example, flags 0b1010 with bits 0b0010 and on=false gives 0b1000. Attributes are reassigned
     * so the window applies the change.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Clears the translucent flag and lays content out behind the status bar. The bar itself is
     * drawn transparent, which matches statusBarColor.
     */
    private fun transparentStatusBar() {
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
        window.statusBarColor = ContextCompat.getColor(
            this,
            android.R.color.transparent
        )
    }

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Only re-posts the "alarm_is_active" flag to the notify bus when the stored preference is
     * true; a missing value reads as false.
     */
    private fun validateAlarm(){
        val showAlarm = PreferenceManager.getInstance().getBool("alarm_is_active", false)
        if (showAlarm){
            sendNotify("alarm_is_active", true)
        }
    }

    /**
     * Online with a non-empty user_id, it starts a token refresh; its result arrives as the
     * "TokenRefreshed" event, which undoes the idling increment. Online with an empty user_id, it
     * goes straight to intentAct. When not online, it opens the offline shelf after the default
     * two-second wait.
     */
    private fun goToEdoo() {
        if (connectionStatus == 1) {
            val token = PreferenceManager.getInstance().getString("user_id", "")
            if (token.length > 0) {
                IdlingResources.increment()
                HandleTokenExpired()
                    .refreshToken(
                        true,
                        ApiAuthCentralizedRepository(AppConfig.baseAuth)
                    )
            } else {
                intentAct()
            }
        } else {
            goToOfflineShelf()
        }
    }
    /**
     * Waits 1.5 seconds on the IO dispatcher. It calls goToEdoo only when online and not in DLS
     * mode; every other case, including offline, runs checkMDLS.
     */
    private fun welcomeHome() {
        lifecycleScope.launch(Dispatchers.IO) {
                delay(1500L)

                if (connectionStatus == 1){
                    if (!isOnDLSMode()){
                        goToEdoo()
                    }else{
                        checkMDLS(this@SplashScreenAct)
                    }
                }else{
                    checkMDLS(this@SplashScreenAct)
                }
        }
    }

    /**
     * Handles DLS responses by their code and ignores codes with no branch. The stored DLS
     * password is blanked for every response before branching.
     */
    private fun getResponse() {
        dlsViewModel.responseDLS.observe(this, { vo ->
            log("DLS LOGIN_SWITCH", vo.toString())
            PreferenceManager.getInstance().putString("dls_password", "")
            when (vo.code) {
                // login switch
                55 -> {
                    vo.let {
                        val loginSwitchModel = it.response as LoginSwitchModel
                        saveLoginSwitchData(loginSwitchModel)
                        goToEdoo()
                    }

                }

                // request failed
                0 -> {
                    // Failures (code 0) and connection issues (code -2) both switch the base URL
                    // and show the response text, which is cast to String here.
                    switchBaseUrl()
                    vo.let {
                        toast(this, it.response as String)
                    }
                }

                // connection issue
                -2 -> {
                    switchBaseUrl()
                    vo.let {
                        toast(this, it.response as String)
                    }
                }

                // check email
                66 -> {
                    // A registered email continues with loginSwitch. Otherwise the base URL is
                    // switched and the user is asked for a password.
                    vo.let {
                        val data = it.response as CheckEmailModel
                        if (data.data?.attributes?.registered!!) {
                            loginSwitch(dlsViewModel)
                        } else {
                            switchBaseUrl()
                            inputPasswordDialog()
                        }
                    }
                }

                // email needs confirmation
                201 -> {
                    // Confirmation required: signs out, switches the base URL, stores both
                    // AppConfig URLs, then restarts at IntroAct in a cleared task.
                    toast(this, "Please confirm your email.")
                    // check mode
                    val mode = PreferenceManager.getInstance().getInt("mode", 1)
                    GlobalApp.getInstance()?.googleSignOut()
                    when (mode) {
                        else -> switchBaseUrl()
                    }
                    val pref = PreferenceManager.getInstance()
                    pref.putString("base_url_host", AppConfig.baseUrl)
                    PreferenceManager.getInstance().putString("base_url_host_new", AppConfig.newBaseUrl)

                    val intent = Intent(this, IntroAct::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this.startActivity(intent)
                }

            }
        })
    }

    /**
     * The retry sheet shown after a failed DLS lookup while offline. It is kept as a field so
     * onStateChange and its own buttons can dismiss it and reset it to null.
     */
    internal var bottomSheet: BottomSheetFragment? = null
    private fun initNotify() {
        // Dispatches bus events by TAG; null events and unknown tags are ignored.
        getNotify(compositeDisposable) {
            if (it != null) {
                val response = it.response
                when (it.TAG) {
                    "TokenRefreshed" -> {
                        // Balances the increment made in goToEdoo before the refresh.
                        IdlingResources.decrement()
                        log("REFRESHLOGIN", (response as Boolean).toString())
                        // A successful refresh goes to intentAct, which picks the landing page or
                        // intro by the stored token. A failed refresh opens IntroAct and finishes
                        // the whole task.
                        if (response as Boolean) {
                            GlobalApp.getInstance()?.googleSignOut()
                            intentAct()
                        } else {
                            GlobalApp.getInstance()?.googleSignOut()
                            val intent = Intent(this, IntroAct::class.java)
                            this.startActivity(intent)
                            compositeDisposable.clear()
                            finishAffinity()
                        }
                    }

                    "IsNetworkResolved" -> {
                        // Also decrements the idling counter. A false result opens the offline
                        // shelf at once, because isTimeout=true skips the two-second wait.
                        IdlingResources.decrement()
                        val mResponse = response as Boolean
                        if (!mResponse){
                            goToOfflineShelf(true)
                        }
                    }

                    "check_dls_udp" -> {
                        // The event payload is cast to an Intent, and its action selects the DLS
                        // branch.
                        val intent = it.response as Intent
                        val action = intent.action

                        if (action == "com.zalvivio.ilibrarycore.raono_dls") {
                            // Online, it returns to the regular base URL, stores both AppConfig
                            // URLs and restarts at IntroAct in a cleared task. Offline, it goes to
                            // the offline shelf.
                            if (connectionStatus == 1){
                                GlobalApp.getInstance()?.googleSignOut()
                                switchBaseUrl()
                                val pref = PreferenceManager.getInstance()
                                pref.putString("base_url_host", AppConfig.baseUrl)
                                PreferenceManager.getInstance().putString("base_url_host_new", AppConfig.newBaseUrl)

                                val intent = Intent(this, IntroAct::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                this.startActivity(intent)
                            }
                            else showDialogNotInternet()

                        } else if (action == "com.zalvivio.ilibrarycore.ono_dls") {
                            // The "response" extra must hold JSON with meta.code. Code 200 parses
                            // the data object into a DLSModel and stores it as DLS preferences.
                            val data = intent.extras!!.getString("response")
                            val resp = JSONObject(data.toString())
                            val meta = resp.getJSONObject("meta")
                            val code = meta.getInt("code")

                            if (code == 200) {
                                val dlsData = resp.getJSONObject("data")
                                val dlsModel = Gson().fromJson<DLSModel>(
                                    dlsData.toString(),
                                    object : TypeToken<DLSModel>() {
                                    }.type
                                )
                                setDLSPreference(dlsModel)
                                // Online, or offline but already in DLS mode, continues with
                                // goToEdoo. Offline outside DLS mode first shows the divert
                                // dialog.
                                if (connectionStatus == 1){
                                    goToEdoo()
                                }
                                else{
                                    if (!isOnDLSMode()){
                                        showDialogDivertToMDLS()
                                    }else{
                                        goToEdoo()
                                    }
                                }
                            } else {
                                // DLS lookup did not succeed
                                if (connectionStatus == 1){
                                    GlobalApp.getInstance()?.googleSignOut()
                                    switchBaseUrl()
                                    val pref = PreferenceManager.getInstance()
                                    pref.putString("base_url_host", AppConfig.baseUrl)
                                    PreferenceManager.getInstance().putString("base_url_host_new", AppConfig.newBaseUrl)

                                    val intent = Intent(this, IntroAct::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    this.startActivity(intent)
                                }else{
                                    // Offline with no DLS: onYes reruns welcomeHome and onCancel
                                    // finishes the activity. Both clear the field so a stale sheet
                                    // is not dismissed twice.
                                    bottomSheet = BottomSheetFragment.newInstance(
                                        getString(R.string.no_internet_connection_and_dls),
                                        getString(R.string.no_internet_connection_desc),
                                        getString(R.string.try_again),
                                        getString(R.string.close)
                                    )
                                    bottomSheet?.setListener(object : BottomSheetFragment.OnClickListener {
                                        override fun onYes() {
                                            welcomeHome()
                                            bottomSheet?.dismiss()
                                            bottomSheet = null
                                        }

                                        override fun onCancel() {
                                            bottomSheet?.dismiss()
                                            bottomSheet = null

                                            finish()
                                        }

                                    })
                                    bottomSheet?.show(supportFragmentManager, bottomSheet?.tag)

                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Token empty or null opens IntroAct; otherwise LandingPageAct is opened with load_type 122.
     * Subscriptions are then cleared and the task finished, so the splash screen cannot be
     * returned to and no further events are handled.
     */
    private fun intentAct() {
        val pref = PreferenceManager.getInstance()
        val token = pref.getString("token", "")

        if (token.isNullOrEmpty()) {
            val intent = Intent(this, IntroAct::class.java)
            this.startActivity(intent)
        } else {
            val intent =
                Intent(this,
                    LandingPageAct::class.java
                ).putExtra(
                        "load_type",
                        122
                    )
            this.startActivity(intent)
        }

        compositeDisposable.clear()
        finishAffinity()
    }

    /**
     * On acknowledge it switches the base URL. With no stored token it opens IntroAct; with a
     * token it checks the stored email with 66, the same code that getResponse's check-email
     * branch matches.
     */
    private fun showDialogDivertToMDLS(){

        val dialog = BottomSheetOutOfDLSSignal.newInstance(getString(R.string.no_internet_connection_and_dls), getString(R.string.diverted_to_dls), getString(R.string.understand))
        dialog.setListener(object: BottomSheetOutOfDLSSignal.OnClickListener{
            override fun onYes() {
                dialog.dismiss()
                switchBaseUrl()
                val token = PreferenceManager.getInstance().getString("token", "")
                if (token.isNullOrEmpty()){
                    log("DLS", "token null")
                    val intent = Intent(this@SplashScreenAct, IntroAct::class.java)
                    startActivity(intent)
                }else{
                    log("DLS", "token tidak null")
                    dlsViewModel.checkEmail(66, PreferenceManager.getInstance().getString("email", ""))
                }

            }
        })
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun goToOfflineShelf(isTimeout: Boolean = false) {
        // Uses a standalone Main-dispatcher scope rather than lifecycleScope. Because the check
        // and the assignment of isLaunching run on the main thread before any delay, a second call
        // returns early even while the first is still waiting.
        CoroutineScope(Dispatchers.Main).launch {
            if (isLaunching) return@launch

            // prevent launching twice
            isLaunching = true

            // Only a resolved-network timeout skips the wait; every other caller waits two seconds
            // before the shelf opens in offline mode.
            if (!isTimeout) delay(2.seconds)

            val intent = Intent(this@SplashScreenAct, ShelfAct::class.java)
            intent.putExtra("extra-offline-mode", true)
            this@SplashScreenAct.startActivity(intent)
            this@SplashScreenAct.finishAffinity()
        }
    }

    /**
     * Resetting firstLoad lets the next connectivity state route again even though the offline
     * shelf launch is already scheduled.
     */
    private fun showDialogNotInternet() {
        firstLoad = false
        goToOfflineShelf()
    }

    private fun inputPasswordDialog() {
        val bottomSheetInputPassword = BottomSheetInputPassword()
        // The listener receives both the sheet and this activity.
        bottomSheetInputPassword.setListener(InputPasswordListener(bottomSheetInputPassword, this))
        bottomSheetInputPassword.show(supportFragmentManager, bottomSheetInputPassword.tag)
    }

    override fun onStart() {
        super.onStart()

        // Paired with removal in onStop, so connectivity states that occur while the activity is
        // stopped are not delivered.
        provider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        provider.removeListener(this)
    }

    /**
     * Until firstLoad is reset, only the first state acts. It dismisses any retry sheet, records 1
     * or 2 in connectionStatus, then either starts welcomeHome or the offline path.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        if (!firstLoad) {
            firstLoad = true
            bottomSheet?.dismiss()
            bottomSheet = null

            if (hasInternet(state)) {
                connectionStatus = 1
                welcomeHome()
            } else {
                connectionStatus = 2
                showDialogNotInternet()
            }
        }
    }

    /**
     * True only for a ConnectedState whose hasInternet is true. Any other state type, or a
     * connection without internet, counts as offline.
     */
    private fun hasInternet(state: ConnectivityProvider.NetworkState) =
        (state as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet == true
}
