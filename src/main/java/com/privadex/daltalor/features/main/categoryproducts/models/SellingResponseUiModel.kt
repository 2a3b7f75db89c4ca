/*
 * Parcelable UI model that holds the id and title mapped from SellingResponseRemote; both fields
 * are optional.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SellingResponseUiModel(
    var id: String? = null,
    var title: String? = null
) : Parcelable
