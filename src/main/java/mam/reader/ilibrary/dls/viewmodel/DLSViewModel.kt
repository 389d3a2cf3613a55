package mam.reader.ilibrary.dls.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.model.AuthResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mam.reader.ibrebes.R
import mam.reader.ilibrary.AppConfig
import retrofit2.Response

/**
 * Email check and login switch for moving between the cloud and the DLS server. Besides -1 and
 * the request's code: 0 with the server's error message, 201 when the account's email is not
 * confirmed yet, -2 with a message when the server could not be reached.
 */
class DLSViewModel : ViewModel() {

    val responseDLS = MutableLiveData<ResponseHelper>()

    fun checkEmail(code: Int, email: String): Job =
        request(code) { checkEmail(email) }

    fun loginSwitch(code: Int, body: JsonObject): Job =
        request(code) { loginSwitch(body) }

    private fun request(
        code: Int,
        call: suspend ApiAuthCentralizedRepository.() -> Response<*>
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        responseDLS.setResponse(-1, true)
        try {
            responseDLS.setRequest(ApiAuthCentralizedRepository(AppConfig.baseAuth).call(), code)
        } catch (e: ApiException) {
            val error = try {
                Gson().fromJson(e.response.errorBody()?.string(), AuthResponse::class.java)?.error
            } catch (parse: Exception) {
                null
            }
            responseDLS.setResponse(if (error?.status == 201) 201 else 0, error?.message ?: e.message)
        } catch (e: IOException) {
            responseDLS.setResponse(
                -2, MocoApp.appContext.getString(R.string.message_network_problem_occurred)
            )
        }
        responseDLS.setResponse(-1, false)
    }
}
