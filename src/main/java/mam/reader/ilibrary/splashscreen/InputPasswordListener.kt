package mam.reader.ilibrary.splashscreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalvivio.core.preference.PreferenceManager
import mam.reader.ilibrary.dialog.BottomSheetInputPassword
import mam.reader.ilibrary.dls.loginSwitch
import mam.reader.ilibrary.dls.switchBaseUrl
import mam.reader.ilibrary.dls.viewmodel.DLSViewModel

/**
 * The password sheet's listener on the splash: on yes it stores the password as "dls_password",
 * switches the mode and asks for the login switch through the activity's DLSViewModel (the one
 * its `by viewModels()` holds).
 */
class InputPasswordListener(
    private val sheet: BottomSheetInputPassword,
    private val activity: ComponentActivity
) : BottomSheetInputPassword.OnClickListener {

    override fun onYes(text: String) {
        sheet.dismiss()
        PreferenceManager.getInstance().putString("dls_password", text)
        switchBaseUrl()
        loginSwitch(ViewModelProvider(activity)[DLSViewModel::class.java])
    }

    override fun onCancel() {
        sheet.dismiss()
    }
}
