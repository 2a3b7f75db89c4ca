/*
 * Drives the lists flow against the stub backend: it signs in, reaches the lists screen from the
 * profile route, creates a list in the add/edit sheet, and checks what the stub server stored. The
 * backend rule is the outer rule, so its setup runs before the compose rule launches
 * IntroActivity. Every step goes through ShopScreen, which wraps both rules. Assertions read the
 * stub's customer record, so they see the lists and cart as the server holds them after the app's
 * requests.
 */
package com.privadex.daltalor.lists

import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.gson.JsonArray
import com.privadex.daltalor.R
import com.privadex.daltalor.backend.obj
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.cart.ShopScreen
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.lists.sheets.ListActionsSheet
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 33: account -> my lists -> a list made in the sheet -> its products -> all of them into the cart. */
@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val shop = ShopScreen(backend, compose)

    /**
     * This looks the customer up again on each call instead of keeping it, so each check reads the
     * stub's current record.
     */
    private fun customer() = backend.server.customers.first { it.mobile == "0500000001" }

    /**
     * This is the shared path of the first two tests. It navigates straight to the profile route
     * after sign-in, then opens the lists screen and the sheet that creates a list.
     */
    private fun openListsAndAdd(title: String) {
        shop.signIn()
        shop.activity.navigator.navigateWithAnimation(R.id.profileFragmentRoute, null)
        shop.at(R.id.profileFragmentRoute)
        shop.view<View>(R.id.tv_lists).performClick()
        shop.at(R.id.listsFragment)
        shop.waitUntil { shop.view<View>(R.id.bt_navigate).isShown || shop.view<View>(R.id.tvSecondTitle).isShown }
        // The stub's record decides which control to tap. With no lists the screen offers
        // bt_navigate, and with some lists it offers tvSecondTitle.
        shop.view<View>(if (customer().lists.isEmpty()) R.id.bt_navigate else R.id.tvSecondTitle).performClick()
        shop.at(R.id.addEditListSheet)
        shop.view<EditText>(R.id.et_list_name).setText(title)
        shop.view<View>(R.id.bt_create_edit).performClick()
        shop.at(R.id.listsFragment)
    }

    @Test
    fun listMadeInTheSheetOpensAndPutsItsProductsInTheCart() {
        openListsAndAdd("Weekly")
        // This waits for the create request to reach the stub before the stored list is touched.
        shop.waitUntil { customer().lists.singleOrNull()?.s("title") == "Weekly" }
        // Product 201 is added on the server record, not through the app, so the list's products
        // screen has one item to fetch.
        customer().lists.single().getAsJsonArray("products").add(201)
        shop.click("Weekly")
        shop.at(R.id.listProductsFragment)
        shop.waitUntil { shop.texts().any { it.contains(backend.server.products[201]!!.s("name_ar")!!) } }
        assertEquals("Weekly", shop.texts().first()) // the list's name heads its products
        // Tapping ivSearch opens ListActionsSheet. The wait checks the fragment's type, not a
        // destination id.
        shop.view<View>(R.id.ivSearch).performClick()
        shop.waitUntil { shop.fragment() is ListActionsSheet }
        // Turned while the sheet shows: the list comes back without it, and it opens again.
        shop.recreate()
        shop.at(R.id.listProductsFragment)
        shop.view<View>(R.id.ivSearch).performClick()
        shop.waitUntil { shop.fragment() is ListActionsSheet }
        shop.view<View>(R.id.tv_add_list_products_to_cart).performClick()
        shop.at(R.id.cartFragment)
        // The list stores only product ids, and the cart ends with 1.0 of product 201.
        assertEquals(1.0, customer().cart[201])
    }

    @Test
    fun secondListWithTheSameTitleIsRefused() {
        // A list titled Weekly is seeded before the app loads lists. openListsAndAdd therefore
        // takes the tvSecondTitle branch, and the new title collides with the stored one.
        customer().lists += obj("id" to 900, "title" to "Weekly", "products" to JsonArray())
        openListsAndAdd("Weekly")
        shop.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("The title has already been taken.", ShadowToast.getTextOfLatestToast())
        // There is still one list, so the refused title added nothing to the stub's store.
        assertEquals(1, customer().lists.size)
    }

    @Test
    fun listMadeWhileTheBackendIsUnreachableShowsAnError() {
        shop.signIn()
        shop.activity.navigator.navigateWithAnimation(R.id.profileFragmentRoute, null)
        shop.at(R.id.profileFragmentRoute)
        shop.view<View>(R.id.tv_lists).performClick()
        shop.at(R.id.listsFragment)
        // The seeded customer starts with no lists here, so only bt_navigate is waited for.
        shop.waitUntil { shop.view<View>(R.id.bt_navigate).isShown }
        shop.view<View>(R.id.bt_navigate).performClick()
        shop.at(R.id.addEditListSheet)
        shop.view<EditText>(R.id.et_list_name).setText("Weekly")
        // The stub stops after the name is typed, so only the create request fails.
        backend.server.stop()
        shop.view<View>(R.id.bt_create_edit).performClick()
        shop.waitUntil { ShadowToast.getLatestToast() != null }
        // The message comes from the app's own string resource, not from a backend answer.
        assertEquals(shop.activity.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast())
    }
}
