/*
 * Carries the result of a barcode lookup: a status flag, the matched product and a message.
 */
package com.privadex.daltalor.features.main.productsearchbarcode

import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel

data class BarCodeSearchUiModel(
    var status: Boolean? = null,
    var product: ProductUIModel? = null,
    var message: String? = null
)
