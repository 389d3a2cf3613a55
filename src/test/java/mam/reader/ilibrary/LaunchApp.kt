package mam.reader.ilibrary

import android.app.Activity
import android.app.Service
import android.content.Intent
import com.google.gson.JsonParser
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import java.net.BindException
import java.nio.file.Files
import java.nio.file.Paths
import mam.reader.ibrebes.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.DlsResponder

/**
 * Starts the app as Android would, in Robolectric: the application from the manifest, then its
 * launcher activity, with the stand-ins of stubs/ on 127.0.0.1 (started here unless already
 * running); prints the screen the app opened and its extras. Not a test: surefire's default
 * includes leave it out. Run it with
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.user=u1]
 * launch.user first stores that seed user's user_id, token and refresh_token, as after a sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        val api = try { startApi() } catch (e: BindException) { null }
        val dls = try { startDls() } catch (e: BindException) { null }
        try {
            System.getProperty("launch.user")?.let { signIn(it) }
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val screen = Class.forName(launcher.component!!.className).asSubclass(Activity::class.java)
            Robolectric.buildActivity(screen, launcher).setup()
            val opened = nextScreen()
            val extras = opened.extras?.let { bundle -> bundle.keySet().associateWith { bundle.get(it) } }
            println("opened ${opened.component!!.className} extras ${extras ?: emptyMap<String, Any>()}")
        } finally {
            api?.stop()
            dls?.stop()
        }
    }

    private fun signIn(userId: String) {
        val seed = JsonParser.parseString(Files.readString(Paths.get("stubs/api-server/seed.json")))
        val user = seed.asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
            .first { it.get("id").asString == userId }
        val preference = PreferenceManager.getInstance()
        preference.putString("user_id", userId)
        preference.putString("token", user.get("access_token").asString)
        preference.putString("refresh_token", user.get("refresh_token").asString)
    }
}

/** The stand-in DLS responder on the port the app's settings name. */
fun startDls(): DlsResponder = DlsResponder.start(
    MocoApp.appContext.resources.getInteger(R.integer.dls_port),
    Paths.get("stubs/dls-responder/dls.json")
)

/**
 * Runs the main looper, starting the services the app asks for as Android would, until the app
 * opens a screen; returns that screen's intent.
 */
fun nextScreen(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var opened: Intent? = null
    waitFor {
        app.nextStartedService?.let {
            val service = Class.forName(it.component!!.className).asSubclass(Service::class.java)
            Robolectric.buildService(service, it).create().startCommand(0, 1)
        }
        opened = app.nextStartedActivity
        opened != null
    }
    return opened!!
}
