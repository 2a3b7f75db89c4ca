/*
 * Applies a failure from a home view-model call to UI state and effects, with classId picking the
 * handling. Every branch clears loading. Id 0 and any unlisted id handle login-or-generic errors
 * the same way, id 1 handles cart errors, and id 2 always shows the raw error.
 */
package com.privadex.daltalor.features.home.presentation

import com.privadex.daltalor.features.products.domain.exceptions.AddProductToCartException
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException

class HomeViewModelErrorLambda(private val model: HomeViewModel, private val classId: Int) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        when (classId) {
            0 -> {
                // A logged-out user gets a LoginRequired effect whose target depends on
                // homeRepo.isNotifyMe(), and any other error goes to handleError.
                if (e is UserNotLoggedInException) {
                    with(model) { sendSideEffect {
                        HomeUiEffect.LoginRequired(
                            if (model.homeRepo.isNotifyMe()) "open_access_location" else "open_login"
                        )
                    } }
                } else {
                    model.handleError(e)
                }
                model.updateState { it.copy(isLoading = false) }
            }

            1 -> {
                // Loading clears before the effect here, but last in branch 0.
                model.updateState { it.copy(isLoading = false) }
                // Cart failures pass their own message resource and arguments to the UI, and other
                // errors go to handleError.
                if (e is AddProductToCartException) {
                    with(model) { sendSideEffect { HomeUiEffect.AddProductFailed(e.resId, e.args) } }
                } else {
                    model.handleError(e)
                }
            }

            2 -> {
                model.updateState { it.copy(isLoading = false) }
                with(model) { sendSideEffect { HomeUiEffect.ShowError(e) } }
            }

            else -> {
                if (e is UserNotLoggedInException) {
                    with(model) { sendSideEffect {
                        HomeUiEffect.LoginRequired(
                            if (model.homeRepo.isNotifyMe()) "open_access_location" else "open_login"
                        )
                    } }
                } else {
                    model.handleError(e)
                }
                model.updateState { it.copy(isLoading = false) }
            }
        }
    }
}
