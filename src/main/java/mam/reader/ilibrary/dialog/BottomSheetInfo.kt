package mam.reader.ilibrary.dialog

import mam.reader.ilibrary.dialog.BottomSheetMessage.Companion.withTexts

/**
 * Tells something with a single button, which hands over to the listener's onCancel.
 */
class BottomSheetInfo : BottomSheetOneButton<BottomSheetInfo.OnClickListener>() {

    interface OnClickListener {
        fun onCancel()
    }

    override fun tapped(listener: OnClickListener) = listener.onCancel()

    companion object {
        fun newInstance(title: String, message: String, button: String) =
            BottomSheetInfo().withTexts(title, message, button)
    }
}
