package com.zalvivio.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupMenu

/**
 * Keeps the soft keyboard hidden when the screen opens, even with a text field focused.
 */
fun hiddenKeyboardInFirst(window: Window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

/**
 * Shows the menu [menuRes] as a popup on [anchor], with the items [visibleIds] made visible (the
 * others keep the menu file's visibility); a picked item goes to [onItemClick].
 */
fun setPopupMenu(
    activity: Activity,
    anchor: View,
    menuRes: Int,
    visibleIds: List<Int>,
    onItemClick: (MenuItem) -> Unit
) {
    PopupMenu(activity, anchor).apply {
        menuInflater.inflate(menuRes, menu)
        visibleIds.forEach { menu.findItem(it)?.isVisible = true }
        setOnMenuItemClickListener {
            onItemClick(it)
            true
        }
        show()
    }
}

/**
 * Lets the user pick an app to send [text] with; [title] heads the chooser and is the subject.
 */
fun shareLinkOrText(activity: Activity, text: String, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
        .putExtra(Intent.EXTRA_SUBJECT, title)
    activity.startActivity(Intent.createChooser(send, title))
}

fun getApplicationName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()
