/*
 * Keeps a mode flag (1 or 2) in PreferenceManager and drives the switch between the regular and
 * MDLS backends from it. Connection changes either start CheckDLSService or post a disable intent.
 * The resulting intents come back through handleCheckDLSUDP, which shows or hides the MDLS bar,
 * stores server URLs through setDLSPreference and may offer a mode change. A user-driven change
 * toggles the flag first, repaints the bar with updateDLSToolbar, then sends checkEmail or
 * loginSwitch through DLSViewModel; the replies are handled by handleCheckEmail and
 * handleLoginSwitch, which store tokens and restart the landing page. Every UI helper comes in two
 * overloads, one per activity base class, with matching bodies apart from one toolbar color.
 */
package mam.reader.ilibrary.dls

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.response.ResponseNotifyHelper
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.CheckEmailModel
import com.zalvivio.ilibrarycore.model.DLSModel
import com.zalvivio.ilibrarycore.model.LoginSwitchModel
import com.zalvivio.ilibrarycore.services.CheckDLSService
import com.android.amplayer.baseview.AMPBaseBindingActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import mam.reader.ibrebes.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.databinding.LayoutMdlsBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dialog.BottomSheetOutOfDLSSignal
import mam.reader.ilibrary.dialog.BottomSheetWelcomeGuest
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel
import mam.reader.ilibrary.landing.LandingPageAct

import org.json.JSONException
import org.json.JSONObject

/**
 * Input :
 * @param [model] -> this is DLSModel
 *
 * this will be set to URL
 */
fun setDLSPreference(model: DLSModel) {
    // The old agent URL is read before the puts below overwrite it, so the later log can show old
    // and new side by side; the value is used for nothing else.
    log("SET DLS", model.toString())
    val mccpAgentOld =
        PreferenceManager.getInstance().getString("dls_mccp_agent_url", AppConfig.MCCP_AGENT_URL)

    /** For User **/
    PreferenceManager.getInstance().putString("dls_base_url", model.getBaseUrl())
    PreferenceManager.getInstance().putString("dls_mccp_agent_url", model.getMccpAgentUrl())
    PreferenceManager.getInstance().putString(
        "dls_school_register_url",
        model.getSchoolRegisterUrl()
    )
    PreferenceManager.getInstance().putString("dls_storage_url", model.getStorageUrl())
    PreferenceManager.getInstance().putString("dls_storage_client_url", model.getStorageClientUrl())
    PreferenceManager.getInstance().putString("dls_web_url", model.getEdooWebUrl())

    val mccpAgentNew = model.getMccpAgentUrl()
    log("SET DLS", "$mccpAgentNew / $mccpAgentOld")

    // Must run after the base URL put above, because it reads dls_base_url back from preferences
    // to derive the host-only value.
    saveDLSBaseUrlHost()
}

/**
 * enable MDLS Service
 */
fun checkMDLS(activity: Activity) {
    // Posts to the main thread before starting CheckDLSService, so this can be called from a
    // callback on any thread.
    activity.runOnUiThread {
        activity.startService(Intent(activity, CheckDLSService::class.java))
    }
}

/**
 * disable MDLS mode
 */
fun deActiveMDLS() {
    // The intent carries the same action string that handleCheckDLSUDP handles in its first
    // branch, where the MDLS bar is hidden.
    sendNotify("check_dls_udp", Intent("com.zalvivio.ilibrarycore.raono_dls"))
}

/**
 * This function will check connection
 * 1. new connection exist
 * 2. type connection
 */
fun observeConnectionLiveData(activity: Activity) {
    // With no connection at all nothing happens; Wi-Fi starts the MDLS check, and any other
    // available connection disables MDLS.
    if (GlobalApp.connectionStatus.isAvailable) {
        if (GlobalApp.connectionStatus.isWifiConn) {
            checkMDLS(activity)
        } else {
            deActiveMDLS()
        }
    }
}

/**
 * This function will check need perform switching mode
 * [regular] will change to [MDLS base url]
 * [MDLS] will change to [regular base url]
 */
fun setupDLSBar(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    // The mode is toggled before the request is sent, so the bar already shows the new mode while
    // checkEmail runs; an unset email is sent as an empty string.
    layout.ibSwitchMdls.setOnClickListener {
        // On MDLS Mode
        switchBaseUrl()
        updateDLSToolbar(activity, layout)

        // Request
        val email = PreferenceManager.getInstance().getString("email", "")
        viewModel.checkEmail(66, email)
    }
    // Returning to regular needs internet; when offline, only a toast appears and the mode stays
    // as it is.
    layout.ibSwitchRegular.setOnClickListener {
        // On regular Mode
        if (GlobalApp.connectionStatus.hasInternet) {
            showDialogBackToRegular(activity, layout, viewModel)
        } else {
            val msg = activity.getString(R.string.no_internet_connection)
            activity.toast(msg)
        }
    }
}

/**
 * Same behavior as the BaseBindingActivity overload, for activities built on
 * AMPBaseBindingActivity.
 */
fun setupDLSBar(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    layout.ibSwitchMdls.setOnClickListener {
        // On MDLS Mode
        switchBaseUrl()
        updateDLSToolbar(activity, layout)

        // Request
        val email = PreferenceManager.getInstance().getString("email", "")
        viewModel.checkEmail(66, email)
    }
    layout.ibSwitchRegular.setOnClickListener {
        // On regular Mode
        if (GlobalApp.connectionStatus.hasInternet) {
            showDialogBackToRegular(activity, layout, viewModel)
        } else {
            val msg = activity.getString(R.string.no_internet_connection)
            activity.toast(msg)
        }
    }
}

// mode 1 is regular, mode 2 is MDLS
fun isOnDLSMode(): Boolean{
    // A missing key counts as mode 1, so a fresh install reports regular mode.
    return PreferenceManager.getInstance().getInt("mode", 1) == 2
}

/**
 * switch base URL to MDLS or Regular based on previous config
 */
fun switchBaseUrl() {
    // Any stored value other than 1 becomes 1, so two calls in a row restore the previous mode
    // when it was 1 or 2; rollbackMode depends on this.
    val instance = PreferenceManager.getInstance()
    if (instance.getInt("mode", 1) == 1) {
        instance.putInt("mode", 2)
    } else {
        instance.putInt("mode", 1)
    }
}

/**
 * Request Login Switch
 */
fun loginSwitch(viewModel: DLSViewModel) {
    val body = JsonObject()
    body.addProperty("token", PreferenceManager.getInstance().getString("token",""))
    // token_type follows the mode as stored at call time, so it depends on whether the caller
    // toggled first; the dialogs here toggle and then call this, so a move from 1 to 2 sends
    // CLOUD.
    if (PreferenceManager.getInstance().getInt("mode", 1) == 1) {
        body.addProperty("token_type", "DLS")
    } else {
        body.addProperty("token_type", "CLOUD")
    }

    body.addProperty("name", PreferenceManager.getInstance().getString("username", ""))
    body.addProperty("email", PreferenceManager.getInstance().getString("email", ""))
    body.addProperty("password", PreferenceManager.getInstance().getString("dls_password", ""))

    // only the field names are logged, the body holds the token and password
    log("DLS", "body  ${body.keySet()}")
    // The body carries the stored token, username, email and dls_password; any unset value goes
    // out as an empty string.
    viewModel.loginSwitch(55,body)
}

/**
 * Save Authorization on Login Switch Mode
 */
fun saveLoginSwitchData(loginSwitchModel: LoginSwitchModel) {
    log("Loginswitch", loginSwitchModel.toString())
    
    val instance = PreferenceManager.getInstance()

    // data and userId are force-unwrapped, so a null payload or a null user id throws. An empty id
    // keeps the previously stored user_id, while both tokens are still overwritten.
    if (loginSwitchModel.data?.userId!!.isNotEmpty()) {
        instance.putString("user_id", loginSwitchModel.data!!.userId)
    }
    instance.putString("refresh_token", loginSwitchModel.data?.refreshToken)
    instance.putString("token", loginSwitchModel.data?.accessToken)
}


/**
 * Check return bottomsheet
 * on [onYes] the password is saved, the mode is switched and the login switch request is triggered immediately
 */
fun inputPasswordDialog(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){
    // The password is stored before loginSwitch runs because loginSwitch reads it back from
    // preferences. Confirming toggles the mode first; Cancel only closes the sheet and leaves the
    // mode unchanged.
    val bsd = BottomSheetInputPassword()
    bsd.setListener(object : BottomSheetInputPassword.OnClickListener {
        override fun onYes(text: String) {
            bsd.dismiss()

            // input password To Pref
            val instance = PreferenceManager.getInstance()
            instance.putString("dls_password", text)

            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            loginSwitch(viewModel)
        }

        override fun onCancel() {
            bsd.dismiss()
        }
    })
    bsd.show(activity.supportFragmentManager, bsd.tag)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun inputPasswordDialog(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel){
    val bsd = BottomSheetInputPassword()
    bsd.setListener(object : BottomSheetInputPassword.OnClickListener {
        override fun onYes(text: String) {
            bsd.dismiss()

            // input password To Pref
            val instance = PreferenceManager.getInstance()
            instance.putString("dls_password", text)

            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            loginSwitch(viewModel)
        }

        override fun onCancel() {
            bsd.dismiss()
        }
    })
    bsd.show(activity.supportFragmentManager, bsd.tag)
}

fun updateDLSToolbar(activity: BaseBindingActivity, layout: LayoutMdlsBinding) {
    // Exactly one of the two mode views is visible at a time: mode 1 shows the regular view on a
    // gray background, and any other value shows the MDLS view on the black_mdls color.
    if (PreferenceManager.getInstance().getInt("mode", 1) == 1) {
        // on Regular Mode
        layout.mdlsMdls.visibility = View.GONE
        layout.mdlsRegular.visibility = View.VISIBLE
        layout.mdls.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGray))
    } else {
        // on MDLS Mode
        layout.mdlsMdls.visibility = View.VISIBLE
        layout.mdlsRegular.visibility = View.GONE
        layout.mdls.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_mdls))
    }
}

/**
 * Differs from the other overload only in the gray color resource used for mode 1.
 */
fun updateDLSToolbar(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding) {
    if (PreferenceManager.getInstance().getInt("mode", 1) == 1) {
        // on Regular Mode
        layout.mdlsMdls.visibility = View.GONE
        layout.mdlsRegular.visibility = View.VISIBLE
        layout.mdls.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey_color))
    } else {
        // on MDLS Mode
        layout.mdlsMdls.visibility = View.VISIBLE
        layout.mdlsRegular.visibility = View.GONE
        layout.mdls.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_mdls))
    }
}

/**
 * Dialog Warning to the user
 * Event :
 * - When [MDLS] disconnected
 * - Diverted Back to the [REGULAR] mode
 */
fun showDialogDivertToRegular(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    // The sheet offers only a confirm action. handleCheckDLSUDP shows it while in mode 2, so
    // confirming toggles to 1, and loginSwitch then sends token_type DLS.
    val title = activity.getString(R.string.label_mdls_disconnected)
    val message = activity.getString(R.string.diverted_to_regular)
    val lable = activity.getString(R.string.understand)

    val bottomSheet = BottomSheetOutOfDLSSignal.newInstance(
        title,
        message,
        lable
    )
    bottomSheet.setListener(object : BottomSheetOutOfDLSSignal.OnClickListener {
        override fun onYes() {
            bottomSheet.dismiss()

            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            loginSwitch(viewModel)
        }
    })
    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun showDialogDivertToRegular(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    val title = activity.getString(R.string.label_mdls_disconnected)
    val message = activity.getString(R.string.diverted_to_regular)
    val lable = activity.getString(R.string.understand)

    val bottomSheet = BottomSheetOutOfDLSSignal.newInstance(
        title,
        message,
        lable
    )
    bottomSheet.setListener(object : BottomSheetOutOfDLSSignal.OnClickListener {
        override fun onYes() {
            bottomSheet.dismiss()

            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            loginSwitch(viewModel)
        }
    })
    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
}

/**
 * Dialog Warning to the user
 * Event :
 * - When the user no connection ( to login again ) the user would be forced to use [MDLS]
 * - Diverted to the [MDLS] mode
 */
fun showDialogForceToDLS(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    // handleCheckDLSUDP shows this when there is no internet and the mode is not 2. Confirming
    // toggles 1 to 2, so loginSwitch sends token_type CLOUD.
    val title = activity.getString(R.string.no_internet_connection)
    val message = activity.getString(R.string.diverted_to_dls)
    val label = activity.getString(R.string.understand)

    val bottomSheet = BottomSheetOutOfDLSSignal.newInstance(
        title,
        message,
        label
    )
    bottomSheet.setListener(object : BottomSheetOutOfDLSSignal.OnClickListener {
        override fun onYes() {
            bottomSheet.dismiss()

            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            loginSwitch(viewModel)
        }
    })
    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun showDialogForceToDLS(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    val title = activity.getString(R.string.no_internet_connection)
    val message = activity.getString(R.string.diverted_to_dls)
    val label = activity.getString(R.string.understand)

    val bottomSheet = BottomSheetOutOfDLSSignal.newInstance(
        title,
        message,
        label
    )
    bottomSheet.setListener(object : BottomSheetOutOfDLSSignal.OnClickListener {
        override fun onYes() {
            bottomSheet.dismiss()

            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            loginSwitch(viewModel)
        }
    })
    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
}

/**
 * Check return bottomsheet
 * on [onYes] to switch and check email process request will trigger immediately
 */
fun showDialogBackToRegular(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    // Confirming toggles the mode before checkEmail, the same order as the MDLS button in
    // setupDLSBar, so handleCheckEmail sees the already switched mode.
    val label = activity.getString(R.string.label_sure)
    val description = activity.getString(R.string.back_to_regular)
    val labelYes = activity.getString(R.string.continu)
    val labelNo = activity.getString(R.string.cancel)

    val bsd = BottomSheetConfirm.newInstance(
        label,
        description,
        labelYes,
        labelNo
    )
    bsd.setListener(object : BottomSheetConfirm.OnClickListener {
        override fun onYes() {
            bsd.dismiss()
            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            viewModel.checkEmail(
                66,
                PreferenceManager.getInstance().getString("email", "")
            )
        }

        override fun onCancel() {
            bsd.dismiss()
        }
    })
    bsd.show(activity.supportFragmentManager, bsd.tag)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun showDialogBackToRegular(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    val label = activity.getString(R.string.label_sure)
    val description = activity.getString(R.string.back_to_regular)
    val labelYes = activity.getString(R.string.continu)
    val labelNo = activity.getString(R.string.cancel)

    val bsd = BottomSheetConfirm.newInstance(
        label,
        description,
        labelYes,
        labelNo
    )
    bsd.setListener(object : BottomSheetConfirm.OnClickListener {
        override fun onYes() {
            bsd.dismiss()
            switchBaseUrl()
            updateDLSToolbar(activity, layout)

            // Request
            viewModel.checkEmail(
                66,
                PreferenceManager.getInstance().getString("email", "")
            )
        }

        override fun onCancel() {
            bsd.dismiss()
        }
    })
    bsd.show(activity.supportFragmentManager, bsd.tag)
}

/**
 * Dialog Warning to the user
 * Event :
 * - Welcome to the [MDLS] / School Base Register
 * - One time trigger
 */
fun showDialogWelcomeMDLS(activity: BaseBindingActivity) {
    val title = activity.getString(R.string.label_welcome)
    val message = activity.getString(R.string.label_welcome_mdls)
    val label = activity.getString(R.string.label_close)

    val bottomSheet = BottomSheetWelcomeGuest.newInstance(
        title,
        message,
        label
    )
    bottomSheet.setListener(object : BottomSheetWelcomeGuest.OnClickListener {
        override fun onClose() {
            bottomSheet.dismiss()
        }
    })

    // The flag is set before the sheet is shown, so handleCheckDLSUDP will not offer the welcome
    // again however this sheet is dismissed.
    PreferenceManager.getInstance().putBoolean("has_show_dls_dialog", true)

    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun showDialogWelcomeMDLS(activity: AMPBaseBindingActivity) {
    val title = activity.getString(R.string.label_welcome)
    val message = activity.getString(R.string.label_welcome_mdls)
    val label = activity.getString(R.string.label_close)

    val bottomSheet = BottomSheetWelcomeGuest.newInstance(
        title,
        message,
        label
    )
    bottomSheet.setListener(object : BottomSheetWelcomeGuest.OnClickListener {
        override fun onClose() {
            bottomSheet.dismiss()
        }
    })

    PreferenceManager.getInstance().putBoolean("has_show_dls_dialog", true)

    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
}

/**
 * reload the landing page
 */
fun reloadLandingPage(activity: BaseBindingActivity) {
    val newintent = Intent(activity, LandingPageAct::class.java)
    // CLEAR_TASK together with NEW_TASK removes every activity in the task and makes the landing
    // page the new root, so no screen built under the previous mode or tokens stays on the back
    // stack.
    newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(newintent)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun reloadLandingPage(activity: AMPBaseBindingActivity) {
    val newintent = Intent(activity, LandingPageAct::class.java)
    newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(newintent)
}

fun handleCheckDLSUDP(response: ResponseNotifyHelper, activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    // The notify payload must be an Intent with a non-null action; otherwise the cast or the
    // forced unwrap in the log call throws.
    val intent = response.response as Intent

    log("CHECK DLS UDP", intent.action!!)

    when (intent.action) {
        "com.zalvivio.ilibrarycore.raono_dls" -> {
            // Losing MDLS while in mode 2 offers the divert dialog; the bar is hidden in both
            // modes.
            if (isOnDLSMode()) {
                showDialogDivertToRegular(activity, layout, viewModel)
            }
            layout.mdls.visibility = View.GONE
        }
        "com.zalvivio.ilibrarycore.ono_dls" -> {
            layout.mdls.visibility = View.VISIBLE

            try {
                // A missing response extra becomes the text null, which fails to parse and lands
                // in the JSONException catch, as do missing meta, code or data keys; in those
                // cases the stored URLs stay unchanged but the bar remains visible.
                val response = JSONObject(intent.extras!!.getString("response").toString())
                // Only a meta code of 200 stores the new URLs; any other code shows a short toast
                // and keeps the previous URLs.
                if (response.getJSONObject("meta").getInt("code") == 200) {
                    val data = response.getJSONObject("data")
                    val dlsModel: DLSModel =
                        Gson().fromJson(data.toString(), object : TypeToken<DLSModel>() {}.type)
                    setDLSPreference(dlsModel)

                    // WELCOME TO DLS
                    if (!PreferenceManager.getInstance().getBool("has_show_dls_dialog", false)) {
                        showDialogWelcomeMDLS(activity)
                    }

                } else {
                    Toast.makeText(MocoApp.getAppContext(), "Koneksi DLS terputus", Toast.LENGTH_SHORT).show()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // FORCE BACK TO DLS
            if (!GlobalApp.connectionStatus.hasInternet) {
                // Runs after the try even when parsing failed. With no internet and the mode not
                // 2, the user is offered the move to MDLS.
                if (!isOnDLSMode()) {
                    showDialogForceToDLS(activity, layout, viewModel)
                }
            }
        }
    }
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun handleCheckDLSUDP(response: ResponseNotifyHelper, activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel) {
    val intent = response.response as Intent

    log("CHECK DLS UDP", intent.action!!)

    when (intent.action) {
        "com.zalvivio.ilibrarycore.raono_dls" -> {
            if (isOnDLSMode()) {
                showDialogDivertToRegular(activity, layout, viewModel)
            }
            layout.mdls.visibility = View.GONE
        }
        "com.zalvivio.ilibrarycore.ono_dls" -> {
            layout.mdls.visibility = View.VISIBLE

            try {
                val response = JSONObject(intent.extras!!.getString("response").toString())
                if (response.getJSONObject("meta").getInt("code") == 200) {
                    val data = response.getJSONObject("data")
                    val dlsModel: DLSModel =
                        Gson().fromJson(data.toString(), object : TypeToken<DLSModel>() {}.type)
                    setDLSPreference(dlsModel)

                    // WELCOME TO DLS
                    if (!PreferenceManager.getInstance().getBool("has_show_dls_dialog", false)) {
                        showDialogWelcomeMDLS(activity)
                    }

                } else {
                    Toast.makeText(MocoApp.getAppContext(), "Koneksi DLS terputus", Toast.LENGTH_SHORT).show()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // FORCE BACK TO DLS
            if (!GlobalApp.connectionStatus.hasInternet) {
                if (!isOnDLSMode()) {
                    showDialogForceToDLS(activity, layout, viewModel)
                }
            }
        }
    }
}

/**
 * Rollback mode to latest mode
 */
fun rollbackMode(activity: BaseBindingActivity, layout: LayoutMdlsBinding, msg : String){
    // Undoes an earlier toggle by toggling again, then repaints the bar and shows msg; called
    // without a prior toggle, it flips the mode instead.
    switchBaseUrl()
    updateDLSToolbar(activity, layout)
    activity.toast(msg)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun rollbackMode(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, msg : String){
    switchBaseUrl()
    updateDLSToolbar(activity, layout)
    activity.toast(msg)
}

fun handleLoginSwitch(activity: BaseBindingActivity, loginSwitch: LoginSwitchModel){
    // Tokens are saved before the restart, so the landing page starts with the new user id and
    // tokens.
    saveLoginSwitchData(loginSwitch)
    reloadLandingPage(activity)
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun handleLoginSwitch(activity: AMPBaseBindingActivity, loginSwitch: LoginSwitchModel){
    saveLoginSwitchData(loginSwitch)
    reloadLandingPage(activity)
}

/**
 * registered is force-unwrapped, so a missing data or attributes object throws. After setupDLSBar
 * or showDialogBackToRegular has toggled and sent checkEmail, a registered email logs in at once
 * in the toggled mode. Otherwise the mode is toggled back so the bar shows the prior mode while
 * the password sheet is open; confirming the sheet toggles forward again, and cancelling leaves
 * the prior mode.
 */
fun handleCheckEmail(activity: BaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel, checkEmail: CheckEmailModel){
    // Data has been stored to master MDLS
    if (checkEmail.data?.attributes?.registered!!) {
        loginSwitch(viewModel)
    } else {
        // show input password bottomsheet
        switchBaseUrl()
        updateDLSToolbar(activity, layout)
        inputPasswordDialog(activity, layout, viewModel)
    }
}

/**
 * Same flow as the BaseBindingActivity overload.
 */
fun handleCheckEmail(activity: AMPBaseBindingActivity, layout: LayoutMdlsBinding, viewModel: DLSViewModel, checkEmail: CheckEmailModel){
    // Data has been stored to master MDLS
    if (checkEmail.data?.attributes?.registered!!) {
        loginSwitch(viewModel)
    } else {
        // show input password bottomsheet
        switchBaseUrl()
        updateDLSToolbar(activity, layout)
        inputPasswordDialog(activity, layout, viewModel)
    }
}

fun saveDLSBaseUrlHost() {
    var baseUrlHost: String = PreferenceManager.getInstance().getString("dls_base_url", "")

    if (baseUrlHost.contains("http://")) {
        baseUrlHost = baseUrlHost.subSequence(7, baseUrlHost.length).toString()
    }
    if (baseUrlHost.contains("https://")) {
        baseUrlHost = baseUrlHost.subSequence(8, baseUrlHost.length).toString()
    }
    PreferenceManager.getInstance().putString("dls_base_url_host", baseUrlHost)


    // The second stored value goes through the same scheme stripping and is saved under its own
    // key.
    var baseUrlHost2: String = PreferenceManager.getInstance().getString("dls_base_url_new", "")

    if (baseUrlHost2.contains("http://")) {
        baseUrlHost2 = baseUrlHost2.subSequence(7, baseUrlHost2.length).toString()
    }
    if (baseUrlHost2.contains("https://")) {
        baseUrlHost2 = baseUrlHost2.subSequence(8, baseUrlHost2.length).toString()
    }
    PreferenceManager.getInstance().putString("dls_base_url_host_new", baseUrlHost2)
}

fun saveBaseUrlHost() {
    // the scheme and the last character are cut off
    var baseUrlHost = AppConfig.BASE_URL
    if (baseUrlHost.contains("http://")) {
        baseUrlHost = baseUrlHost.subSequence(7, baseUrlHost.length - 1).toString()
    }
    if (baseUrlHost.contains("https://")) {
        baseUrlHost = baseUrlHost.subSequence(8, baseUrlHost.length - 1).toString()
    }
    PreferenceManager.getInstance().putString("base_url_host", baseUrlHost)

    // BASE_URL_NEW is trimmed the same way and saved into base_url_host_new.
    var baseUrlHost2 = AppConfig.BASE_URL_NEW
    if (baseUrlHost2.contains("http://")) {
        baseUrlHost2 = baseUrlHost2.subSequence(7, baseUrlHost2.length - 1).toString()
    }
    if (baseUrlHost2.contains("https://")) {
        baseUrlHost2 = baseUrlHost2.subSequence(8, baseUrlHost2.length - 1).toString()
    }
    PreferenceManager.getInstance().putString("base_url_host_new", baseUrlHost2)
}
