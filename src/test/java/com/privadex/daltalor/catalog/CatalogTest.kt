/*
 * Covers the catalog on the main screen: categories to a sub-category's products, an offers list
 * with sorting and brand filtering, the offers tab, and two links, a home banner and a category
 * URI. The UI may be in English or Arabic, so each check accepts either label. texts() trims every
 * shown string before comparing. Expected contents come from the stub backend's seed, and product
 * lists are reached through the product-category route with negative main_category_id values.
 */
package com.privadex.daltalor.catalog

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltalor.preferences.session.SessionService
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.favorites.shown
import com.privadex.daltalor.features.auth.presentation.verification.presentation.VerificationViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 14, 15, 34 and the deep links: categories, a sub-category's products, the offers list and tab, a category link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-size screen: the product lists lie below the category, filter and banner rows
class CatalogTest {
    @get:Rule
    val backend = StubBackendRule()
    private val main = MainScreen(backend)

    private fun texts() = main.texts().map { it.trim() }
    /**
     * Picks the English label when it is on screen and the Arabic one otherwise, so one tap target
     * works in either language.
     */
    private fun either(en: String, ar: String) = if (texts().any { it == en }) en else ar

    /**
     * Walks the views depth-first from the top fragment's view. At the first shown TextView whose
     * trimmed text matches, it clicks that view or its nearest clickable ancestor and returns
     * true. When nothing matches it returns false, so it can be retried inside waitUntil.
     */
    private fun tapText(text: String, root: View = main.top().requireView()): Boolean = when {
        root is TextView && root.isShown && root.text.toString().trim() == text -> { generateSequence(root as View) { it.parent as? View }.first { it.isClickable }.performClick(); true }
        root is ViewGroup -> (0 until root.childCount).any { tapText(text, root.getChildAt(it)) }
        else -> false
    }

    @Test
    fun categoriesTabOpensTheProductsOfTheChosenSubCategory() {
        main.open()
        // The bottom-bar item is found by the same id as its destination.
        main.activity.findViewById<View>(R.id.categoriesListFragment).performClick()
        main.at(R.id.categoriesListFragment)
        main.waitUntil { texts().any { it == "Milk" || it == "حليب" } }
        tapText(either("Milk", "حليب"))
        main.at(R.id.productsFragment)
        main.waitUntil { texts().any { it == "Fresh Milk 1L" || it == "حليب طازج 1 لتر" } }
        // Bread must be absent, so the list holds only the chosen sub-category's products.
        assertFalse(texts().any { it == "White Toast Bread" || it == "خبز توست أبيض" })
        assertFalse(texts().any { "%1\$s" in it }) // the title is fetched without arguments
        assertFalse(texts().any { it == main.activity.getString(R.string.empty_products_title) }) // shown only for an empty list
    }

    @Test
    fun offersListShowsOnlyDiscountedOnDemandProducts() {
        main.open()
        main.go(R.id.productCategoryFragmentRoute, bundleOf("main_category_id" to "-5", "sub_category_id" to ""))
        main.at(R.id.productsFragment)
        main.waitUntil { texts().any { it == "Red Apples" || it == "تفاح أحمر" } }
        // The list must show Red Apples but none of these other seeded products.
        assertFalse(texts().any { it == "Bananas" || it == "موز" || it == "Croissant Pack" || it == "كرواسون" })
    }

    @Test
    fun sortingByLowestPriceReordersTheOffersList() {
        // A product's index in the shown texts, or -1 if absent; "a in 0 until b" means a is shown
        // above b, and it fails when b is missing.
        fun at(en: String, ar: String) = texts().indexOfFirst { it == en || it == ar }
        main.open()
        main.go(R.id.productCategoryFragmentRoute, bundleOf("main_category_id" to "-5", "sub_category_id" to ""))
        main.at(R.id.productsFragment)
        // Apples start above milk; once lowest price is applied, milk must come first.
        main.waitUntil { at("Red Apples", "تفاح أحمر") in 0 until at("Fresh Milk 1L", "حليب طازج 1 لتر") }
        main.tap(R.id.layout_sort)
        main.at(R.id.sortingProductsSheet)
        main.tap(R.id.tv_lowest_price)
        main.tap(R.id.bt_apply)
        main.at(R.id.productsFragment)
        main.waitUntil { at("Fresh Milk 1L", "حليب طازج 1 لتر") in 0 until at("Red Apples", "تفاح أحمر") }
    }

    @Test
    fun filteringByABrandKeepsOnlyItsProducts() {
        main.open()
        main.go(R.id.productCategoryFragmentRoute, bundleOf("main_category_id" to "-6", "sub_category_id" to ""))
        main.at(R.id.productsFragment)
        main.waitUntil { texts().any { it == "Fresh Milk 1L" || it == "حليب طازج 1 لتر" } }
        main.tap(R.id.layout_filter)
        // The brand label may render late, so tapText is retried until either label is found and
        // tapped.
        main.waitUntil { tapText("Golden Bakery") || tapText("المخبز الذهبي") }
        // The chosen brand is drawn selected, in white, before apply is tapped.
        main.waitUntil { main.shown(listOf("Golden Bakery", "المخبز الذهبي"))?.currentTextColor == main.activity.getColor(R.color.white) } // drawn selected
        main.tap(R.id.bt_apply)
        // Only the chosen bakery's bread stays and the milk is gone.
        main.waitUntil { texts().any { it == "White Toast Bread" || it == "خبز توست أبيض" } && texts().none { it == "Fresh Milk 1L" || it == "حليب طازج 1 لتر" } }
    }

    @Test
    fun offersTabShowsTheOffersPage() {
        main.open()
        main.activity.findViewById<View>(R.id.offersFragment).performClick()
        main.at(R.id.offersFragment)
        // The offers tab must list the croissant pack but not the toast bread.
        main.waitUntil { texts().any { it == "Croissant Pack" || it == "كرواسون" } && texts().none { it == "White Toast Bread" || it == "خبز توست أبيض" } }
    }

    @Test
    fun deepLinkBannerOnHomeOpensTheOffersTab() {
        backend.server.seed.getAsJsonArray("home")[0].asJsonObject.getAsJsonArray("banners")[0].asJsonObject
            .add("object_type", com.privadex.daltalor.backend.obj("id" to 0, "type" to "deep-link", "url" to "shop://offers"))
        main.open()
        // One banner is expected; ViewPager2's first child is its inner RecyclerView, whose holder
        // at position 0 is the banner page.
        main.waitUntil { main.view<ViewPager2>(R.id.view_pager_banners).adapter?.itemCount == 1 }
        val pages = main.view<ViewPager2>(R.id.view_pager_banners).getChildAt(0) as RecyclerView
        main.waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        main.at(R.id.offersFragment)
    }

    @Test
    fun categoryLinkOpensThatCategorysProducts() {
        // Signs in through the view model first, so the MainActivity launched with the category
        // URI finds a session.
        GlobalContext.get().get<VerificationViewModel>().checkToken("0500000001", backend.server.issueOtp("0500000001"), "come_from_login")
        main.waitUntil { GlobalContext.get().get<SessionService>().accessToken.isNotEmpty() }
        main.scenario = ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("shop://category?category_id=2"))
        )
        main.at(R.id.productsFragment)
        // Category 2's list must show the laban product and leave out the bananas.
        main.waitUntil { texts().any { it == "Laban 2L" || it == "لبن 2 لتر" } }
        assertFalse(texts().any { it == "Bananas" || it == "موز" })
    }
}
