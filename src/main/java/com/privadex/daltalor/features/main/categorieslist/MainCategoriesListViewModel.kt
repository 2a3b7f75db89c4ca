/*
 * Loads the category list from the repository inside viewModelScope, maps each non-null emission
 * to a UI model and publishes it through a single-shot LiveData event. The white loading flag is
 * set around the whole collection.
 */
package com.privadex.daltalor.features.main.categorieslist

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.data.repos.main.CategoriesListRepo
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MainCategoriesListViewModel(
    private val categoriesListRepo: CategoriesListRepo,
) : BaseViewModel<CategoriesListRepo>(categoriesListRepo) {

    val categoriesListObserver = SingleLiveEvent<CategoriesListUIModel>()

    fun getCategoriesList() {
        viewModelScope.launch {
            setIsWhiteLoading(true)
            categoriesListRepo.getCategoriesList()
                .catch {}
                .collect {
                    // A null emission is skipped rather than passed on.
                    if (it != null) categoriesListObserver.value =
                        mapToCategoriesListUIModel(it)
                }
            // This line runs only after the flow completes, so a flow that never completes leaves
            // the loader showing.
            setIsWhiteLoading(false)
        }
    }

    fun getCurrentLanguage(): String {
        return categoriesListRepo.sharedPreference.getString("language")
    }

}
