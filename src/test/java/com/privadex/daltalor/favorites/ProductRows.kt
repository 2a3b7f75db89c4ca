// Test helper: finds a product (or an area) on the top screen by the text it shows and taps a button of its row.
package com.privadex.daltalor.favorites

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.privadex.daltalor.R
import com.privadex.daltalor.account.MainScreen
import com.privadex.daltalor.backend.s

fun JsonObject.names() = listOf(s("name_ar")!!, s("name_en")!!)

private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

fun MainScreen.shown(texts: List<String>): TextView? =
    runCatching { top().requireView() }.getOrNull()?.all()?.firstOrNull { it is TextView && it.isShown && texts.any { t -> t in it.text } } as TextView?

fun MainScreen.showsAny(texts: List<String>) = waitUntil { shown(texts) != null }

fun MainScreen.tapInRow(texts: List<String>, id: Int) {
    showsAny(texts)
    var row: View = shown(texts)!!
    while (row.findViewById<View>(id) == null) row = row.parent as View
    row.findViewById<View>(id).performClick()
}

/** Taps the list toggle and waits until every product row uses the list layout. */
fun MainScreen.showsProductsInListRows() {
    tap(R.id.iv_linear)
    val rows = view<RecyclerView>(R.id.rv_products)
    waitUntil { rows.childCount > 0 && (0 until rows.childCount).all { rows.getChildAt(it).findViewById<View>(R.id.flow_item_products_linear) != null } }
}
