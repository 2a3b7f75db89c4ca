package com.privadex.daltalor.checkout

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.privadex.daltalor.R
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.cart.ShopScreen
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.pickSlotAndConfirm {
            shop.view<EditText>(R.id.et_coupon_code).setText("FLAT5")
            shop.view<View>(R.id.bt_apply).performClick()
            shop.waitUntil { shop.view<View>(R.id.iv_coupon_status).visibility == View.VISIBLE }
        }
        shop.at(R.id.orderPlacedFragment)
        // 2 x 5.00 + 6 x 4.50 = 37.00, slot fee 15, coupon FLAT5 -5
        assertEquals("47.00", backend.server.orders.single().s("total_price"))
    }

    /** Chooses card payment, confirms, and returns the payment page URL the app opened. */
    private fun openCardPayment(): String {
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.pickSlotAndConfirm { shop.row(R.id.rv_payment_methods, 1).performClick() }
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
    }
}
