/*
 * Runs each history or delete request on the main dispatcher through one shared helper. The helper
 * wraps the repository call in a loading flag and posts the result or failure to the LiveData
 * passed in. The video and audio lists use the same playHistory call, differing only in the type
 * string. Because each list posts to its own LiveData, a screen observing both lists can load them
 * together without their states mixing.
 */
package mam.reader.ilibrary.shelf.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * A user's play history: video pages go to videoResponse, audio pages to audioResponse, and the
 * deletion of a history row to response.
 */
class ShelfViewModel : ViewModel() {

    val videoResponse = MutableLiveData<ResponseHelper>()

    val audioResponse = MutableLiveData<ResponseHelper>()

    val response = MutableLiveData<ResponseHelper>()

    fun getVideoHistoryList(code: Int, userId: String, limit: Int, offset: Int, keySearch: String) =
        request(videoResponse, code) { playHistory(userId, "video", limit, offset, keySearch) }

    fun getAudioHistoryList(code: Int, userId: String, limit: Int, offset: Int, keySearch: String) =
        request(audioResponse, code) { playHistory(userId, "audio", limit, offset, keySearch) }

    fun deleteContentAccessHistory(code: Int, body: JsonObject) =
        request(response, code) { deleteContentAccessHistory(body) }

    /**
     * The call is an extension on the repository, so every request builds a fresh
     * ApiELibraryRepository and runs the lambda on it.
     */
    private fun request(
        liveData: MutableLiveData<ResponseHelper>,
        code: Int,
        call: suspend ApiELibraryRepository.() -> Response<*>
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        // The helper posts -1 with true before the call and -1 with false after it. For example, a
        // video page requested with code 10 reaches observers as -1, then 10, then -1.
        liveData.setResponse(-1, true)
        try {
            liveData.setRequest(ApiELibraryRepository().call(), code)
        } catch (e: Exception) {
            // Any exception becomes code 0 with its message, or an empty string when it has none.
            // The closing -1 with false still follows.
            liveData.setResponse(0, e.message ?: "")
        }
        liveData.setResponse(-1, false)
    }
}
