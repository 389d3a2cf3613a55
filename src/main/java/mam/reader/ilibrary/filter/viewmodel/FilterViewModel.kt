/*
 * Loads author and category lists for a filter screen through the repository and reports the
 * results on LiveData that the view observes. Each method launches a coroutine in viewModelScope.
 * It sends a -1 status with true, passes the result and the caller's codeRequest to setRequest,
 * and ends with a -1 status with false whether the call succeeds or fails. Author results go to
 * response, while both category loads share responseFilter, so an observer can tell them apart
 * only by codeRequest.
 */
package mam.reader.ilibrary.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilterViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

  /**
   * The setter is private, so only this class can replace the LiveData instance, and observers
   * keep the same object.
   */
  var response = MutableLiveData<ResponseHelper>()
    private set

  val responseFilter = MutableLiveData<ResponseHelper>()

  fun showAuthor(codeRequest: Int, limit: Int, offset: Int): Job = viewModelScope.launch {
    response.setResponse(-1, true)
    try {
      val apiResponse =
        repository.getAuthorBook(limit, offset)
      response.setRequest(apiResponse, codeRequest)
      response.setResponse(-1, false)
    } catch (e: Exception) {
      // Every failure is reported with its message.
      response.setResponse(0, e.message ?: "")
      response.setResponse(-1, false)
    }
  }


  fun getCategoriesMccp(codeRequest: Int, limit: Int, offset: Int): Job =
    viewModelScope.launch {
      responseFilter.setResponse(-1, true)
      // An error status is reported with its errorBody, any other failure with its message.
      try {
        val apiResponse = repository.bookCategoryList(
          limit,
          offset
        )
        responseFilter.setRequest(apiResponse, codeRequest)
        responseFilter.setResponse(-1, false)
      } catch (e: Exception) {
        when (e) {
          is ApiException -> {
            val response = e.response.errorBody()!!
            responseFilter.setResponse(0, response)
          }
          else -> responseFilter.setResponse(0, e.message ?: "")
        }
        // The -1 status with false is also sent after a failure, following the error, so every
        // launch ends with it.
        responseFilter.setResponse(-1, false)
      }
    }

  fun getCategoriesMultimedia(
    codeRequest: Int, limit: Int, offset: Int, organizationId: String
  ): Job =
    viewModelScope.launch {
      // This follows the same flow as getCategoriesMccp, also passing organizationId to the
      // repository, and its results land on the same responseFilter.
      responseFilter.setResponse(-1, true)
      try {
        val apiResponse = repository.multimediaCategoryList(
          limit,
          offset,
          organizationId
        )
        responseFilter.setRequest(apiResponse, codeRequest)
        responseFilter.setResponse(-1, false)
      } catch (e: Exception) {
        when (e) {
          is ApiException -> {
            val response = e.response.errorBody()!!
            responseFilter.setResponse(0, response)
          }
          else -> responseFilter.setResponse(0, e.message ?: "")
        }
        responseFilter.setResponse(-1, false)
      }
    }

}
