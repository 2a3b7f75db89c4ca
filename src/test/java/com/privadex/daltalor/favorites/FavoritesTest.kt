/*
 * Checks the favourites list under the account hub against a stub backend. Each test writes the
 * customer's favourite product ids straight into the stub server, opens the list through the hub,
 * and taps a row's heart to take one off.
 */
package com.privadex.daltalor.favorites

import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.support.StubBackendRule
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32: account -> favourites (client/favorite-v2); the heart takes a product off the list (DELETE client/favorite). */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @get:Rule
    val backend = StubBackendRule()

    private val screen = MainScreen(backend)
    /**
     * Looked up afresh on every read. It is the server's own mutable set, so += seeds it and later
     * reads see the app's deletions.
     */
    private val favorites get() = backend.server.customers.first { it.mobile == "0500000001" }.favorites
    private fun product(id: Int) = backend.server.products[id]!!

    private fun openFavorites() {
        screen.open().go(R.id.profileFragmentRoute)
        screen.at(R.id.profileFragmentRoute)
        screen.tap(R.id.layout_favorites)
        screen.at(R.id.favoriteProductsFragment)
    }

    @Test
    fun listsTheLikedProductsAndTheHeartTakesOneOff() {
        favorites += listOf(201, 301)
        openFavorites()
        screen.showsAny(product(301).names())
        screen.tapInRow(product(201).names(), R.id.iv_love)
        // Both halves are needed: the backend set must drop 201 and its row must disappear from
        // the screen.
        screen.waitUntil { favorites == setOf(301) && screen.shown(product(201).names()) == null }
        screen.showsAny(product(301).names())
    }

    @Test
    fun takingOffTheLastOneShowsTheEmptyPage() {
        favorites += 102
        openFavorites()
        screen.tapInRow(product(102).names(), R.id.iv_love)
        screen.shows(screen.activity.getString(R.string.empty_favorite_products))
        assertNull(screen.shown(product(102).names()))
    }
}
