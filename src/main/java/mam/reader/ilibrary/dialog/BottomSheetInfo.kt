package mam.reader.ilibrary.dialog

import mam.reader.ilibrary.dialog.BottomSheetMessage.Companion.withTexts

/**
 * Tells something with a single button, which hands over to the listener's onCancel.
 */
class BottomSheetInfo : BottomSheetMessage() {

    interface OnClickListener {
        fun onCancel()
    }

    private var listener: OnClickListener? = null

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onYesClick() {
        listener?.onCancel()
    }

    companion object {
        fun newInstance(title: String, message: String, button: String) =
            BottomSheetInfo().withTexts(title, message, button)
    }
}
