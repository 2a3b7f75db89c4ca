/*
 * Returns isLoading from a HomeUiState argument; other types throw ClassCastException.
 */
package com.privadex.daltalor.features.home.presentation

internal object IsLoadingGetter : Function1<Any?, Any?> {
    override operator fun invoke(receiver: Any?): Any? = (receiver as HomeUiState).isLoading
}
