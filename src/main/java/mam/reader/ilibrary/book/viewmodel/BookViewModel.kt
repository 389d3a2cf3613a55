package mam.reader.ilibrary.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Like the app's other view models, it starts a request after the main thread's current work
 * (Dispatchers.Main, not immediate): a screen that asks in onCreate has started, and observes, by
 * the time an answer comes, so a fast answer is not lost while the screen is still being created.
 */
class BookViewModel : ViewModel() {

    val response = MutableLiveData<ResponseHelper>()

    fun getBookOwnerCollection(code: Int, bookId: String, limit: Int, offset: Int): Job =
        viewModelScope.launch(Dispatchers.Main) {
            response.setResponse(-1, true)
            try {
                response.setRequest(
                    ApiELibraryRepository().bookOwnerCollection(bookId, limit, offset), code
                )
            } catch (e: Exception) {
                response.setResponse(0, e.message ?: "")
            }
            response.setResponse(-1, false)
        }
}
