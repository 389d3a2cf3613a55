package mam.reader.ilibrary

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import android.os.Build
import com.zalvivio.core.app.MocoApp
import mam.reader.ilibrary.fcm.MyNotificationManager

open class GlobalApp : MocoApp() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyNotificationManager().createNotificationChannel()
        }
    }

    fun googleSignOut() {
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }

    companion object {
        private var instance: GlobalApp? = null

        fun getInstance() = instance
    }
}
