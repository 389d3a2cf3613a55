package mam.reader.ilibrary.dialog

/**
 * A message sheet with one button, whose tap [tapped] hands to the listener of type [L].
 */
abstract class BottomSheetOneButton<L : Any> : BottomSheetMessage() {

    private var listener: L? = null

    fun setListener(listener: L) {
        this.listener = listener
    }

    protected abstract fun tapped(listener: L)

    override fun onYesClick() {
        listener?.let { tapped(it) }
    }
}
