/*
 * Exercises the home screen after login against the stub backend. It reads bound product cards,
 * adds one to the cart, scrolls the home list to its end, and switches the delivery address from
 * the sheet. The private card helper searches the view tree for a shown TextView whose trimmed
 * text equals the target. It returns the RecyclerView item holding that text, so a caller can
 * click a button inside the item. Results are checked on the stub server's customer record and in
 * the session service held by Koin.
 */
package com.privadex.daltalor.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.obj
import com.privadex.daltalor.features.address.presentation.sheet.DeliveryAddressSheet
import com.privadex.daltalor.support.StubBackendRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 12, 13, 47: the home feed after login, adding from a product card, switching the delivery address. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val backend = StubBackendRule()
    private val main = MainScreen(backend)
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }

    /** The list row (item view) that shows [text]. */
    private fun card(text: String, root: View = main.top().requireView()): View? = when {
        // Match is exact after trimming. The climb stops at the view whose parent is a
        // RecyclerView, and first throws if the text is not inside one.
        root is TextView && root.isShown && root.text.toString().trim() == text ->
            generateSequence(root as View) { it.parent as? View }.first { it.parent is RecyclerView }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { card(text, root.getChildAt(it)) }
        else -> null
    }

    /**
     * Picks whichever name the screen shows, so the test passes whatever language the app is in.
     */
    private fun name(en: String, ar: String) = if (main.texts().any { it.trim() == en }) en else ar

    @Test
    fun bestSellersShowAndAddToCartFillsTheBackendCart() {
        main.open()
        main.waitUntil { main.texts().any { it.trim() == "Fresh Milk 1L" || it.trim() == "حليب طازج 1 لتر" } }
        val milk = name("Fresh Milk 1L", "حليب طازج 1 لتر")
        card(milk)!!.findViewById<View>(R.id.tv_add_to_cart).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(190)) // the card posts the cart change 190 ms later
        // A quantity of 1.0 for product 201 in the backend cart shows the click reached the
        // server.
        main.waitUntil { customer.cart[201] == 1.0 }
        main.waitUntil { card(milk)!!.findViewById<TextView>(R.id.tv_amount).text.toString().startsWith("1") }
        main.waitUntil { main.activity.findViewById<TextView>(R.id.tv_cartItemsCount)?.text.toString() == "1" } // the bottom bar's cart badge
    }

    @Test
    fun recommendedProductsShowOnHome() {
        main.open()
        val home = main.view<RecyclerView>(R.id.rv_home)
        // Every seeded home section must be bound before scrolling, or the last position would not
        // be the last section.
        main.waitUntil { home.adapter?.itemCount == backend.server.seed.getAsJsonArray("home").size() }
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        main.waitUntil { main.texts().any { it.trim() == "Laban 2L" || it.trim() == "لبن 2 لتر" } } // recommended only
    }

    @Test
    fun choosingAnAddressOfAStoreWithoutOnDemandMakesItDefaultAndForcesScheduled() {
        // Added with is_default false, so only the tap in the sheet can make it the default.
        backend.server.addAddress(customer, obj("title" to "Office", "note" to "Tower B", "latitude" to "21.5", "longitude" to "39.2", "is_default" to false))
        main.open()
        main.waitUntil { main.texts().isNotEmpty() }
        DeliveryAddressSheet().show(main.activity.supportFragmentManager, "delivery_addresses")
        main.waitUntil { true }
        val sheet = main.activity.supportFragmentManager.findFragmentByTag("delivery_addresses")!!.requireView()
        main.waitUntil { card("Tower B", sheet) != null }
        card("Tower B", sheet)!!.performClick()
        main.waitUntil { backend.server.defaultAddress(customer)?.get("title")?.asString == "Office" }
        val session = GlobalContext.get().get<SessionService>()
        // Store id and order type follow the chosen address; the order type is read once, after
        // the store id has changed.
        main.waitUntil { session.storeId == "2" }
        assertEquals(1, runBlocking { session.orderType.first() })
    }
}
