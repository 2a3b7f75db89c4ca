/*
 * Backs a sheet where the user links a product to their lists, unlinks it, or creates a new list.
 * The state holds a loading flag and the lists as UI models. Each request is built with apiCall,
 * given callbacks inside apply, and then started with execute. Add and remove are wrapped as
 * actions passed to onAction, and handleActions runs the request for each action type. Success
 * callbacks rewrite state.lists by list id and send side effects to the screen.
 */
package com.privadex.daltalor.features.lists.sheets.addproduct

import android.widget.Toast
import com.privadex.daltalor.R
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.core.arch.MviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.ErrorStrategy
import com.privadex.daltalor.features.lists.models.mapToListsUIModel
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.utils.extensions.replaceFirst
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Job
import org.json.JSONObject
import timber.log.Timber

class AddProductToListViewModel(private val productsRepo: ProductsRepo) :
    MviViewModel<AddProductToListUiState, AddProductToListUiAction, AddProductToListUiEffect>(
        AddProductToListUiState()
    ) {

    /**
     * Returns the Job from execute. With the SCREEN error strategy, onRetry calls this method
     * again with the same productId.
     */
    fun getLists(productId: Int): Job? = apiCall { productsRepo.getLists(productId) }.apply {

        errorStrategy = ErrorStrategy.SCREEN

        onStart = { updateState { copy(isLoading = true) } }

        onRetry = { getLists(productId) }

        // A null or empty lists field becomes an empty list, so the state always gets a non-null
        // list, and loading ends in both cases.
        onSuccess = {

            val lists = if (!it.lists.isNullOrEmpty()) {
                it.lists!!.map { list -> list.mapToListsUIModel() }
            } else listOf()

            updateState { copy(isLoading = false, lists = lists) }
        }

    }.execute()


    /**
     * Add and remove only wrap their arguments in an action, so their requests run from
     * handleActions.
     */
    fun addProductToList(listId: Int, productId: Int) = onAction(AddProductToListUiAction.AddProductToList(listId, productId))

    fun removeProductFromList(listId: Int, productId: Int) = onAction(AddProductToListUiAction.RemoveProductFromList(listId, productId))

    override fun handleActions(action: AddProductToListUiAction) {
        when (action) {

            is AddProductToListUiAction.GetLists -> getLists(action.productId)

            is AddProductToListUiAction.AddNewList -> {
                apiCall { productsRepo.addNewList(action.title) }.apply {

                    onStart = { updateState { copy(isLoading = true) } }

                    // Loading is cleared before the message is parsed, so a parse failure cannot
                    // leave the spinner on.
                    onError = {
                        updateState { copy(isLoading = false) }
                        Timber.d("add_new_list_error" + it.message)
                        // The error message carries the server's JSON body with validation errors
                        val title = runCatching {
                            // For a body like {"meta":{"errors":{"title":["msg"]}}}, the toast
                            // shows "msg". A message that is not JSON, or lacks any of these keys,
                            // throws inside runCatching, and the generic error string is shown
                            // instead.
                            JSONObject(it.message.toString()).getJSONObject("meta")
                                .getJSONObject("errors").getJSONArray("title")[0].toString()
                        }.getOrElse { DaltalorApp.application.getString(R.string.an_error_occurred) }

                        Toasty.error(
                            DaltalorApp.application,
                            title,
                            Toast.LENGTH_LONG,
                            false
                        ).show()
                    }


                    // A non-null status marks a rejected create even when the call succeeds. Only
                    // a null status adds the list, and isLoading is cleared after either branch.
                    onSuccess = {

                        if (it.status != null) {
                            // Status 11 maps to product_have_list, and any other value maps to the
                            // generic error.
                            val message = when (it.status) {
                                11 -> R.string.product_have_list
                                else -> R.string.an_error_occurred
                            }
                            sendSideEffect { AddProductToListUiEffect.ShowError(message) }
                        } else {
                            val newList = it.mapToListsUIModel()
                            // The new list is appended, so its index is lastIndex. With three
                            // lists already shown, it lands at index 3.
                            val lists = state.lists.toMutableList().apply {
                                add(newList)
                            }
                            updateState { copy(lists = lists) }

                            // The screen scrolls to the list just added.
                            sendSideEffect { AddProductToListUiEffect.AddedNewList(lists.lastIndex) }
                        }
                        updateState { copy(isLoading = false) }
                    }
                }.execute()
            }

            is AddProductToListUiAction.AddProductToList -> {
                // Inside apply, listId and productId resolve to the action's own fields.
                action.apply {
                    apiCall {
                        productsRepo.addProductToList(
                            listId,
                            productId
                        )
                    }.apply {

                        onStart = { updateState { copy(isLoading = true) } }

                        // Loading is cleared for any response. The lists are changed only when the
                        // response text equals "Created". Anything else leaves the state and
                        // effects untouched.
                        onSuccess = {
                            updateState { copy(isLoading = false) }

                            if (it == "Created") {
                                sendSideEffect {
                                    AddProductToListUiEffect.ProductAddedToList(
                                        action.listId
                                    )
                                }

                                // replaceFirst gets a match on action.listId and a copy with isAdd
                                // = true. The result is written back through updateState.
                                val lists = state.lists.replaceFirst(
                                    { it.id == action.listId },
                                    { it.copy(isAdd = true) }
                                )

                                updateState { copy(lists = lists) }
                            }
                        }
                    }.execute()
                }
            }

            is AddProductToListUiAction.RemoveProductFromList -> {
                action.apply {
                    apiCall {
                        productsRepo.removeProductFromList(
                            listId,
                            productId
                        )
                    }.apply {

                        onStart = { updateState { copy(isLoading = true) } }

                        // The comparison with true treats a null deleted flag like false, so only
                        // an explicit true unmarks the list.
                        onSuccess = {
                            updateState { copy(isLoading = false) }

                            if (it.deleted == true) {
                                sendSideEffect {
                                    AddProductToListUiEffect.ProductAddedToList(
                                        action.listId
                                    )
                                }

                                // Mirrors the add path, but it copies the matching list with isAdd
                                // = false.
                                val lists = state.lists.replaceFirst(
                                    { it.id == action.listId },
                                    { it.copy(isAdd = false) }
                                )

                                updateState { copy(lists = lists) }
                            }

                        }
                    }.execute()
                }
            }
        }
    }

}
