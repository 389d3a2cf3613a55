/*
 * Forwards the base sheet's two button taps to a listener set after creation: yes goes to onYes
 * and no goes to onCancel. With no listener set, both taps do nothing.
 */
package mam.reader.ilibrary.dialog

import mam.reader.ilibrary.dialog.BottomSheetMessage.Companion.withTexts

/**
 * Asks a question with a yes and a no button.
 */
open class BottomSheetFragment : BottomSheetMessage() {

    interface OnClickListener {
        fun onYes()
        fun onCancel()
    }

    /**
     * The listener is held only in this field, not in the arguments. A recreated sheet has none
     * until setListener is called again.
     */
    private var listener: OnClickListener? = null

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onYesClick() {
        listener?.onYes()
    }

    override fun onNoClick() {
        listener?.onCancel()
    }

    companion object {
        fun newInstance(title: String, description: String, yes: String, no: String) =
            BottomSheetFragment().withTexts(title, description, yes, no)
    }
}
