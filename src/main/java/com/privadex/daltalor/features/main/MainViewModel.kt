/*
 * Feeds the cart badge count into one SingleLiveEvent from two sources. One is CartRepo's count
 * flow, collected for the view model's lifetime. The other is an on-demand request through
 * HomeRepo. The class also tags Sentry with the session user and reruns queued calls after an
 * error.
 */
package com.privadex.daltalor.features.main

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.core.arch.apiCall
import com.privadex.daltalor.core.error.InvokableUnit
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.utils.SingleLiveEvent
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.Queue
import kotlinx.coroutines.launch

class MainViewModel(
    val homeRepo: HomeRepo,
    private val cartRepo: CartRepo
) : BaseMviViewModel()  {

    /**
     * The flow collector writes with postValue and the request success writes with value. Null
     * flow items are skipped.
     */
    val cartTotalItemsObserver = SingleLiveEvent<Int>()

    init {
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount().collect{
                it?.let{
                    cartTotalItemsObserver.postValue(it)
                }
            }
        }
    }

    // Refreshes the badge from cart/count-items.
    fun getCartTotalItems() {
        apiCall { homeRepo.getTotalItemsCount() }.onSuccess {
            cartTotalItemsObserver.value = it.totalItem
        }.execute()
    }

    // Crash reports carry the signed-in user's id.
    fun initSentryUser() {
        Sentry.setUser(User().apply { id = homeRepo.sessionService.userId })
    }

    // "Try again" hides the error views and reruns the calls queued with the error.
    fun retry(retryApiCallsQueue: Queue<InvokableUnit>) {
        hideErrorViews()
        // Each call is polled out of the queue before it runs, and the loop continues until the
        // queue is empty.
        while (retryApiCallsQueue.isNotEmpty()) retryApiCallsQueue.poll()?.invoke()
    }
}
