/*
 * Represents one product as the UI shows it, parcelable so it can travel between Android
 * components, with a factory that builds it from a search-hit JSON object. The factory fills the
 * fields the hit provides, overlays cart, favourite and list state from a shared map keyed by
 * product id, and leaves every other field at its default. The two price strings drive the derived
 * final price and the formatted discount text.
 */
package com.privadex.daltalor.features.products.presentation.models

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.privadex.daltalor.R
import com.privadex.daltalor.data.models.responses.CartItemsResponse
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Every field has a default, so each source sets only what it knows; replacementProducts and
 * replacedProductUIModel hold the same type, so one parcel can carry a small tree of products.
 */
@Keep
@Parcelize
@StabilityInferred(parameters = 0)
data class ProductUIModel(
    val id: Int = 0,//Product Id
    val productId: Int = 0,
    val brandId: Int = 0,
    val orderEditCartProductId: Int = 0,
    val productsPartnerId: Int = 0,
    val partnerId: Int = 0,
    val productPricesId: Int = 0,
    val cityId: Int = 0,
    val originPricesId: Int = 0,
    val originPricesPrice: String? = null,
    val productDiscountsId: Int = 0,
    val productDiscountsPrice: String? = null,
    val image: ProductImageUIModel? = null,
    val cartId: Int = 0,
    val cartProductId: Int = 0,
    val scaleGroupId: Int = 0,
    val productSellingUom: String? = null,
    val productSellingUomId: Int? = 0,
    val cartProductQuantity: Double = 0.0,
    val originalQuantity: String? = null,
    val callMe: Boolean = false,
    val isFavorite: Boolean = false,
    val isAddedToList: Boolean = false,
    val isPriceChange: Boolean = false,
    val sellingTitle: String? = null,
    val skuNumber: String? = null,
    val replacementId: String? = null,
    val replacementProducts: List<ProductUIModel>? = null,
    val name: String? = "",
    val sellingId: String? = null,
    val isGrid: Boolean = true,
    val totalPrice: String? = null,
    val storeId: Int = 0,
    val orderProductId: String? = null,
    val replacedProductUIModel: ProductUIModel? = null,// Product to be replaced with this product
    val isSelected: Boolean = false,
    val isRemoved: Boolean = false,

    val title: String? = null,
    val setQuantity: Int? = 0,
    val stockControl: Boolean? = false,
    val isReplaceable: Boolean? = false,
    val description: String? = null,
    val madeInId: String? = null,
    val sizeUnitId: String? = null,
    val sizeValue: Double? = 0.0,
    val weight: Double? = 0.0,
    val cube: Double? = 0.0,
    val length: Double? = 0.0,
    val width: Double? = 0.0,
    val height: String? = null,
    val unitValue: String? = null,
    val unit: String? = null,
    val productQuantity: Boolean? = false,
    val sellingResponse: SellingResponseUiModel? = null,
    val imageListResponse: List<ImageListResponseUiModel>? = null,
    val imageResponse: ImageListResponseUiModel? = null,
    val productSkuResponse: List<ProductSkuResponseUiModel>? = null,
    val relatedProductsResponse: ParentProductUIModel? = null,
    val complementaryProductsResponse: ParentProductUIModel? = null,
    val templateAttributesResponse: List<TemplateAttributesUIModel>? = null,
    val isOnDemand: Boolean = false,
    val onDemandTimeframeInMinutes: String? = null,
    val pickingFee: String? = "0",
    val addToCartDisabled: Boolean = true

) : Parcelable {

    // Missing or unparsable original price gives 0, and a missing, empty or unparsable discount
    // counts as equal to the original, which also gives 0; for example original 50 and discount 40
    // give (50 - 40) / 50 * 100 = 20.
    private val discountPercentage: Int
        get() {
            val originalPrice = originPricesPrice?.toFloatOrNull() ?: 0f
            val discountedPrice = productDiscountsPrice?.toFloatOrNull() ?: originalPrice
            // Without this guard, 0 / 0 in floats is NaN, and roundToInt throws on NaN.
            if (originalPrice == 0f) return 0
            return ((originalPrice - discountedPrice) / originalPrice * 100).roundToInt()
        }

    // Uses the discount price only when it is non-empty; the factory stores an empty string for a
    // missing discount, so those products fall back to the original price, while a non-empty but
    // non-numeric discount is still returned here.
    val finalPrice: String?
        get() = if (productDiscountsPrice.isNullOrEmpty()) originPricesPrice else productDiscountsPrice

    // The percentage is passed as a plain integer, so any percent sign or wording comes from the
    // string resource.
    fun getDiscountFormattedString(context: Context): String {
        return context.getString(
            R.string.discount_percentage_format,
            discountPercentage
        )
    }

    companion object {
        /**
         * The getInt and getString reads for objectID, the name, image, price and price_id throw
         * JSONException when the key is missing, while the opt reads fall back to 0 or an empty
         * string; a language of "ar" picks the Arabic name and unit, and any other value picks
         * English.
         */
        fun fromAlgoriaSearch(
            json: JSONObject,
            source: String,
            currentLanguage: String,
            cartItemsMap: ConcurrentHashMap<Int, CartItemsResponse>,
            isOnDemandEnabled: Boolean,
            canAddToCart: Boolean
        ): ProductUIModel {
            return ProductUIModel(
                id = json.getInt("objectID"),
                name = if (currentLanguage == "ar") json.getString("name_ar") else json.getString("name_en"),
                image = ProductImageUIModel(
                    path = json.getString("image"),
                ),
                originPricesPrice = json.getString("price"),
                originPricesId = json.getInt("price_id"),
                cartProductQuantity = cartItemsMap[json.getInt("objectID")]?.quantity ?: 0.0,
                scaleGroupId = json.optInt("scale_group_id", 0),
                sellingTitle = if (currentLanguage == "ar") json.optString(
                    "uom_ar",
                    ""
                ) else json.optString(
                    "uom",
                    ""
                ),
                productDiscountsPrice = json.optString("discount", ""),
                productDiscountsId = json.optInt("discount_id", 0),
                isFavorite = cartItemsMap[json.getInt("objectID")]?.isFavorite ?: false,
                isAddedToList = cartItemsMap[json.getInt("objectID")]?.addToList ?: false,
                isOnDemand = json.optBoolean("is_on_demand", false) && isOnDemandEnabled,
                addToCartDisabled = canAddToCart
                )
        }

    }

}
