package mam.reader.ilibrary

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zalvivio.core.app.MocoApp

open class GlobalApp : MocoApp() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun googleSignOut() {
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    }

    companion object {
        private var instance: GlobalApp? = null

        fun getInstance() = instance
    }
}
