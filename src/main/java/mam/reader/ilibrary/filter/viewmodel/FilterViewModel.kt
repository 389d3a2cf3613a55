package mam.reader.ilibrary.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvivio.core.model.response.ResponseHelper
import com.zalvivio.core.utils.ApiException
import com.zalvivio.core.utils.NoInternetException
import com.zalvivio.core.utils.setRequest
import com.zalvivio.core.utils.setResponse
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Authors go to response. Both category lists share responseFilter, so observers tell them apart
 * by codeRequest.
 */
class FilterViewModel(private val repository: ApiELibraryRepository) : ViewModel() {

  var response = MutableLiveData<ResponseHelper>()
    private set

  val responseFilter = MutableLiveData<ResponseHelper>()

  fun showAuthor(codeRequest: Int, limit: Int, offset: Int): Job = viewModelScope.launch {
    // The -1 calls bracket each request, true before the call and false after it. Errors are sent
    // with code 0.
    response.setResponse(-1, true)
    try {
      val apiResponse =
        repository.getAuthorBook(limit, offset)
      response.setRequest(apiResponse, codeRequest)
      response.setResponse(-1, false)
    } catch (e: Exception) {
      // Only these two exception types are reported.
      when (e) {
        is ApiException, is NoInternetException -> {
          response.setResponse(0, e.message ?: "")
          response.setResponse(-1, false)
        }
      }
    }
  }


  fun getCategoriesMccp(codeRequest: Int, limit: Int, offset: Int): Job =
    viewModelScope.launch {
      responseFilter.setResponse(-1, true)
      // The call sits outside the try, so apiResponse is still in scope in the catch block for
      // reading errorBody.
      val apiResponse = repository.bookCategoryList(
        limit,
        offset
      )
      try {
        responseFilter.setRequest(apiResponse, codeRequest)
        responseFilter.setResponse(-1, false)
      } catch (e: Exception) {
        when (e) {
          is ApiException, is NoInternetException -> {
            val response = apiResponse.errorBody()!!
            responseFilter.setResponse(0, response)
          }
          else -> responseFilter.setResponse(0, e.message ?: "")
        }
        // Runs after either error branch.
        responseFilter.setResponse(-1, false)
      }
    }

  fun getCategoriesMultimedia(
    codeRequest: Int, limit: Int, offset: Int, organizationId: String
  ): Job =
    viewModelScope.launch {
      responseFilter.setResponse(-1, true)
      // Same flow as getCategoriesMccp, filtered by organizationId.
      val apiResponse = repository.multimediaCategoryList(
        limit,
        offset,
        organizationId
      )
      try {
        responseFilter.setRequest(apiResponse, codeRequest)
        responseFilter.setResponse(-1, false)
      } catch (e: Exception) {
        when (e) {
          is ApiException, is NoInternetException -> {
            val response = apiResponse.errorBody()!!
            responseFilter.setResponse(0, response)
          }
          else -> responseFilter.setResponse(0, e.message ?: "")
        }
        responseFilter.setResponse(-1, false)
      }
    }

}
