package com.daltalor.base

class BaseViewModelEventSubscriber(
    private val model: BaseViewModel<*, *, *>
) {

    // Collects the view model's events; the shared flow never completes
    suspend operator fun invoke() {
        // Each call builds a new collector bound to this same model.
        model
            ._event
            .collect(BaseViewModelEventCollector(model))
    }
}
