/*
 * Hands out one shared factory. It builds FilterViewModel with a new e-library repository, and
 * every other view model through its no-argument constructor.
 */
package mam.reader.ilibrary.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvivio.ilibrarycore.api.ApiELibraryRepository
import mam.reader.ilibrary.filter.viewmodel.FilterViewModel

/**
 * Creates the app's view models; FilterViewModel gets the e-library repository of the current
 * mode.
 */
class ViewModelFactory private constructor() : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == FilterViewModel::class.java) {
            FilterViewModel(ApiELibraryRepository()) as T
        } else {
            // Any other class needs a declared no-argument constructor; otherwise reflection
            // throws here.
            modelClass.getDeclaredConstructor().newInstance()
        }

    companion object {
        private val instance = ViewModelFactory()

        fun getInstance() = instance
    }
}
