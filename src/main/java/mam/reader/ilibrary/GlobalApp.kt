package mam.reader.ilibrary

import android.app.Activity
import android.os.Build
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalvivio.core.app.MocoApp
import ly.count.android.sdk.Countly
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

    fun countlyStartTracking(activity: Activity) {
        Countly.sharedInstance().onStart(activity)
    }

    fun countlyStopTracking() {
        Countly.sharedInstance().onStop()
    }

    companion object {
        private var instance: GlobalApp? = null

        fun getInstance() = instance
    }
}
