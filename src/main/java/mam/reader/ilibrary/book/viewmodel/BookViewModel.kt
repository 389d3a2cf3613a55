package mam.reader.ilibrary.book.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookViewModel : ViewModel() {

    val response = MutableLiveData<ResponseHelper>()

    fun getBookOwnerCollection(code: Int, bookId: String, limit: Int, offset: Int): Job =
        viewModelScope.launch {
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
