/*
 * Passes non-null cart item counts to MainActivity.showCartItemsCount and drops null counts.
 */
package com.privadex.daltalor.features.main

internal class MainActivityTotalItemsCallback(private val mainActivity: MainActivity) :
    (Int?) -> Unit {

    override fun invoke(number: Int?) {
        number?.let {
            mainActivity.showCartItemsCount(number)
        }
    }

}
