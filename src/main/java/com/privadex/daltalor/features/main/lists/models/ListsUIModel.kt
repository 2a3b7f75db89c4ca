/*
 * Holds one list's id, product count, optional title and status, and add flag, parcelable for
 * Bundles.
 */
package com.privadex.daltalor.features.main.lists.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListsUIModel(
    var id : Int =0,
    var productsCount: Int = 0,
    var title: String? = null,
    var status: Int? = null,
    var isAdd: Boolean = false,
) : Parcelable
