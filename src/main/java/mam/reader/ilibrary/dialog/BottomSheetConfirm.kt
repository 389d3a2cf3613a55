package mam.reader.ilibrary.dialog

import mam.reader.ilibrary.dialog.BottomSheetMessage.Companion.withTexts

/**
 * Asks to confirm an action: the question sheet under the name the DLS code gives it.
 */
class BottomSheetConfirm : BottomSheetFragment() {

    interface OnClickListener : BottomSheetFragment.OnClickListener

    companion object {
        fun newInstance(label: String, description: String, yes: String, no: String) =
            BottomSheetConfirm().withTexts(label, description, yes, no)
    }
}
