/*
 * Defines a closed set of analytics events, each a Parcelable value, so it can be passed through a
 * Bundle or Intent. Events with a payload are data classes, compared by their fields. Events
 * without one are data objects.
 */
package com.daltalor.analytics

import android.os.Parcelable
import com.daltalor.analytics.events.CategoryEventData
import com.daltalor.analytics.events.CheckCouponEventData
import com.daltalor.analytics.events.ProductEventData
import kotlinx.parcelize.Parcelize

sealed class AnalyticsData: Parcelable {
    @Parcelize
    data class ProductView(val item: ProductEventData): AnalyticsData()

    @Parcelize
    data class CategoryView(val item: CategoryEventData): AnalyticsData()

    @Parcelize
    data class Search(val searchKey: String): AnalyticsData()

    @Parcelize
    data class SetAlias(val id:Int): AnalyticsData()

    @Parcelize
    data class Login(val mobileNumber:String): AnalyticsData()

    @Parcelize
    data class CouponAdded(val item: CheckCouponEventData): AnalyticsData()

    @Parcelize
    data class AddToCart(val id:Int,val title:String,val price:String,val cartProductQuantity:Int): AnalyticsData()

    @Parcelize
    data class CheckoutStarted(val totalPrice: String,val itemCount:Int,val item: List<ProductEventData>): AnalyticsData()

    /**
     * Both item and couponItem are nullable, so a purchase can be recorded with no product list or
     * coupon. All money values are kept as strings.
     */
    @Parcelize
    data class Purchase(val item:List<ProductEventData>?,val itemsCount: Int,val cartAmount:String,val totalAmount:String,val paymentMethod:String,val couponItem:CheckCouponEventData?): AnalyticsData()

    @Parcelize
    data class LogOut(val logOut: String): AnalyticsData()

    @Parcelize
    data class SignUp(val mobileNumber:String): AnalyticsData()

    @Parcelize
    data class PurchaseProduct(val total:String, val item:List<ProductEventData>?): AnalyticsData()

    @Parcelize
    data class SetNotification(val attributes: Boolean): AnalyticsData()

    @Parcelize
    data class SetFullName(val fullName: String): AnalyticsData()

    @Parcelize
    data class SetMobileNumber(val mobileNumber: String): AnalyticsData()

    /**
     * These data objects carry no fields. Each stands for a single event kind, and its toString is
     * just its name.
     */
    @Parcelize
    data object DeliveryFeesInCartTrack: AnalyticsData()

    @Parcelize
    data object DeliveryFeesInCheckoutTrack: AnalyticsData()

    @Parcelize
    data object DataMigrationStarted: AnalyticsData()

    @Parcelize
    data object DataMigrationFinished: AnalyticsData()
}
