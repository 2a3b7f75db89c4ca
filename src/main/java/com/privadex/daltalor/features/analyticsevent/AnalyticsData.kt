/*
 * Defines the closed set of analytics event payloads as data class subtypes of one sealed base, so
 * a when over AnalyticsData can cover every case without an else branch. Events carry plain
 * strings, ids and flags, or UI models from the category, product and checkout features.
 */
package com.privadex.daltalor.features.analyticsevent

import com.privadex.daltalor.features.main.categorieslist.CategoriesListUIModel
import com.privadex.daltalor.features.main.categoryproducts.models.ProductUIModel
import com.privadex.daltalor.features.main.checkout.models.CheckCouponUIModel

sealed class AnalyticsData {

    data class Login(val mobileNumber:String) : AnalyticsData()
    data class SignUp(val mobileNumber:String) : AnalyticsData()
    /**
     * The empty default lets LogOut be built with no arguments.
     */
    data class LogOut(val logOut:String= "") : AnalyticsData()
    data class SetAlias(val id: Int) : AnalyticsData()
    data class SetMobileNumber(val mobileNumber:String) : AnalyticsData()
    data class SetFullName(val fullName:String) : AnalyticsData()
    data class SetNotification(val attributes:Boolean) : AnalyticsData()
    data class AddToCart(val id: Int, val title:String, val price:String, val cartProductQuantity: Int) : AnalyticsData()
    /**
     * The item list and the coupon may be null, and all money amounts are strings.
     */
    data class Purchase(val item:List<ProductUIModel>?, val itemsCount:Int, val cartAmount:String, val totalAmount:String, val paymentMethod:String, val couponItem: CheckCouponUIModel?) : AnalyticsData()
    data class ProductView(val item:ProductUIModel) : AnalyticsData()
    data class PurchaseProduct(val total:String, val item: List<ProductUIModel>?):AnalyticsData()
    data class CategoryView(val item: CategoriesListUIModel.CategoriesResponse.CategoryResponse) : AnalyticsData()

    data class Search(val searchKey:String ) : AnalyticsData()



    /**
     * Unlike Purchase, this item list is a non-null ArrayList.
     */
    data class CheckoutStarted(val totalPrice: String, val itemCount: Int, val item: ArrayList<ProductUIModel>) : AnalyticsData()

    data class CouponAdded(val item: CheckCouponUIModel) : AnalyticsData()




}
