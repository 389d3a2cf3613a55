/*
 * Starts the app. After MocoApp stores the context, it records itself as the instance, creates the
 * notification channel on Android 8 and later, and listens to connectivity for the whole process,
 * copying each state into the shared connectionStatus.
 */
package mam.reader.ilibrary

import android.app.Activity
import android.os.Build
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import ly.count.android.sdk.Countly
import mam.reader.ilibrary.fcm.MyNotificationManager

open class GlobalApp : MocoApp(), ConnectivityProvider.ConnectivityStateListener {

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyNotificationManager().createNotificationChannel()
        }
        // addListener reports the current state at once, so connectionStatus is filled before
        // onCreate returns; the provider is not kept, and the listener stays for the life of the
        // process.
        ConnectivityProvider.createProvider(this).addListener(this)
    }

    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        val connected = state as? ConnectivityProvider.NetworkState.ConnectedState
        // For example, NotConnectedState sets all three to false, while ConnectedState(false,
        // true) gives available and wifi but no internet.
        connectionStatus.isAvailable = connected != null
        connectionStatus.isWifiConn = connected?.isWifi == true
        connectionStatus.hasInternet = connected?.hasInternet == true
    }

    /**
     * The device's connection as last reported: any network, a wifi one, one with validated internet.
     */
    class ConnectionStatus {
        var isAvailable = false
        var isWifiConn = false
        var hasInternet = false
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

        val connectionStatus = ConnectionStatus()

        /**
         * Null until onCreate has run.
         */
        fun getInstance() = instance
    }
}
