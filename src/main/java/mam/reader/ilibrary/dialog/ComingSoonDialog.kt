/*
 * Builds the cancelable coming-soon dialog from its own layout. The close button hides the dialog
 * only after setCloseButtonClick has been called.
 */
package mam.reader.ilibrary.dialog

import android.content.Context
import android.widget.Button
import mam.reader.ibrebes.R

class ComingSoonDialog(context: Context) : DialogBuilder<ComingSoonDialog>(context) {

    init {
        setCancelable(true)
    }

    private var btnClose = findView<Button>(R.id.btn_close)

    override fun getLayout(): Int {
        return R.layout.dialog_comingsoon
    }

    fun setCloseButtonClick(): ComingSoonDialog {
        btnClose.setOnClickListener { hide() }
        return this
    }

}
