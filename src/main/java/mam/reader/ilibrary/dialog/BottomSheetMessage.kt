package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvivio.core.utils.reclaimMemory
import mam.reader.ilibrary.databinding.DialogBottomSheetMessageBinding

/**
 * A sheet with a title, a message and one or two buttons (an empty label hides the second).
 * The texts go into the arguments so they survive fragment recreation; each subclass hands the
 * taps to its own listener, which dismisses the sheet.
 */
abstract class BottomSheetMessage : BottomSheetDialogFragment() {

    private val binding: DialogBottomSheetMessageBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    protected abstract fun onYesClick()

    protected open fun onNoClick() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding.apply {
            tvTitle.text = args.getString(TITLE, "")
            tvDesc.text = args.getString(MESSAGE, "")
            btnYes.text = args.getString(BTN_YES, "")
            btnNo.text = args.getString(BTN_NO, "")
            btnNo.isVisible = btnNo.text.isNotEmpty()
            btnYes.setOnClickListener { onYesClick() }
            btnNo.setOnClickListener { onNoClick() }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    internal companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val BTN_YES = "BTN_YES"
        private const val BTN_NO = "BTN_NO"

        fun <T : BottomSheetMessage> T.withTexts(title: String, message: String, yes: String, no: String = ""): T {
            arguments = bundleOf(TITLE to title, MESSAGE to message, BTN_YES to yes, BTN_NO to no)
            return this
        }
    }
}
