/*
 * Exercises the cart tab and checkout against the stub backend, whose per-customer cart map is
 * both the seed and what is checked after each action. The backend rule runs before the compose
 * rule that starts IntroActivity. ShopScreen signs customer 0500000001 in and drives MainActivity
 * from there. Cart lines are product id and quantity pairs, e.g. 201 to 2.0.
 */
package com.privadex.daltalor.cart

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.backend.BackendServer
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 20, 21, 22, 24: the backend's cart in the cart tab -> checkout -> delivery slot -> order placed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CartTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val shop = ShopScreen(backend, compose)

    /**
     * The seeded customer every test here uses; first throws if the seed lacks that mobile.
     */
    private fun customer() = backend.server.customers.first { it.mobile == "0500000001" }

    @Test
    fun cartIsCheckedOutIntoAPlacedOrder() {
        // Two lines go in before checkout. Tomorrow's first slot is picked, which the server
        // records as slot id "1" with tomorrow's date.
        shop.openCartAndCheckOut(201 to 2.0, 301 to 6.0)
        shop.pickSlotAndConfirm()
        shop.at(R.id.orderPlacedFragment)
        val order = backend.server.orders.single()
        assertEquals(order.s("order_number"), shop.view<TextView>(R.id.tv_order_number).text.toString())
        assertEquals("1" to BackendServer.today().plusDays(1).toString(), order.s("order_time_slot_id") to order.s("delivery_date"))
        // Placing the order empties the backend cart.
        assertTrue(customer().cart.isEmpty())
        shop.view<View>(R.id.bt_continue_shopping).performClick()
        shop.waitUntil { shop.activity.navigator.navController?.currentDestination?.id == R.id.ordersFragment }
    }

    /** The seeded customer's cart holds two products; signs in and opens the cart tab. */
    private fun openCart() {
        // The lines go into the server's cart before sign-in, so the cart tab loads them from the
        // backend.
        customer().cart.putAll(listOf(201 to 2.0, 301 to 6.0))
        shop.signIn()
        shop.tab(R.id.cartFragment)
        shop.at(R.id.cartFragment)
    }

    @Test
    fun plusAndDeleteOnACartRowChangeTheBackendCart() {
        openCart()
        // Row 0 is product 201 here; plus must raise its backend quantity from 2.0 to 3.0.
        shop.row(R.id.rv_products, 0).findViewById<View>(R.id.iv_plus).performClick()
        shop.waitUntil { customer().cart[201] == 3.0 }
        shop.row(R.id.rv_products, 0).findViewById<View>(R.id.iv_delete).performClick()
        // After the delete only product 301 is left, so the adapter holds one row.
        shop.waitUntil { 201 !in customer().cart && shop.view<RecyclerView>(R.id.rv_products).adapter?.itemCount == 1 }
    }

    @Test
    fun plusPastTheStockOnACartRowSaysTheProductIsOutOfStock() {
        // The seed holds 3 croissant packs in stock: a fourth is refused.
        customer().cart[302] = 3.0
        // Only product 302 is in the cart, so row 0 below is that line.
        shop.signIn()
        shop.tab(R.id.cartFragment)
        shop.at(R.id.cartFragment)
        // Plus on row 0 asks for a fourth pack.
        shop.row(R.id.rv_products, 0).findViewById<View>(R.id.iv_plus).performClick()
        shop.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(shop.activity.getString(R.string.add_to_cart_out_of_stock_error), ShadowToast.getTextOfLatestToast())
        // The refused add leaves the backend quantity at 3.0.
        assertEquals(3.0, customer().cart[302])
    }

    @Test
    fun clearingTheCartAsksFirstThenEmptiesTheBackendCart() {
        openCart()
        // row waits for the first row, so the cart has loaded before it is cleared.
        shop.row(R.id.rv_products, 0)
        shop.view<View>(R.id.ivClearCart).performClick()
        // Clearing asks first; only the dialog's clear button empties the cart.
        shop.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_clear_cart).performClick()
        shop.waitUntil { customer().cart.isEmpty() && shop.view<View>(R.id.empty_cart).visibility == View.VISIBLE }
    }

    @Test
    fun cartBelowTheMinimumOrderStaysInTheCartWithTheMinimumShown() {
        // One unit of 301 is not enough to check out; the dialog message must contain 30, the
        // minimum the test expects the seed to set.
        shop.openCartAndCheckOut(301 to 1.0)
        shop.waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_message) != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.toString()
        assertTrue(message, message.contains("30"))
        // The app stays on the cart destination and no order reaches the server.
        assertEquals(R.id.cartFragment, shop.activity.navigator.navController?.currentDestination?.id)
        assertTrue(backend.server.orders.isEmpty())
    }
}
