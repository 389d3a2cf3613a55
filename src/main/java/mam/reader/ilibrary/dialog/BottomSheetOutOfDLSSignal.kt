package mam.reader.ilibrary.dialog

import mam.reader.ilibrary.dialog.BottomSheetMessage.Companion.withTexts

/**
 * Tells that the app moves between the DLS and the regular server.
 */
class BottomSheetOutOfDLSSignal : BottomSheetOneButton<BottomSheetOutOfDLSSignal.OnClickListener>() {

    interface OnClickListener {
        fun onYes()
    }

    override fun tapped(listener: OnClickListener) = listener.onYes()

    companion object {
        fun newInstance(title: String, message: String, label: String) =
            BottomSheetOutOfDLSSignal().withTexts(title, message, label)
    }
}
