// Backend replacement for tests: editing a placed order, replacement offers and refund requests (jobs 27-29); registered by BackendServer
package com.privadex.daltalor.backend

import com.google.gson.JsonObject

/** The order's edit cart, product id -> quantity: a copy of its lines until order/update or order/cancelEdit. */
fun editCart(o: JsonObject): JsonObject {
    if (!o.has("edit")) o.add("edit", JsonObject().apply { o.getAsJsonArray("lines").forEach { val l = it.asJsonObject; addProperty(l.s("product_id"), l["quantity"].asDouble) } })
    return o.getAsJsonObject("edit")
}

fun JsonObject.quantities(): Map<Int, Double> = entrySet().associate { it.key.toInt() to it.value.asDouble }

/** An on-demand order of [lines] (product id -> quantity) placed for [c] through the same code as order/storeV2; returns the stored order. */
fun BackendServer.placeOrder(c: Customer, lines: Map<Int, Double>): JsonObject {
    c.cart.clear(); c.cart.putAll(lines)
    createOrder(this, Req("POST", "order/storeV2", mapOf("order_type" to listOf(ON_DEMAND), "payment_type" to listOf("1")), null, emptyMap(), emptyMap()).also { it.customer = c }, paid = false)
    return orders.last()
}

/** What the picker reports when product [productId] of order [o] is missing: in-stock products of its category as replacements, also written to the Realtime Database node replacements/<userId> that the app listens to. */
fun BackendServer.offerReplacement(o: JsonObject, productId: Int, minutes: Long = 30) {
    val cat = products[productId]!!.s("category_id")
    val offers = products.values.filter { it.s("category_id") == cat && it["id"].asInt != productId && it["stock"].asDouble > 0 }.map { it["id"].asInt }
    o.add("replacements", obj(productId.toString() to offers)); o.addProperty("replacements_until", System.currentTimeMillis() + minutes * 60_000)
    replacementNode(o).setValue(o.s("id"))
}

/** The Realtime Database node replacements/<userId>/<orderId> that the app's replacement bar listens to. */
private fun replacementNode(o: JsonObject) = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("replacements/${o.s("customer_id")}/${o.s("id")}")

/** A refund request on order [o], as the back office files it; returns its id. */
fun BackendServer.addRefund(o: JsonObject, amount: Double, status: Int = 1): String {
    val id = newId().toString()
    if (!o.has("refunds")) o.add("refunds", com.google.gson.JsonArray())
    o.getAsJsonArray("refunds").add(obj("id" to id, "refund_number" to "RF-$id", "created_at" to BackendServer.today().toString(), "updated_at" to BackendServer.today().toString(),
        "amount" to money(amount), "order_number" to o.s("order_number"), "status" to status, "transaction_number" to null, "rejection_note" to null))
    o.addProperty("refund_requests_count", o.getAsJsonArray("refunds").size())
    return id
}

fun registerOrderEdits(b: BackendServer) {
    b.route("GET", "order/editV2") { r ->
        val o = r.order(b); val cart = editCart(o).quantities()
        obj("total" to cart.size, "total_item" to cart.size.toString(), "price" to money(cartSubtotal(b, cart)), "cart_prices_changed" to false,
            "data" to cart.map { (id, q) -> productJson(b, b.products[id]!!, r.cust, r.lang, o["store_id"].asInt, q) }, "summary" to summary(b, r.cust, cart, null, o.s("order_time_slot_id"), false))
    }
    b.route("POST", "edit-cart/save-v1") { r ->
        val o = r.order(b); val e = editCart(o)
        if (o["status"].asInt !in CHANGEABLE) throw ApiError(422, "This order can not be edited.")
        val id = r.need("product_id").toInt(); val p = b.products[id] ?: throw ApiError(404, "Product not found.")
        val qty = r.need("quantity").toDouble()
        val ordered = o.getAsJsonArray("lines").firstOrNull { it.asJsonObject["product_id"].asInt == id }?.asJsonObject?.get("quantity")?.asDouble ?: 0.0
        val action = when {
            qty <= 0.0 -> if (e.remove(id.toString()) != null) "deleted" else "not_updated"
            qty > p["stock"].asDouble + ordered -> "out_of_stock"
            else -> (if (e.has(id.toString())) "updated" else "created").also { e.addProperty(id.toString(), qty) }
        }
        val cart = e.quantities(); val sum = summary(b, r.cust, cart, null, o.s("order_time_slot_id"), false)
        obj("total_price" to money(cartSubtotal(b, cart)), "total_item" to cart.size, "amount_to_free_delivery" to sum["amount_to_free_delivery"],
            "is_free_delivery" to sum["is_free_delivery"], "minimum_amount_free_delivery" to sum["minimum_amount_free_delivery"], "progress" to sum["progress"],
            "delivery_cost" to sum["delivery_fee"], "error" to null,
            "success" to obj("action" to action, "total_price_per_item" to money(unitPrice(p) * (cart[id] ?: 0.0)), "cart_maximum_products_quantity" to p["stock"].asInt.toString(), "cart_id" to r.cust.id))
    }
    b.route("GET", "edit-cart/summary") { r ->
        val o = r.order(b)
        summary(b, r.cust, editCart(o).quantities(), null, o.s("order_time_slot_id"), false).apply { addProperty("order_number", o.s("order_number")); addProperty("created_at", o.s("order_date") + " 10:00:00") }
    }
    b.route("PUT", "order/update") { r ->
        val o = r.order(b)
        if (o["status"].asInt !in CHANGEABLE) throw ApiError(422, "This order can not be edited.")
        val cart = editCart(o).quantities()
        if (cartSubtotal(b, cart) < b.settings["minimum_order"].asDouble) throw ApiError(422, "The minimum order amount is ${money(b.settings["minimum_order"].asDouble)}.")
        o.getAsJsonArray("lines").forEach { val l = it.asJsonObject; b.products[l["product_id"].asInt]!!.let { p -> p.addProperty("stock", p["stock"].asDouble + l["quantity"].asDouble) } }
        cart.forEach { (id, q) -> b.products[id]!!.let { p -> p.addProperty("stock", p["stock"].asDouble - q) } }
        o.add("lines", toJson(cart.map { (id, q) -> obj("product_id" to id, "quantity" to q, "unit_price" to unitPrice(b.products[id]!!)) }))
        val sum = summary(b, r.cust, cart, null, o.s("order_time_slot_id"), false)
        o.add("summary", sum); o.addProperty("total_price", money(sum["total_price"].asDouble)); o.addProperty("order_total_amount", money(sum["total_price"].asDouble))
        o.remove("edit")
        obj("updated" to true)
    }
    b.route("PUT", "order/cancelEdit") { r -> r.order(b).remove("edit"); obj("message" to "The edit was cancelled.") }
    b.route("GET", "order/replacementsV2") { r ->
        val o = r.order(b); val offers = o.getAsJsonObject("replacements") ?: JsonObject()
        obj("remaining_time" to maxOf(0L, (o["replacements_until"]?.asLong ?: 0L) - System.currentTimeMillis()), "success" to true,
            "items" to offers.entrySet().map { (pid, ids) ->
                val line = o.getAsJsonArray("lines").first { it.asJsonObject["product_id"].asInt == pid.toInt() }.asJsonObject
                productJson(b, b.products[pid.toInt()]!!, r.cust, r.lang, o["store_id"].asInt, line["quantity"].asDouble).apply {
                    add("replacement_products", toJson(ids.asJsonArray.map { productJson(b, b.products[it.asInt]!!, r.cust, r.lang, o["store_id"].asInt, line["quantity"].asDouble).apply { addProperty("replacement_id", "$pid-${it.asInt}") } }))
                }
            })
    }
    b.route("POST", "order/approve-replacementV2") { r ->
        val o = r.order(b); val offers = o.getAsJsonObject("replacements") ?: throw ApiError(422, "There is nothing to replace.")
        val lines = o.getAsJsonArray("lines").map { it.asJsonObject }.toMutableList()
        r.all("replacement_ids[]").map { it.split("-") }.forEach { (from, to) ->
            val line = lines.first { it["product_id"].asInt == from.toInt() }
            line.addProperty("product_id", to.toInt()); line.addProperty("unit_price", unitPrice(b.products[to.toInt()]!!))
        }
        lines.removeAll { l -> l["product_id"].asInt.toString() in r.all("removed_products[]") || offers.has(l["product_id"].asInt.toString()) }
        o.add("lines", toJson(lines)); o.remove("replacements")
        replacementNode(o).setValue(null)
        val sum = summary(b, r.cust, lines.associate { it["product_id"].asInt to it["quantity"].asDouble }, null, o.s("order_time_slot_id"), false)
        o.add("summary", sum); o.addProperty("total_price", money(sum["total_price"].asDouble))
        obj("success" to true, "remaining_time" to 0, "items" to listOf<Any>())
    }
    b.route("GET", "order/refunds/{refundId}") { r ->
        b.orders.filter { it["customer_id"].asInt == r.cust.id }.flatMap { it.getAsJsonArray("refunds")?.map { x -> x.asJsonObject } ?: emptyList() }
            .firstOrNull { it.s("id") == r.vars["refundId"] } ?: throw ApiError(404, "Refund not found.")
    }
}
