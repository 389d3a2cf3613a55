/*
 * Runs a sign-up form. Each input's text changes flow through RxJava streams that set per-field
 * errors, and a combined stream enables the next button only when every field passes and both
 * passwords match. Pressing it builds a nested JSON body and passes it to AuthViewModel.register.
 * The result is observed in getResponse, which toggles a button spinner, toasts an error, or opens
 * an email-verification sheet that finishes the activity when closed. A district dropdown is
 * filled from the view model and re-queried with a server filter when local filtering finds
 * nothing. initExtras must run before setReactiveForms, because the email stream picks its branch
 * from the email field.
 */
package mam.reader.ilibrary.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.connectivity.base.ConnectivityProvider
import com.zalvivio.core.utils.findTogglePasswordButton
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AuthResponse
import com.zalvivio.ilibrarycore.model.DistrictModel
import com.github.ybq.android.spinkit.style.Circle
import com.github.ybq.android.spinkit.style.Wave
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.rxbinding2.widget.RxAutoCompleteTextView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.regex.Pattern
import mam.reader.ibrebes.R
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.auth.adapter.DistrictAdapter
import mam.reader.ilibrary.auth.viewmodel.AuthViewModel
import mam.reader.ilibrary.databinding.ActivityRegisterBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.BottomSheetInfo
import mam.reader.ilibrary.webview.WebviewTermAct
import okhttp3.ResponseBody

/**
 * Acts as the listener for three things: the verification sheet's close button, the district
 * adapter's empty filter results, and connectivity changes, which it receives only between onStart
 * and onStop.
 */
class RegisterAct : BaseBindingActivity(), BottomSheetInfo.OnClickListener,
    DistrictAdapter.DistrictFilterListener,
    ConnectivityProvider.ConnectivityStateListener {

    // 1 = connected with internet, 2 = no internet
    private var connectionStatus: Int = 2
    /**
     * Set only by a dropdown item click. Until then register sends a null district_id.
     */
    private var districtModel: DistrictModel.Data? = null
    /**
     * Built on first access, which is the addListener call in onStart.
     */
    private val connProvider: ConnectivityProvider by lazy { ConnectivityProvider.createProvider(applicationContext) }
    private val viewModel: AuthViewModel by viewModels()
    private val binding: ActivityRegisterBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Holds every form subscription so onDestroy can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One list reused across district loads. It is cleared and refilled on each successful
     * response, then wrapped in a new adapter.
     */
    private val districtList = ArrayList<DistrictModel.Data>()
    private var bottomSheetInfo: BottomSheetInfo? = null
    private var bottomSheet: BottomSheetFragment? = null
    /**
     * Mirrors the latest full-name stream value. It starts false, so the password strength views
     * show on focus until the name field has been emptied.
     */
    private var nameIsEmpty = false
    /**
     * Seeded from the "email" extra. When no extra is given, the email stream's map overwrites it
     * with every typed value.
     */
    private var email = ""
    /**
     * authId and provider are only read from the intent extras in initExtras.
     */
    private var authId = ""
    private var provider = "local"

    override fun statusBarColor(): Int = Color.TRANSPARENT

    override fun setLayout(): View = binding.root

    /**
     * getResponse attaches the observers before getDistrictList starts the first district request,
     * so its loading and result codes are handled.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        initExtras()
        getResponse()
        setReactiveForms()
        initOnClick()
        getDistrictList()
    }

    /**
     * When an email is supplied, the field is filled, locked and recoloured, and focus moves on to
     * the full name.
     */
    private fun initExtras() {
        if (intent.hasExtra("email")) {
            email = intent.extras?.getString("email")!!
            binding.etEmailRegister.setText(email)
            binding.etEmailRegister.isEnabled = false
            binding.etEmailRegister.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            binding.etFullNameRegister.requestFocus()
        }

        if (intent.hasExtra("auth_id")) authId = intent.extras?.getString("auth_id")!!
        if (intent.hasExtra("provider")) provider = intent.extras?.getString("provider")!!
    }

    /**
     * A null filter requests the unfiltered list. filterResult passes a JSON filter string
     * instead.
     */
    private fun getDistrictList(filter: String? = null) =
        viewModel.getDistrictList(
            2,
            filter,
            100,
            0,
            "d.name"
        )

    /**
     * Both links open the same web view activity and differ only in the load_from value they pass.
     */
    private fun initOnClick() {
        binding.btnPreviousRegister.setOnClickListener { onBackPressed() }
        binding.tvToc.setOnClickListener {
            startActivity(
                Intent(this, WebviewTermAct::class.java).putExtra(
                    "load_from",
                    201
                )
            )
        }
        binding.tvPrivacy.setOnClickListener {
            startActivity(
                Intent(this, WebviewTermAct::class.java).putExtra(
                    "load_from",
                    203
                )
            )
        }
    }

    /**
     * Each stream maps text to a Boolean that is true when the field is invalid. RxBinding's
     * textChanges adds a new TextWatcher for every subscriber, so the map side effects here
     * (writing email, pushing to the password subjects) run once for each of the two
     * subscriptions, the direct one and the one made by combineLatest.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setReactiveForms() {
        binding.tilPasswordRegister.isEndIconVisible = true
        binding.tilConfirmPasswordRegister.isEndIconVisible = true
        // The branch is chosen once, from email as initExtras left it. The prefilled branch keeps
        // the initial emission and also compares against email, while the other skips the initial
        // empty text and records each edit into email.
        val emailStream = RxTextView.textChanges(binding.etEmailRegister)
            .run {
                if (email.isNotBlank()) {
                    map {
                        it.isBlank() || !Pattern.matches(
                            Patterns.EMAIL_ADDRESS.pattern(),
                            it
                        ) || (email == it)
                    }
                } else {
                    skipInitialValue()
                        .map {
                            email = it.toString()
                            it.isBlank() || !Pattern.matches(
                                Patterns.EMAIL_ADDRESS.pattern(),
                                it
                            )
                        }
                }
            }

        // true shows the format error under the email field, and false clears it.
        compositeDisposable.add(
            emailStream
                .subscribe {
                    if (it) {
                        binding.tilEmailRegister.isErrorEnabled = true
                        binding.tilEmailRegister.error = getString(R.string.label_email_format_wrong)
                    } else {
                        binding.tilEmailRegister.isErrorEnabled = false
                        binding.tilEmailRegister.error = null
                    }
                }
        )

        // skipInitialValue keeps an untouched field from showing an error. It also means
        // combineLatest below emits nothing, so the button stays disabled until every field has
        // been edited at least once.
        val fullNameRegStream = RxTextView.textChanges(binding.etFullNameRegister)
            .skipInitialValue()
            .map {
                it.isBlank()
            }

        compositeDisposable.add(
            fullNameRegStream
                .subscribe {
                    nameIsEmpty = it
                    if (it) {
                        binding.tilFullNameRegister.isErrorEnabled = true
                        binding.tilFullNameRegister.error =
                            getString(R.string.message_full_name_required)
                    } else {
                        binding.tilFullNameRegister.isErrorEnabled = false
                        binding.tilFullNameRegister.error = null
                    }
                }
        )

        // Android's PHONE pattern decides validity. For example, "08123" passes and "abc" maps to
        // true, which shows the error.
        val phoneRegStream = RxTextView.textChanges(binding.etPhoneRegister)
            .skipInitialValue()
            .map {
                it.isBlank() || !Patterns.PHONE.matcher(it).matches()
            }

        compositeDisposable.add(
            phoneRegStream
                .subscribe {
                    if (it) {
                        binding.tilPhoneRegister.isErrorEnabled = true
                        binding.tilPhoneRegister.error = getString(R.string.label_max_number)
                    } else {
                        binding.tilPhoneRegister.isErrorEnabled = false
                        binding.tilPhoneRegister.error = null
                    }
                }
        )

        val addressStream = RxTextView.textChanges(binding.etAddressRegister)
            .skipInitialValue()
            .map {
                it.isBlank()
            }

        compositeDisposable.add(
            addressStream
                .subscribe {
                    if (it) {
                        binding.tilAddressRegister.isErrorEnabled = true
                        binding.tilAddressRegister.error =
                            getString(R.string.label_address_cannot_empty)
                    } else {
                        binding.tilAddressRegister.isErrorEnabled = false
                        binding.tilAddressRegister.error = null
                    }
                }
        )

        // The clicked row is read back from the adapter and cast to DistrictModel.Data. This
        // stream is not part of formStreams, so choosing a district does not gate the button.
        val districtStream = RxAutoCompleteTextView.itemClickEvents(binding.actDistrictList)
            .map {
                it.view().getItemAtPosition(it.position()) as DistrictModel.Data
            }

        compositeDisposable.add(
            districtStream
                .subscribe({
                    // The selection is stored for register, and the field text is replaced with
                    // the district name.
                    districtModel = it
                    binding.actDistrictList.setText(it.name)
                }, {})
        )

        // These subjects relay the raw password texts from the two map functions into checkPass.
        val password = PublishSubject.create<String>()
        val confirmPassword = PublishSubject.create<String>()

        // Pushes the text into the password subject as a side effect, then reports only whether it
        // is blank.
        val passStream = RxTextView.textChanges(binding.etPasswordRegister)
            .skipInitialValue()
            .map {
                password.onNext(it.toString())
                it.isBlank()
            }

        compositeDisposable.add(
            passStream
                .subscribe {
                    if (it) {
                        binding.tilPasswordRegister.isErrorEnabled = true
                        binding.tilPasswordRegister.errorIconDrawable = null
                        binding.etPasswordRegister.setTextColor(
                            ContextCompat.getColor(this, android.R.color.holo_red_dark)
                        )
                        binding.tilPasswordRegister.error =
                            getString(R.string.message_max_password)
                    } else {
                        binding.tilPasswordRegister.isErrorEnabled = false
                        binding.etPasswordRegister.setTextColor(
                            ContextCompat.getColor(this, R.color.mocoColorPrimary)
                        )
                        binding.tilPasswordRegister.error = null
                    }
                }
        )

        // Compares with the password text only when the confirm field changes. Editing the
        // password afterwards does not re-run this check, which is the case checkPass covers for
        // the button.
        val confirmPassStream = RxTextView.textChanges(binding.etConfirmPasswordRegister)
            .skipInitialValue()
            .map {
                confirmPassword.onNext(it.toString())
                it.toString() != binding.etPasswordRegister.text.toString()
            }

        compositeDisposable.add(
            confirmPassStream
                .subscribe {
                    if (it) {
                        binding.tilConfirmPasswordRegister.isErrorEnabled = true
                        binding.tilConfirmPasswordRegister.errorIconDrawable = null
                        binding.etConfirmPasswordRegister.setTextColor(
                            ContextCompat.getColor(this, android.R.color.holo_red_dark)
                        )
                        binding.tilConfirmPasswordRegister.error =
                            getString(R.string.message_password_incorrect)
                    } else {
                        binding.tilConfirmPasswordRegister.isErrorEnabled = false
                        binding.etConfirmPasswordRegister.setTextColor(
                            ContextCompat.getColor(this, R.color.mocoColorPrimary)
                        )
                        binding.tilConfirmPasswordRegister.error = null
                    }
                }
        )

        // Emits only after both subjects have received a value, and then on every change to either
        // one. For example, "abc" and "abc" give true, while "abc" and "abd" give false.
        val checkPass = Observable.combineLatest(
            password,
            confirmPassword,
            { p1: String, p2: String -> p1 == p2 }
        )

        compositeDisposable.add(checkPass.subscribe())

        // The button enables only when the six field flags are all false and the match flag is
        // true. For example, with every field valid but the passwords different, f7 is false and
        // the result is false.
        val formStreams = Observable.combineLatest(
            emailStream,
            fullNameRegStream,
            phoneRegStream,
            addressStream,
            passStream,
            confirmPassStream,
            checkPass,
            { f1: Boolean, f2: Boolean, f3: Boolean, f4: Boolean, f5: Boolean, f6: Boolean, f7: Boolean ->
                !f1 && !f2 && !f3 && !f4 && !f5 && !f6 && f7
            }
        )

        // A new click listener is set on every valid emission. While disabled, the button ignores
        // clicks.
        compositeDisposable.add(
            formStreams
                .subscribe {
                    if (it) {
                        binding.btnNextRegister.isEnabled = true
                        binding.btnNextRegister.setBackgroundResource(R.drawable.button_primary_round)
                        binding.btnNextRegister.setOnClickListener { register() }
                    } else {
                        binding.btnNextRegister.isEnabled = false
                        binding.btnNextRegister.setBackgroundResource(R.drawable.button_inactive_round)
                    }
                }
        )

        binding.etFullNameRegister.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etFullNameRegister.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
            } else {
                binding.etFullNameRegister.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            }
        }

        binding.etPhoneRegister.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etPhoneRegister.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
            } else {
                binding.etPhoneRegister.setTextColor(ContextCompat.getColor(this, R.color.colorText))
                // When the phone layout holds exactly two children, the second one is hidden as
                // the field loses focus.
                if (binding.tilPhoneRegister.childCount == 2) {
                    binding.tilPhoneRegister.getChildAt(1).visibility = View.GONE
                }
            }
        }

        binding.etAddressRegister.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etAddressRegister.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
            } else {
                binding.etAddressRegister.setTextColor(ContextCompat.getColor(this, R.color.colorText))
            }
        }

        // On focus, the strength views show only while the name is non-empty. On blur, the label
        // hides and the bar is reconnected so its end meets the label's start, with a 16 margin
        // that ConstraintSet takes in pixels.
        binding.etPasswordRegister.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (nameIsEmpty) {
                    binding.pbPasswordStrengthRegister.visibility = View.GONE
                    binding.tvPasswordStrengthRegister.visibility = View.GONE
                } else {
                    binding.pbPasswordStrengthRegister.visibility = View.VISIBLE
                    binding.tvPasswordStrengthRegister.visibility = View.VISIBLE
                }
            } else {
                binding.tvPasswordStrengthRegister.visibility = View.GONE
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.clRegister)
                constraintSet.connect(
                    binding.pbPasswordStrengthRegister.id,
                    ConstraintSet.END,
                    binding.tvPasswordStrengthRegister.id,
                    ConstraintSet.START,
                    16
                )
                constraintSet.applyTo(binding.clRegister)
            }
        }

        val togglePassBtn = findTogglePasswordButton(binding.tilPasswordRegister)
        // The touch is consumed and the toggle clicked once, when the finger lifts. requestFocus
        // keeps focus in the field the toggle belongs to.
        togglePassBtn?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) v.performClick()
            binding.etPasswordRegister.requestFocus()
            true
        }

        // Same touch handling as the password toggle, but focus returns to the confirm field.
        val toggleConfirmPassBtn = findTogglePasswordButton(binding.tilConfirmPasswordRegister)
        toggleConfirmPassBtn?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) v.performClick()
            binding.etConfirmPasswordRegister.requestFocus()
            true
        }
    }

    /**
     * RESULT_OK is set as soon as the sheet opens, so the caller sees success however the activity
     * later finishes. Finishing happens in onCancel.
     */
    private fun dialogAction() {
        val title = getString(R.string.message_verification_your_email)
        val message = getString(R.string.message_email_verification_desc)
        val buttonTitle = getString(R.string.label_close)
        bottomSheetInfo = BottomSheetInfo.newInstance(title, message, buttonTitle)
        bottomSheetInfo?.apply {
            setListener(this@RegisterAct)
            show(supportFragmentManager, this.tag)
        }
        setResult(RESULT_OK)
    }

    /**
     * Called by the verification sheet's button. It closes the sheet and ends the activity,
     * returning the result set in dialogAction.
     */
    override fun onCancel() {
        bottomSheetInfo?.dismiss()
        bottomSheetInfo = null
        finish()
    }

    /**
     * Sends a body of the form
     * {"provider":"local","data":{"email","password","extras":{"name","address","phone","district_id","organization_id"}}}.
     * No spinner starts here; loading is driven by the view model's code -1 responses. Without
     * internet, only the retry sheet is shown.
     */
    internal fun register() {
        if (connectionStatus == 1) {
            val register = JsonObject()
            register.addProperty("provider", "local")

            val data = JsonObject()
            data.addProperty("email", binding.etEmailRegister.text.toString())
            data.addProperty("password", binding.etPasswordRegister.text.toString())

            val extras = JsonObject()
            extras.addProperty("name", binding.etFullNameRegister.text.toString())
            extras.addProperty("address", binding.etAddressRegister.text.toString())
            extras.addProperty("phone", binding.etPhoneRegister.text.toString())
            extras.addProperty("district_id", districtModel?.id)
            extras.addProperty("organization_id", "YOUR_ORGANIZATION_ID")
            data.add("extras", extras)

            register.add("data", data)

            viewModel.register(1, register)
        } else {
            showDialogNoInternet()
        }
    }

    /**
     * Both observers switch on helper.code. A code of -1 carries a Boolean loading flag, 0 is a
     * failure, 1 is a registration success, and 2 is a district list.
     */
    private fun getResponse() {
        viewModel.run {
            response.observe(this@RegisterAct) { helper ->
                when (helper.code) {
                    -1 -> {
                        val status = helper.response as Boolean
                        isLoading(status)
                    }
                    0 -> {
                        // The error body is read fully into text once, which consumes the stream.
                        // The text is parsed as AuthResponse and its error message is toasted, or
                        // an empty toast if there is none.
                        if (helper.response is ResponseBody) {
                            val body = helper.response as ResponseBody
                            val inputStream = body.byteStream()
                            val text = inputStream.bufferedReader().readText()
                            try {
                                val response = Gson().fromJson(text, AuthResponse::class.java)
                                if (response.error?.status != 400) {
                                    toast(this@RegisterAct, response.error?.message ?: "")
                                } else {
                                    toast(this@RegisterAct, response.error?.message ?: "")
                                }
                                isLoading(false)
                            } catch (e: Exception) {
                                log("REGERR", text)
                                val message =
                                    getString(R.string.message_network_problem_occurred)
                                toast(this@RegisterAct, message)
                                isLoading(false)
                            }
                        } else {
                            // Failures without a body carry a String. "400" maps to the
                            // email-format message, and anything else is logged and shown as a
                            // network problem.
                            val responseString = helper.response as String
                            if (responseString == "400") {
                                val message = getString(R.string.message_email_wrong_format)
                                toast(this@RegisterAct, message)
                            } else {
                                log(this@RegisterAct::class.java.simpleName, responseString)
                                val message =
                                    getString(R.string.message_network_problem_occurred)
                                toast(this@RegisterAct, message)
                            }
                            isLoading(false)
                        }
                    }
                    1 -> {
                        // On success, any Google account still signed in is signed out before the
                        // verification sheet opens.
                        val response = helper.response as AuthResponse
                        log("response", response.toString())

                        if (GoogleSignIn.getLastSignedInAccount(this@RegisterAct) != null) {
                            GlobalApp.getInstance()?.googleSignOut()
                        }
                        dialogAction()
                        isLoading(false)
                    }
                }
            }

            // Code 0 only stops the dropdown spinner, so the field keeps whatever adapter it had.
            // Only a code 2 response enables the field.
            districtResponse.observe(this@RegisterAct) {
                when (it.code) {
                    -1 -> {
                        val status = it.response as Boolean
                        isDistrictLoading(status)
                    }
                    0 -> {
                        isDistrictLoading(false)
                    }
                    2 -> {
                        isDistrictLoading(false)
                        binding.actDistrictList.isEnabled = true
                        val response = it.response as DistrictModel
                        districtList.clear()
                        response.data?.forEach { data ->
                            districtList.add(data!!)
                        }

                        // A new adapter is built on each load, with this activity as its filter
                        // listener so empty local matches trigger a server query.
                        val adapter = DistrictAdapter(this@RegisterAct, districtList)
                        adapter.setDistrictListener(this@RegisterAct)
                        binding.actDistrictList.setAdapter(adapter)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Shows an animated Wave as a custom end icon, with bounds of 100 by 100 pixels scaled by
     * half. Switching the end icon mode to none removes it again.
     */
    private fun isDistrictLoading(loading: Boolean) {
        if (loading) {
            val wave = Wave()
            wave.setBounds(0, 0, 100, 100)
            wave.scale = 0.5F
            wave.color = ContextCompat.getColor(this, R.color.mocoColorPrimary)
            binding.tilDistrictList.endIconDrawable = wave
            binding.tilDistrictList.endIconMode = TextInputLayout.END_ICON_CUSTOM
            wave.start()
        } else {
            binding.tilDistrictList.endIconMode = TextInputLayout.END_ICON_NONE
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, which is why the circle gets explicit
     * bounds from the dimension first. Turning loading off enables the button unconditionally, and
     * it is disabled again only when formStreams next emits.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            val distance03 = resources.getDimension(R.dimen.distance_0_3)
            val distance25 = resources.getDimension(R.dimen.distance_25dp)
            val circle = Circle()
            circle.setBounds(0, 0, distance25.toInt(), distance25.toInt())
            circle.scale = distance03
            circle.color = ContextCompat.getColor(this, R.color.mocoColorPrimary)
            circle.start()
            binding.btnNextRegister.isEnabled = false
            binding.btnNextRegister.setBackgroundResource(R.drawable.button_primary_round_with_border)
            binding.btnNextRegister.setTextColor(ContextCompat.getColor(this, R.color.mocoColorPrimary))
            binding.btnNextRegister.setCompoundDrawables(circle, null, null, null)
        } else {
            binding.btnNextRegister.isEnabled = true
            binding.btnNextRegister.setBackgroundResource(R.drawable.button_primary_round)
            binding.btnNextRegister.setTextColor(ContextCompat.getColor(this, android.R.color.white))
            binding.btnNextRegister.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Runs when the adapter's local filter finds no matches. It asks the server for names
     * containing the typed text; for example, "sol" sends {"d.name":{"ilike":"%sol%"}}.
     */
    override fun filterResult(result: List<DistrictModel.Data>) {
        if (result.isEmpty()) {
            val sort = JsonObject()

            val district = JsonObject()
            district.addProperty("ilike", "%${binding.actDistrictList.text}%")

            sort.add("d.name", district)

            getDistrictList(sort.toString())
        }
    }

    /**
     * Connectivity callbacks are received only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        connProvider.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        connProvider.removeListener(this)
    }

    /**
     * connectionStatus starts at 2, so register() shows the no-internet sheet until the first
     * state callback reports internet, which closes that sheet.
     */
    override fun onStateChange(state: ConnectivityProvider.NetworkState) {
        // Regaining internet closes any open retry sheet, but it does not resend the registration.
        connectionStatus = if (hasInternet(state)) {
            bottomSheet?.dismiss()
            1
        } else {
            2
        }
    }

    /**
     * The sheet cannot be dismissed by tapping outside it. "Try again" calls register, which
     * re-checks connectionStatus and may open a new sheet. "Close" resets the button's loading
     * state.
     */
    private fun showDialogNoInternet() {
        val title = getString(R.string.no_internet_connection)
        val desc = getString(R.string.no_internet_connection_desc)
        val tryAgain = getString(R.string.try_again)
        val close = getString(R.string.close)

        bottomSheet = BottomSheetFragment.newInstance(title, desc, tryAgain, close)
        bottomSheet?.run {
            setCancelable(false)
            setListener(object : BottomSheetFragment.OnClickListener {
                override fun onYes() {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                    this@RegisterAct.register()
                }

                override fun onCancel() {
                    bottomSheet?.dismiss()
                    bottomSheet = null
                    isLoading(false)
                }
            })
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Any state that is not ConnectedState counts as no internet.
     */
    private fun hasInternet(state: ConnectivityProvider.NetworkState): Boolean {
        return (state as? ConnectivityProvider.NetworkState.ConnectedState)?.hasInternet ?: false
    }

    /**
     * Clearing the disposables unsubscribes every form stream and removes its TextWatchers before
     * the views are torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
