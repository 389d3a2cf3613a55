package com.zalvivio.core.utils

import android.content.Context
import android.widget.Toast

/**
 * Asks the runtime to collect what a closed screen or dialog left behind.
 */
fun reclaimMemory() {
    Runtime.getRuntime().gc()
}

fun toast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastFrom")
fun Context.toast(message: String) = toast(this, message)
