package mam.reader.ilibrary.interfaces

/**
 * A tap on a list row: its position and what was tapped ([type] is the adapter's own code).
 */
interface OnClickListener {
    fun onClick(position: Int, type: Int)
}
