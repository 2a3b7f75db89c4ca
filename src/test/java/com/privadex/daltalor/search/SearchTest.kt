/*
 * Robolectric tests that drive the search screens through ShopScreen, with a compose rule started
 * at IntroActivity and the stub backend behind it. Each test signs in and opens product search
 * straight from the activity. From there it either types a word and taps the first suggestion, or
 * opens the barcode screen and hands the scanner one synthetic camera frame. The checks read the
 * backend's customer record (cart, recent searches), the current navigation destination and the
 * shown dialog.
 */
package com.privadex.daltalor.search

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.privadex.daltalor.R
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.cart.ShopScreen
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 18, 19: a typed word's suggestion and its results (Algolia client); recent searches and clearing them; a scanned barcode opens its product, an unknown one shows the not-found dialog. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * The lower order makes this the outer rule, so the stub backend is running before the compose
     * rule launches IntroActivity.
     */
    @get:Rule(order = 0)
    val backend = StubBackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<IntroActivity>()

    private val shop = ShopScreen(backend, compose)

    private fun openSearch() {
        shop.signIn()
        // Opens search with no order context: an empty order id, orderType false and no ids.
        shop.activity.openProductSearchScreen(orderId = "", orderType = false, iDsList = emptyArray())
        shop.at(R.id.searchFragment)
    }

    /** Types "milk" and taps the first suggestion: its results open. */
    private fun searchMilk() {
        openSearch()
        shop.view<EditText>(R.id.et_search).setText("milk")
        shop.row(R.id.rv_suggestion, 0).performClick()
        shop.at(R.id.productSearchResultsFragment)
    }

    @Test
    fun typedWordSuggestsAProductWhoseResultsAreShown() {
        searchMilk()
        // The match is on the Arabic name, so product 202 must be absent while 201 is listed.
        shop.waitUntil { shop.texts().any { it.contains(backend.server.products[201]!!.s("name_ar")!!) } }
        assertTrue(shop.texts().none { it.contains(backend.server.products[202]!!.s("name_ar")!!) })
    }

    @Test
    fun resultRowAddsItsProductToTheCart() {
        searchMilk()
        // Row 0 must be product 201, because the wait below looks for that id in the backend cart.
        val add = shop.row(R.id.rv_products, 0).findViewById<View>(R.id.tv_add_to_cart)
        assertTrue(add.isShown)
        add.performClick()
        shop.waitUntil { backend.server.customers.first { it.mobile == "0500000001" }.cart.containsKey(201) }
    }

    @Test
    fun recentSearchesFromTheBackendAreShownAndCleared() {
        // Written into the customer's backend record before the screen opens, so the word can only
        // appear if the screen fetches it.
        backend.server.customers.first { it.mobile == "0500000001" }.searches += "laban"
        openSearch()
        shop.waitUntil { shop.texts().contains("laban") }
        shop.view<View>(R.id.tv_clear).performClick()
        shop.waitUntil { !shop.texts().contains("laban") }
        // Clearing must empty the backend list too, not only the screen.
        assertTrue(backend.server.customers.first { it.mobile == "0500000001" }.searches.isEmpty())
    }

    @Test
    fun scannedBarcodeOpensItsProduct() {
        scan("628100000020")
        shop.at(R.id.productDetailsFragment)
        // The known code resolves to product 201, which arrives as the fragment's product_id
        // argument.
        assertEquals(201, shop.fragment()!!.requireArguments().getInt("product_id"))
    }

    @Test
    fun unknownBarcodeShowsTheNotFoundDialogWhoseButtonResumesScanning() {
        val scanner = scan("628100000999")
        val dialog = scanAgainDialog()
        assertEquals(shop.activity.getString(R.string.layout_dialog_cancel_order_btn_dialog_yes), dialog.findViewById<TextView>(R.id.btn_dialog_yes).text.toString())
        dialog.findViewById<View>(R.id.btn_dialog_yes).performClick()
        // The dialog's button must both close the dialog and set the scanner's mSpotAble back to
        // true, the same flag scan() waits for before it sends a frame.
        shop.waitUntil { !dialog.isShowing && scanner.mSpotAble }
        shop.at(R.id.barCodeSearchFragment)
    }

    @Test
    fun barcodeLookupThatFailsShowsTheDialogWhoseButtonResumesScanning() {
        // The server is stopped after the scanner is ready but before the frame arrives, so the
        // product lookup fails and the same dialog must still appear.
        val scanner = scan("628100000020") { backend.server.stop() }
        scanAgainDialog().findViewById<View>(R.id.btn_dialog_yes).performClick()
        shop.waitUntil { scanner.mSpotAble }
    }

    /** The dialog the barcode screen shows after a scan that opens no product, once its button shows. */
    private fun scanAgainDialog(): Dialog {
        // Waits until a showing dialog has its yes button on screen, so that its layout is in
        // place before the button is read.
        shop.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_dialog_yes)?.isShown == true } }
        return ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<View>(R.id.btn_dialog_yes) != null }
    }

    /** From search, the barcode screen's scanner shown a frame of [code] (after [beforeFrame]); returns the scanner. */
    private fun scan(code: String, beforeFrame: () -> Unit = {}): ZXingView {
        openSearch()
        shop.view<View>(R.id.bt_bar_code_search).performClick()
        shop.at(R.id.barCodeSearchFragment)
        val scanner = shop.view<ZXingView>(R.id.zxingview)
        // The frame's size is taken from the view, so the view must be laid out (width above 0)
        // and ready to take frames before one is sent.
        shop.waitUntil { scanner.width > 0 && scanner.mSpotAble }
        beforeFrame()
        // The frame goes straight to the preview callback with a null camera, because Robolectric
        // has no camera to deliver it.
        scanner.onPreviewFrame(frame(code, scanner.width, scanner.height), null)
        return scanner
    }

    /** An NV21 frame (luminance plane, then grey chroma) showing the EAN-13 code (12 digits and its check digit) across the view. */
    private fun frame(code: String, w: Int, h: Int): ByteArray {
        val bars = EAN13Writer().encode(code, BarcodeFormat.EAN_13, w, h / 2)
        // The buffer starts as a blank white frame with neutral chroma. For w=400 and h=800 it
        // holds 400*800*3/2 = 480000 bytes: the first 320000 are luminance set to 255, and the
        // rest are 128.
        val out = ByteArray(w * h * 3 / 2) { if (it < w * h) 255.toByte() else 128.toByte() }
        // The barcode is h/2 rows tall, and the h/4 offset centres it: with h=800, bar rows 0..399
        // land on frame rows 200..599.
        for (y in 0 until h / 2) for (x in 0 until w) if (bars[x, y]) out[(y + h / 4) * w + x] = 0
        return out
    }
}
