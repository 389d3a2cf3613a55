/*
 * Lets the user pick a district from a searchable dropdown and returns the pick to the calling
 * screen. Setup prefills the field from the "district_name" extra, requests an unfiltered district
 * list, and observes the view model so that each successful response rebuilds the list and
 * adapter. A text watcher enables the confirm button only while a chosen district's name is still
 * shown. When the adapter's local filtering finds no matches, filterResult asks the server again
 * with a name filter built from the typed text. Confirming puts the chosen district into the
 * result intent and closes the screen.
 */
package mam.reader.ilibrary.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.log
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.zalvivio.ilibrarycore.model.DistrictModel.Data
import com.google.gson.JsonObject
import java.util.Timer
import mam.reader.ibrebes.R
import mam.reader.ilibrary.auth.adapter.DistrictAdapter
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivityProfileEditDistrictBinding
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class ProfileEditDistrictAct : BaseBindingActivity(), DistrictAdapter.DistrictFilterListener {

    private val binding: ActivityProfileEditDistrictBinding by viewBinding(CreateMethod.INFLATE)

    private lateinit var districtAdapter: DistrictAdapter

    /**
     * The district last tapped in the dropdown. It is null until an item is picked, is reset by
     * the clear icon, and is the value sent back on confirm.
     */
    private var districtModel: Data? = null
    /**
     * Backing list that is reused. It is cleared and refilled on every successful response, so it
     * holds only the latest results.
     */
    private val districtList = ArrayList<Data>()

    var timer: Timer? = null
        private set
    private val viewModel: AuthViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {
        // The extras are applied before the listeners are attached in initOnClick, so setting the
        // prefilled text does not run the text watcher.
        initExtras()
        getDistrictList(null)
        getResponse()
        initOnClick()
    }

    private fun initExtras() {
        if (intent != null) {
            if (intent.hasExtra("district_name")) {
                binding.actInputText.setText(intent.getStringExtra("district_name"))
            }
        }
    }

    private fun getDistrictList(keywords: String?) {
        // A null keyword loads the unfiltered list. filterResult passes a JSON filter string here
        // instead.
        viewModel.getDistrictList(1, keywords, 100, 0, "d.name")
    }

    private fun getResponse() {
        // Code 1 carries a DistrictModel and code -1 carries a Boolean loading flag that is only
        // logged. Any other code is ignored.
        viewModel.districtResponse.observe(this) {
            when (it.code) {
                1 -> {
                    val response: DistrictModel = it.response as DistrictModel

                    districtList.clear()
                    response.data?.let { results ->
                        for (data in results) {
                            districtList.add(data)
                        }
                    }

                    // A new adapter is built on each success, and this activity is registered
                    // again as its filter listener so that an empty local match can start a server
                    // search.
                    districtAdapter =
                        DistrictAdapter(MocoApp.getAppContext(), districtList)
                    districtAdapter.setDistrictListener(this)
                    binding.actInputText.setAdapter(districtAdapter)
                    districtAdapter.notifyDataSetChanged()
                }

                -1 -> {
                    if (it.response as Boolean) {
                        log(TAG = "loading", "show")
                    } else {
                        log(TAG = "loading", "hidden")
                    }
                }
            }
        }
    }

    private fun initOnClick() {

        binding.actInputText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                districtModel = parent.getItemAtPosition(position) as Data
                // Setting the text runs onTextChanged after districtModel is assigned. The text
                // then equals the name, so the confirm button is enabled.
                binding.actInputText.setText(districtModel?.name)
            }

        binding.actInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (timer != null) {
                    timer?.cancel()
                }

                // The confirm button is enabled only when a district with a non-empty id has been
                // picked and the field is not empty and still shows its name.
                if (!districtModel?.id.isNullOrEmpty() && binding.actInputText.text.toString()
                        .isNotEmpty() && binding.actInputText.text.toString() == districtModel?.name
                ) {
                    binding.btnYes.isEnabled = true
                    binding.btnYes.setBackgroundResource(R.drawable.button_primary)
                } else {
                    binding.btnYes.isEnabled = false
                    binding.btnYes.setBackgroundResource(R.drawable.button_primary_inactive)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        binding.tilAddText.setEndIconOnClickListener {
            // Clearing the text runs the watcher while districtModel is still set, but the empty
            // text disables the button anyway. The pick is cleared afterwards.
            binding.actInputText.text.clear()
            districtModel = null
        }

        binding.btnYes.setOnClickListener {
            if (binding.actInputText.text.toString().isEmpty()) {
                // The error is shown on etInputTextNumber, not on the dropdown field.
                binding.etInputTextNumber.error =
                    getString(R.string.message_data_is_empty)
            } else {
                val intent = Intent()
                intent.putExtra("district", districtModel)
                // The caller reads the picked district from the "district" extra.
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        binding.btnNo.setOnClickListener {
            finish()
        }
    }

    override fun filterResult(result: List<Data>) {
        // For example, if typing "abc" gives no local matches, the keywords sent are
        // {"d.name":{"ilike":"%abc%"}}. Their response replaces the list and the adapter.
        if (result.isEmpty()) {
            val filter = JsonObject()
            filter.add("d.name", JsonObject().also {
                it.addProperty("ilike", "%${binding.actInputText.text}%")
            })
            getDistrictList(filter.toString())
        }
    }

    override fun statusBarColor(): Int {
        return Color.TRANSPARENT
    }
}
