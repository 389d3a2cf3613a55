package com.zalvivio.core.utils

import com.zalvivio.core.app.MocoApp
import java.io.File

/**
 * The app's folders under its own storage, named after the app.
 */
class ConstantDirectory {

    fun directoryFile(appName: String) =
        File(MocoApp.appContext.getExternalFilesDir(null) ?: MocoApp.appContext.filesDir, appName)

    fun bookFile(appName: String) = File(directoryFile(appName), "books")
}
