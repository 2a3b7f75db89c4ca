/*
 * Loads the categories list from CategoriesListRepo through apiCall and publishes it, mapped to
 * CategoriesListUIModel, on categoriesListObserver. Loading is switched on at start and off after
 * success, and errors use ErrorStrategy.SCREEN.
 */
package com.privadex.daltalor.features.categorieslist.presentation

import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.categorieslist.data.CategoriesListRepo
import com.privadex.daltalor.utils.SingleLiveEvent

class MainCategoriesListViewModel(private val categoriesListRepo: CategoriesListRepo) :
    BaseMviViewModel() {
    val categoriesListObserver = SingleLiveEvent<CategoriesListUIModel>()

    fun getCategoriesList() {
        apiCall(this) {
            categoriesListRepo.getCategoriesList()
        }.onStart {
            setLoading(true)
        }.onRetry {
            // A retry builds a new call, so onStart sets loading again before the request repeats.
            getCategoriesList()
        }.onSuccess {
            categoriesListObserver.value = it.mapToCategoriesListUIModel()
            setLoading(false)
        }.onError(errorStrategy = ErrorStrategy.SCREEN).execute()

    }
}
