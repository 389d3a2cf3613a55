package mam.reader.ilibrary.auth.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mam.reader.ilibrary.AppConfig

/**
 * Registration goes to response, the district list to districtResponse. Each request is
 * bracketed by -1 true and -1 false; a failure is sent with code 0.
 */
class AuthViewModel : ViewModel() {

    val response = MutableLiveData<ResponseHelper>()

    val districtResponse = MutableLiveData<ResponseHelper>()

    fun getDistrictList(code: Int, filter: String?, limit: Int, offset: Int, sort: String): Job =
        viewModelScope.launch(Dispatchers.Main) {
            districtResponse.setResponse(-1, true)
            try {
                districtResponse.setRequest(
                    ApiELibraryRepository().districtList(filter, limit, offset, sort), code
                )
            } catch (e: Exception) {
                districtResponse.setResponse(0, e.message ?: "")
            }
            districtResponse.setResponse(-1, false)
        }

    /**
     * A refused registration is sent as its error body, or as "400" when the email was refused
     * as malformed; a request that failed to reach the server as its message.
     */
    fun register(code: Int, body: JsonObject): Job = viewModelScope.launch(Dispatchers.Main) {
        response.setResponse(-1, true)
        try {
            response.setRequest(ApiAuthCentralizedRepository(AppConfig.baseAuth).register(body), code)
        } catch (e: ApiException) {
            val status = e.response.code()
            response.setResponse(0, if (status == 400) "$status" else e.response.errorBody())
        } catch (e: Exception) {
            response.setResponse(0, e.message ?: "")
        }
        response.setResponse(-1, false)
    }
}
