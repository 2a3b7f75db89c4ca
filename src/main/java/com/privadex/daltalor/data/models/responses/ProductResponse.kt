/*
 * Describes the JSON shape of one product record as Gson reads it. Each constructor property is
 * bound to its snake_case key through @SerializedName, so renaming a Kotlin property does not
 * change the key it reads; for example, cartProductQuantity reads the cart_product_quantityv2 key.
 * The record nests its own image type, a list of further product records for replacements, and
 * separate response types for the selling unit, SKUs, related and complementary items, and
 * template attributes. Prices, totals, the picking fee and the original quantity arrive as
 * strings. Most ids are Int, but the replacement, order product, selling unit, made-in and size
 * unit ids are strings.
 */
package com.privadex.daltalor.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * storeId, pickingFee, title and setQuantity have no default, so Kotlin generates no no-argument
 * constructor for this class. The defaults therefore take effect only when Kotlin code calls the
 * constructor itself. When no instance creator is registered, Gson allocates such classes without
 * running any constructor, so a key missing from the JSON leaves its field at the JVM zero value.
 * That means null for references, including properties typed as non-null String such as
 * productDiscountsPrice. replacementProducts holds more ProductResponse objects, and they nest as
 * deeply as the JSON does.
 */
class ProductResponse(
        @SerializedName("id")  var id: Int = 0,
        @SerializedName("product_id")  var productId: Int = 0,
        @SerializedName("order_edit_cart_product_id")  var orderEditCartProductId: Int = 0,
        @SerializedName("brand_id")  var brandId: Int = 0,
        @SerializedName("products_partner_id")  var productsPartnerId: Int = 0,
        @SerializedName("partner_id")  var partnerId: Int = 0,
        @SerializedName("product_prices_id")  var productPricesId: Int = 0,
        @SerializedName("city_id")  var cityId: Int = 0,
        @SerializedName("origin_prices_id")  var originPricesId: Int = 0,
        @SerializedName("origin_prices_price")  var originPricesPrice: String? = null,
        @SerializedName("product_discounts_id")  var productDiscountsId: Int = 0,
        @SerializedName("product_discounts_price")  var productDiscountsPrice: String = "",
        @SerializedName("image")  var image: ProductImageRemote? = null,
        @SerializedName("cart_id")  var cartId: Int = 0,
        @SerializedName("cart_product_id")  var cartProductId: Int = 0,
        @SerializedName("scale_group_id")  var scaleGroupId: Int = 0,
        @SerializedName("product_selling_uom")  var productSellingUom: String = "",
        @SerializedName("product_selling_uom_id")  var productSellingUomId: Int = 0,
        @SerializedName("cart_product_quantityv2") var cartProductQuantity: Double = 0.0,
        @SerializedName("original_quantity")  var originalQuantity: String? = null,
        @SerializedName("call_me")  var callMe: Boolean = false,
        @SerializedName("is_favorite")  var isFavorite: Boolean = false,
        @SerializedName("is_on_demand")  var isOnDemand: Boolean = false,
        @SerializedName("on_demand_timeframe_in_minutes")  var onDemandTimeframe: String? = null,
        @SerializedName("is_list")  var isList: Boolean = false,
        @SerializedName("is_price_change")  var isPriceChange: Boolean = false,
        @SerializedName("selling_uom_title")  var sellingTitle: String? = null,
        @SerializedName("name")  var name: String? = null,
        @SerializedName("selling_uom_id")  var sellingId: String? = null,
        @SerializedName("total_price")  var totalPrice: String? = null,
        @SerializedName("store_id")  var storeId: Int,
        @SerializedName("order_product_id")  var orderProductId: String? = null,
        @SerializedName("sku_number")  var skuNumber: String? =null,
        @SerializedName("replacement_id")  var replacementId: String? =  null,
        @SerializedName("replacement_products")  var replacementProducts: List<ProductResponse>? =  null,
        @SerializedName("picking_fee")  var pickingFee: String?,
        @SerializedName("title")  var title: String?,
        @SerializedName("set_quantity")  var setQuantity: Int?,
        @SerializedName("stock_control")  var stockControl: Boolean? = false,
        @SerializedName("is_replaceable")  var isReplaceable: Boolean? = false,
        @SerializedName("description")  var description: String? = null,
        @SerializedName("made_in_id")  var madeInId: String? = null,
        @SerializedName("size_unit_id")  var sizeUnitId: String? = null,
        @SerializedName("size_value")  var sizeValue: Double? = null,
        @SerializedName("weight")  var weight: Double? = null,
        @SerializedName("cube")  var cube: Double? = null,
        @SerializedName("length")  var length: Double? = null,
        @SerializedName("width")  var width: Double? = null,
        @SerializedName("height")  var height: String? = null,
        @SerializedName("unit_value")  var unitValue: String? = null,
        @SerializedName("unit")  var unit: String? = null,
        @SerializedName("product_quantity")  var productQuantity: Boolean? = false,
        @SerializedName("selling_uom")  var sellingResponse: SellingResponse? = null,
        @SerializedName("image_list")  var imageListResponse: List<ProductImageRemote>? = null,
        @SerializedName("product_sku")  var productSkuResponse: List<ProductSkuResponse>? = null,
        @SerializedName("related")  var relatedProductsResponse: ProductsResponse.ParentProductResponse? = null,
        @SerializedName("complementary_products")  var complementaryProductsResponse: ProductsResponse.ParentProductResponse? = null,
        @SerializedName("template_attributes")  var templateAttributesResponse: List<TemplateAttributesResponse>? = null
) {

    // Holds one image entry, used both for the single image field and for each element of
    // image_list. Its productId is a nullable String, while the outer record's productId is an
    // Int. Both of its properties default to null.
    class ProductImageRemote(
            @SerializedName("product_id")  var productId: String? =  null,
            @SerializedName("path")  var path: String? =  null
    )
}
