/*
 * Failure callbacks for OrderDetailsViewModel requests, with classId choosing how a given request
 * reacts. Each branch sends the throwable to a login side effect, to handleError, or to
 * showErrorMessage, and each branch calls setLoading(false) whatever the throwable.
 */
package com.privadex.daltalor.features.orderdetails.presentation

import com.privadex.daltalor.R
import com.privadex.daltalor.features.products.domain.exceptions.UserNotLoggedInException
import com.daltalor.shared.models.Message
import com.daltalor.shared.models.NetworkError

public class OrderDetailsViewModelErrorHandlers(
  private val model: OrderDetailsViewModel,
  private val classId: Int,
) : Function1<Any, Any> {
  /**
   * Every branch casts the argument to Throwable, so a non-Throwable argument throws
   * ClassCastException.
   */
  override fun invoke(it: Any): Any = when (classId) {
    0 -> {
      val throwable = it as Throwable
      model.setLoading(false)
      // A logged-out user gets a LoginRequired effect instead of an error. isNotifyMe() picks
      // which screen it opens.
      if (throwable is UserNotLoggedInException) {
        val action = if (model.homeRepo.isNotifyMe()) "open_access_location" else "open_login"
        // The effect is passed as a factory, OrderDetailsViewModelLoginRequiredEffect with classId
        // 0, which builds OrderDetailsUiEffect.LoginRequired with the chosen action.
        with(model) { model.sendSideEffect(OrderDetailsViewModelLoginRequiredEffect(action, 0) as () -> OrderDetailsUiEffect) }
      } else model.handleError(throwable)
    }

    // Branch 1 behaves exactly like branch 0.
    1 -> {
      val throwable = it as Throwable
      model.setLoading(false)
      if (throwable is UserNotLoggedInException) {
        val action = if (model.homeRepo.isNotifyMe()) "open_access_location" else "open_login"
        with(model) { model.sendSideEffect(OrderDetailsViewModelLoginRequiredEffect(action, 0) as () -> OrderDetailsUiEffect) }
      } else model.handleError(throwable)
    }

    // Branches 2 to 4 show the error before clearing loading. Branches 0, 1 and else clear loading
    // first.
    2 -> {
      val throwable = it as Throwable
      model.showErrorMessage(throwable)
      model.setLoading(false)
    }

    3 -> {
      val throwable = it as Throwable
      model.showErrorMessage(throwable)
      model.setLoading(false)
    }

    4 -> {
      val throwable = it as Throwable
      model.showErrorMessage(throwable)
      model.setLoading(false)
    }

    else -> {
      // Here a UserNotLoggedInException goes to handleError like any other throwable, not to a
      // login effect.
      val throwable = it as Throwable
      // Example: a ServerError carrying a backend message reaches handleError as a new ServerError
      // built from R.string.an_error_occurred.
      model.setLoading(false)
      // Server errors are replaced by a generic message resource.
      model.handleError(if (throwable is NetworkError.ServerError) NetworkError.ServerError(Message(R.string.an_error_occurred)) else throwable)
    }
  }
}
