/*
 * Seeds the stub customer's notify-me list, opens that list in the main screen and adds products
 * to the cart from their rows. The favorites helpers find rows by a product's names, and the stub
 * server's customer record is where the results are checked.
 */
package com.privadex.daltalor.notifymeproducts

import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.favorites.names
import com.privadex.daltalor.favorites.showsAny
import com.privadex.daltalor.favorites.tapInRow
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 36: the products the customer asked to hear about (products/notified-products), put into the cart from there. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeTest {
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }

    @Test
    fun listsTheNotifiedProductsAndAddsOneToTheCart() {
        // Product 104 is only expected to be listed, while 201 is the one that gets added to the
        // cart.
        customer.notifyMe += listOf(104, 201)
        screen.open().go(R.id.notifyMeProductsFragment)
        screen.showsAny(backend.server.products[104]!!.names())
        screen.tapInRow(backend.server.products[201]!!.names(), R.id.tv_add_to_cart)
        // A single tap is expected to store a quantity of exactly 1.0 for product 201 in the
        // stub's cart.
        screen.waitUntil { customer.cart[201] == 1.0 }
    }

    @Test
    fun aNotifiedProductStillOutOfStockStaysOutOfTheCartWithTheStockMessage() {
        customer.notifyMe += 202
        // Stock is set to 0 on the stub's product record before the screen loads it.
        backend.server.products[202]!!.addProperty("stock", 0)
        screen.open().go(R.id.notifyMeProductsFragment)
        screen.tapInRow(backend.server.products[202]!!.names(), R.id.tv_add_to_cart)
        screen.waitUntil { ShadowToast.getTextOfLatestToast() == screen.activity.getString(R.string.add_to_cart_out_of_stock_error) }
        // Checked after the toast, so the failed add has completed and the cart is still empty.
        assertTrue(customer.cart.isEmpty())
    }
}
