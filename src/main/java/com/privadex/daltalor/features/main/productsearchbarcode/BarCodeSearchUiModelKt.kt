/*
 * Converts the remote barcode response into the UI model. It keeps the status, maps the product
 * only when one is present, and always leaves the message null.
 */
package com.privadex.daltalor.features.main.productsearchbarcode

import com.privadex.daltalor.data.models.responses.BarCodeSearchResponseRemote
import com.privadex.daltalor.features.main.categoryproducts.models.mapToProductUIModel

fun BarCodeSearchResponseRemote.mapToBarCodeSearchUiModel(): BarCodeSearchUiModel {
    return BarCodeSearchUiModel(
        status = status,
        product = product?.let { it.mapToProductUIModel() },
        message = null
    )
}
