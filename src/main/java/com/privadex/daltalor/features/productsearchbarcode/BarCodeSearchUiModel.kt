/*
 * Result of a barcode lookup for the screen, carrying a status flag, the mapped product and an
 * optional message, all nullable.
 */
package com.privadex.daltalor.features.productsearchbarcode

import com.privadex.daltalor.features.products.presentation.models.ProductUIModel

data class BarCodeSearchUiModel(
    val status: Boolean? = null,
    val product: ProductUIModel? = null,
    val message: String? = null,
)
