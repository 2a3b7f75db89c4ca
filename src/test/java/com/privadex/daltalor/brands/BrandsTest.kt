/*
 * Checks the brands journey on the signed-in main screen: the all-brands list, one brand's page
 * with its products, and favouring a product from that page. Expectations come from the stub
 * server's seed. The list size must match the seeded brands array, the page title must match brand
 * 1 in either language, and products 101 and 102 are expected on that page.
 */
package com.privadex.daltalor.brands

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.brand
import com.privadex.daltalor.backend.s
import com.privadex.daltalor.favorites.names
import com.privadex.daltalor.favorites.showsProductsInListRows
import com.privadex.daltalor.favorites.showsAny
import com.privadex.daltalor.favorites.tapInRow
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: all brands (brandpage) -> a brand's page (get-brand, its products) -> its heart favours a product. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)

    @Test
    fun aBrandTappedInTheListOpensItsPageWithItsProducts() {
        screen.open().go(R.id.action_global_allBrandsFragment)
        screen.at(R.id.brandsFragment)
        val list = screen.view<RecyclerView>(R.id.rv_brands_list)
        // A first row alone is not enough: the item count must also equal the seeded brand count,
        // so the tap lands on a fully loaded list.
        screen.waitUntil { list.findViewHolderForAdapterPosition(0) != null && list.adapter!!.itemCount == backend.server.seed.getAsJsonArray("brands").size() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.at(R.id.brandsDetailsFragment)
        val brand = backend.server.brand(1)!!
        // The page may be in Arabic or English, so either title passes.
        screen.showsAny(listOf(brand.s("title_ar")!!, brand.s("title_en")!!))
        screen.showsAny(backend.server.products[102]!!.names())
        // The sub-category row starts with the selected "All" chip, the way back to all the brand's products.
        val chips = screen.view<RecyclerView>(R.id.rv_sub_categories)
        screen.waitUntil { chips.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name)?.run { text == screen.activity.getString(R.string.all) && currentTextColor == screen.activity.getColor(R.color.white) } == true }
        // The list toggle shows the products in list rows.
        screen.showsProductsInListRows()
        screen.tapInRow(backend.server.products[101]!!.names(), R.id.iv_love)
        // The favour is confirmed on the server, where product 101 must join the seeded customer's
        // favourites.
        screen.waitUntil { 101 in backend.server.customers.first { it.mobile == "0500000001" }.favorites }
    }
}
