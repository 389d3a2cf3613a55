/*
 * Maps the single button of a BottomSheetOneButton sheet to the listener's onClose. The sheet is
 * built from a title, a message and the button's label, leaving the no label empty so the second
 * button stays hidden.
 */
package mam.reader.ilibrary.dialog

import mam.reader.ilibrary.dialog.BottomSheetMessage.Companion.withTexts

/**
 * A welcome message with a close button.
 */
class BottomSheetWelcomeGuest : BottomSheetOneButton<BottomSheetWelcomeGuest.OnClickListener>() {

    interface OnClickListener {
        fun onClose()
    }

    override fun tapped(listener: OnClickListener) = listener.onClose()

    companion object {
        fun newInstance(title: String, message: String, label: String) =
            BottomSheetWelcomeGuest().withTexts(title, message, label)
    }
}
