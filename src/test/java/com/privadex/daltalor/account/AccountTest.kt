/*
 * Drives the signed-in main screen through the account hub against the backend rule's server. It
 * checks both what the screens show and the server state they change. hub() opens the profile
 * route and confirms the seeded name and phone, and back() returns there by navigation. Changes
 * are read back from customer, which looks up the server record afresh on each access.
 */
package com.privadex.daltalor.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.backend.obj
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 37, 38, 30, 31, 41-44: the account hub of the seeded customer and the screens it links to. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)
    /**
     * first throws NoSuchElementException when no customer has id 1.
     */
    private val customer get() = backend.server.customers.first { it.id == 1 }

    private fun hub() = screen.open().run { go(R.id.profileFragmentRoute); shows("Sara Test"); shows("(0500000001)") }

    /**
     * Navigates to the hub route rather than pressing back, then checks that the destination was
     * reached.
     */
    private fun back() { screen.go(R.id.profileFragmentRoute); screen.at(R.id.profileFragmentRoute) }

    @Test
    fun hubLinksShowContactLegalFaqAndTheInvitation() {
        hub()
        screen.tap(R.id.tv_contact_us); screen.shows("920000000"); screen.shows("care@shop.example"); back()
        // The terms page is matched by its Arabic title, so the test waits for that title to
        // appear.
        screen.tap(R.id.tv_terms_of_service); screen.waitUntil { "الشروط والأحكام" in screen.texts() }; back()
        screen.tap(R.id.tv_ask_questions); screen.shows("When is my order delivered?"); back()
        // The invitation screen shows the reward amount 10.00.
        screen.tap(R.id.tv_share_daltalor_app); screen.shows("10.00")
        screen.tap(R.id.bt_share_daltalor_app)
        // Sharing starts a chooser; its EXTRA_INTENT holds the share intent, whose text must carry
        // the amount.
        val share = shadowOf(screen.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("10.00"))
    }

    @Test
    fun walletListsTheBalanceLog() {
        // A log without expiry is listed too.
        customer.walletLogs += obj("amount" to "5", "balance" to "25", "created_at" to "2025-02-01 10:00:00", "name_en" to "Refund", "name_ar" to "استرداد", "op_type" to 2)
        // The Arabic names are expected, so the list shows each log's name_ar.
        hub()
        screen.tap(R.id.tv_wallet_txt)
        screen.at(R.id.walletFragment)
        screen.shows("هدية ترحيبية")
        screen.shows("استرداد")
        // The first row is taken once, and the wait then rereads its date until the formatted date
        // contains a digit.
        val row = screen.view<RecyclerView>(R.id.rv_transactions_list).getChildAt(0)
        screen.waitUntil { row.findViewById<TextView>(R.id.tv_transaction_date).text.any(Char::isDigit) }
    }

    @Test
    fun walletShownAgainAfterTheScreenIsRecreatedListsTheLogAgain() {
        hub()
        screen.tap(R.id.tv_wallet_txt)
        screen.at(R.id.walletFragment)
        screen.shows("هدية ترحيبية")
        // recreate() destroys and rebuilds the activity, so the wallet must load its log again.
        screen.scenario.recreate()
        screen.at(R.id.walletFragment)
        screen.shows("هدية ترحيبية")
    }

    @Test
    fun addressesAreListedAndOneIsDeleted() {
        // A second address joins the seeded one, so the list should show two rows.
        backend.server.addAddress(customer, obj("title" to "work", "note" to "Tower B", "latitude" to "24.7136", "longitude" to "46.6753"))
        hub()
        screen.tap(R.id.layout_addresses)
        screen.at(R.id.addressesFragment)
        screen.shows("Tower B")
        val list = screen.view<RecyclerView>(R.id.rv_addresses)
        screen.waitUntil { list.childCount == 2 }
        // Deletes the added address in the second row and confirms in the dialog; both the server
        // and the list must drop to one.
        list.getChildAt(1).findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_deleted_address).performClick()
        screen.waitUntil { customer.addresses.size == 1 && list.childCount == 1 }
    }

    @Test
    fun addressEditedToWorkIsSavedAsWork() {
        hub()
        screen.tap(R.id.layout_addresses)
        screen.at(R.id.addressesFragment)
        val list = screen.view<RecyclerView>(R.id.rv_addresses)
        screen.waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.tv_edit_address).performClick()
        screen.at(R.id.editAddressesFragment)
        screen.waitUntil { screen.view<RadioButton>(R.id.rb_home).isChecked } // the seeded address's type, as the app stores it
        screen.tap(R.id.rb_work)
        // The wait lets the save button become enabled before the tap.
        screen.waitUntil { screen.view<View>(R.id.bt_save_address).isEnabled }
        screen.tap(R.id.bt_save_address)
        // single() also requires that the edit did not add an address.
        screen.waitUntil { customer.addresses.single()["title"].asString == "work" }
    }

    @Test
    fun editingAnAddressThatIsNotTheDefaultKeepsTheDefaultAddressesStore() {
        backend.server.addAddress(customer, obj("title" to "work", "note" to "Tower B", "latitude" to "21.5", "longitude" to "39.2"))
        val session = GlobalContext.get().get<SessionService>()
        // As a user who waits for the home screen: its address load stores the default address's store.
        screen.open().waitUntil { session.storeId == "1" }
        screen.go(R.id.profileFragmentRoute)
        screen.shows("Sara Test")
        screen.tap(R.id.layout_addresses)
        screen.at(R.id.addressesFragment)
        val list = screen.view<RecyclerView>(R.id.rv_addresses)
        screen.waitUntil { list.childCount == 2 }
        // Edits the added address, not the seeded one that supplied the store.
        list.getChildAt(1).findViewById<View>(R.id.tv_edit_address).performClick()
        screen.at(R.id.editAddressesFragment)
        screen.view<EditText>(R.id.et_location_description).setText("Tower C")
        screen.waitUntil { screen.view<View>(R.id.bt_save_address).isEnabled }
        screen.tap(R.id.bt_save_address)
        screen.at(R.id.addressesFragment)
        assertEquals("Tower C", customer.addresses.last()["note"].asString)
        // The session store must be unchanged after editing an address that is not the default.
        assertEquals("1", session.storeId)
    }

    @Test
    fun tooShortNameShowsTheNameErrorAndIsNotSaved() {
        hub()
        screen.tap(R.id.tv_my_profile)
        screen.waitUntil { screen.view<EditText>(R.id.et_user_name).text.toString() == "Sara Test" }
        // A valid name first hides the error, so the error that follows comes from the short name
        // alone.
        screen.view<EditText>(R.id.et_user_name).setText("Sara Ali")
        screen.waitUntil { !screen.view<View>(R.id.tv_name_error).isShown }
        screen.view<EditText>(R.id.et_user_name).setText("ab")
        screen.waitUntil { screen.view<View>(R.id.tv_name_error).isShown }
        screen.tap(R.id.bt_save)
        // A save made while the error shows must not reach the server.
        assertEquals("Sara Test", customer.name)
    }

    @Test
    fun profileIsSavedAndTheAccountDeleted() {
        hub()
        screen.tap(R.id.tv_my_profile)
        screen.at(R.id.profileFragment)
        screen.waitUntil { screen.view<EditText>(R.id.et_user_name).text.toString() == "Sara Test" }
        screen.view<EditText>(R.id.et_user_name).setText("Sara Ali")
        screen.tap(R.id.bt_save)
        screen.waitUntil { customer.name == "Sara Ali" }
        screen.tap(R.id.tv_delete_account)
        // The delete sheet is a child of the navigation host fragment and is found by its tag.
        val sheet = screen.activity.supportFragmentManager.findFragmentById(R.id.navController)!!.childFragmentManager.findFragmentByTag("DeleteAccountSheet")!!
        screen.waitUntil { sheet.view != null }
        // Enters the confirmation word the sheet asks for.
        sheet.requireView().findViewById<EditText>(R.id.et_delete).setText("حذف")
        sheet.requireView().findViewById<android.view.View>(R.id.bt_delete_account).performClick()
        // Drains started intents until one opens IntroActivity; the sequence ends at the first
        // null.
        screen.waitUntil { generateSequence { shadowOf(screen.activity).nextStartedActivity }.any { it.component?.className == IntroActivity::class.java.name } }
        // The server must mark the customer as no longer registered.
        assertFalse(customer.registered)
    }
}
