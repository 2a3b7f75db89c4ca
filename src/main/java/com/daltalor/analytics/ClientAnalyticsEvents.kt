/*
 * Sends each analytics event to four providers: Facebook App Events, Firebase Analytics, Adjust
 * and MoEngage. A caller passes one AnalyticsData value to fireEvents, and its when picks the
 * branch for that subtype. Each branch builds a separate payload for each provider (a Bundle,
 * AdjustEvent callback parameters or MoEngage Properties) and sends it at once, in most branches
 * in the order Facebook, Firebase, Adjust, MoEngage. The provider wrappers are lazy properties of
 * the singleton, built on first use from the Context that Koin supplies, so Koin must be started
 * before the first event that reads them. Some branches reach only one or two providers, and a few
 * only touch a wrapper without sending anything.
 */
package com.daltalor.analytics

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.math.BigDecimal
import java.util.Currency
import org.koin.java.KoinJavaComponent.get

/**
 * Singleton whose only state is the lazily built provider wrappers. Each payload is built on the
 * calling thread inside fireEvents, and nothing is queued or retried here.
 */
object ClientAnalyticsEvents {

    /**
     * by lazy defers construction until the first branch that reads this property. Koin's get
     * resolves the Context at that moment and throws if Koin has no Context definition, so a
     * missing binding shows up at the first such event, not at app start.
     */
    private val faceBookAnalyticsImp by lazy { FaceBookAnalyticsImp(appContext = get(Context::class.java)) }
    /**
     * Same lazy pattern. Branches log through this wrapper's firebase property, so the wrapper is
     * built the first time any branch that sends to Firebase runs.
     */
    private val fireBaseAnalyticsImp by lazy { FireBaseAnalyticsImp(context = get(Context::class.java)) }
    private val adJustAnalyticsImp by lazy { AdJustAnalyticsImp() }
    /**
     * MoEngage calls take their Context from this wrapper's appContext, so reading it also
     * constructs the wrapper. The default synchronized lazy mode means concurrent first calls
     * still build one instance.
     */
    private val moEngageAnalyticsImp by lazy { MoEngageAnalyticsImp(appContext = get(Context::class.java)) }

    /**
     * Has no return value and no error handling. An exception thrown while parsing an amount or id
     * stops every provider call after it in that branch, while calls already made stay sent.
     */
    fun fireEvents(analyticsData: AnalyticsData) {
        // Smart casts inside each is branch let the code read subtype fields such as itemsCount
        // directly. DataMigrationFinished and DataMigrationStarted are matched by equality, not by
        // type.
        when (analyticsData) {
            is AnalyticsData.Purchase -> {
                // Custom Facebook purchase event. Amounts are passed through as the strings they
                // arrive in, and the coupon block below always writes the same five keys.
                val faceBookAnalytics = Bundle()
                faceBookAnalytics.putInt("items_count", analyticsData.itemsCount)
                faceBookAnalytics.putString("cart_amount", analyticsData.cartAmount)
                faceBookAnalytics.putString("purchase_amount", analyticsData.totalAmount)

                // A null couponItem and a coupon whose text is null or empty both fall to the
                // no-coupon defaults. Only a non-empty coupon code sets coupon_code_applied to
                // true. Example: a couponItem with coupon "" gives coupon_name "" and
                // discount_amount 0.
                if (analyticsData.couponItem != null) {
                    if (!analyticsData.couponItem.coupon.isNullOrEmpty()) {
                        faceBookAnalytics.putString("coupon_name", analyticsData.couponItem.coupon)
                        faceBookAnalytics.putString("coupon_type", analyticsData.couponItem.couponType)
                        // cash_back_amount is a constant 0 in every branch and every provider; no
                        // cashback value is read from the coupon.
                        faceBookAnalytics.putInt("cash_back_amount", 0)
                        faceBookAnalytics.putString("discount_amount", analyticsData.couponItem.amount.toString())
                        faceBookAnalytics.putBoolean("coupon_code_applied", true)
                    } else {
                        faceBookAnalytics.putString("coupon_name", "")
                        faceBookAnalytics.putString("coupon_type", "")
                        faceBookAnalytics.putInt("cash_back_amount", 0)
                        faceBookAnalytics.putInt("discount_amount", 0)
                        faceBookAnalytics.putBoolean("coupon_code_applied", false)
                    }
                } else {
                    faceBookAnalytics.putString("coupon_name", "")
                    faceBookAnalytics.putString("coupon_type", "")
                    faceBookAnalytics.putInt("cash_back_amount", 0)
                    faceBookAnalytics.putInt("discount_amount", 0)
                    faceBookAnalytics.putBoolean("coupon_code_applied", false)
                }

                faceBookAnalytics.putString("payment_method", analyticsData.paymentMethod)
                // newLogger builds a fresh logger for the wrapper's appContext on each call. This
                // custom purchase event goes out before the standard logPurchase call below, so
                // Facebook receives two purchase records per order.
                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                    .logEvent("purchase", faceBookAnalytics)

                val valueToSum = analyticsData.totalAmount
                val eventParameters = Bundle()
                // fb_num_items is set only when the item list is present; with a null list the key
                // is left out rather than sent as 0. It counts list entries, while items_count
                // above comes from itemsCount on the event.
                if (analyticsData.item != null) {
                    eventParameters.putInt("fb_num_items", analyticsData.item.size)
                }
                // The currency is fixed to SAR for every provider in this file.
                // Currency.getInstance accepts it as an ISO 4217 code and throws
                // IllegalArgumentException for a code it does not know.
                eventParameters.putString("fb_currency", "SAR")

                val logger: AppEventsLogger = AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                logger.logPurchase(
                    BigDecimal.valueOf(valueToSum.toDouble()),
                    Currency.getInstance("SAR"),
                    eventParameters
                )

                // Firebase copy of the purchase payload. It uses the same keys plus coupon, value
                // and currency.
                val purchaseBundle = Bundle()
                purchaseBundle.putInt("items_count", analyticsData.itemsCount)
                purchaseBundle.putString("cart_amount", analyticsData.cartAmount)
                purchaseBundle.putString("purchase_amount", analyticsData.totalAmount)

                // One combined check gives the same outcome as the nested Facebook test: a null
                // couponItem and an empty code both lead to the defaults. The extra coupon key
                // repeats the code under a second name.
                if (analyticsData.couponItem != null && !analyticsData.couponItem.coupon.isNullOrEmpty()) {
                    purchaseBundle.putString("coupon_name", analyticsData.couponItem.coupon)
                    purchaseBundle.putString("coupon", analyticsData.couponItem.coupon)
                    purchaseBundle.putString("coupon_type", analyticsData.couponItem.couponType)
                    purchaseBundle.putInt("cash_back_amount", 0)
                    purchaseBundle.putString("discount_amount", analyticsData.couponItem.amount.toString())
                    purchaseBundle.putBoolean("coupon_code_applied", true)
                } else {
                    purchaseBundle.putString("coupon_name", "")
                    purchaseBundle.putString("coupon", "")
                    purchaseBundle.putString("coupon_type", "")
                    purchaseBundle.putInt("cash_back_amount", 0)
                    purchaseBundle.putInt("discount_amount", 0)
                    purchaseBundle.putBoolean("coupon_code_applied", false)
                }

                purchaseBundle.putString("payment_method", analyticsData.paymentMethod)
                purchaseBundle.putDouble("value", analyticsData.totalAmount.toDouble())
                purchaseBundle.putString("currency", "SAR")
                fireBaseAnalyticsImp.firebase.logEvent("purchase", purchaseBundle)

                // Adjust event built from a token string. setRevenue attaches the amount and
                // currency. Callback parameters take only strings, so counts and flags are
                // converted with toString or given as "0", "true" and "false".
                val event1 = AdjustEvent("6iridf")
                event1.setRevenue(analyticsData.totalAmount.toDouble(), "SAR")
                event1.addCallbackParameter("items_count", analyticsData.itemsCount.toString())
                event1.addCallbackParameter("cart_amount", analyticsData.cartAmount)
                event1.addCallbackParameter("purchase_amount", analyticsData.totalAmount)

                if (analyticsData.couponItem != null) {
                    if (!analyticsData.couponItem.coupon.isNullOrEmpty()) {
                        event1.addCallbackParameter("coupon_name", analyticsData.couponItem.coupon)
                        event1.addCallbackParameter("coupon_type", analyticsData.couponItem.couponType)
                        // Adjust spells this key cashback_amount, while the Facebook, Firebase and
                        // MoEngage payloads use cash_back_amount.
                        event1.addCallbackParameter("cashback_amount", "0")
                        event1.addCallbackParameter("discount_amount", analyticsData.couponItem.amount.toString())
                        event1.addCallbackParameter("coupon_code_applied", "true")
                    } else {
                        event1.addCallbackParameter("coupon_name", "")
                        event1.addCallbackParameter("coupon_type", "")
                        event1.addCallbackParameter("cashback_amount", "0")
                        event1.addCallbackParameter("discount_amount", "0")
                        event1.addCallbackParameter("coupon_code_applied", "false")
                    }
                } else {
                    event1.addCallbackParameter("coupon_name", "")
                    event1.addCallbackParameter("coupon_type", "")
                    event1.addCallbackParameter("cashback_amount", "0")
                    event1.addCallbackParameter("discount_amount", "0")
                    event1.addCallbackParameter("coupon_code_applied", "false")
                }

                event1.addCallbackParameter("payment_method", analyticsData.paymentMethod)
                Adjust.trackEvent(event1)

                // Properties.addAttribute takes the value first and the attribute name second, the
                // reverse of Bundle's put methods. Values keep their Kotlin types, so items_count
                // stays an Int and coupon_code_applied a Boolean.
                val properties = Properties()
                properties.addAttribute(analyticsData.itemsCount, "items_count")
                properties.addAttribute(analyticsData.cartAmount, "cart_amount")
                properties.addAttribute(analyticsData.totalAmount, "purchase_amount")

                if (analyticsData.couponItem != null) {
                    if (!analyticsData.couponItem.coupon.isNullOrEmpty()) {
                        properties.addAttribute(analyticsData.couponItem.coupon, "coupon_name")
                        properties.addAttribute(analyticsData.couponItem.couponType, "coupon_type")
                        properties.addAttribute(0, "cash_back_amount")
                        properties.addAttribute(analyticsData.couponItem.amount.toString(), "discount_amount")
                        properties.addAttribute(true, "coupon_code_applied")
                    } else {
                        properties.addAttribute("", "coupon_name")
                        properties.addAttribute("", "coupon_type")
                        properties.addAttribute(0, "cash_back_amount")
                        properties.addAttribute(0, "discount_amount")
                        properties.addAttribute(false, "coupon_code_applied")
                    }
                } else {
                    properties.addAttribute("", "coupon_name")
                    properties.addAttribute("", "coupon_type")
                    properties.addAttribute(0, "cash_back_amount")
                    properties.addAttribute(0, "discount_amount")
                    properties.addAttribute(false, "coupon_code_applied")
                }

                properties.addAttribute(analyticsData.paymentMethod, "payment_method")
                // MoEngage is sent the purchase last. Reading the wrapper's appContext also builds
                // the MoEngage wrapper on the first purchase.
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"purchase",properties)
            }

            // Migration markers go to Firebase only, with an empty Bundle rather than null.
            AnalyticsData.DataMigrationFinished ->{
                fireBaseAnalyticsImp.firebase.logEvent("data_migration_finished", Bundle())
            }

            AnalyticsData.DataMigrationStarted ->{
                fireBaseAnalyticsImp.firebase.logEvent("data_migration_started", Bundle())
            }

            is AnalyticsData.PurchaseProduct -> {
                // A null item list skips every provider in this branch, because all four loops use
                // the same safe call; an empty list also sends nothing. Each loop walks the whole
                // list in turn, so for three items Facebook gets three events, then Firebase
                // three, then Adjust three, then MoEngage three.
                analyticsData.item?.forEach { it ->
                    val faceBookAnalytics = Bundle()
                    faceBookAnalytics.putInt("product_id", it.id)
                    faceBookAnalytics.putString("product_name", it.name)
                    // The discount price is used whenever it is non-null, even when it is empty;
                    // otherwise the original price is used. Example: discount "45.00" and original
                    // "50.00" give "45.00", while a null discount gives "50.00".
                    val price = it.productDiscountsPrice ?: it.originPricesPrice
                    faceBookAnalytics.putString("price", price)
                    // Quantity is sent as a string, while product_id above stays an Int.
                    faceBookAnalytics.putString("quantity", it.cartProductQuantity.toString())
                    AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                        .logEvent("purchase_product", faceBookAnalytics)
                }

                // Firebase Analytics Events
                analyticsData.item?.forEach { it ->
                    val firebaseAnalytics = Bundle()
                    firebaseAnalytics.putInt("product_id", it.id)
                    firebaseAnalytics.putString("product_name", it.name)
                    val price = it.productDiscountsPrice ?: it.originPricesPrice
                    firebaseAnalytics.putString("price", price)
                    firebaseAnalytics.putString("quantity", it.cartProductQuantity.toString())
                    fireBaseAnalyticsImp.firebase.logEvent("purchase_product", firebaseAnalytics)
                }

                // Adjust Analytics Events
                analyticsData.item?.forEach { it ->
                    val adjustAnalytics = AdjustEvent("21t4j6")
                    // Each item gets its own AdjustEvent, so one product's parameters never appear
                    // on another's event. Currency is sent as fixed text, and no revenue is
                    // attached.
                    adjustAnalytics.addCallbackParameter("product_id", it.id.toString())
                    adjustAnalytics.addCallbackParameter("product_name", it.name)
                    val price = it.productDiscountsPrice ?: it.originPricesPrice
                    adjustAnalytics.addCallbackParameter("price", price)
                    adjustAnalytics.addCallbackParameter("currency", "SAR")
                    adjustAnalytics.addCallbackParameter("quantity", it.cartProductQuantity.toString())
                    Adjust.trackEvent(adjustAnalytics)
                }

                // MoEngage Analytics Events
                analyticsData.item?.forEach { it ->
                    val properties = Properties()
                    // MoEngage keeps product_id as an Int, while quantity is stored as a string.
                    properties.addAttribute(it.id, "product_id")
                    properties.addAttribute(it.name, "product_name")
                    val price = it.productDiscountsPrice ?: it.originPricesPrice
                    properties.addAttribute(price, "price")
                    properties.addAttribute(it.cartProductQuantity.toString(), "quantity")
                    MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"purchase_product",properties)
                }
            }

            is AnalyticsData.CouponAdded -> {
                // item is read without a safe call. The payload mirrors the coupon part of a
                // purchase, without the coupon_code_applied flag.
                val faceBookAnalytics = Bundle()
                faceBookAnalytics.putString("coupon_name", analyticsData.item.coupon)
                faceBookAnalytics.putString("coupon_type", analyticsData.item.couponType)
                faceBookAnalytics.putInt("cash_back_amount", 0)
                faceBookAnalytics.putString("discount_amount", analyticsData.item.amount.toString())
                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                    .logEvent("coupon_added", faceBookAnalytics)

                // Firebase Analytics Event
                val firebaseAnalytics = Bundle()
                firebaseAnalytics.putString("coupon_name", analyticsData.item.coupon)
                firebaseAnalytics.putString("coupon_type", analyticsData.item.couponType)
                firebaseAnalytics.putInt("cash_back_amount", 0)
                firebaseAnalytics.putString("discount_amount", analyticsData.item.amount.toString())
                fireBaseAnalyticsImp.firebase.logEvent("coupon_added", firebaseAnalytics)

                // Adjust Analytics Event
                val adjustAnalytics = AdjustEvent("vh0q7y")
                // The Adjust coupon event carries only its token and no coupon parameters.
                Adjust.trackEvent(adjustAnalytics)

                // MoEngage Analytics Event
                val properties = Properties()
                properties.addAttribute(analyticsData.item.coupon, "coupon_name")
                properties.addAttribute(analyticsData.item.couponType, "coupon_type")
                properties.addAttribute(0, "cash_back_amount")
                properties.addAttribute(analyticsData.item.amount.toString(), "discount_amount")
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"coupon_added",properties)
            }
            is AnalyticsData.CheckoutStarted -> {
                // Facebook side of checkout. First comes one checkout_started_product event per
                // product, then a standard initiated-checkout event whose fb_content lists the
                // cart, then a custom checkout_started summary.
                val faceBookAnalytics = Bundle()
                val cartItemsList = mutableListOf<FaceBookCartItem>()

                // While it logs each product, the loop also records the product's id and quantity
                // as strings in cartItemsList, so the cart-level event below can describe the
                // whole cart.
                analyticsData.item.forEach { product ->
                    val bundle = Bundle().apply {
                        putInt("product_id", product.id)
                        putString("name_ar", product.name)
                        // name_ar and name_en both receive product.name; no separate translation
                        // is read.
                        putString("name_en", product.name)
                        val productPrice = product.productDiscountsPrice ?: product.originPricesPrice
                        putString("price", productPrice)
                        putString("quantity", product.cartProductQuantity.toString())
                    }
                    AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                        .logEvent("checkout_started_product", bundle)

                    cartItemsList.add(
                        FaceBookCartItem(
                            id = product.id.toString(),
                            quantity = product.cartProductQuantity.toString()
                        )
                    )
                }

                faceBookAnalytics.apply {
                    putInt("fb_num_items", analyticsData.item.size)
                    putString("fb_currency", "SAR")
                    FaceBookCartItem()
                    // Gson turns the collected list into a JSON array with one object per product,
                    // stored as a single string parameter. For an empty cart, fb_num_items is 0
                    // and fb_content is "[]".
                    putString("fb_content", Gson().toJson(cartItemsList))
                }

                val logger = AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                // This overload passes totalPrice as the event's value to sum, so totalPrice must
                // parse as a double. A bad string throws here, after the per-product Facebook
                // events have gone out but before any Firebase, Adjust or MoEngage checkout event.
                logger.logEvent(
                    "fb_mobile_initiated_checkout",
                    analyticsData.totalPrice.toDouble(),
                    faceBookAnalytics
                )

                // This summary Bundle is logged through the Facebook logger as checkout_started.
                // Firebase gets an identical Bundle that is built separately below.
                val firebaseAdditionalProps = Bundle().apply {
                    putInt("total_items", analyticsData.itemCount)
                    putString("total_value_revenue", analyticsData.totalPrice)
                }
                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                    .logEvent("checkout_started", firebaseAdditionalProps)

                // The Firebase per-product payload matches the Facebook one, plus an environment
                // key fixed to Production.
                analyticsData.item.forEach { product ->
                    val bundle = Bundle().apply {
                        putInt("product_id", product.id)
                        putString("name_ar", product.name)
                        putString("name_en", product.name)
                        val productPrice = product.productDiscountsPrice ?: product.originPricesPrice
                        putString("price", productPrice)
                        putString("quantity", product.cartProductQuantity.toString())
                        putString("environment", "Production")
                    }
                    fireBaseAnalyticsImp.firebase.logEvent("checkout_started_product", bundle)
                }

                // Totals come from itemCount and totalPrice on the event rather than from counting
                // the list, so they need not equal item.size.
                val firebaseCheckoutProps = Bundle().apply {
                    putInt("total_items", analyticsData.itemCount)
                    putString("total_value_revenue", analyticsData.totalPrice)
                }
                fireBaseAnalyticsImp.firebase.logEvent("checkout_started", firebaseCheckoutProps)

                // Adjust Analytics Events
                val adjustAnalytics = AdjustEvent("mqpbku")
                analyticsData.item.forEach { product ->
                    adjustAnalytics.addCallbackParameter("product_id", product.id.toString())
                    adjustAnalytics.addCallbackParameter("product_name", product.name)
                    val productPrice = product.productDiscountsPrice ?: product.originPricesPrice
                    adjustAnalytics.addCallbackParameter("price", productPrice)
                    adjustAnalytics.addCallbackParameter("quantity", product.cartProductQuantity.toString())
                    Adjust.trackEvent(adjustAnalytics)
                }

                // Cart totals go to Adjust under a second token. total_items is converted to text
                // because callback parameters are strings.
                val adjustTotalProps = AdjustEvent("7eeqqk")
                adjustTotalProps.addCallbackParameter("total_items", analyticsData.itemCount.toString())
                adjustTotalProps.addCallbackParameter("total_value_revenue", analyticsData.totalPrice)
                Adjust.trackEvent(adjustTotalProps)

                // MoEngage Analytics Events
                analyticsData.item.forEach { product ->
                    val properties = Properties()
                    // MoEngage gets one event per product, and then a single totals event after
                    // the loop.
                    properties.addAttribute(product.id, "product_id")
                    properties.addAttribute(product.name, "product_name")
                    val productPrice = product.productDiscountsPrice ?: product.originPricesPrice
                    properties.addAttribute(productPrice, "price")
                    properties.addAttribute(product.cartProductQuantity.toString(), "quantity")
                    MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"checkout_started_product",properties)
                }

                // itemCount stays an Int and totalPrice stays a String in these MoEngage
                // attributes.
                val moEngageProps = Properties()
                moEngageProps.addAttribute( analyticsData.itemCount, "total_items")
                moEngageProps.addAttribute(analyticsData.totalPrice, "total_value_revenue")
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"checkout_started",moEngageProps)
            }

            is AnalyticsData.Login -> {
                // Login carries no parameters for Facebook, Firebase or Adjust. Only MoEngage gets
                // an attribute, the fixed environment value.
                val faceBookBundle = Bundle()
                val logger = AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                logger.logEvent("log_in", faceBookBundle)

                fireBaseAnalyticsImp.firebase.logEvent("log_in", Bundle())

                Adjust.trackEvent(AdjustEvent("o59b3u"))

                val properties = Properties()
                properties.addAttribute("Production", "environment")
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"log_in",properties)
            }
            is AnalyticsData.SignUp -> {
                // Sign-up has the same shape as login, with its own event names and Adjust token.
                val bundle = Bundle()
                val logger = AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                logger.logEvent("sign_up", bundle)

                fireBaseAnalyticsImp.firebase.logEvent("sign_up", Bundle())

                Adjust.trackEvent(AdjustEvent("8cgirf"))

                val properties = Properties()
                properties.addAttribute("Production", "environment")
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"sign_up",properties)
            }
            is AnalyticsData.Search -> {
                // Firebase logs nothing for searches; only its instance is created
                fireBaseAnalyticsImp

                // Facebook Event
                val faceBookbundle = Bundle()
                // fb_search_string and fb_success are Facebook's standard search parameters.
                // fb_success is always 1, whatever the search returned.
                faceBookbundle.putString("fb_search_string", analyticsData.searchKey)
                faceBookbundle.putInt("fb_success", 1)
                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext).logEvent("fb_mobile_search", faceBookbundle)

                // AdJust Event
                val adjustEvent = AdjustEvent("3t6iow").apply {
                    // The search text is the only callback parameter on this Adjust event.
                    addCallbackParameter("search_key", analyticsData.searchKey)
                }
                Adjust.trackEvent(adjustEvent)

                // MoEngage logs nothing for searches; only its instance is created
                moEngageAnalyticsImp
            }
            is AnalyticsData.CategoryView -> {
                val facebookBundle = Bundle().apply {
                    // The id is turned into text and parsed back as an Int, so any id whose string
                    // form is a whole number within Int range works: 12 becomes "12" and then 12.
                    // Text such as "12a", or a number beyond Int range, throws
                    // NumberFormatException before any provider is called.
                    putInt("category_id", analyticsData.item.id.toString().toInt())
                    putString("category_name", analyticsData.item.title)
                }
                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext).logEvent("category_view", facebookBundle)
                val firebaseBundle = Bundle().apply {
                    putInt("category_id", analyticsData.item.id.toString().toInt())
                    putString("category_name", analyticsData.item.title)
                }
                fireBaseAnalyticsImp.firebase.logEvent("category_view", firebaseBundle)

                // AdJust Event
                val adjustEvent = AdjustEvent("c0f7xo")
                // The Adjust category event sends only its token, without the category id or name.
                Adjust.trackEvent(adjustEvent)

                // MoEngage Event
                val properties = Properties()
                // Same string round trip as above. It already succeeded twice earlier in this
                // branch.
                properties.addAttribute(analyticsData.item.id.toString().toInt(), "category_id")
                properties.addAttribute(analyticsData.item.title, "category_name")
                properties.addAttribute("Production", "environment")
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"category_view",properties)
            }
            is AnalyticsData.ProductView -> {
                // One Bundle serves two Facebook events, the standard content view and the custom
                // product_view below, so any key added to it reaches both.
                val facebookBundle = Bundle()
                facebookBundle.putInt("product_id", analyticsData.item.id)
                facebookBundle.putString("product_name", analyticsData.item.title)
                facebookBundle.putString("fb_content_type", "product")
                facebookBundle.putString("fb_content_id", "${analyticsData.item.id}")
                facebookBundle.putString("fb_currency", "SAR")
                // fb_content is a JSON string built with Gson from a map of id, title and original
                // price. The discount price is not part of it.
                val productDetails = mapOf("product_id" to analyticsData.item.id.toString(),
                    "product_name" to analyticsData.item.title,
                    "price" to analyticsData.item.originPricesPrice)
                val productDetailsJson = Gson().toJson(productDetails)
                facebookBundle.putString("fb_content", productDetailsJson)

                // The content-view event needs a numeric value, so it fires only when the original
                // price is non-null, and price is added to the shared Bundle first. Example: "50"
                // puts price 50.0 on both events, while null skips the content view and leaves
                // product_view without a price. A non-numeric string throws NumberFormatException
                // and stops the branch.
                analyticsData.item.originPricesPrice?.let {
                    facebookBundle.putDouble("price", it.toDouble())
                    val faceLogger = AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext)
                    faceLogger.logEvent(
                        "fb_mobile_content_view",
                        it.toDouble(),
                        facebookBundle
                    )
                }
                // product_view is sent after the block above, so it carries the price key whenever
                // one was added.
                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext).logEvent("product_view", facebookBundle)

                // Firebase Event
                val firebaseBundle = Bundle()
                // Firebase gets only the id and title for a product view, with no price or
                // currency.
                firebaseBundle.putInt("product_id", analyticsData.item.id)
                firebaseBundle.putString("product_name", analyticsData.item.title)
                fireBaseAnalyticsImp.firebase.logEvent("product_view", firebaseBundle)

                // AdJust Event
                val adjustEvent = AdjustEvent("l7st29").apply {
                    addCallbackParameter("product_id", "${analyticsData.item.id}")
                    addCallbackParameter("product_name", analyticsData.item.title)
                    // Unlike the Elvis checks elsewhere, isNullOrEmpty also treats an empty
                    // discount as missing. Discount "" with original "50" sends "50", where the
                    // Elvis form would send "".
                    addCallbackParameter("price", if (analyticsData.item.productDiscountsPrice.isNullOrEmpty()) analyticsData.item.originPricesPrice else analyticsData.item.productDiscountsPrice)
                    addCallbackParameter("currency", "SAR")
                }
                Adjust.trackEvent(adjustEvent)

                // MoEngage Event
                val properties = Properties()
                properties.addAttribute(analyticsData.item.id, "product_id")
                properties.addAttribute(analyticsData.item.title, "product_name")
                properties.addAttribute("Production", "environment")
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"product_view",properties)
            }
            is AnalyticsData.AddToCart -> {
                // fb_content_id is the product id as text. The Bundle has no separate price key,
                // because the price goes in as the event's value to sum.
                val facebookBundle = Bundle()
                facebookBundle.putString("fb_currency", "SAR")
                facebookBundle.putString("fb_content_type", "product")
                facebookBundle.putString("fb_content_id", analyticsData.id.toString())

                val productDetails = mapOf("product_id" to analyticsData.id.toString(),
                    "product_name" to analyticsData.title,
                    "price" to analyticsData.price)

                facebookBundle.putString("fb_content", Gson().toJson(productDetails))

                AppEventsLogger.newLogger(faceBookAnalyticsImp.appContext).logEvent(
                    "fb_mobile_add_to_cart",
                    analyticsData.price.toDouble(),
                    facebookBundle
                )

                // Firebase Event
                val firebaseBundle = Bundle().apply {
                    putInt("product_id", analyticsData.id)
                    putString("product_name", analyticsData.title)
                    // The string template gives quantity the same text form used by the other
                    // providers.
                    putString("quantity", "${analyticsData.cartProductQuantity}")
                    putString("price", analyticsData.price)
                }
                fireBaseAnalyticsImp.firebase.logEvent("add_to_cart", firebaseBundle)

                // AdJust Event
                val adjustEvent = AdjustEvent("9q4y0q").apply {
                    addCallbackParameter("product_id", analyticsData.id.toString())
                    addCallbackParameter("product_name", analyticsData.title)
                    addCallbackParameter("price", analyticsData.price)
                    addCallbackParameter("currency", "SAR")
                }
                Adjust.trackEvent(adjustEvent)

                // MoEngage Event
                val properties = Properties().apply {
                    addAttribute(analyticsData.id, "product_id")
                    // name_ar and name_en both hold the same title. quantity is text, and
                    // product_id stays an Int.
                    addAttribute(analyticsData.title, "name_ar")
                    addAttribute(analyticsData.title, "name_en")
                    addAttribute(analyticsData.cartProductQuantity.toString(), "quantity")
                    addAttribute(analyticsData.price, "price")
                    addAttribute("Production", "environment")
                }
                MoEAnalyticsHelper.trackEvent(moEngageAnalyticsImp.appContext,"add_to_cart",properties)
            }
            is AnalyticsData.LogOut -> {
                // A logout is sent only to MoEngage; no other provider is called in this branch.
                MoECoreHelper.logoutUser(moEngageAnalyticsImp.appContext)
            }
            is AnalyticsData.SetAlias -> {
                // A null id skips setAlias, so no MoEngage call is made. A non-null id is passed
                // on unchanged.
                val android_id = analyticsData.id
                android_id?.let { it ->
                    MoEAnalyticsHelper.setAlias(moEngageAnalyticsImp.appContext, it)
                }
            }
            is AnalyticsData.SetMobileNumber -> {
                // Reading the property only builds the MoEngage wrapper if it does not exist yet.
                // No mobile number is sent to any provider.
                moEngageAnalyticsImp
            }
            is AnalyticsData.SetFullName -> {
                // As above, this only touches the wrapper, and the full name is not sent anywhere.
                moEngageAnalyticsImp
            }
            is AnalyticsData.SetNotification -> {
                // attributes are handed to MoEngage in one call, without being read or converted
                // here.
                MoEAnalyticsHelper.setUserAttribute(moEngageAnalyticsImp.appContext,analyticsData.attributes)
            }

            is AnalyticsData.DeliveryFeesInCartTrack ->{
                // Firebase's logEvent accepts null params, so the event is logged with no
                // parameters. Adjust gets an event with only its token.
                fireBaseAnalyticsImp.firebase.logEvent("delivery_fees_in_cart", /* params = */ null)

                val event = AdjustEvent("2zgkkz")
                Adjust.trackEvent(event)
            }

            is AnalyticsData.DeliveryFeesInCheckoutTrack ->{
                // Same pattern as the cart-fee branch: a Firebase event with null params and an
                // Adjust event with only its token.
                fireBaseAnalyticsImp.firebase.logEvent("delivery_fees_in_cart", /* params = */ null)

                val event = AdjustEvent("d3t76o")
                Adjust.trackEvent(event)
            }
        }

    }
}
