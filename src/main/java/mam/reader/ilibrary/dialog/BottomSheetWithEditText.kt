/*
 * Shows a bottom sheet that cannot be cancelled and asks for one text value, then hands it back
 * through OnClickListener. The fixed texts travel in the arguments Bundle that newInstance fills,
 * and onCreateView reads them. onViewCreated reads the public hint, previous-value and input-mode
 * fields, so the caller sets those and listener after newInstance and before the sheet is shown.
 * The Yes button passes the text on only when it is not empty.
 */
package mam.reader.ilibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.reclaimMemory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mam.reader.ibrebes.R
import mam.reader.ilibrary.databinding.DialogBottomSheetWithEditTextBinding

class BottomSheetWithEditText : BottomSheetDialogFragment() {

    private val binding: DialogBottomSheetWithEditTextBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    interface OnClickListener {
        fun onYes(value: String)
        fun onCancel()
    }

    /**
     * Must be assigned before either button is tapped, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnClickListener
    private var title: String = ""
    private var subTitle: String = ""
    private var description: String = ""
    private var btnYesText: String = ""
    private var btnNoText: String = ""
    var textHint: String = ""
    var previousValue: String = ""
    /**
     * When true, the numeric input row replaces the plain text field, and both the prefill and the
     * Yes check use the numeric field.
     */
    var usingEditTextNumber = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was built without a Bundle, so newInstance is
        // the expected way to create it. A missing key yields an empty string.
        title = requireArguments().getString(TITLE, "")
        subTitle = requireArguments().getString(SUBTITLE, "")
        description = requireArguments().getString(DESCRIPTION, "")
        btnYesText = requireArguments().getString(BTN_YES, "")
        btnNoText = requireArguments().getString(BTN_NO, "")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps cannot close the sheet, and neither button dismisses it
        // here, so closing is left to the listener.
        isCancelable = false

        binding.apply {
            tvTitle.text = title
            tvSubtitle.text = subTitle
            tvDesc.text = description
            btnYes.text = btnYesText
            btnNo.text = btnNoText
            if (usingEditTextNumber) {
                tilAddText.isVisible = false
                llNumber.isVisible = true
                // An empty hint keeps whatever hint the layout already defines.
                if (textHint.isNotEmpty()) {
                    tilAddTextNumber.hint = textHint
                }
                etInputTextNumber.setText(previousValue)
            } else {
                if (textHint.isNotEmpty()) {
                    tilAddText.hint = textHint
                }
                etInputText.setText(previousValue)
            }

            btnYes.setOnClickListener {
                if (usingEditTextNumber) {
                    // Only a zero-length value is rejected: "" shows the error and skips onYes,
                    // while " " is passed on unchanged.
                    if (etInputTextNumber.text.toString().isEmpty()) {
                        etInputTextNumber.error = getString(R.string.message_data_is_empty)
                    } else {
                        listener.onYes(etInputTextNumber.text.toString())
                    }
                } else {
                    if (etInputText.text.toString().isEmpty()) {
                        etInputText.error = getString(R.string.message_data_is_empty)
                    } else {
                        listener.onYes(etInputText.text.toString())
                    }
                }
            }

            btnNo.setOnClickListener {
                listener.onCancel()
            }
        }
    }

    override fun onDestroy() {
        reclaimMemory()
        super.onDestroy()
    }

    companion object {

        private const val TITLE = "TITLE"
        private const val SUBTITLE = "SUBTITLE"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val BTN_YES = "BTN_YES"
        private const val BTN_NO = "BTN_NO"

        fun newInstance(
            title: String,
            subTitle: String,
            description: String,
            btnYes: String,
            btnNo: String
        ): BottomSheetWithEditText {
            val args = Bundle()
            args.putString(TITLE, title)
            args.putString(SUBTITLE, subTitle)
            args.putString(DESCRIPTION, description)
            args.putString(BTN_YES, btnYes)
            args.putString(BTN_NO, btnNo)
            val fragment = BottomSheetWithEditText()
            fragment.arguments = args
            return fragment
        }
    }

}
