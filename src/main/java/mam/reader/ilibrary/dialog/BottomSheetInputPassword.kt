/*
 * Shows a password field with yes and no buttons in a bottom sheet. The view-binding delegate
 * inflates the layout, and onCreateView returns its root. Taps are wired in onViewCreated: yes
 * reads the field and either marks it with an error or passes the text on, while no goes straight
 * to onCancel. Neither button closes the sheet itself, so nothing visible happens on a tap until a
 * listener is set.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvivio.core.utils.reclaimMemory
import mam.reader.ibrebes.R
import mam.reader.ilibrary.databinding.DialogBottomSheetInputPasswordBinding

/**
 * Asks for the account's password. An empty password shows the field's error; otherwise the
 * listener gets it and must dismiss the sheet, as on cancel.
 */
class BottomSheetInputPassword : BottomSheetDialogFragment() {

    /**
     * CreateMethod.INFLATE has the delegate inflate the layout on its own, which is why
     * onCreateView can simply return binding.root.
     */
    private val binding: DialogBottomSheetInputPasswordBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    interface OnClickListener {
        fun onYes(text: String)
        fun onCancel()
    }

    /**
     * Not saved with the fragment's state. After recreation it stays null until setListener runs
     * again, and taps are ignored meanwhile.
     */
    private var listener: OnClickListener? = null

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnYes.setOnClickListener {
                val password = etPassword.text.toString()
                // Only the empty string is refused. The text is not trimmed, so a password of
                // spaces passes through unchanged.
                if (password.isEmpty()) {
                    // Nothing in this sheet clears the error again, so it stays on the field after
                    // later input.
                    tilPassword.error = getString(R.string.message_data_is_empty)
                } else {
                    listener?.onYes(password)
                }
            }
            btnNo.setOnClickListener { listener?.onCancel() }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }
}
