/*
 * Converts remote product responses into parcelable UI models. mapToProductsUIModel hands the
 * product page to mapToParentProductUIModel, which converts each product with mapToProductUIModel.
 * That mapper calls the page mapper again for related and complementary products and calls itself
 * for replacements, so nested product trees convert in one pass. The smaller mappers copy image,
 * SKU, selling and template attribute fields one to one.
 */
package com.privadex.daltalor.features.main.categoryproducts.models

import com.google.gson.Gson
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.data.models.responses.AppConfigRemoteResponse
import com.privadex.daltalor.data.models.responses.ProductResponseRemote
import com.privadex.daltalor.data.models.responses.ProductSkuResponseRemote
import com.privadex.daltalor.data.models.responses.ProductsResponseRemote
import com.privadex.daltalor.data.models.responses.SellingResponseRemote
import com.privadex.daltalor.data.models.responses.TemplateAttributesRemoteResponse

/**
 * Copies the item count and converts the nested product page; a null page stays null.
 */
fun ProductsResponseRemote.mapToProductsUIModel() = ProductsUIModel(
    totalItems = totalItems,
    products = products?.mapToParentProductUIModel()
)

/**
 * Maps every product in data in order; a null data list stays null rather than becoming empty, and
 * the mapped list is cast to ArrayList for the UI model.
 */
fun ProductsResponseRemote.ParentProductResponseRemote.mapToParentProductUIModel() = ParentProductUIModel(
    totalItems = totalItems,
    data = data?.map { productsResponse -> productsResponse.mapToProductUIModel() } as ArrayList<ProductUIModel>?
)

/**
 * Mostly copies fields by name, with a few changes: callMe becomes isCallMe, a null stockControl
 * becomes false, and the single image is mapped twice, as image and as imageModel. Nested lists
 * are mapped element by element, and each null list stays null. isAddToCartDisabled comes from
 * parsing the CONFIG_DATA preference JSON with a new Gson on each call, with a null flag read as
 * false. Converting a page of 20 products therefore parses that JSON 20 times, plus once for every
 * nested product.
 */
fun ProductResponseRemote.mapToProductUIModel() = ProductUIModel(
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
    image = image?.mapToProductImageUIModel(),
    cartId = cartId,
    cartProductId = cartProductId,
    scaleGroupId = scaleGroupId,
    productSellingUom = productSellingUom,
    productSellingUomId = productSellingUomId,
    cartProductQuantity = cartProductQuantity,
    originalQuantity = originalQuantity,
    isCallMe = callMe,
    isFavorite = isFavorite,
    isList = isList,
    isPriceChange = isPriceChange,
    sellingTitle = sellingTitle,
    orderProductId = orderProductId,
    skuNumber = skuNumber,
    replacementId = replacementId,
    replacementProducts = replacementProducts?.map { productsResponse -> productsResponse.mapToProductUIModel() } as ArrayList<ProductUIModel>?,
    name = name,
    sellingId = sellingId,
    totalPrice = totalPrice,
    storeId = storeId,
    title = title,
    description = description,
    cube = cube,
    height = height,
    imageListResponse = imageListResponse?.map { it.mapToImageListResponseUiModel() } as ArrayList<ImageListResponseUiModel>?,
    imageModel = image?.mapToImageListResponseUiModel(),
    isReplaceable = isReplaceable,
    length = length,
    madeInId = madeInId,
    productQuantity = productQuantity,
    productSkuResponse = productSkuResponse?.map { productSkuResponse -> productSkuResponse.mapToProductSkuResponseUiModel() } as ArrayList<ProductSkuResponseUiModel>?,
    sellingResponse = sellingResponse?.mapToSellingResponseUiModel(),
    width = width,
    weight = weight,
    setQuantity = setQuantity,
    stockControl = stockControl == true,
    sizeUnitId = sizeUnitId,
    sizeValue = sizeValue,
    templateAttributesResponse = templateAttributesResponse?.map { it.mapToTemplateAttributesUIModel() } as ArrayList<TemplateAttributesUIModel>?,
    relatedProductsResponse = relatedProductsResponse?.mapToParentProductUIModel(),
    complementaryProductsResponse = complementaryProductsResponse?.mapToParentProductUIModel(),
    isOnDemand = isOnDemand,
    onDemandTimeframe = onDemandTimeframe,
    pickingFee = pickingFee,
    // Add-to-cart availability is read from the cached app config
    isAddToCartDisabled = Gson().fromJson(
        DaltalorApp.sharedPreference.getString("CONFIG_DATA"),
        AppConfigRemoteResponse::class.java
    ).addToCartDisabled ?: false
)

/**
 * Keeps only the productId and path of the remote image.
 */
fun ProductResponseRemote.ProductImageRemote.mapToProductImageUIModel() = ProductImageUIModel(
    productId = productId,
    path = path
)

fun ProductSkuResponseRemote.mapToProductSkuResponseUiModel() = ProductSkuResponseUiModel(
    skuNumber = skuNumber,
    productId = productId
)

fun SellingResponseRemote.mapToSellingResponseUiModel() = SellingResponseUiModel(
    id = id,
    title = title
)

/**
 * Copies the same two fields as mapToProductImageUIModel, but into the model used for
 * imageListResponse and imageModel.
 */
fun ProductResponseRemote.ProductImageRemote.mapToImageListResponseUiModel() = ImageListResponseUiModel(
    productId = productId,
    path = path
)

/**
 * Copies all ten attribute fields unchanged, timestamps included.
 */
fun TemplateAttributesRemoteResponse.mapToTemplateAttributesUIModel() = TemplateAttributesUIModel(
    id = id,
    productId = productId,
    deletedAt = deletedAt,
    productAttributesId = productAttributesId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    type = type,
    value = value,
    attributeName = attributeName,
    attributeValue = attributeValue
)
