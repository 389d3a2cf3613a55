package mam.reader.ilibrary

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.response.ResponseHelper
import java.nio.file.Paths
import mam.reader.ibrebes.R
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer

/** The stand-in API, fresh from its seed, on the port the app's settings name. */
fun startApi(): ApiServer = ApiServer.start(
    Uri.parse(MocoApp.appContext.getString(R.string.base_url)).port,
    Paths.get("stubs/api-server/seed.json")
)

/** Runs the main looper until [done] holds: answers come back from OkHttp's threads. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Every response a view model hands on, in order. */
fun MutableLiveData<ResponseHelper>.record() = mutableListOf<ResponseHelper>().also { seen ->
    observeForever { seen += it }
}

/** The response handed on under [code], once it has come. */
fun MutableList<ResponseHelper>.await(code: Int): Any? {
    waitFor { any { it.code == code } }
    return first { it.code == code }.response
}
