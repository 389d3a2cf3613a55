/*
 * Serves as the base for custom dialogs. The constructor inflates the subclass layout, wraps it in
 * an AlertDialog and looks up the shared icon, title and message views. Subclasses fetch further
 * views with findView and chain setters that return their own type through T. show and hide wrap
 * the dialog calls and log errors instead of throwing.
 */
package mam.reader.ilibrary.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvivio.core.app.MocoApp
import mam.reader.ibrebes.R

abstract class DialogBuilder<T>(context: Context) {

    private lateinit var dialog: Dialog

    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var dialogIcon: ImageView

    companion object {
        const val TAG = "Dialog"
    }

    private lateinit var dialogView: View

    /**
     * getLayout runs here, during base construction and before subclass property initializers, so
     * it must not rely on subclass state.
     */
    init {
        createDialog(AlertDialog.Builder(context))
    }

    private fun createDialog(builder: AlertDialog.Builder) {
        val inflater = LayoutInflater.from(builder.context)

        dialogView = inflater.inflate(getLayout(), null)

        dialog = builder.setView(dialogView).create()

        // The transparent background lets the layout draw its own shape, and the no-title feature
        // is requested before the dialog is ever shown.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        dialogIcon = findView(R.id.dialog_icon)
        tvTitle = findView(R.id.dialog_title)
        tvMessage = findView(R.id.dialog_message)
    }

    fun show(): Dialog {
        try {
            // When the app context is a finishing Activity, showing is skipped. Any exception is
            // logged, and the same dialog is still returned.
            if (MocoApp.appContext is Activity) {
                if (!(MocoApp.appContext as Activity).isFinishing) {
                    dialog.show()
                }
            } else {
                dialog.show()
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Error open Dialog")
        }

        return dialog
    }

    fun hide(): Dialog {
        try {
            dialog.dismiss()
        } catch (ex: Exception) {
            Log.d(TAG, "Error close Dialog")
        }

        dialog.dismiss()
        return dialog
    }

    fun setCancelable(cancelable: Boolean): T {
        dialog.setCancelable(cancelable)
        // The cast is unchecked, so chaining works only when each subclass passes itself as T.
        return this as T
    }

    protected abstract fun getLayout(): Int

    internal fun <ViewClass : View> findView(id: Int): ViewClass {
        return dialogView.findViewById<View>(id) as ViewClass
    }
}
