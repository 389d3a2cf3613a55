package com.zalvivio.core.app

import android.app.Application
import android.content.Context

/**
 * The application base: keeps the application context for code that has no other way to reach it.
 */
open class MocoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
            private set

        @JvmName("context")
        fun getAppContext(): Context = appContext
    }
}
