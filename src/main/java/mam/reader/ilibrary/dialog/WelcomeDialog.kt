/*
 * Builds the cancelable welcome dialog: an image loaded from a URL, a title and a message with
 * built-in fallback strings, and one button tinted with the primary color. Setters return the
 * dialog for chaining. The button does nothing until setPositiveButtonClick attaches a handler,
 * which runs the caller's closure before hiding the dialog.
 */
package mam.reader.ilibrary.dialog

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.reclaimMemory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import mam.reader.ibrebes.R

class WelcomeDialog(private val context: Context) : DialogBuilder<WelcomeDialog>(context) {

    interface Closure {
        fun exec()
    }

    /**
     * These lookups run after the base constructor has already inflated dialog_welcome, so the
     * views exist at this point.
     */
    private var dialogBody: ImageView = findView(R.id.dialog_icon)
    private var dialogTitle: TextView = findView(R.id.dialog_title)
    private var dialogMessage: TextView = findView(R.id.dialog_message)
    private var positiveButton: Button? = null

    init {
        positiveButton = findView(R.id.btDialogYes)
        // Tinting happens once at construction, after the button is found, because it is skipped
        // while positiveButton is null.
        setPositiveButtonBackGroundColor()
        setCancelable(true)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_welcome
    }

    fun setDialogBodyBackground(url: String?): WelcomeDialog {
        // Neither the disk cache nor the memory cache is used, so each call fetches the URL again.
        // A failed load shows the default logo.
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.drawable.ic_moco_edoo_logo_default)
            .into(dialogBody)
        return this
    }

    fun setDialogTitle(title: String?): WelcomeDialog {
        // A null title falls back to the label_welcome string, while an empty string is kept as it
        // is.
        dialogTitle.text = title ?: context.getString(R.string.label_welcome)
        return this
    }


    fun setDialogMessage(message: String?): WelcomeDialog {
        dialogMessage.text = message ?: context.getString(R.string.label_welcome_desc)
        return this
    }

    fun setPositiveButtonClick(closure: Closure? = null): WelcomeDialog {
        // With no closure, a tap only hides the dialog and then calls reclaimMemory.
        positiveButton!!.setOnClickListener {
            closure?.exec()
            hide()
            reclaimMemory()
        }

        return this
    }

    private fun setPositiveButtonBackGroundColor(): WelcomeDialog {
        positiveButton?.let {
            // API 29 and up use BlendModeColorFilter, and older versions use the PorterDuff form
            // of setColorFilter. Both use SRC_IN, so the color takes the shape of the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.background.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(
                        MocoApp.appContext, R.color
                            .mocoColorPrimary
                    ), BlendMode.SRC_IN
                )

            } else {
                it.background.setColorFilter(
                    ContextCompat.getColor(
                        MocoApp.appContext,
                        R.color.mocoColorPrimary
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }

        return this
    }

    fun setPositiveButtonText(text: String): WelcomeDialog {
        positiveButton?.text = text
        return this
    }

}
