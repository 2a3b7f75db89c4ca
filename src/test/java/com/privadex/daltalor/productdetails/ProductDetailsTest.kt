package com.privadex.daltalor.productdetails

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.products.presentation.models.ImageListResponseUiModel
import com.privadex.daltalor.features.splash.domain.IGetAppConfigUseCase
import com.privadex.daltalor.support.StubBackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Job 17: product details from a home card and from the app's share link; cart quantity, favourite, notify-me. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-size screen: the home row shows the fourth best seller's card
class ProductDetailsTest {
    @get:Rule
    val backend = StubBackendRule()
    private val main = MainScreen(backend)
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }

    private fun row(text: String, root: View = main.top().requireView()): View? = when {
        root is TextView && root.isShown && root.text.toString().trim() == text ->
            generateSequence(root as View) { it.parent as? View }.first { it.parent is RecyclerView }
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(text, root.getChildAt(it)) }
        else -> null
    }

    /** The config the splash screen stores before MainActivity ever opens (the toolbar reads it). */
    private fun splashConfig() = runBlocking { GlobalContext.get().get<IGetAppConfigUseCase>()() }

    /** The OTP login, the home screen storing the default address's store, then the link as Android delivers it. */
    private fun openSharedLink(productId: Int) {
        splashConfig()
        main.open()
        main.waitUntil { GlobalContext.get().get<SessionService>().storeId.isNotEmpty() }
        val link = Uri.parse("https://shop.example/product_details?product_id=$productId")
        main.scenario = ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(link))
        main.at(R.id.productDetailsFragment)
        main.shows(backend.server.products[productId]!!.s("description")!!) // the details have loaded
    }

    private fun heart() = shadowOf(main.view<ImageView>(R.id.ivFavorite).drawable).createdFromResId

    private fun itemsInCart() = main.view<TextView>(R.id.tv_items_in_cart).text.toString()

    @Test
    fun productOpenedFromHomeIsAddedToTheCartAndItsQuantityChanged() {
        splashConfig()
        main.open()
        main.waitUntil { row("White Toast Bread") != null || row("خبز توست أبيض") != null }
        (row("White Toast Bread") ?: row("خبز توست أبيض"))!!.performClick()
        main.at(R.id.productDetailsFragment)
        main.shows("Sliced toast") // the details have loaded
        main.tap(R.id.bt_add_to_cart)
        main.waitUntil { customer.cart[301] == 1.0 && itemsInCart() == "1" && !main.view<View>(R.id.bt_add_to_cart).isShown }
        main.tap(R.id.iv_plus)
        main.waitUntil { customer.cart[301] == 2.0 && itemsInCart() == "2" }
        // Down to zero the backend deletes the line and the screen offers "add" again.
        main.tap(R.id.iv_minus)
        main.waitUntil { customer.cart[301] == 1.0 && itemsInCart() == "1" }
        main.tap(R.id.iv_minus)
        main.waitUntil { 301 !in customer.cart && main.view<View>(R.id.bt_add_to_cart).isShown }
    }

    @Test
    fun weighedProductIsAddedThroughTheWeightSheet() {
        openSharedLink(101)
        main.tap(R.id.bt_add_to_cart)
        main.waitUntil { main.top().view?.findViewById<RecyclerView>(R.id.rv_product_weights)?.childCount == 3 }
        // Turned while the sheet shows: the screen comes back without it, and the sheet opens again.
        main.scenario.recreate()
        main.shows(backend.server.products[101]!!.s("description")!!)
        main.tap(R.id.bt_add_to_cart)
        main.waitUntil { main.top().view?.findViewById<RecyclerView>(R.id.rv_product_weights)?.childCount == 3 }
        main.view<RecyclerView>(R.id.rv_product_weights).getChildAt(1).performClick()
        main.waitUntil { customer.cart[101] == 0.5 && itemsInCart() == "500 g" && main.view<View>(R.id.iv_plus).isShown }
    }

    @Test
    fun sharedLinkOpensTheProductAndTheHeartTogglesTheFavourite() {
        openSharedLink(201)
        main.tap(R.id.ivFavorite)
        main.waitUntil { 201 in customer.favorites && heart() == R.drawable.ic_favourite_solid }
        // The second tap removes it only if the screen learned from the effect that it is a favourite now.
        main.tap(R.id.ivFavorite)
        main.waitUntil { 201 !in customer.favorites }
    }

    @Test
    fun outOfStockProductTakesANotifyMeRequest() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openSharedLink(104)
        main.waitUntil { main.view<View>(R.id.tv_out_of_stock).isShown && !main.view<View>(R.id.layout_add_to_cart).isShown }
        main.tap(R.id.bt_notify_me)
        main.waitUntil { 104 in customer.notifyMe }
    }

    @Test
    fun imagesOpenedAtTheSecondImageHighlightThatThumbnail() {
        // The bundle the details screen sends when its second image is tapped.
        val images = (1..3).map { ImageListResponseUiModel("301", "https://img.shop.example/p/301-$it.png") }
        main.open().go(R.id.imagesFragment, bundleOf("PRODUCT_DETAILS_IMAGES" to images.toTypedArray(), "selected_position" to 1))
        main.at(R.id.productImagesFragment)
        val thumbs = main.view<RecyclerView>(R.id.rv_images)
        main.waitUntil { thumbs.findViewHolderForAdapterPosition(1)?.itemView?.background?.let { shadowOf(it).createdFromResId } == R.drawable.product_selected_img }
    }
}
