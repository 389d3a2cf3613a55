package com.zalvivio.core.utils

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout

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

/**
 * The show/hide password button of [layout] (its end icon), or null when it has none.
 */
fun findTogglePasswordButton(layout: TextInputLayout): View? =
    layout.findViewById(com.google.android.material.R.id.text_input_end_icon)
