/*
 * Parcelable row state shared by both list adapters, whose diffing relies on its data-class
 * equality over all fields.
 */
package com.privadex.daltalor.features.lists.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListsUIModel(
    var id : Int = 0,
    var productsCount : Int = 0,
    var title : String? = null,
    var status : Int? = null,
    var isAdd: Boolean = false
): Parcelable
