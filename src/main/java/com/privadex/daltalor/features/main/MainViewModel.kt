package com.privadex.daltalor.features.main

import androidx.lifecycle.viewModelScope
import com.privadex.daltalor.core.arch.BaseMviViewModel
import com.privadex.daltalor.features.cart.domain.CartRepo
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class MainViewModel(
    private val homeRepo: HomeRepo,
    private val cartRepo: CartRepo
) : BaseMviViewModel()  {

    val cartTotalItemsObserver = SingleLiveEvent<Int>()

    init {
        // Collects until viewModelScope is cancelled, so the count keeps updating for the view
        // model's whole life. Null counts are never posted.
        viewModelScope.launch {
            cartRepo.getCartTotalItemsCount().collect{
                it?.let{
                    cartTotalItemsObserver.postValue(it)
                }
            }
        }
    }

}
