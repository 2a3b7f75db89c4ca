// Backend replacement for tests: cart, checkout, time slots and order endpoints; start: BackendServer().start()
package com.privadex.daltalor.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID

fun cartSubtotal(b: BackendServer, cart: Map<Int, Double>) = cart.entries.sumOf { (id, q) -> b.products[id]?.let { unitPrice(it) * q } ?: 0.0 }

fun findCoupon(b: BackendServer, code: String?): JsonObject? =
    code?.takeIf { it.isNotBlank() }?.let { c -> b.seed.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it.s("coupon").equals(c, true) } }

fun couponDiscount(cp: JsonObject?, subtotal: Double): Double {
    if (cp == null || subtotal < cp["minimum_order_amount"].asDouble) return 0.0
    val raw = if (cp.s("amount_type") == "Percentage") subtotal * cp["amount"].asDouble / 100 else cp["amount"].asDouble
    return minOf(raw, cp.d("max_discount_mount") ?: raw, subtotal)
}

const val CARD = "2"

/** The app's OrderType raw values: SCHEDULED = 1, ON_DEMAND = 2. */
const val ON_DEMAND = "2"

/** The app's order statuses (OrderStatus.kt): an order is created (10), received by the store (6), assigned to a picker (7),
 * confirmed (9), in delivery (12) and delivered (14); or cancelled (11). */
const val CREATED = 10
const val CANCELED = 11

/** A closed order (the past orders): cancelled, invoiced (13), delivered, succeeded (31), not completed (32), refunded (1) or returned (5). */
val CLOSED = setOf(CANCELED, 13, 14, 31, 32, 1, 5)

/** An order can be cancelled or edited while created, waiting for review or in progress (2, 3), before the store receives it. */
val CHANGEABLE = setOf(CREATED, 2, 3)

/** A card payment started by order/prepay: the checkout request it will create the order from, paid once its page is submitted. */
class Payment(val request: Req) { var paid = false; var order: JsonObject? = null }

/** The payment page ("/pay/<id>"): GET shows the card form, POST pays and redirects to "<page>/success" (the app's success URL). */
fun paymentPage(b: BackendServer, method: String, url: String): Pair<Int, String> {
    val p = b.payments[url] ?: return 404 to "<html><body>Unknown payment</body></html>"
    if (method == "POST") { p.paid = true; p.order?.addProperty("payment_status", "paid") }
    return if (method == "POST") 302 to "$url/success" else 200 to "<html><body><form method=\"post\"><input name=\"card\"/><button>Pay</button></form></body></html>"
}

fun slot(b: BackendServer, id: String?) = b.seed.getAsJsonArray("time_slots").map { it.asJsonObject }.firstOrNull { it.s("id") == id }

/** The cart summary (CartSummaryRemote) computed from the cart lines, prices, coupon, slot and wallet. */
fun summary(b: BackendServer, c: Customer, cart: Map<Int, Double>, coupon: String?, slotId: String?, useWallet: Boolean, onDemand: Boolean = false, prepaid: Boolean = false): JsonObject {
    val st = b.settings
    val price = cartSubtotal(b, cart)
    val initial = cart.entries.sumOf { (id, q) -> b.products[id]?.let { it["price"].asDouble * q } ?: 0.0 }
    val freeMin = st["free_delivery_minimum"].asDouble
    val free = price >= freeMin
    val baseFee = if (onDemand) st["on_demand_fee"].asDouble else slot(b, slotId)?.s("price")?.toDouble() ?: st["delivery_fee"].asDouble
    val delivery = if (free || cart.isEmpty()) 0.0 else baseFee
    val cp = findCoupon(b, coupon)
    // Money is answered with two decimals; the discount is rounded before it is taken off, so the parts add up to the total.
    val disc = money(couponDiscount(cp, price)).toDouble()
    val beforeWallet = price + delivery - disc
    val wallet = if (useWallet) minOf(c.wallet, beforeWallet) else 0.0
    val total = beforeWallet - wallet
    val vatRate = st["vat_rate"].asDouble
    val minimum = st["minimum_order"].asDouble
    val store = b.storeOf(c)
    return obj(
        "price" to money(price), "delivery_fee" to delivery, "delivery_fees" to delivery, "net_picking_fees" to 0.0, "picking_fees" to "0.0",
        "payment_fees" to 0.0, "wallet" to c.wallet, "total_price" to money(total), "coupon_discount" to cp?.let { money(disc) }, "initial_total" to money(initial + delivery),
        "order_number" to null, "created_at" to null, "deducted_wallet_balance" to money(wallet), "coupon_amount" to money(disc), "balance" to money(c.wallet - wallet),
        "amount_to_free_delivery" to maxOf(0.0, freeMin - price), "count_orders" to b.orders.count { it["customer_id"].asInt == c.id },
        "vat" to money(total - total / (1 + vatRate)), "delivery_before_tax" to money(delivery / (1 + vatRate)), "net_delivery_fee" to money(delivery),
        "initial_subtotal" to money(initial), "price_barcode" to money(price), "limit_minimum_amount" to minimum, "total_item" to cart.size,
        "saved_amount" to money(initial - price + disc), "progress" to minOf(100.0, price * 100 / freeMin), "tax_number" to st.s("tax_number"),
        "minimum_amount_free_delivery" to free, "can_order" to (price >= minimum), "is_free_delivery" to free,
        "is_coupon_discount_valid" to (cp != null && disc > 0), "payment_types" to b.seed["payment_types"], "is_on_demand" to onDemand,
        "is_store_on_demand" to (store?.get("on_demand")?.asBoolean ?: false), "on_demand_delivery_cost" to st["on_demand_fee"].asDouble,
        "on_demand_timeframe_in_minutes" to "60", "forced_online_payment" to false,
        "delivery_segmentation" to listOf(obj("title" to "Delivery", "value" to money(delivery), "currency" to "SAR")),
        "coupon" to (cp != null), "coupon_name" to cp?.s("coupon"), "coupon_type_name" to cp?.s("amount_type"),
        "on_demand_from" to store?.s("on_demand_from"), "on_demand_to" to store?.s("on_demand_to"), "is_order_prepaid" to prepaid,
        "service_fees" to 0.0, "service_discount" to 0.0
    )
}

fun timeSlots(b: BackendServer): List<JsonObject> = (0..2).map { i ->
    val date = BackendServer.today().plusDays(i.toLong())
    val en = date.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)
    val ar = date.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.forLanguageTag("ar"))
    val times = b.seed.getAsJsonArray("time_slots").map { it.asJsonObject }.map { s ->
        val ok = i > 0 || LocalTime.parse(s.s("from_time")).isAfter(LocalTime.now())
        val booked = b.orders.count { it.s("delivery_date") == date.toString() && it.s("order_time_slot_id") == s.s("id") && it["status"].asInt != CANCELED }
        val avail = ok && booked < s["capacity"].asInt
        obj("id" to s.s("id"), "from_time" to s.s("from_time"), "to_time" to s.s("to_time"), "capacity" to s.s("capacity"), "price" to s.s("price"),
            "slot_cutoff" to "60", "shipping_cost" to s.s("price"), "available_capacity" to avail, "can_order" to avail, "free_shipping" to false,
            "time_available" to avail, "is_sohour" to false)
    }
    obj("day" to obj("english" to en, "arabic" to ar), "time" to times, "can_order" to times.any { it["can_order"].asBoolean }, "date" to date.toString(), "sohour_message" to null)
}

fun orderLines(b: BackendServer, o: JsonObject, c: Customer?, lang: String) = o.getAsJsonArray("lines").map { l ->
    val lo = l.asJsonObject
    productJson(b, b.products[lo["product_id"].asInt]!!, c, lang, o["store_id"].asInt, lo["quantity"].asDouble).apply {
        addProperty("total_price", money(lo["unit_price"].asDouble * lo["quantity"].asDouble)); addProperty("order_product_id", lo.s("product_id"))
    }
}

fun orderJson(b: BackendServer, o: JsonObject, lang: String): JsonObject = o.deepCopy().apply {
    remove("lines"); remove("customer_id"); remove("survey"); remove("store_id")
    val status = o["status"].asInt
    addProperty("can_cancel", status in CHANGEABLE)
    add("product_images", toJson(o.getAsJsonArray("lines").map { "https://img.shop.example/p/${it.asJsonObject["product_id"].asInt}.png" }))
    addProperty("total_items_count", o.getAsJsonArray("lines").size())
    // Dates go out with their time ("yyyy-MM-dd HH:mm:ss"), as the app parses them.
    addProperty("order_date", "${o.s("order_date")} 10:00:00"); addProperty("delivery_date", "${o.s("delivery_date")} ${o.s("from_time")}:00")
    // The e-invoice QR payload (seller, VAT number, date, total), base64 as the VAT invoice screen expects.
    addProperty("qr_code_base_64", java.util.Base64.getEncoder().encodeToString("${b.seed["config"].asJsonObject.s("name")}|${b.settings.s("tax_number")}|${o.s("order_date")}|${o.s("total_price")}".toByteArray()))
}

fun Req.order(b: BackendServer): JsonObject = b.orders.firstOrNull { it.s("id") == need("order_id") && it["customer_id"].asInt == cust.id } ?: throw ApiError(404, "Order not found.")

fun registerCartOrders(b: BackendServer) {
    b.route("GET", "cart/list/items-with-summary") { r ->
        val c = r.cust; val sid = r.storeId(b)
        val limit = r.int("limit")?.takeIf { it > 0 } ?: 100
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        val items = c.cart.entries.drop((page - 1) * limit).take(limit).mapNotNull { (id, q) -> b.products[id]?.let { productJson(b, it, c, r.lang, sid, q) } }
        obj("total" to c.cart.size, "total_item" to c.cart.size.toString(), "price" to money(cartSubtotal(b, c.cart)), "cart_prices_changed" to false,
            "data" to items, "summary" to summary(b, c, c.cart, null, null, false, r.q("order_type") == ON_DEMAND))
    }
    b.route("POST", "cart/count-items") { r -> obj("total_item" to r.cust.cart.size) }
    b.route("POST", "cart/save-v5") { r ->
        val c = r.cust
        val id = r.need("product_id").toInt()
        val p = b.products[id] ?: throw ApiError(404, "Product not found.")
        val qty = r.need("quantity").toDouble()
        val action = when {
            qty <= 0.0 -> if (c.cart.remove(id) != null) "deleted" else "not_updated"
            qty > p["stock"].asDouble -> "out_of_stock"
            else -> (if (c.cart.containsKey(id)) "updated" else "created").also { c.cart[id] = qty }
        }
        val sum = summary(b, c, c.cart, null, null, false)
        obj("total_price" to money(cartSubtotal(b, c.cart)), "total_item" to c.cart.size, "amount_to_free_delivery" to sum["amount_to_free_delivery"],
            "is_free_delivery" to sum["is_free_delivery"], "minimum_amount_free_delivery" to sum["minimum_amount_free_delivery"], "progress" to sum["progress"],
            "delivery_cost" to sum["delivery_fee"], "error" to null,
            "success" to obj("action" to action, "total_price_per_item" to money(unitPrice(p) * (c.cart[id] ?: 0.0)),
                "cart_maximum_products_quantity" to p["stock"].asInt.toString(), "cart_id" to c.id))
    }
    b.route("DELETE", "cart") { r -> r.cust.cart.clear(); obj("status" to 200) }
    b.route("POST", "cart/change-price/customer-notified") { obj() }
    b.route("POST", "cart/call/update") { obj("updated" to true) }
    b.route("GET", "order/checkOutV2") { r ->
        val cart = r.q("order_id")?.takeIf { it.isNotBlank() && it != "0" }?.let { r.order(b).getAsJsonArray("lines").associate { l -> l.asJsonObject["product_id"].asInt to l.asJsonObject["quantity"].asDouble } } ?: r.cust.cart
        obj("can_order" to (cartSubtotal(b, cart) >= b.settings["minimum_order"].asDouble), "limit_minimum_amount" to b.settings["minimum_order"].asDouble, "max_count_per_order" to 50.0)
    }
    b.route("GET", "order/coupons") { b.seed["coupons"] }
    b.route("GET", "cart/couponV2") { r ->
        val cp = findCoupon(b, r.need("coupon")) ?: throw ApiError(422, "The coupon is invalid.")
        if (cartSubtotal(b, r.cust.cart) < cp["minimum_order_amount"].asDouble) throw ApiError(422, "The minimum order amount for this coupon is ${cp["minimum_order_amount"].asInt}.")
        obj("status" to 200, "id" to cp["id"], "amount_type" to cp["amount_type"], "coupon_type" to cp["amount_type"], "amount" to cp["amount"].asDouble,
            "coupon" to cp["coupon"], "minimum_order_amount" to cp.s("minimum_order_amount"))
    }
    b.route("POST", "cart/summary") { r -> summary(b, r.cust, r.cust.cart, r.q("coupon"), r.q("time_slot_id"), r.q("is_wallet") == "1", r.q("order_type") == ON_DEMAND, r.q("payment_type") == CARD) }
    b.route("GET", "check-offer-days") { obj("first_message_ar" to null, "first_message_en" to null, "second_message_ar" to null, "second_message_en" to null) }
    b.route("GET", "order/time-slot-list") { timeSlots(b) }
    b.route("POST", "order/storeV2") { r -> createOrder(b, r, paid = false) }
    // Card orders are paid on the payment page first; the order is created once payment-done finds the payment paid.
    b.route("POST", "order/prepay") { r ->
        if (r.q("payment_type") != CARD) obj("payment_url" to null, "action" to "created", "order" to createOrder(b, r, paid = false)["order"])
        else obj("payment_url" to "${b.host}/pay/${UUID.randomUUID()}".also { b.payments[it] = Payment(r) }, "action" to "payment", "order" to null)
    }
    // Instalment (Tamara) payment of a placed, unpaid order: its checkout page is the backend's payment page.
    b.route("POST", "order/generate-tamara-payment-url") { r ->
        val o = r.order(b)
        if (o.s("payment_status") == "paid") throw ApiError(422, "This order is already paid.")
        obj("tamara_checkout_url" to "${b.host}/pay/${UUID.randomUUID()}".also { b.payments[it] = Payment(r).apply { order = o } })
    }
    b.route("POST", "order/prepay/payment-done") { r ->
        val p = b.payments[r.need("payment_url")]?.takeIf { it.paid } ?: throw ApiError(422, "The payment was not completed.")
        p.order ?: createOrder(b, p.request, paid = true).also { p.order = it }
    }
    // Orders
    fun ordersOf(r: Req, pick: (JsonObject) -> Boolean): JsonObject {
        val mine = b.orders.filter { it["customer_id"].asInt == r.cust.id && pick(it) }.reversed()
        val limit = r.int("limit")?.takeIf { it > 0 } ?: 100
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        return obj("orders" to mine.drop((page - 1) * limit).take(limit).map { orderJson(b, it, r.lang) })
    }
    val today = { BackendServer.today().toString() }
    b.route("GET", "order/current") { r -> ordersOf(r) { it["status"].asInt !in CLOSED && it.s("delivery_date")!! <= today() } }
    b.route("GET", "order/scheduledV2") { r -> ordersOf(r) { it["status"].asInt !in CLOSED && it.s("delivery_date")!! > today() } }
    b.route("GET", "order/historyV2") { r -> ordersOf(r) { it["status"].asInt in CLOSED } }
    b.route("GET", "order/details-information") { r -> obj("orders" to orderJson(b, r.order(b), r.lang)) }
    b.route("GET", "order/vat-invoice") { r -> obj("orders" to orderJson(b, r.order(b), r.lang)) }
    b.route("GET", "order/download-invoice") { r -> obj("invoice_url" to "${r.headers["host"]?.let { "http://$it" } ?: ""}/invoices/${r.order(b).s("id")}.pdf") }
    b.route("GET", "order/products") { r -> val o = r.order(b); obj("products" to orderLines(b, o, r.cust, r.lang), "products_count" to o.getAsJsonArray("lines").size().toString()) }
    b.route("GET", "order/out-of-stock-products") { r -> r.order(b); obj("products" to listOf<Any>(), "products_count" to "0") }
    b.route("GET", "order/cancellation-reasons") { obj("cancellation_reasons" to b.seed["cancellation_reasons"]) }
    b.route("DELETE", "order") { r ->
        val o = r.order(b)
        if (o["status"].asInt !in CHANGEABLE) throw ApiError(422, "This order can not be cancelled.")
        o.addProperty("status", CANCELED); o.addProperty("cancellation_reason", r.q("cancellation_reason_id")); o.addProperty("cancellation_reason_note", r.q("cancellation_reason_note"))
        o.getAsJsonArray("lines").forEach { l -> val lo = l.asJsonObject; b.products[lo["product_id"].asInt]?.let { it.addProperty("stock", it["stock"].asDouble + lo["quantity"].asDouble) } }
        r.cust.wallet += o["deducted_wallet_balance"].asDouble
        obj("order" to true)
    }
    b.route("PUT", "order/note") { r -> r.order(b).addProperty("note", r.q("note") ?: ""); obj("message" to "updated") }
    b.route("PUT", "order/delivery") { r ->
        val o = r.order(b); val s = slot(b, r.need("time_slot_id")) ?: throw ApiError(422, "The time slot is invalid.")
        o.addProperty("order_time_slot_id", s.s("id")); o.addProperty("from_time", s.s("from_time")); o.addProperty("to_time", s.s("to_time"))
        o.addProperty("delivery_date", LocalDate.parse(r.need("date").take(10)).toString())
        obj("order" to true)
    }
    b.route("POST", "order/reorder") { r ->
        val o = r.order(b)
        val out = mutableListOf<JsonObject>()
        o.getAsJsonArray("lines").forEach { l ->
            val lo = l.asJsonObject; val p = b.products[lo["product_id"].asInt]!!
            if (p["stock"].asDouble <= 0) out += productJson(b, p, r.cust, r.lang) else r.cust.cart[p["id"].asInt] = minOf(lo["quantity"].asDouble, p["stock"].asDouble)
        }
        obj("action" to "created", "cart_maximum_products_quantity" to null, "count" to r.cust.cart.size, "out_of_stocks" to out)
    }
    b.route("GET", "order/rate/list") { r ->
        val star = r.int("star") ?: 5
        (if (star <= 2) listOf(3 to ("Late delivery" to "تأخر التوصيل"), 4 to ("Missing products" to "منتجات ناقصة")) else listOf(1 to ("Fast delivery" to "توصيل سريع"), 2 to ("Fresh products" to "منتجات طازجة")))
            .map { (id, t) -> obj("id" to id, "title" to if (r.lang == "en") t.first else t.second, "title_en" to t.first, "title_ar" to t.second, "star" to star) }
    }
    b.route("PUT", "order/rate") { r ->
        val o = r.order(b); o.addProperty("rating", r.need("rate").toInt()); o.addProperty("rate_note", r.q("rate_note"))
        r.all("rate_list_id").firstOrNull()?.toIntOrNull()?.let { o.addProperty("rate_list_id", it) }
        obj("rate" to true)
    }
    b.route("GET", "order/refunds") { r -> obj("refunds" to (r.order(b).getAsJsonArray("refunds") ?: listOf<Any>())) }
}

/** Places the cart as a new order; [paid] when its card payment is done ("Pending" otherwise, the word the app compares). */
fun createOrder(b: BackendServer, r: Req, paid: Boolean): JsonObject {
    val c = r.cust
    if (c.cart.isEmpty()) throw ApiError(422, "Your cart is empty.")
    val address = c.addresses.firstOrNull { it.s("id") == r.q("customer_address_id") } ?: b.defaultAddress(c) ?: throw ApiError(422, "Please add a delivery address.")
    val onDemand = r.q("order_type") == ON_DEMAND
    val s = slot(b, r.q("time_slot_id"))
    if (!onDemand && s == null) throw ApiError(422, "Please choose a delivery time.")
    val out = c.cart.keys.filter { (b.products[it]?.get("stock")?.asDouble ?: 0.0) < c.cart[it]!! }
    if (out.isNotEmpty()) throw ApiError(422, "Some products are out of stock: ${out.joinToString { b.products[it]?.s("name_en") ?: "$it" }}")
    val coupon = r.q("coupon_id")?.let { id -> b.seed.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it.s("id") == id }?.s("coupon") } ?: r.q("coupon")
    val useWallet = r.q("payment_type") == "3" || r.q("second_payment_type") == "3"
    val sum = summary(b, c, c.cart, coupon, s?.s("id"), useWallet, onDemand)
    if (!sum["can_order"].asBoolean) throw ApiError(422, "The minimum order amount is ${money(b.settings["minimum_order"].asDouble)}.")
    val id = b.newId()
    val date = r.q("date")?.takeIf { it.length >= 10 }?.take(10) ?: BackendServer.today().toString()
    val store = b.storeOf(c)
    val payment = b.seed.getAsJsonArray("payment_types").map { it.asJsonObject }.firstOrNull { it.s("type_id") == r.q("payment_type") }
    val lines = c.cart.map { (pid, q) -> obj("product_id" to pid, "quantity" to q, "unit_price" to unitPrice(b.products[pid]!!)) }
    val o = obj(
        "id" to id.toString(), "customer_id" to c.id, "store_id" to (store?.get("id")?.asInt ?: 1), "lines" to lines, "status" to CREATED,
        "payment_title" to (payment?.s(if (r.lang == "en") "title_en" else "title_ar") ?: "Cash on delivery"), "second_payment_title" to null,
        "second_payment_type_id" to 0, "payment_status" to (if (paid) "paid" else "Pending"), "deducted_wallet_balance" to sum["deducted_wallet_balance"], "invoice_url" to null,
        "invoice_barcode" to "INV$id", "payment_type_id" to (r.q("payment_type")?.toIntOrNull() ?: 1), "delivery_address" to b.addressJson(c, address),
        "order_date" to BackendServer.today().toString(), "delivery_date" to date, "order_number" to "ORD-$id", "note" to r.q("note"),
        "refund_requests_count" to 0, "out_of_stock_total_count" to 0, "rating" to 0, "total_price" to money(sum["total_price"].asDouble), "summary" to sum,
        "payments" to listOf(obj("payment_method" to (if (paid) "card" else "cash"), "paid_amount" to money(sum["total_price"].asDouble))),
        "from_time" to (s?.s("from_time") ?: LocalTime.now().withNano(0).withSecond(0).toString()), "to_time" to (s?.s("to_time") ?: LocalTime.now().plusHours(1).withNano(0).withSecond(0).toString()),
        "order_time_slot_id" to s?.s("id"), "rate_list_id" to null, "rate_note" to null, "order_total_amount" to money(sum["total_price"].asDouble),
        "cancellation_reason_note" to null, "cancellation_reason" to null, "is_on_demand" to onDemand, "on_demand_timeframe_in_minutes" to "60",
        "qr_code_base_64" to null, "is_sohour" to false, "sohour_message" to null, "is_order_prepaid" to paid
    )
    c.cart.forEach { (pid, q) -> b.products[pid]!!.let { it.addProperty("stock", it["stock"].asDouble - q) } }
    c.wallet -= sum["deducted_wallet_balance"].asDouble
    b.orders += o
    c.cart.clear()
    return obj("status" to 200, "error" to null, "maximum_amount_for_order" to null, "order" to obj(
        "store_id" to o["store_id"].asString, "time_slot_id" to (s?.get("id")?.asInt ?: 0), "city_id" to (store?.get("city_id")?.asInt ?: 1),
        "customer_address_id" to address.s("id"), "payment_type" to o.s("payment_type_id"), "note" to o["note"], "delivery_address" to address.s("title"),
        "order_id" to id, "order_number" to o["order_number"], "status" to CREATED.toString(), "delivery_date" to date, "from_time" to o["from_time"], "to_time" to o["to_time"],
        "price" to sum["price"], "total_price" to sum["total_price"], "product" to orderLines(b, o, c, r.lang)))
}
