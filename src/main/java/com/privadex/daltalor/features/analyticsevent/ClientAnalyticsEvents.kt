/*
 * Sends one analytics record to four tracking back ends: Facebook app events, Firebase, Adjust and
 * MoEngage. fireEvents matches the record's subtype. For each provider it builds a fresh helper
 * object and uses it as the receiver of apply, which gives access to its logger, Firebase
 * instance, Adjust event source or MoEngage tracker. It then fills a Bundle, Adjust callback
 * parameters or MoEngage Properties from the record's fields. The provider blocks run one after
 * another in the order written, with no exception handling, so a failing conversion in one block
 * skips every block after it in that call.
 */
package com.privadex.daltalor.features.analyticsevent

import android.os.Bundle
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.google.gson.Gson
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.privadex.daltalor.DaltalorApp
import com.privadex.daltalor.features.analyticsevent.adjust.AdjustRequest
import java.math.BigDecimal
import java.util.Currency

/**
 * Kotlin object, so there is one shared instance and its only member is fireEvents; the object
 * holds no fields, and each call builds its own Bundles and Properties.
 */
object ClientAnalyticsEvents {


    @JvmStatic
    fun fireEvents(data: AnalyticsData) {

        // Only the branch matching the record's subtype runs, and inside it the smart cast exposes
        // that subtype's fields, such as data.searchKey, data.item or data.couponItem.
        when (data) {

            is AnalyticsData.Login -> {
                // Login reads no fields from the record; each provider gets the fixed log_in event
                // name and, where it takes parameters, the Environment marker.
                FaceBookAnalyticsImp().apply {

                    val logParameters = bundleOf(
                        "Environment" to "Production",
                    )
                    appEventsLogger.logEvent(
                        "log_in",
                        logParameters,
                    )
                }
                FireBaseAnalyticsImp().apply {

                    val logParameters = bundleOf(
                        "Environment" to "Production",
                    )
                    // firebase.logEvent takes the event name and a Bundle; this bundle holds the
                    // same single key as the Facebook one above.
                    firebase.logEvent(
                        "log_in",
                        logParameters
                    )
                }
                AdJustAnalyticsImp().apply {
                    // The Adjust event is read from adJustEventItem and tracked as it is; this
                    // branch adds no callback parameters.
                    Adjust.trackEvent(adJustEventItem.adJustLoginEvent)
                }
                MoEngageAnalyticsImp().apply {
                    val properties = Properties().apply {
                        addAttribute("Production", "Environment")
                    }
                    // MoEngage needs a Context as well as the event name and Properties, and every
                    // MoEngage call in this object passes DaltalorApp.application.
                    moEngage.trackEvent(DaltalorApp.application, "log_in", properties)
                }
            }

            is AnalyticsData.SignUp -> {
                FaceBookAnalyticsImp().apply {

                    val logParameters = bundleOf(
                        "Environment" to "Production",
                    )
                    appEventsLogger.logEvent(
                        "sign_up", logParameters
                    )
                }
                // Of the four providers, only Firebase receives the mobile number for sign_up; the
                // Facebook bundle above and the MoEngage properties below carry just the
                // Environment marker.
                FireBaseAnalyticsImp().apply {
                    val logParameters = bundleOf(
                        "Mobile NO" to data.mobileNumber,
                        "Environment" to "Production",
                    )
                    firebase.logEvent(
                        "sign_up", logParameters
                    )
                }
                AdJustAnalyticsImp().apply {
                    Adjust.trackEvent(adJustEventItem.adJustSignUpEvent)
                }
                MoEngageAnalyticsImp().apply {
                    val properties = Properties().apply {
                        addAttribute("Production", "Environment")
                    }
                    moEngage.trackEvent(DaltalorApp.application, "sign_up", properties)
                }
            }

            is AnalyticsData.Search -> {
                FaceBookAnalyticsImp().apply {
                    // Bundle() with explicit puts is used so fb_success can be stored as an Int;
                    // the value is fixed at 1 whatever the search returned.
                    val logParameters = Bundle().apply {
                        putString("fb_search_string", data.searchKey)
                        putInt("fb_success", 1)
                    }
                    appEventsLogger.logEvent(
                        "fb_mobile_search",
                        logParameters
                    )
                }
                FireBaseAnalyticsImp().apply {}
                AdJustAnalyticsImp().apply {
                    // apply adds the search key under search_key to the event object read from
                    // adJustEventItem, and that same object is then passed to trackEvent.
                    val adJustSearchEvent = adJustEventItem.adJustSearchEvent.apply {
                        addCallbackParameter("search_key", data.searchKey)
                    }
                    Adjust.trackEvent(adJustSearchEvent)
                }
                MoEngageAnalyticsImp().apply {}
            }

            is AnalyticsData.CategoryView -> {
                FaceBookAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        // The id is printed to text and parsed back, so an id of 12 or "12" both
                        // give Int 12. Text that is not a whole number, such as "12a", throws
                        // NumberFormatException here and skips Firebase, Adjust and MoEngage for
                        // this call.
                        putInt("Category ID", data.item.id.toString().toInt())
                        putString("Category Name", data.item.title)
                        putString("Environment", "Production")
                    }
                    appEventsLogger.logEvent(
                        "Category_View",
                        logParameters
                    )
                }
                // Firebase receives the same event name and the same three keys and values as the
                // Facebook bundle above.
                FireBaseAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        putInt("Category ID", data.item.id.toString().toInt())
                        putString("Category Name", data.item.title)
                        putString("Environment", "Production")
                    }
                    firebase.logEvent(
                        "Category_View",
                        logParameters
                    )
                }
                AdJustAnalyticsImp().apply {
                    // Category views reach Adjust without any category id or name, only as the
                    // bare event.
                    Adjust.trackEvent(adJustEventItem.adJustCategoryViewEvent)
                }
                MoEngageAnalyticsImp().apply {
                    val properties = Properties().apply {
                        addAttribute(data.item.id.toString().toInt(), "Category ID")
                        addAttribute(data.item.title, "Category Name")
                        addAttribute("Production", "Environment")
                    }
                    moEngage.trackEvent(DaltalorApp.application, "Category_View", properties)
                }
            }

            is AnalyticsData.ProductView -> {
                // Local alias for data.item, shared by every provider block of this branch.
                val item = data.item

                FaceBookAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        putInt("Product ID", item.id)
                        putString("Product Name", item.title)
                        putString("Environment", "Production")
                        putString(
                            "fb_content_type", "product"
                        )
                        // fb_content_id is put as text, so the Int id is stringified, while
                        // Product ID keeps the Int form in the same bundle.
                        putString("fb_content_id", item.id.toString())
                        putString("fb_currency", "SAR")
                    }

                    // log the content view with the original price
                    item.originPricesPrice?.let { price ->
                        appEventsLogger.logEvent(
                            "fb_mobile_content_view", price.toDouble(), logParameters
                        )
                    }

                    // Product_View is logged whether or not a price exists, with the same bundle,
                    // so it also carries the fb_ keys. When originPricesPrice is null, this is the
                    // only Facebook event sent for the view.
                    appEventsLogger.logEvent(
                        "Product_View", logParameters,
                    )
                }

                // Firebase gets only id, title and Environment, without the fb_ keys or any price.
                FireBaseAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        putInt("Product ID", item.id)
                        putString("Product Name", item.title)
                        putString("Environment", "Production")
                    }
                    firebase.logEvent(
                        "Product_View",
                        logParameters
                    )
                }
                AdJustAnalyticsImp().apply {
                    val adJustProductViewEvent = adJustEventItem.adJustProductViewEvent.apply {
                        addCallbackParameter("product_id", item.id.toString())
                        addCallbackParameter("name", item.title)
                        addCallbackParameter(
                            "price",
                            when (item.productDiscountsPrice.isNullOrEmpty()) {
                                true -> item.originPricesPrice
                                else -> item.productDiscountsPrice
                            }
                        )
                        // Currency is a fixed SAR text parameter; no revenue is set on this Adjust
                        // event.
                        addCallbackParameter("currency", "SAR")
                    }

                    Adjust.trackEvent(adJustProductViewEvent)
                }

                MoEngageAnalyticsImp().apply {
                    val properties = Properties().apply {
                        // MoEngage gets only id, title and Environment for a product view; neither
                        // price nor currency is attached.
                        addAttribute(item.id, "Product ID")
                        addAttribute(item.title, "Product Name")
                        addAttribute("Production", "Environment")
                    }
                    moEngage.trackEvent(DaltalorApp.application, "Product_View", properties)
                }

            }

            is AnalyticsData.AddToCart -> {

                FaceBookAnalyticsImp().apply {

                    val logParameters = Bundle().apply {
                        putInt("Product ID", data.id)
                        // Name AR and Name EN both receive data.title, so the two keys always hold
                        // the same text; the same holds for Firebase and MoEngage below.
                        putString("Name AR", data.title)
                        putString("Name EN", data.title)
                        // Price stays text in this bundle; it is parsed only for the value-to-sum
                        // event further down.
                        putString("Price", data.price)
                        putString("Environment", "Production")
                    }
                    appEventsLogger.logEvent(
                        "Add_To_Cart", logParameters
                    )

                    val bundle = Bundle().apply {
                        putString("Product Name", data.title)
                        putString("fb_currency", "SAR")
                        putString("fb_content_type", "product")
                        putString("fb_content_id", data.id.toString())
                    }
                    appEventsLogger.logEvent("fb_mobile_add_to_cart", data.price.toDouble(), bundle)
                }
                FireBaseAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        putInt("Product ID", data.id)
                        putString("Name AR", data.title)
                        putString("Name EN", data.title)
                        // Firebase adds Quantity as text, a key the Facebook Add_To_Cart bundle
                        // does not carry.
                        putString("Quantity", data.cartProductQuantity.toString())
                        putString("Price", data.price)
                        putString("Environment", "Production")
                    }
                    firebase.logEvent(
                        "Add_To_Cart", logParameters
                    )

                }
                AdJustAnalyticsImp().apply {
                    // Product id, title, the unparsed price text and currency are added as Adjust
                    // callback parameters before tracking.
                    val adJustAddToCartEventItem = adJustEventItem.adJustAddToCartEvent.apply {
                        addCallbackParameter("product_id", data.id.toString())
                        addCallbackParameter("name", data.title)
                        addCallbackParameter("price", data.price)
                        addCallbackParameter("currency", "SAR")
                    }

                    Adjust.trackEvent(adJustAddToCartEventItem)
                }

                MoEngageAnalyticsImp().apply {
                    val properties = Properties().apply {
                        addAttribute(data.id, "Product ID")
                        addAttribute(data.title, "Name AR")
                        addAttribute(data.title, "Name EN")
                        addAttribute(data.cartProductQuantity.toString(), "Quantity")
                        addAttribute(data.price, "Price")
                        addAttribute("Production", "Environment")
                    }
                    moEngage.trackEvent(DaltalorApp.application, "Add_To_Cart", properties)
                }
            }

            is AnalyticsData.CheckoutStarted -> {

                // item is the list of cart lines. Each looping provider walks it separately, so a
                // cart of n lines yields n Checkout_started_product events per such provider plus
                // one Checkout_started summary.
                val item = data.item

                FaceBookAnalyticsImp().apply {
                    // Collects one entry per cart line while the loop logs per-line events; after
                    // the loop the list is serialized into fb_content.
                    val faceBookCartItem = mutableListOf<FaceBookCartItem>()
                    item.forEach {
                        val logParameters = Bundle().apply {
                            putInt("Product ID", it.id)
                            putString("Name AR", it.name)
                            putString("Name EN", it.name)
                            putString(
                                "Price",
                                when (it.productDiscountsPrice != null) {
                                    true -> it.productDiscountsPrice
                                    else -> it.originPricesPrice
                                }
                            )
                            putString("Quantity", it.cartProductQuantity.toString())
                            putString("Environment", "Production")
                        }

                        appEventsLogger.logEvent(
                            "Checkout_started_product", logParameters
                        )

                        faceBookCartItem.add(
                            FaceBookCartItem(itemId = it.id.toString(), quantity = it.cartProductQuantity.toString())
                        )
                    }
                    val checkoutParameters = Bundle().apply {
                        // fb_num_items counts cart lines, not units: two lines with quantities 3
                        // and 1 give 2. data.itemCount is sent separately below as Total items,
                        // exactly as supplied.
                        putInt("fb_num_items", item.size)
                        putString("fb_currency", "SAR")
                        // Gson turns the collected list into a JSON array string with one object
                        // per cart line; an empty cart gives "[]".
                        putString("fb_content", Gson().toJson(faceBookCartItem))
                    }
                    // totalPrice is text parsed to a double as the value to sum. A non-numeric
                    // total throws here, after the per-line events are logged, which skips
                    // Checkout_started and every later provider.
                    appEventsLogger.logEvent(
                        "fb_mobile_initiated_checkout",
                        data.totalPrice.toDouble(),
                        checkoutParameters
                    )

                    // The summary event comes after the fb_ checkout event, with itemCount as an
                    // Int and totalPrice as unparsed text.
                    val logParameters = Bundle().apply {
                        putInt("Total items", data.itemCount)
                        putString("Total Value (Revenue)", data.totalPrice)
                        putString("Environment", "Production")
                    }
                    appEventsLogger.logEvent(
                        "Checkout_started", logParameters
                    )
                }

                FireBaseAnalyticsImp().apply {
                    // Firebase repeats the Facebook per-line events with the same keys, but sends
                    // no fb_ checkout event and no cart JSON.
                    item.forEach {
                        val logParameters = Bundle().apply {
                            putInt("Product ID", it.id)
                            putString("Name AR", it.name)
                            putString("Name EN", it.name)
                            putString(
                                "Price",
                                when (it.productDiscountsPrice != null) {
                                    true -> it.productDiscountsPrice
                                    else -> it.originPricesPrice
                                }
                            )
                            putString("Quantity", it.cartProductQuantity.toString())
                            putString("Environment", "Production")
                        }
                        firebase.logEvent(
                            "Checkout_started_product", logParameters
                        )
                    }
                    val logParameters = Bundle().apply {
                        putInt("Total items", data.itemCount)
                        putString("Total Value (Revenue)", data.totalPrice)
                        putString("Environment", "Production")
                    }
                    firebase.logEvent(
                        "Checkout_started", logParameters
                    )
                }

                // A checkout tracks two Adjust events, in this order, and neither gets per-line or
                // total parameters.
                AdJustAnalyticsImp().apply {
                    Adjust.trackEvent(adJustEventItem.adJustCheckoutStartedEvent)
                    Adjust.trackEvent(adJustEventItem.adJustEcommCheckoutViewedEvent)
                }
                MoEngageAnalyticsImp().apply {
                    // One Checkout_started_product event per line and then one Checkout_started
                    // summary, the same order used for Facebook and Firebase.
                    item.forEach { product ->
                        val properties = Properties().apply {
                            addAttribute(product.id, "Product ID")
                            addAttribute(product.name, "Name AR")
                            addAttribute(product.name, "Name EN")
                            addAttribute(
                                when (product.productDiscountsPrice != null) {
                                    true -> product.productDiscountsPrice
                                    else -> product.originPricesPrice
                                }, "Price"
                            )
                            addAttribute(product.cartProductQuantity.toString(), "Quantity")
                            addAttribute("Production", "Environment")
                        }

                        moEngage.trackEvent(DaltalorApp.application, "Checkout_started_product", properties)
                    }
                    val properties = Properties().apply {
                        addAttribute(data.itemCount, "Total items")
                        addAttribute(data.totalPrice, "Total Value (Revenue)")
                        addAttribute("Production", "Environment")
                    }

                    moEngage.trackEvent(DaltalorApp.application, "Checkout_started", properties)

                }
            }

            is AnalyticsData.CouponAdded -> {
                FaceBookAnalyticsImp().apply {

                    val logParameters = Bundle().apply {
                        // Cash back amount is always the Int 0, and Discount amount is the coupon
                        // amount as text, so an amount of 15 is sent as "15".
                        putString("Coupon name", data.item.coupon)
                        putString("Coupon type", data.item.couponType)
                        putInt("Cash back amount", 0)
                        putString("Discount amount", data.item.amount.toString())
                        putString("Environment", "Production")
                    }
                    appEventsLogger.logEvent(
                        "Coupon_added", logParameters
                    )
                }
                FireBaseAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        putString("Coupon name", data.item.coupon)
                        putString("Coupon type", data.item.couponType)
                        putInt("Cash back amount", 0)
                        putString("Discount amount", data.item.amount.toString())
                        putString("Environment", "Production")
                    }
                    firebase.logEvent(
                        "Coupon_added", logParameters
                    )
                }
                AdJustAnalyticsImp().apply {
                    // Adding a coupon reaches Adjust as the bare event, with no coupon name or
                    // amount.
                    Adjust.trackEvent(adJustEventItem.adJustAddCouponEvent)
                }

                MoEngageAnalyticsImp().apply {
                    val properties = Properties().apply {
                        addAttribute(data.item.coupon, "Coupon name")
                        addAttribute(data.item.couponType, "Coupon type")
                        addAttribute(0, "Cash back amount")
                        addAttribute(data.item.amount.toString(), "Discount amount")
                        addAttribute("Production", "Environment")
                    }
                    moEngage.trackEvent(DaltalorApp.application, "Coupon_added", properties)
                }
            }

            is AnalyticsData.PurchaseProduct -> {
                FaceBookAnalyticsImp().apply {
                    val faceBookCartItem = mutableListOf<FaceBookCartItem>()
                    // data.item may be null. In that case the loop is skipped, no Purchase_product
                    // events are logged, and for Facebook only logPurchase below fires.
                    data.item?.forEach {
                        val logParameters = Bundle().apply {
                            putInt("Product ID", it.id)
                            putString("Name AR", it.name)
                            putString("Name EN", it.name)
                            putString(
                                "Price",
                                when (it.productDiscountsPrice != null) {
                                    true -> it.productDiscountsPrice
                                    else -> it.originPricesPrice
                                }
                            )
                            putString("Quantity", it.cartProductQuantity.toString())
                            putString("Environment", "Production")
                        }
                        appEventsLogger.logEvent(
                            "Purchase_product", logParameters
                        )

                        faceBookCartItem.add(
                            FaceBookCartItem(itemId = it.id.toString(), quantity = it.cartProductQuantity.toString())
                        )
                    }
                    val logParameters = Bundle().apply {
                        // fb_num_items is put only when the list exists, so a null list leaves the
                        // key absent while fb_content still holds "[]" from the empty collection.
                        if (data.item != null)
                            putInt("fb_num_items", data.item.size)
                        putString("fb_content", Gson().toJson(faceBookCartItem))
                        putString("fb_currency", "SAR")
                    }
                    // logPurchase takes a BigDecimal amount and a Currency. data.total is first
                    // converted to a double, so 120.75 becomes BigDecimal 120.75, and
                    // Currency.getInstance resolves the ISO 4217 code SAR. This purchase is logged
                    // even when data.item is null.
                    appEventsLogger.logPurchase(
                        BigDecimal.valueOf(data.total.toDouble()), Currency.getInstance("SAR"), logParameters
                    )
                }

                FireBaseAnalyticsImp().apply {
                    // Firebase, Adjust and MoEngage log only per-line events in this branch, with
                    // no order total, and log nothing when data.item is null.
                    data.item?.forEach {
                        val logParameters = Bundle().apply {
                            putInt("Product ID", it.id)
                            putString("Name AR", it.name)
                            putString("Name EN", it.name)
                            putString(
                                "Price",
                                when (it.productDiscountsPrice != null) {
                                    true -> it.productDiscountsPrice
                                    else -> it.originPricesPrice
                                }
                            )
                            putString("Quantity", it.cartProductQuantity.toString())
                            putString("Environment", "Production")
                        }
                        firebase.logEvent(
                            "Purchase_product", logParameters
                        )
                    }
                }

                AdJustAnalyticsImp().apply {
                    data.item?.forEach {
                        // For each line, the event object is read from adJustEventItem, given that
                        // line's id, name, price, currency and quantity, and tracked, so a cart of
                        // n lines makes n trackEvent calls.
                        val adJustPurchaseEvent = adJustEventItem.adJustPurchaseEvent.apply {
                            addCallbackParameter("product_id", it.id.toString())
                            addCallbackParameter("name", it.name)
                            addCallbackParameter(
                                "price",
                                when (it.productDiscountsPrice != null) {
                                    true -> it.productDiscountsPrice
                                    else -> it.originPricesPrice
                                }
                            )
                            addCallbackParameter("currency", "SAR")
                            addCallbackParameter("quantity", it.cartProductQuantity.toString())
                        }

                        Adjust.trackEvent(adJustPurchaseEvent)
                    }
                }

                MoEngageAnalyticsImp().apply {
                    data.item?.forEach {
                        val properties = Properties().apply {
                            addAttribute(it.id, "Product ID")
                            addAttribute(it.name, "Name AR")
                            addAttribute(it.name, "Name EN")
                            addAttribute(
                                when (it.productDiscountsPrice != null) {
                                    true -> it.productDiscountsPrice
                                    else -> it.originPricesPrice
                                }, "Price"
                            )
                            addAttribute(it.cartProductQuantity.toString(), "Quantity")
                            addAttribute("Production", "Environment")
                        }
                        moEngage.trackEvent(DaltalorApp.application, "Purchase_product", properties)
                    }
                }
            }

            is AnalyticsData.Purchase -> {

                FaceBookAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        // Purchase summarises one order: each provider gets the item count, cart
                        // amount, purchase amount, coupon fields and payment method.
                        putInt("Items Count", data.itemsCount)
                        putString("Cart_Amount", data.cartAmount)
                        putString("Purchase_Amount", data.totalAmount)

                        // A coupon counts as applied only when couponItem exists and its code text
                        // is non-empty; a coupon object with a null or empty code falls into the
                        // else branch. Inside the block, smart casts let couponItem be read
                        // without null checks.
                        if (data.couponItem != null && !data.couponItem.coupon.isNullOrEmpty()) {
                            putString("Coupon name", data.couponItem.coupon)
                            putString("Coupon type", data.couponItem.couponType)
                            putInt("Cash back amount", 0)
                            putString("Discount amount", data.couponItem.amount.toString())
                            putBoolean("Coupon_Code_Applied", true)
                        } else {
                            putString("Coupon name", "")
                            putString("Coupon type", "")
                            putInt("Cash back amount", 0)
                            // In this branch Discount amount is put as Int 0, while the coupon
                            // branch puts the amount as a String, so the key's Bundle type depends
                            // on which branch ran.
                            putInt("Discount amount", 0)
                            putBoolean("Coupon_Code_Applied", false)
                        }

                        putString("Payment_Method", data.paymentMethod)
                        putString("Environment", "Production")
                    }
                    appEventsLogger.logEvent(
                        "Purchase", logParameters
                    )
                }
                FireBaseAnalyticsImp().apply {
                    val logParameters = Bundle().apply {
                        putInt("Items Count", data.itemsCount)
                        putString("Cart_Amount", data.cartAmount)
                        putString("Purchase_Amount", data.totalAmount)

                        if (data.couponItem != null && !data.couponItem.coupon.isNullOrEmpty()) {
                            putString("Coupon name", data.couponItem.coupon)
                            putString("Coupon type", data.couponItem.couponType)
                            putInt("Cash back amount", 0)
                            putString("Discount amount", data.couponItem.amount.toString())
                            putBoolean("Coupon_Code_Applied", true)
                        } else {
                            putString("Coupon name", "")
                            putString("Coupon type", "")
                            putInt("Cash back amount", 0)
                            putInt("Discount amount", 0)
                            putBoolean("Coupon_Code_Applied", false)
                        }

                        putString("Payment_Method", data.paymentMethod)
                        putString("Environment", "Production")
                    }
                    firebase.logEvent(
                        "Purchase", logParameters
                    )

                    // Besides the custom Purchase event, Firebase gets a lowercase purchase event
                    // with currency and a numeric value, the parameters Firebase reads for
                    // revenue. Text such as "230.5" becomes 230.5; non-numeric text throws after
                    // Purchase was already logged, which skips Adjust and MoEngage.
                    val logPurchaseParameters = Bundle().apply {
                        putString("currency", "SAR")
                        putDouble("value", data.totalAmount.toDouble())
                    }
                    firebase.logEvent("purchase", logPurchaseParameters)
                }
                AdJustAnalyticsImp().apply {
                    val adJustPurchaseProductParameters = adJustEventItem.adJustPurchaseProductEvent
                    // setRevenue records the order total in SAR on the Adjust event, parsed from
                    // the same text as for Firebase; the raw text is also sent as purchase_amount.
                    adJustPurchaseProductParameters.setRevenue(data.totalAmount.toDouble(), "SAR")
                    adJustPurchaseProductParameters.addCallbackParameter("items_count", data.itemsCount.toString())
                    adJustPurchaseProductParameters.addCallbackParameter("cart_amount", data.cartAmount)
                    adJustPurchaseProductParameters.addCallbackParameter("purchase_amount", data.totalAmount)

                    // Adjust callback parameters are strings, so the amounts and flags go in as
                    // text such as "0" and "true" rather than as numbers or booleans.
                    if (data.couponItem != null && !data.couponItem.coupon.isNullOrEmpty()) {
                        adJustPurchaseProductParameters.addCallbackParameter("coupon_name", data.couponItem.coupon)
                        adJustPurchaseProductParameters.addCallbackParameter("coupon_type", data.couponItem.couponType)
                        adJustPurchaseProductParameters.addCallbackParameter("cashback_amount", "0")
                        adJustPurchaseProductParameters
                            .addCallbackParameter("discount_amount", data.couponItem.amount.toString())
                        adJustPurchaseProductParameters.addCallbackParameter("coupon_code_applied", "true")
                    } else {
                        adJustPurchaseProductParameters.addCallbackParameter("coupon_name", "")
                        adJustPurchaseProductParameters.addCallbackParameter("coupon_type", "")
                        adJustPurchaseProductParameters.addCallbackParameter("cashback_amount", "0")
                        adJustPurchaseProductParameters.addCallbackParameter("discount_amount", "0")
                        adJustPurchaseProductParameters.addCallbackParameter("coupon_code_applied", "false")
                    }

                    adJustPurchaseProductParameters.addCallbackParameter("payment_method", data.paymentMethod)

                    // Builds one AdjustRequest per cart line, using the null-only discount rule,
                    // and sends the list as a single products parameter holding a JSON array; a
                    // null item list gives "[]".
                    val products: MutableList<AdjustRequest> = mutableListOf()
                    data.item?.forEach {
                        val addUpdateWishListRequests = AdjustRequest(
                            productId = it.id.toString(),
                            productName = it.name,
                            productQuantity = it.cartProductQuantity.toString(),
                            productPrice = when (it.productDiscountsPrice != null) {
                                true -> it.productDiscountsPrice
                                else -> it.originPricesPrice
                            }
                        )
                        products.add(addUpdateWishListRequests)
                    }
                    adJustPurchaseProductParameters.addCallbackParameter("products", Gson().toJson(products))
                    Adjust.trackEvent(adJustPurchaseProductParameters)
                }
                MoEngageAnalyticsImp().apply {
                    // The MoEngage properties use the same keys as the Facebook bundle, with the
                    // applied flag as a Boolean and the no-coupon Discount amount as Int 0.
                    val properties = Properties().apply {
                        addAttribute(data.itemsCount, "Items Count")
                        addAttribute(data.cartAmount, "Cart_Amount")
                        addAttribute(data.totalAmount, "Purchase_Amount")

                        if (data.couponItem != null && !data.couponItem.coupon.isNullOrEmpty()) {
                            addAttribute(data.couponItem.coupon, "Coupon name")
                            addAttribute(data.couponItem.couponType, "Coupon type")
                            addAttribute(0, "Cash back amount")
                            addAttribute(data.couponItem.amount.toString(), "Discount amount")
                            addAttribute(true, "Coupon_Code_Applied")
                        } else {
                            addAttribute("", "Coupon name")
                            addAttribute("", "Coupon type")
                            addAttribute(0, "Cash back amount")
                            addAttribute(0, "Discount amount")
                            addAttribute(false, "Coupon_Code_Applied")
                        }

                        addAttribute(data.paymentMethod, "Payment_Method")
                        addAttribute("Production", "Environment")
                    }
                    moEngage.trackEvent(DaltalorApp.application, "Purchase", properties)
                }
            }

            is AnalyticsData.LogOut -> {
                // Logout is sent only to MoEngage, via MoECoreHelper.logoutUser with the
                // application context; the other three providers get no event.
                MoEngageAnalyticsImp().apply {
                    MoECoreHelper.logoutUser(DaltalorApp.application)
                }
            }

            is AnalyticsData.SetAlias -> {
                MoEngageAnalyticsImp().apply {
                    val mAlias = data
                    // data.id is passed to MoEAnalyticsHelper.setAlias with the application
                    // context; mAlias is just the smart-cast record.
                    MoEAnalyticsHelper.setAlias(DaltalorApp.application, mAlias.id)
                }
            }

            is AnalyticsData.SetMobileNumber -> {
                MoEngageAnalyticsImp().apply {}
            }

            is AnalyticsData.SetFullName -> {
                MoEngageAnalyticsImp().apply {}
            }

            is AnalyticsData.SetNotification -> {
                MoEngageAnalyticsImp().apply {
                    val mNotification = data
                    // The record's attributes go to MoEAnalyticsHelper.setUserAttribute in a
                    // single call with the application context; no other provider is told.
                    MoEAnalyticsHelper.setUserAttribute(DaltalorApp.application, mNotification.attributes)
                }
            }
        }
    }
}
