/*
 * Turns product response objects into parcelable UI models. mapToProductsUIModel wraps the
 * parent-list mapping, which maps each product through mapToProductUIModel. That function recurses
 * into replacement products and calls back into the parent-list mapping for related and
 * complementary products, so nested product trees are mapped the same way at every depth. Each
 * product mapping also reads the stored app config JSON through Koin's global context. Koin must
 * therefore be started with a SharedPreference bound before any mapping runs.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.Gson
import com.privadex.daltalor.data.models.responses.AppConfigResponse
import com.privadex.daltalor.data.models.responses.ProductResponse
import com.privadex.daltalor.data.models.responses.ProductsResponse
import com.privadex.daltalor.data.prefs.SharedPreference
import org.koin.core.context.GlobalContext

// *********************************
// ProductsUIModel
// *********************************
@Keep
@Parcelize
data class ProductsUIModel(
    val totalItems: Int? = null,
    val products: ParentProductUIModel? = null
): Parcelable

/**
 * Null totalItems becomes 0, but null data stays null rather than an empty list. Elements are
 * mapped one by one in their original order.
 */
fun ProductsResponse.ParentProductResponse.mapToParentProductUIModel(): ParentProductUIModel {
    return with(this) {
        ParentProductUIModel(
            totalItems = totalItems ?: 0,
            data = data?.map { it.mapToProductUIModel() }
        )
    }
}


/**
 * Mostly a one-to-one copy, with these changes: a null stockControl becomes false, isList is
 * renamed to isAddedToList, and onDemandTimeframe is renamed to onDemandTimeframeInMinutes. The
 * config JSON is fetched and parsed again for every product, including nested ones. If the stored
 * string is null, Gson returns null and addToCartDisabled falls back to false. Malformed JSON
 * makes Gson throw, and the whole mapping fails.
 */
fun ProductResponse.mapToProductUIModel(): ProductUIModel {
    return with(this) {
        ProductUIModel(
            id = id,
            productId = productId,
            brandId = brandId,
            orderEditCartProductId = orderEditCartProductId,
            productsPartnerId = productsPartnerId,
            partnerId = partnerId,
            productPricesId = productPricesId,
            cityId = cityId,
            originPricesId = originPricesId,
            originPricesPrice = originPricesPrice,
            productDiscountsId = productDiscountsId,
            productDiscountsPrice = productDiscountsPrice,
            image = image?.let {
                // The same image source also fills imageResponse below as an ImageListResponseUiModel.
                ProductImageUIModel(
                    productId = it.productId,
                    path = it.path,
                )
            },
            cartId = cartId,
            cartProductId = cartProductId,
            scaleGroupId = scaleGroupId,
            productSellingUom = productSellingUom,
            productSellingUomId = productSellingUomId,
            cartProductQuantity = cartProductQuantity,
            originalQuantity = originalQuantity,
            callMe = callMe,
            isFavorite = isFavorite,
            isAddedToList = isList,
            isPriceChange = isPriceChange,
            sellingTitle = sellingTitle,
            skuNumber = skuNumber,
            replacementId = replacementId,
            replacementProducts = replacementProducts?.map { it.mapToProductUIModel() },
            name = name,
            sellingId = sellingId,
            totalPrice = totalPrice,
            storeId = storeId,
            orderProductId = orderProductId,
            title = title,
            setQuantity = setQuantity,
            stockControl = stockControl == true,
            isReplaceable = isReplaceable,
            description = description,
            madeInId = madeInId,
            sizeUnitId = sizeUnitId,
            sizeValue = sizeValue,
            weight = weight,
            cube = cube,
            length = length,
            width = width,
            height = height,
            productQuantity = productQuantity,
            imageListResponse = imageListResponse?.map {
                // Each image-list entry keeps only its productId and path, in the same order as
                // the response list.
                ImageListResponseUiModel(
                    productId = it.productId,
                    path = it.path,
                )
            },

            imageResponse = image?.let {
                // Built from the same single image as the image field above, so both are null
                // together or carry identical values.
                ImageListResponseUiModel(
                    productId = it.productId,
                    path = it.path,
                )
            },

            productSkuResponse = productSkuResponse?.map {
                // Each SKU entry is copied with its number and product id, keeping list order.
                ProductSkuResponseUiModel(
                    skuNumber = it.skuNumber,
                    productId = it.productId,
                )
            },

            sellingResponse = sellingResponse?.let {
                // Only the id and title of the selling response are carried over.
                SellingResponseUiModel(
                    id = it.id,
                    title = it.title
                )
            },

            templateAttributesResponse = templateAttributesResponse?.map { it ->
                with(it) {
                    // Attribute fields, timestamps included, are copied unchanged with no parsing
                    // or formatting.
                    TemplateAttributesUIModel(
                        id = id,
                        productId = productId,
                        productAttributesId = productAttributesId,
                        value = value,
                        type = type,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                        deletedAt = deletedAt,
                        attributeName = attributeName,
                        attributeValue = attributeValue
                    )
                }
            },

            relatedProductsResponse = relatedProductsResponse?.mapToParentProductUIModel(),
            complementaryProductsResponse = complementaryProductsResponse?.mapToParentProductUIModel(),
            isOnDemand = isOnDemand,
            onDemandTimeframeInMinutes = onDemandTimeframe,
            pickingFee = pickingFee,
            // Read from the app config stored in shared preferences
            addToCartDisabled = Gson().fromJson(
                GlobalContext.get().get<SharedPreference>().getString("CONFIG_DATA"),
                AppConfigResponse::class.java
            )?.addToCartDisabled ?: false
        )
    }
}

/**
 * Unlike the parent-list mapping, totalItems is left nullable here and is not defaulted to 0. A
 * null products value gives null products.
 */
fun ProductsResponse.mapToProductsUIModel(): ProductsUIModel {
    return with(this) {
        ProductsUIModel(
            totalItems = totalItems,
            products = products?.mapToParentProductUIModel()
        )
    }
}
