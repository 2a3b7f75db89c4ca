/*
 * Checks navigation inside the main activity. It covers each account-hub row opening its screen,
 * reselecting a bottom-bar item returning to its start, system Back and the toolbar's up arrow. It
 * also covers the home address switcher making a chosen address the default. Finally, it checks
 * the replacement bar that appears on home for an offered replacement and stays hidden once the
 * replacement is approved. tab clicks a bottom-bar item by its id and then waits once. The
 * replacement test drives the Firebase database and the stub server together.
 */
package com.privadex.daltalor.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.obj
import com.privadex.daltalor.backend.offerReplacement
import com.privadex.daltalor.backend.placeOrder
import com.privadex.daltalor.support.StubBackendRule
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Issue 21 (and 26: Back): the ways in through MainActivity's bottom bar, the home address switcher and the replacement bar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainNavigationTest {
    @get:Rule
    val backend = StubBackendRule()
    private val screen = MainScreen(backend)
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }

    private fun tab(item: Int) { screen.activity.findViewById<View>(item).performClick(); screen.waitUntil { true } }

    @Test
    fun accountItemOpensTheHubAndEachRowItsScreen() {
        screen.open().at(R.id.productHomeFragment)
        tab(R.id.profileFragmentRoute)
        screen.at(R.id.profileFragmentRoute)
        screen.shows("Sara Test")
        // Pairs of hub row and the destination it must open. The four legal rows share one
        // destination, so only the destination is checked, not which section opens.
        listOf(
            R.id.layout_orders to R.id.ordersFragment, R.id.layout_addresses to R.id.addressesFragment, R.id.tv_my_profile to R.id.profileFragment,
            R.id.layout_favorites to R.id.favoriteProductsFragment, R.id.tv_lists to R.id.listsFragment, R.id.tv_wallet_txt to R.id.walletFragment,
            R.id.tv_setting to R.id.settingsFragment, R.id.tv_contact_us to R.id.contactUsFragment, R.id.tv_terms_of_service to R.id.legalSectionsFragment,
            R.id.tv_privacy_policy to R.id.legalSectionsFragment, R.id.tv_tax_registration to R.id.legalSectionsFragment,
            R.id.tv_return_policy to R.id.legalSectionsFragment, R.id.tv_ask_questions to R.id.faqQuestionsFragment,
            R.id.tv_share_daltalor_app to R.id.inviteFriendFragment,
        ).forEach { (row, destination) ->
            screen.tap(row)
            screen.at(destination)
            tab(R.id.profileFragmentRoute) // reselecting the account item returns to the hub
            screen.at(R.id.profileFragmentRoute)
        }
    }

    @Test
    fun reselectingTheHomeItemReturnsToHome() {
        screen.open().at(R.id.productHomeFragment)
        screen.tap(R.id.tv_search)
        screen.at(R.id.searchFragment)
        tab(R.id.productHomeNav)
        screen.at(R.id.productHomeFragment)
    }

    @Test
    fun backAndTheUpArrowReturnToTheScreenBefore() {
        screen.open().at(R.id.productHomeFragment)
        tab(R.id.profileFragmentRoute)
        screen.at(R.id.profileFragmentRoute)
        screen.tap(R.id.layout_orders)
        screen.at(R.id.ordersFragment)
        // Back goes through the dispatcher, as a system Back press would.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.at(R.id.profileFragmentRoute)
        // Back must pop to the hub, not finish the activity.
        assertFalse(screen.activity.isFinishing)
        screen.tap(R.id.layout_orders)
        screen.at(R.id.ordersFragment)
        screen.view<ViewGroup>(R.id.toolbar).children.first { it is ImageButton }.performClick() // the up arrow
        screen.at(R.id.profileFragmentRoute)
    }

    @Test
    fun homeAddressOpensTheSheetAndTheChosenAddressBecomesTheDefault() {
        // The note is what the sheet row is found by below and what the backend default is checked
        // against.
        backend.server.addAddress(customer, obj("title" to "work", "note" to "Tower B", "latitude" to "24.7136", "longitude" to "46.6753"))
        screen.open().at(R.id.productHomeFragment)
        screen.tap(R.id.view_location)
        screen.at(R.id.deliveryAddressSheet)
        screen.shows("Tower B")
        val list = screen.view<RecyclerView>(R.id.rv_address)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_address_description).text == "Tower B" }.performClick()
        screen.waitUntil { backend.server.defaultAddress(customer)?.get("note")?.asString == "Tower B" }
        screen.at(R.id.productHomeFragment)
    }

    @Test
    fun offeredReplacementShowsTheBarOnHomeUntilApproved() {
        FirebaseDatabase.getInstance().getReference("replacements").setValue(null) // the stand-in's tree outlives a test
        // Products 101 and 103 with quantities 2 and 6; 101 is the one offered a replacement
        // below.
        val order = backend.server.placeOrder(customer, mapOf(101 to 2.0, 103 to 6.0))
        screen.open().at(R.id.productHomeFragment)
        tab(R.id.profileFragmentRoute)
        screen.shows("Sara Test") // the hub's profile load keeps the user's id for the next start
        screen.scenario.recreate()
        tab(R.id.productHomeNav)
        screen.at(R.id.productHomeFragment)
        // Offered only after home is showing, so the bar must appear while the test watches.
        backend.server.offerReplacement(order, 101)
        val bar = screen.activity.findViewById<View>(R.id.layout_replacements_bar)
        screen.waitUntil { bar.isShown }
        bar.performClick()
        screen.at(R.id.orderReplacementsProductsFragment)
        // The missing product's replacement chosen and approved: back on home the bar stays gone past the timer's next tick.
        val first = { list: Int -> screen.view<RecyclerView>(list).let { rv -> screen.waitUntil { rv.childCount > 0 }; rv.getChildAt(0) } }
        first(R.id.rv_out_of_stock_products).performClick()
        screen.at(R.id.replaceProductFragment)
        first(R.id.rv_products).performClick()
        // The save tap is made only once a radio button shows checked.
        screen.view<RecyclerView>(R.id.rv_products).let { rv -> screen.waitUntil { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<CompoundButton>(R.id.radio_button).isChecked } } }
        screen.tap(R.id.bt_save_choice)
        screen.at(R.id.orderReplacementsProductsFragment)
        // Called only for its wait: the replaced list must have a row before confirming.
        first(R.id.rv_replaced_products)
        screen.tap(R.id.bt_confirm_replacements)
        // The confirm dialog carries a button with the same id as the screen's confirm button, and
        // the dialog's button is the one clicked here.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_confirm_replacements).performClick()
        screen.at(R.id.orderDetailsFragment)
        tab(R.id.productHomeNav)
        screen.at(R.id.productHomeFragment)
        // Advances the main looper by two seconds of scheduled work before the bar is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertFalse(bar.isShown)
    }
}
