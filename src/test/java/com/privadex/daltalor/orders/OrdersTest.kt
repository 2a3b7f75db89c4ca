/*
 * Exercises the order screens for the seeded customer against the stub backend. Orders are created
 * directly on the stub server, and their JSON is edited in place: status codes, offered
 * replacements and refunds. The app is then opened through MainScreen.go with an order id and a
 * page name. Assertions read back the same JSON objects the server holds, so waiting on a field is
 * how a test knows the app's request arrived. Sheets are found by fragment tag across nested child
 * fragment managers, and DeviceDownloadManager replaces DownloadManager for the invoice tests.
 */
package com.privadex.daltalor.orders

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.CursorWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.addRefund
import com.privadex.daltalor.backend.offerReplacement
import com.privadex.daltalor.backend.placeOrder
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File

/** Jobs 25-29: the orders list, an order's details, editing it, replacements and refunds, for the seeded customer. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * There is only the backend rule here, because MainScreen drives the activity itself.
     */
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)
    /**
     * This is a getter, so each access looks the customer up on the stub again.
     */
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }

    /** Opens an order's details; by default one in progress (3), which can still be cancelled or edited. */
    private fun openOrder(lines: Map<Int, Double> = mapOf(101 to 2.0, 102 to 3.0), status: Int = 3) = backend.server.placeOrder(customer, lines).also { o ->
        o.addProperty("status", status)
        // The order id travels as the string form of its JSON id, and open_page selects the page.
        // Waiting for the order number lets callers start on a loaded screen.
        screen.open().go(R.id.go_to_order_details, android.os.Bundle().apply { putString("order_id", o.s("id")); putString("open_page", "ORDER_DETAILS") })
        screen.shows(o.s("order_number")!!)
    }

    /**
     * This checks the given manager by tag, then recurses depth-first into each fragment's child
     * manager, so a sheet shown from a nested fragment is still found. It returns null when no
     * manager holds the tag.
     */
    private fun dialog(tag: String, fm: FragmentManager = screen.activity.supportFragmentManager): DialogFragment? =
        fm.findFragmentByTag(tag) as DialogFragment? ?: fm.fragments.firstNotNullOfOrNull { dialog(tag, it.childFragmentManager) }

    /**
     * Each call looks the sheet up anew, so a sheet shown again after recreation is found.
     */
    private fun sheet(tag: String): View { screen.waitUntil { dialog(tag)?.view != null }; return dialog(tag)!!.requireView() }

    /**
     * getChildAt counts laid-out children, so position is a row on screen, not an adapter index.
     * The wait covers rows that are not yet bound.
     */
    private fun rowOf(list: View, position: Int = 0): View { screen.waitUntil { (list as RecyclerView).childCount > position }; return (list as RecyclerView).getChildAt(position) }

    /** An order of [lines] whose product [missing] the backend offers to replace, opened on the choice of its replacement. */
    private fun openReplacementOf(missing: Int, lines: Map<Int, Double>) = backend.server.placeOrder(customer, lines).also { order ->
        // Status 7 (ASSIGNED): only received, assigned and confirmed orders fetch their replacements.
        order.addProperty("status", 7)
        // The stub attaches replacement offers for the missing product to this order.
        backend.server.offerReplacement(order, missing)
        screen.open().go(R.id.go_to_order_details, android.os.Bundle().apply { putString("order_id", order.s("id")); putString("open_page", "ORDER_TRACKING") })
        screen.waitUntil { screen.view<View>(R.id.layout_replace_products).isShown }
        screen.tap(R.id.layout_replace_products)
        screen.at(R.id.orderReplacementsProductsFragment)
        // The first out-of-stock row is the missing product, because only one is offered.
        rowOf(screen.view(R.id.rv_out_of_stock_products)).performClick()
        screen.at(R.id.replaceProductFragment)
    }

    /** Picks the first offered product and saves the choice, back on the replacements list. */
    private fun chooseFirstOffer() {
        rowOf(screen.view(R.id.rv_products)).performClick()
        // The test waits until some row's radio button shows checked before it saves the choice.
        screen.view<RecyclerView>(R.id.rv_products).let { rv -> screen.waitUntil { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<CompoundButton>(R.id.radio_button).isChecked } } }
        screen.tap(R.id.bt_save_choice)
        screen.at(R.id.orderReplacementsProductsFragment)
    }

    @Test
    fun placedOrderShowsInTheCurrentTab() {
        // The order is left at placeOrder's status, which the current tab lists.
        val order = backend.server.placeOrder(customer, mapOf(101 to 5.0))
        screen.open().go(R.id.go_to_orders_fragment)
        screen.shows(order.s("order_number")!!)
        assertFalse(screen.view<View>(R.id.layout_success_rate).isShown) // the rating banner waits for a rating
        rowOf(screen.view(R.id.rv_orders)).performClick()
        screen.at(R.id.orderDetailsFragment)
        // Back from the details returns to the orders list, with the order still listed.
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.at(R.id.ordersFragment)
        screen.shows(order.s("order_number")!!)
    }

    @Test
    fun pastOrderIsRatedWithAReasonAndReorderedIntoTheCart() {
        // Status 14 is the one these tests treat as delivered. Such orders show under the tab at
        // index 2.
        val order = backend.server.placeOrder(customer, mapOf(103 to 8.0)).apply { addProperty("status", 14) }
        screen.open().go(R.id.go_to_orders_fragment)
        screen.view<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        screen.shows(order.s("order_number")!!)
        screen.tap(R.id.bt_rate_order)
        sheet("ratingSheet")
        // Turned while the sheet shows: the orders come back without it, and it opens again.
        screen.scenario.recreate()
        screen.shows(order.s("order_number")!!)
        // The sheet is gone after recreation until it is tapped open again.
        assertEquals(null, dialog("ratingSheet"))
        screen.tap(R.id.bt_rate_order)
        // The very-bad choice is what the stub later records as rating 1.
        sheet("ratingSheet").findViewById<RadioButton>(R.id.rbVeryBad).isChecked = true
        // Row 0 of the reasons is the one the check below expects to be sent as rate_list_id 3.
        rowOf(sheet("ratingSheet").findViewById(R.id.rv_reasons)).performClick()
        sheet("ratingSheet").findViewById<View>(R.id.bt_rate_order).performClick()
        screen.waitUntil { order["rating"].asInt == 1 }
        assertEquals(3, order["rate_list_id"].asInt)
        screen.tap(R.id.bt_re_order)
        screen.at(R.id.cartFragment)
        // Reordering copies the past order's lines into the cart: 8.0 of product 103.
        assertEquals(mapOf(103 to 8.0), customer.cart.toMap())
    }

    @Test
    fun newOrderIsCancelledWithTheChosenReason() {
        // The default status 3 keeps the cancel and edit actions available.
        val order = openOrder()
        // The delivery fee reads with its label.
        screen.shows(screen.activity.getString(R.string.billing_summary_delivery_label))
        screen.tap(R.id.bt_cancel_order)
        // Reason row 1 is the one the check below expects as cancellation_reason "2".
        rowOf(sheet("CancellationReasonsSheet").findViewById(R.id.rv_cancellation_reasons), 1).performClick()
        sheet("CancellationReasonsSheet").findViewById<View>(R.id.bt_confirm).performClick()
        // Status 11 is what the stub sets once the cancellation arrives.
        screen.waitUntil { order["status"].asInt == 11 }
        assertEquals("2", order.s("cancellation_reason"))
    }

    @Test
    fun aPushForAnotherOrderLeavesTheOpenOrderOnScreen() {
        val delivered = backend.server.placeOrder(customer, mapOf(103 to 8.0)).apply { addProperty("status", 14) }
        openOrder()
        screen.waitUntil { screen.view<View>(R.id.tab_layout).isShown }
        // What FirebaseMessagingService broadcasts for a push about the delivered order.
        LocalBroadcastManager.getInstance(screen.activity).sendBroadcast(Intent("ORDER_DETAILS_RECEIVER").putExtra("order_id", delivered.s("id")))
        // A fixed two seconds pass inside waitUntil, which leaves the receiver time to leave the
        // screen if it were to act on the push.
        val sent = System.currentTimeMillis()
        screen.waitUntil { System.currentTimeMillis() - sent > 2000 }
        assertTrue(screen.view<View>(R.id.tab_layout).isShown)
        assertFalse(screen.view<View>(R.id.iv_open_whatsapp).isShown)
    }

    /** A device's DownloadManager reports -1 bytes until it knows the size; Robolectric's reports 0. */
    @Implements(DownloadManager::class)
    class DeviceDownloadManager : ShadowDownloadManager() {
        @Implementation
        override fun query(query: DownloadManager.Query): Cursor = object : CursorWrapper(super.query(query)) {
            // Only a 0 in the total-size column becomes -1. For example, a size of 0 reads as -1,
            // a size of 2048 stays 2048, and other columns pass through unchanged.
            override fun getLong(column: Int) = super.getLong(column)
                .takeUnless { it == 0L && column == getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES) } ?: -1L
        }
    }

    @Test
    @Config(shadows = [DeviceDownloadManager::class])
    fun deliveredOrderShowsItsVatInvoiceQrAndDownloadsTheInvoice() {
        val order = openOrder(status = 14)
        screen.tap(R.id.tv_download_order_invoice)
        val dm = shadowOf(screen.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one request is expected, so a repeated tap would fail the wait.
        screen.waitUntil { dm.requestCount == 1 }
        assertEquals("/invoices/${order.s("id")}.pdf", shadowOf(dm.getRequest(dm.requestCount - 1L)).uri.path)
        screen.tap(R.id.tv_view_delivery_vat_invoice_txt)
        screen.at(R.id.deliveryVatInvoiceFragment)
        screen.waitUntil { (screen.view<ImageView>(R.id.qr_code_img).drawable as BitmapDrawable?)?.bitmap != null }
        // The bitmap is copied to ARGB_8888 so that getPixels yields packed ARGB ints, as
        // RGBLuminanceSource expects.
        val qr = (screen.view<ImageView>(R.id.qr_code_img).drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // PURE_BARCODE tells the reader the image holds only the code, with no surrounding
        // picture.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The expected text is built from the server's Arabic order JSON, the same source the
        // screen draws from.
        assertEquals(backend.server.orders.last().let { com.privadex.daltalor.backend.orderJson(backend.server, it, "ar").s("qr_code_base_64") }, text)
    }

    @Test
    @Config(shadows = [DeviceDownloadManager::class])
    fun invoiceDownloadedAgainGoesToANewFileBesideTheFirst() {
        val order = openOrder(status = 14)
        // A file named after the order number already exists in Downloads before the tap.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        File(downloads, "${order.s("order_number")}.pdf").writeText("%PDF-1.4")
        screen.tap(R.id.tv_download_order_invoice)
        val dm = shadowOf(screen.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        screen.waitUntil { dm.requestCount == 1 }
        // The download goes beside it, so the name gains a (1) suffix instead of overwriting the
        // first file.
        assertEquals("${order.s("order_number")}(1).pdf", shadowOf(dm.getRequest(dm.requestCount - 1L)).destination.lastPathSegment)
    }

    @Test
    fun editedQuantitiesReplaceTheOrderLinesOnceApplied() {
        val order = openOrder()
        screen.tap(R.id.bt_edit_order_products)
        screen.at(R.id.editOrderProductsFragment)
        // The plus button on the first row raises product 101 from 2 to 3.
        rowOf(screen.view(R.id.rv_products)).findViewById<View>(R.id.iv_plus).performClick()
        // The stub keeps the pending edit under "edit", keyed by product id as a string. The
        // order's lines stay unchanged until the changes are applied.
        screen.waitUntil { order.getAsJsonObject("edit")?.get("101")?.asDouble == 3.0 }
        screen.tap(R.id.bt_save)
        screen.at(R.id.reviewOrderAfterEditFragment)
        screen.tap(R.id.bt_apply_changes)
        screen.at(R.id.orderDetailsFragment)
        // Only after apply do the lines hold 3.0 of product 101.
        assertEquals(3.0, order.getAsJsonArray("lines").first { it.asJsonObject["product_id"].asInt == 101 }.asJsonObject["quantity"].asDouble, 0.0)
    }

    @Test
    fun missingProductIsReplacedByTheChosenOne() {
        val order = openReplacementOf(101, mapOf(101 to 2.0, 103 to 6.0))
        chooseFirstOffer()
        // This only waits until the chosen replacement is listed.
        rowOf(screen.view(R.id.rv_replaced_products))
        screen.tap(R.id.bt_confirm_replacements)
        // The confirmation dialog has its own button with the same id.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_confirm_replacements).performClick()
        screen.waitUntil { !order.has("replacements") }
        // Product 101 is replaced by the first offer, 102, ahead of 103 in the lines.
        assertEquals(listOf(102, 103), order.getAsJsonArray("lines").map { it.asJsonObject["product_id"].asInt })
    }

    @Test
    fun replacementWithoutADiscountShowsTheMissingProductAndOpensAgain() {
        // Red Apples (discounted) are missing; the only offer, Bananas, has no discount price.
        openReplacementOf(102, mapOf(102 to 2.0, 103 to 6.0))
        chooseFirstOffer()
        val row = rowOf(screen.view(R.id.rv_replaced_products))
        // The name is expected with a trailing space. That is how the row shows a product without
        // a discount price.
        assertEquals("${backend.server.products[102]!!.s("name_ar")} ", row.findViewById<TextView>(R.id.tv_replaced_product_name).text.toString())
        row.performClick()
        screen.at(R.id.replaceProductFragment)
    }

    @Test
    fun missingProductIsRemovedWhenNoReplacementIsWanted() {
        val order = openReplacementOf(101, mapOf(101 to 2.0, 103 to 6.0))
        // tvSecondTitle declines a replacement, and the dialog's remove button confirms it.
        screen.tap(R.id.tvSecondTitle)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_remove).performClick()
        screen.at(R.id.orderReplacementsProductsFragment)
        rowOf(screen.view(R.id.rv_removed_products))
        screen.tap(R.id.bt_confirm_replacements)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_confirm_replacements).performClick()
        screen.waitUntil { !order.has("replacements") }
        // Removing the product leaves only 103 in the order's lines.
        assertEquals(listOf(103), order.getAsJsonArray("lines").map { it.asJsonObject["product_id"].asInt })
    }

    @Test
    fun refundRequestsOfAnOrderOpenTheirDetails() {
        val order = backend.server.placeOrder(customer, mapOf(101 to 5.0)).apply { addProperty("status", 14) }
        // The stub attaches one refund of 6.5 to the delivered order.
        backend.server.addRefund(order, 6.5)
        screen.open().go(R.id.go_to_order_details, android.os.Bundle().apply { putString("order_id", order.s("id")); putString("open_page", "ORDER_DETAILS") })
        // The counter reads "1", one refund request, once the details load.
        screen.waitUntil { screen.view<TextView>(R.id.tv_refund_requests).text.toString() == "1" }
        screen.tap(R.id.layout_refund_requests)
        screen.at(R.id.refundRequestsFragment)
        rowOf(screen.view(R.id.rv_refund_requests)).performClick()
        screen.at(R.id.refundDetailsFragment)
        screen.shows(order.getAsJsonArray("refunds")[0].asJsonObject.s("refund_number")!!)
    }
}
