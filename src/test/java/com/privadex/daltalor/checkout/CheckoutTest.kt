package com.privadex.daltalor.checkout

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.domain.models.OrderType
import com.privadex.daltalor.backend.ApiError
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.cart.ShopScreen
import com.privadex.daltalor.features.checkout.views.CheckoutFragmentDirections
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Jobs 21, 23: coupon at checkout; card payment on the backend's payment page, then the order placed screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckoutTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val shop = ShopScreen(backend, compose)

    @Test
    fun couponTypedAtCheckoutIsTakenOffThePlacedOrder() {
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0, 103 to 5.0)
        shop.pickSlotAndConfirm {
            shop.view<EditText>(R.id.et_coupon_code).setText("SAVE10")
            shop.view<View>(R.id.bt_apply).performClick()
            shop.waitUntil { shop.view<View>(R.id.iv_coupon_status).visibility == View.VISIBLE }
            // The summary shows subtotal, coupon and total, and the slot's delivery fee.
            shop.waitUntil { listOf("58.25", "-5.83", "67.42").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
            assertEquals("Sar 15.00", shop.view<TextView>(R.id.tv_delivery_total).text.toString())
        }
        shop.at(R.id.orderPlacedFragment)
        // 2 x 5.00 + 6 x 4.50 + 5 x 4.25 = 58.25, slot fee 15, coupon SAVE10 -5.825 answered as -5.83: the placed order shows the stored total
        compose.waitUntil(20_000) { compose.onAllNodesWithText("67.42").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("67.42", backend.server.orders.single().s("total_price"))
        val summary = backend.server.orders.single()["summary"].asJsonObject
        assertEquals(listOf(58.25, 15.0, 5.83, 67.42), listOf("price", "delivery_fee", "coupon_amount", "total_price").map { summary[it].asDouble })
    }

    @Test
    fun refusedCouponShowsTheBackendsMessage() {
        assertEquals("The coupon is invalid.", couponErrorFor("NOPE"))
    }

    @Test
    fun couponRefusedWithAnHttpErrorShowsTheBackendsMessage() {
        backend.server.routeFirst("GET", "cart/couponV2") { throw ApiError(422, "The coupon has expired.", 422) }
        assertEquals("The coupon has expired.", couponErrorFor("SAVE10"))
    }

    @Test
    fun orderTypeChosenOnHomeThenAtCheckoutReachesThePlacedOrder() {
        val session = GlobalContext.get().get<SessionService>()
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0) {
            shop.orderType(R.string.scheduled)
            shop.waitUntil { runBlocking { session.orderType.first() } == OrderType.SCHEDULED.rawValue }
        }
        // Scheduled, as chosen on home, asks for the delivery time first; on demand is chosen at checkout.
        shop.pickSlot()
        shop.orderType(R.string.on_demand)
        shop.view<View>(R.id.bt_confirm_order).performClick()
        shop.at(R.id.orderPlacedFragment)
        assertTrue(backend.server.orders.single()["is_on_demand"].asBoolean)
    }

    @Test
    fun deliverySegmentationDirectionsOpenTheSheetFromCheckout() {
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.at(R.id.checkoutFragment)
        shop.activity.navigator.navigateToDirection(CheckoutFragmentDirections.ActionCheckoutFragmentToDeliverySegmentationSheet(), null)
        shop.at(R.id.deliverySegmentationSheet)
    }

    @Test
    fun cashChosenShowsCheckedAndItsPlacedOrderShowsTheAddressNoteAndTheDay() {
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.pickSlotAndConfirm {
            shop.row(R.id.rv_payment_methods, 0).performClick()
            shop.waitUntil { shop.row(R.id.rv_payment_methods, 0).findViewById<CompoundButton>(R.id.rb_payment).isChecked }
        }
        shop.at(R.id.orderPlacedFragment)
        // The default address's note and the delivery day in the synced language (Arabic), as the card path shows them.
        assertEquals("Gate 2", shop.view<TextView>(R.id.tv_delivery_address).text.toString())
        val day = LocalDate.parse(backend.server.orders.single().s("delivery_date")).dayOfWeek.getDisplayName(TextStyle.FULL, Locale("ar"))
        assertTrue(shop.view<TextView>(R.id.tv_delivery_time).text.startsWith("$day, "))
    }

    /** Chooses card payment, confirms, and returns the payment page URL the app opened. */
    /** Checks a cart out, applies [code] at checkout and returns the coupon error shown. */
    private fun couponErrorFor(code: String): String {
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.at(R.id.checkoutFragment)
        shop.view<EditText>(R.id.et_coupon_code).setText(code)
        shop.view<View>(R.id.bt_apply).performClick()
        shop.waitUntil { shop.view<View>(R.id.tv_error_coupon_code).isShown }
        return shop.view<TextView>(R.id.tv_error_coupon_code).text.toString()
    }

    private fun openCardPayment(): String {
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.pickSlotAndConfirm {
            shop.row(R.id.rv_payment_methods, 1).performClick()
            // A user confirms once the card's summary is in (behind the progress dialog), the card shown chosen.
            shop.waitUntil { shop.row(R.id.rv_payment_methods, 1).findViewById<CompoundButton>(R.id.rb_payment).isChecked }
        }
        shop.at(R.id.payOrderWebViewFragment)
        return shadowOf(shop.view<WebView>(R.id.web_page)).lastLoadedUrl
    }

    /** The page redirects the web view to "<page>/success"; the web view client is told the page started. */
    private fun redirectToSuccess(page: String) {
        val web = shop.view<WebView>(R.id.web_page)
        shadowOf(web).webViewClient.onPageStarted(web, "$page/success", null)
    }

    @Test
    fun cardPaidOnThePaymentPagePlacesTheOrder() {
        val page = openCardPayment()
        val form = (URL(page).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; instanceFollowRedirects = false; doOutput = true
            outputStream.use { it.write("card=4111111111111111".toByteArray()) }
        }
        assertEquals("$page/success", form.getHeaderField("Location"))
        redirectToSuccess(page)
        shop.at(R.id.orderPlacedFragment)
        assertEquals(backend.server.orders.single().s("order_number"), shop.view<android.widget.TextView>(R.id.tv_order_number).text.toString())
        assertEquals("paid", backend.server.orders.single().s("payment_status"))
    }
}
