/*
 * Drives the lists screen as an MVI view model, keeping a loading flag and the list items in state
 * and sending one-off effects to the view. Loading fetches lists through the repo, shows errors at
 * screen level, and maps the response into UI models. Adding a list posts a title, then either
 * reports a status code or error message, or appends the new item to the current state and asks
 * the view to scroll to it.
 */
package com.privadex.daltalor.features.lists.views

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.data.models.responses.ListsDataResponse
import com.privadex.daltalor.data.models.responses.ListsResponse
import com.privadex.daltalor.features.lists.models.mapToListsUIModel
import com.privadex.daltalor.features.products.data.ProductsRepo
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class ListsViewModel(
    private val productsRepo: ProductsRepo
) : MviViewModel<ListsUiState, ListsUiAction, ListsUiEffect>(ListsUiState()) {

    /**
     * A retry calls getLists() with no argument, so it always reloads with the default productId
     * of 0.
     */
    private fun getLists(productId: Int = 0) {
        apiCall(
            call = { productsRepo.getLists(productId) }
        ).apply {
            errorStrategy = ErrorStrategy.SCREEN
            onStart {
                updateState { it.copy(isLoading = true) }
            }
            onRetry {
                getLists()
            }
            onSuccess { data: ListsDataResponse ->
                updateState { it.copy(isLoading = false) }
                // A null or empty lists field both give an empty list, so a reload replaces the
                // earlier items instead of merging with them.
                updateState { state ->
                    val newLists = data.lists?.let { originalList ->
                        if (originalList.isNotEmpty()) originalList.map { it.mapToListsUIModel() }
                        else emptyList()
                    } ?: emptyList()
                    state.copy(lists = newLists)
                }

            }
        }.execute()
    }

    override fun handleActions(action: ListsUiAction) {
        when (action) {
            is ListsUiAction.LoadLists -> getLists()
            is ListsUiAction.AddNewList -> {
                apiCall(
                    call = { productsRepo.addNewList(title = action.title) }
                ).apply {
                    onStart {
                        updateState { it.copy(isLoading = true) }
                    }
                    onError { err ->
                        updateState { it.copy(isLoading = false) }
                        Timber.d("add_new_list_error${err.message}")
                        // err.message must be JSON holding meta.errors.title as an array. A
                        // missing key or non-JSON text shows the generic error, and only the first
                        // title error is shown.
                        val errorMessage = runCatching {
                            val jsonObject = JSONObject(err.message.toString())
                            jsonObject.getJSONObject("meta").getJSONObject("errors")
                                .getJSONArray("title").get(0)
                        }.getOrElse { DaltalorApp.application.getString(R.string.an_error_occurred) }
                        // The toast uses the application context, because the view model holds no
                        // Activity.
                        Toasty.error(DaltalorApp.application, "$errorMessage", Toast.LENGTH_LONG, false).show()
                    }
                    onSuccess { dataResponse: ListsResponse ->
                        if (dataResponse.status != null) {
                            // A non-null status means the add failed, and the list is left as it
                            // is. Status 11 shows the product-limit message, and any other value
                            // shows the generic incorrect-product message.
                            val message = if (dataResponse.status == 11)
                                R.string.error_number_of_products_exceeded
                            else
                                R.string.the_product_is_incorrect
                            sendSideEffect { ListsUiEffect.ShowError(message) }
                        } else {
                            val listsUIModel = dataResponse.mapToListsUIModel()
                            viewModelScope.launch(Dispatchers.Main) {
                                // The current items are copied, or a new list is made when the
                                // items are null. The state then gets a new list, and the existing
                                // one is not changed. For example, 3 items become 4, and lastIndex
                                // is 3.
                                val newLists = state.lists?.toMutableList() ?: ArrayList()
                                newLists.add(listsUIModel)
                                updateState { it.copy(lists = newLists) }
                                // The 100 ms pause lets the view show the new item before it is
                                // told to scroll to it.
                                delay(100)
                                sendSideEffect { ListsUiEffect.ScrollToPosition(newLists.lastIndex) }
                            }
                        }
                        // This runs straight away, before the launched coroutine appends the item,
                        // so the loading flag can clear before the new list appears.
                        updateState { it.copy(isLoading = false) }
                    }
                }.execute()
            }
        }
    }

}
