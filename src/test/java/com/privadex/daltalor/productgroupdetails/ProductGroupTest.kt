package com.privadex.daltalor.productgroupdetails

import androidx.core.os.bundleOf
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.favorites.names
import com.privadex.daltalor.favorites.showsProductsInListRows
import com.privadex.daltalor.favorites.shown
import com.privadex.daltalor.favorites.showsAny
import com.privadex.daltalor.favorites.tapInRow
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 16: a home product group's "more" (product-group/{id}/products) and the recommended products (products/recommended). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-size screen: the product lists lie below the category, filter and banner rows
class ProductGroupTest {
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)
    private val customer get() = backend.server.customers.first { it.mobile == "0500000001" }
    private fun product(id: Int) = backend.server.products[id]!!

    @Test
    fun homeGroupMoreListsTheGroupsProductsAndAddsOneToTheCart() {
        screen.open()
        screen.tapInRow(listOf("الأكثر مبيعا", "Best sellers"), R.id.tv_more)
        screen.at(R.id.productGroupDetailsFragment)
        // Its chips: the brands chip, then the sub-categories of its products (fruits, milk, bread).
        screen.waitUntil { screen.texts(screen.view(R.id.rv_sub_categories)) == listOf(screen.activity.getString(R.string.brands), "فواكه", "حليب", "خبز") }
        screen.showsAny(product(301).names())
        // The list toggle shows the products in list rows; the grid toggle brings the grid back.
        screen.showsProductsInListRows()
        screen.tap(R.id.iv_grid)
        screen.tapInRow(product(201).names(), R.id.tv_add_to_cart)
        screen.waitUntil { customer.cart[201] == 1.0 }
    }

    @Test
    fun sortingKeepsThePickedSubCategory() {
        fun at(id: Int) = screen.texts().indexOfFirst { it.trim() in product(id).names() }
        screen.open()
        screen.tapInRow(listOf("الأكثر مبيعا", "Best sellers"), R.id.tv_more)
        screen.at(R.id.productGroupDetailsFragment)
        // The fruits chip: bananas (101) and red apples (102) only.
        screen.waitUntil { screen.shown(listOf("فواكه"))?.performClick() == true }
        screen.waitUntil { at(101) >= 0 && at(102) >= 0 && at(201) < 0 && at(301) < 0 }
        screen.tap(R.id.layout_sort)
        screen.at(R.id.sortingProductsSheet)
        screen.tap(R.id.tv_highest_price)
        screen.tap(R.id.bt_apply)
        screen.at(R.id.productGroupDetailsFragment)
        screen.waitUntil { at(102) in 0 until at(101) }
        // Sorted, still the fruits only: no milk (201) or bread (301).
        assertEquals(-1 to -1, at(201) to at(301))
    }

    @Test
    fun recommendedProductsShowUnderTheirTitleAndTheHeartFavoursOne() {
        screen.open().go(R.id.recommendedProducts, bundleOf("banner_title" to "Picked for you"))
        screen.at(R.id.recommendedProductsFragment)
        screen.shows("Picked for you")
        screen.showsAny(product(202).names())
        screen.tapInRow(product(102).names(), R.id.iv_love)
        screen.waitUntil { 102 in customer.favorites }
    }
}
