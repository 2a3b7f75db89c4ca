// Backend replacement for tests: catalogue, home, favourites, lists, search and Algolia endpoints; start: BackendServer().start()
package com.privadex.daltalor.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun unitPrice(p: JsonObject): Double = p.d("discount_price") ?: p["price"].asDouble

fun productJson(b: BackendServer, p: JsonObject, c: Customer?, lang: String, storeId: Int? = null, qty: Double? = null): JsonObject {
    val id = p["id"].asInt
    val q = qty ?: c?.cart?.get(id) ?: 0.0
    val name = if (lang == "en") p.s("name_en") else p.s("name_ar")
    val disc = p.d("discount_price")
    val weighted = p["weighted"].asBoolean
    val image = obj("product_id" to id.toString(), "path" to "https://img.shop.example/p/$id.png")
    return obj(
        "id" to id, "product_id" to id, "brand_id" to p["brand_id"].asInt, "products_partner_id" to id, "partner_id" to 1,
        "product_prices_id" to id * 10 + 1, "city_id" to (storeId?.let { b.storeById(it)?.get("city_id")?.asInt } ?: 1),
        "origin_prices_id" to id * 10 + 1, "origin_prices_price" to money(p["price"].asDouble),
        "product_discounts_id" to (if (disc != null) id * 10 + 2 else 0), "product_discounts_price" to (disc?.let(::money) ?: ""),
        "image" to image, "cart_id" to (if (q > 0) c?.id else 0), "cart_product_id" to (if (q > 0) id else 0),
        "scale_group_id" to (if (weighted) 1 else 0), "product_selling_uom" to p.s("unit"), "product_selling_uom_id" to (if (weighted) 2 else 1),
        "cart_product_quantityv2" to q, "original_quantity" to money(q), "call_me" to false,
        "is_favorite" to (c?.favorites?.contains(id) == true), "is_on_demand" to p["on_demand"].asBoolean, "on_demand_timeframe_in_minutes" to "60",
        "is_list" to (c?.lists?.any { l -> l.getAsJsonArray("products").any { it.asInt == id } } == true), "is_price_change" to false,
        "selling_uom_title" to p.s("unit"), "name" to name, "title" to name, "selling_uom_id" to (if (weighted) "2" else "1"),
        "total_price" to money(unitPrice(p) * (if (q > 0) q else 1.0)), "store_id" to (storeId ?: 1), "sku_number" to p.s("barcode"),
        "picking_fee" to "0", "set_quantity" to p["stock"].asInt, "stock_control" to (p["stock"].asDouble > 0), "is_replaceable" to true,
        "description" to p.s("description"), "unit" to p.s("unit"), "unit_value" to "1", "product_quantity" to (p["stock"].asDouble > 0),
        "selling_uom" to obj("id" to (if (weighted) "2" else "1"), "title" to p.s("unit")), "image_list" to listOf(image),
        "product_sku" to listOf(obj("sku_number" to p.s("barcode"), "product_id" to id.toString())), "template_attributes" to JsonArray()
    )
}

fun categoryJson(c: JsonObject, lang: String) = obj(
    "id" to c.s("id"), "title" to c.s(if (lang == "en") "title_en" else "title_ar"), "icon" to c.s("icon"), "parent_id" to null, "type" to "category",
    "sub_categories" to c.getAsJsonArray("sub_categories").map { s ->
        val o = s.asJsonObject
        obj("id" to o.s("id"), "title" to o.s(if (lang == "en") "title_en" else "title_ar"), "icon" to c.s("icon"), "parent_id" to c.s("id"))
    })

fun BackendServer.storeById(id: Int) = seed.getAsJsonArray("stores").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
fun BackendServer.categories() = seed.getAsJsonArray("categories").map { it.asJsonObject }
fun BackendServer.brand(id: Int) = seed.getAsJsonArray("brands").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }
fun BackendServer.parentOf(sub: Int) = categories().firstOrNull { c -> c.getAsJsonArray("sub_categories").any { it.asJsonObject["id"].asInt == sub } }
fun Req.storeId(b: BackendServer): Int? = int("store_id")?.takeIf { it > 0 } ?: customer?.let { b.storeOf(it) }?.get("id")?.asInt

fun brandJson(br: JsonObject, lang: String) = obj(
    "id" to br["id"].asInt, "title" to br.s(if (lang == "en") "title_en" else "title_ar"), "title_en" to br.s("title_en"),
    "title_ar" to br.s("title_ar"), "logo" to br.s("logo"), "image" to br.s("logo"))

/** Products filtered by the products/list query (sub_category_id, is_discount, brand_id[i], from/to_price, only_on_demand, sort). */
fun filterProducts(b: BackendServer, r: Req, base: Collection<JsonObject> = b.products.values): List<JsonObject> {
    val cat = r.q("sub_category_id")?.takeIf { it.isNotBlank() && it != "0" }
    val brands = r.params.filterKeys { it.startsWith("brand_id") }.values.flatten().mapNotNull { it.toIntOrNull() }
    var list = base.filter { p ->
        val sub = p["category_id"].asInt
        (cat == null || cat == "0" || cat == "-6" || (cat == "-5" && p.d("discount_price") != null) || cat == sub.toString() || cat == b.parentOf(sub)?.s("id")) &&
            (r.q("is_discount") != "1" && r.q("is_discount") != "true" || p.d("discount_price") != null) &&
            (brands.isEmpty() || p["brand_id"].asInt in brands) &&
            (r.q("from_price")?.toDoubleOrNull()?.let { unitPrice(p) >= it } ?: true) &&
            (r.q("to_price")?.toDoubleOrNull()?.let { unitPrice(p) <= it } ?: true) &&
            (r.q("only_on_demand") != "true" || p["on_demand"].asBoolean)
    }
    list = when (r.q("sort")) {
        "low_to_high" -> list.sortedBy(::unitPrice)
        "high_to_low" -> list.sortedByDescending(::unitPrice)
        "alphabetically" -> list.sortedBy { it.s(if (r.lang == "en") "name_en" else "name_ar") }
        else -> list
    }
    return list
}

fun productsResponse(b: BackendServer, r: Req, list: List<JsonObject>): JsonObject {
    val limit = r.int("limit")?.takeIf { it > 0 } ?: 100
    val page = (r.int("page") ?: 1).coerceAtLeast(1)
    val sid = r.storeId(b)
    val items = list.drop((page - 1) * limit).take(limit).map { productJson(b, it, r.customer, r.lang, sid) }
    return obj("total_items" to list.size, "products" to obj(
        "total_items" to list.size, "data" to items,
        "min_price" to (list.minOfOrNull(::unitPrice) ?: 0.0), "max_price" to (list.maxOfOrNull(::unitPrice) ?: 0.0)))
}

/** A page (HomeResponse) of seed-shaped [areas] (id, slug, titles, banners with object_type and product_ids). */
fun homeJson(b: BackendServer, r: Req, slug: String, title: String, areas: List<JsonObject>): JsonObject {
    val sid = r.storeId(b)
    val page = areas.map { a ->
        val area = obj("id" to a["id"], "slug" to a["slug"], "title_en" to a["title_en"], "title_ar" to a["title_ar"], "flash_counter" to false,
            "start_date" to null, "end_date" to null, "type" to a["slug"], "object_type" to null)
        obj("area" to area, "banners" to a.getAsJsonArray("banners").mapIndexed { i, e ->
            val bn = e.asJsonObject
            obj("id" to bn["id"], "english_title" to bn["english_title"], "arabic_title" to bn["arabic_title"], "type" to bn["object_type"].asJsonObject["type"],
                "media" to bn["media"], "media_ar" to bn["media"], "stagger_type_view" to "small", "order" to i + 1, "object_type" to bn["object_type"],
                "featured_category_type" to null, "product_banner_area" to null, "feature_category_banner" to null, "featured_category_sub_categories_banner" to null,
                "products" to bn.getAsJsonArray("product_ids")?.mapNotNull { b.products[it.asInt] }?.map { productJson(b, it, r.customer, r.lang, sid) })
        })
    }
    return obj("slug" to slug, "title" to title, "page_banner" to page)
}

/** The offers page: a product-group area per category of the discounted products (banner id 1000 + category id). */
fun offerAreas(b: BackendServer) = b.categories().mapNotNull { c ->
    val ids = b.products.values.filter { p -> p.d("discount_price") != null && b.parentOf(p["category_id"].asInt) == c }.map { it["id"].asInt }
    if (ids.isEmpty()) null else obj("id" to c["id"], "slug" to "product-group", "title_en" to c["title_en"], "title_ar" to c["title_ar"],
        "banners" to listOf(obj("id" to 1000 + c["id"].asInt, "english_title" to c["title_en"], "arabic_title" to c["title_ar"], "media" to c["icon"],
            "object_type" to obj("id" to 1000 + c["id"].asInt, "type" to "product-group", "url" to null), "product_ids" to ids)))
}

/** A product group's products: those its banner (home or offers page) lists, or all products for a group that lists none. */
fun groupProducts(b: BackendServer, id: String?): List<JsonObject> {
    val banner = (b.seed.getAsJsonArray("home").map { it.asJsonObject } + offerAreas(b)).flatMap { it.getAsJsonArray("banners") }.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
    return (banner?.getAsJsonArray("product_ids")?.map { it.asInt } ?: b.products.keys.toList()).mapNotNull { b.products[it] }
}

/** The brands page (and the brand slider): one area with a brand banner per brand. */
fun brandAreas(b: BackendServer, slug: String) = listOf(obj("id" to 1, "slug" to slug, "title_en" to "Brands", "title_ar" to "العلامات التجارية",
    "banners" to b.seed.getAsJsonArray("brands").map { it.asJsonObject }.map { br ->
        obj("id" to br["id"], "english_title" to br["title_en"], "arabic_title" to br["title_ar"], "media" to br["logo"],
            "object_type" to obj("id" to br["id"], "type" to "brand", "url" to null))
    }))

fun registerCatalog(b: BackendServer) {
    b.route("GET", "homepageV2") { r -> homeJson(b, r, "home", "Home", b.seed.getAsJsonArray("home").map { it.asJsonObject }) }
    b.route("GET", "offerspage") { r -> homeJson(b, r, "offers", "Offers", offerAreas(b)) }
    b.route("POST", "banner/increase-event") { obj() }
    b.route("GET", "products/recommended") { r ->
        val ids = b.seed.getAsJsonArray("recommended").map { it.asInt }
        val list = ids.mapNotNull { b.products[it] }.filter { r.q("only_on_demand") != "true" || it["on_demand"].asBoolean }.take(r.int("limit")?.takeIf { it > 0 } ?: 20)
        obj("products" to list.map { productJson(b, it, r.customer, r.lang, r.storeId(b)) })
    }
    b.route("GET", "categoryV2") { r -> obj("category" to obj("current_page" to 1, "data" to b.categories().map { categoryJson(it, r.lang) })) }
    b.route("GET", "products/list") { r -> productsResponse(b, r, filterProducts(b, r)) }
    b.route("GET", "products/count") { r -> val l = filterProducts(b, r); obj("total_items" to l.size, "products" to obj("total_items" to l.size, "data" to listOf<Any>())) }
    b.route("GET", "products/price-range") { r -> productsResponse(b, r, filterProducts(b, r)) }
    b.route("GET", "get-brands-by-category") { r ->
        val ids = filterProducts(b, r).map { it["brand_id"].asInt }.toSet()
        obj("brands" to ids.mapNotNull { b.brand(it) }.map { brandJson(it, r.lang) })
    }
    // A group's categories: one category whose sub-categories (the chips) are those its products belong to; its brands, those of its products.
    b.route("GET", "product-group/{id}/categories") { r ->
        val subs = groupProducts(b, r.vars["id"]).map { it["category_id"].asInt }.toSet()
        obj("id" to r.vars["id"], "type" to "product-group", "sub_categories" to b.categories().flatMap { c -> categoryJson(c, r.lang).getAsJsonArray("sub_categories").filter { it.asJsonObject["id"].asInt in subs } })
    }
    b.route("GET", "product-group/{id}/brands") { r ->
        obj("brands" to groupProducts(b, r.vars["id"]).map { it["brand_id"].asInt }.toSet().mapNotNull { b.brand(it) }.map { brandJson(it, r.lang) })
    }
    b.route("GET", "product-group/{id}/products") { r -> productsResponse(b, r, filterProducts(b, r, groupProducts(b, r.vars["id"]))) }
    b.route("GET", "brandpage") { r -> homeJson(b, r, "brands", "Brands", brandAreas(b, "full-with-3-slice-one-row")) }
    b.route("GET", "custompage") { r -> homeJson(b, r, "brand-slider", "Brands", brandAreas(b, "full-with-1-slice-one-row")) }
    b.route("GET", "get-brand") { r -> b.brand(r.need("brand_id").toInt())?.let { brandJson(it, r.lang) } ?: throw ApiError(404, "Brand not found.") }
    b.route("GET", "get-categories-by-brand") { r ->
        val subs = b.products.values.filter { it["brand_id"].asString == r.q("brand_id") }.map { it["category_id"].asInt }.toSet()
        b.categories().firstOrNull { c -> c.getAsJsonArray("sub_categories").any { it.asJsonObject["id"].asInt in subs } }?.let { categoryJson(it, r.lang) } ?: obj()
    }
    b.route("GET", "products/detailsV2") { r ->
        val p = b.products[r.need("product_id").toInt()] ?: throw ApiError(404, "Product not found.")
        val sid = r.storeId(b)
        val related = b.products.values.filter { it !== p && it["category_id"] == p["category_id"] }
        productJson(b, p, r.customer, r.lang, sid).apply {
            add("related", obj("total_items" to related.size, "data" to related.map { productJson(b, it, r.customer, r.lang, sid) }))
            add("complementary_products", obj("total_items" to 0, "data" to listOf<Any>()))
        }
    }
    b.route("POST", "products/product-count-view") { r -> b.products[r.int("product_id")]?.let { it.addProperty("views", (it.d("views") ?: 0.0) + 1) }; obj() }
    b.route("POST", "products/notify-me") { r -> r.cust.notifyMe += r.need("product_id").toDouble().toInt(); obj("created" to true, "status" to true) }
    b.route("GET", "products/notified-products") { r -> obj("products" to r.cust.notifyMe.mapNotNull { b.products[it] }.map { productJson(b, it, r.cust, r.lang, r.storeId(b)) }) }
    // Favourites
    b.route("POST", "client/favorite") { r -> val id = r.need("product_id").toInt(); b.products[id] ?: throw ApiError(404, "Product not found."); obj("created" to r.cust.favorites.add(id), "deleted" to false) }
    b.route("DELETE", "client/favorite") { r -> obj("deleted" to r.cust.favorites.remove(r.need("product_id").toInt())) }
    b.route("GET", "client/favorite-v2") { r -> productsResponse(b, r, r.cust.favorites.mapNotNull { b.products[it] }) }
    // Lists
    b.route("GET", "client/list") { r ->
        val pid = r.int("product_id") ?: 0
        obj("data" to r.cust.lists.map { listJson(it, pid) })
    }
    // A list answers with status null. A title the customer already uses is refused with a validation error, which the
    // lists screen reads as JSON from the error text (meta.errors.title); a rename reads status 11 as the same title.
    b.route("POST", "client/list") { r ->
        if (r.cust.lists.any { it.s("title") == r.need("title") })
            throw ApiError(422, b.gson.toJson(obj("meta" to obj("errors" to obj("title" to listOf("The title has already been taken."))))))
        else obj("id" to b.newId(), "title" to r.need("title"), "products" to JsonArray()).also { r.cust.lists += it }.let { listJson(it, 0) }
    }
    b.route("PUT", "client/list") { r ->
        val l = r.list()
        if (r.cust.lists.any { it !== l && it.s("title") == r.need("title") }) obj("status" to 11)
        else listJson(l.apply { addProperty("title", r.need("title")) }, 0)
    }
    b.route("DELETE", "client/list") { r -> obj("deleted" to r.cust.lists.remove(r.list())) }
    b.route("GET", "client/list/product-v2") { r -> productsResponse(b, r, r.list("customer_list_id").getAsJsonArray("products").mapNotNull { b.products[it.asInt] }) }
    b.route("GET", "client/list/product") { r -> productsResponse(b, r, r.list("customer_list_id").getAsJsonArray("products").mapNotNull { b.products[it.asInt] }) }
    b.route("POST", "client/list/product") { r ->
        val l = r.list("customer_list_id"); val pid = r.need("product_id").toInt()
        b.products[pid] ?: throw ApiError(404, "Product not found.")
        if (l.getAsJsonArray("products").none { it.asInt == pid }) l.getAsJsonArray("products").add(pid)
        "Created"
    }
    b.route("DELETE", "client/list/product") { r ->
        val arr = r.list("customer_list_id").getAsJsonArray("products"); val pid = r.need("product_id").toInt()
        obj("deleted" to arr.removeAll { it.asInt == pid })
    }
    b.route("POST", "client/list/add-products-to-cart") { r ->
        val ids = r.list("list_id").getAsJsonArray("products").map { it.asInt }
        val out = ids.mapNotNull { b.products[it] }.filter { it["stock"].asDouble <= 0 }
        ids.mapNotNull { b.products[it] }.filter { it !in out }.forEach { r.cust.cart[it["id"].asInt] = maxOf(1.0, r.cust.cart[it["id"].asInt] ?: 0.0) }
        obj("action" to "created", "cart_maximum_products_quantity" to null, "count" to r.cust.cart.size, "out_of_stocks" to out.map { productJson(b, it, r.cust, r.lang) })
    }
    // Search
    b.route("GET", "search-info") { r ->
        obj("search_history" to r.cust.searches.reversed().mapIndexed { i, k -> obj("id" to "${i + 1}", "key" to k) },
            "most_popular" to b.seed.getAsJsonArray("most_popular").mapIndexed { i, k -> obj("id" to "${i + 1}", "key" to k.asString) })
    }
    b.route("DELETE", "search-history") { r -> r.cust.searches.clear(); obj() }
    b.route("GET", "search") { r -> val k = r.need("key"); r.cust.searches.remove(k); r.cust.searches += k; obj("saved" to true) }
    b.route("GET", "products/search-by-barcode") { r ->
        // The app sends 12 digits: an EAN-13 without its check digit, shorter codes zero-padded.
        val p = b.products.values.firstOrNull { it.s("barcode").orEmpty().let { c -> c == r.need("barcode") || c.dropLast(1) == r.need("barcode") } }
        obj("status" to (p != null), "product" to p?.let { productJson(b, it, r.customer, r.lang, r.storeId(b)) })
    }
}

private fun listJson(l: JsonObject, pid: Int) = obj(
    "id" to l["id"], "products_count" to l.getAsJsonArray("products").size(), "title" to l["title"], "status" to null,
    "isAdd" to l.getAsJsonArray("products").any { it.asInt == pid })

private fun Req.list(key: String = "id"): JsonObject = cust.lists.firstOrNull { it["id"].asString == need(key) } ?: throw ApiError(404, "List not found.")

/** Algolia REST: POST /1/indexes/{index}/query ({"params": "..."}) and POST /1/indexes/(*)/queries ({"requests": [...]}). */
fun algolia(b: BackendServer, path: String, body: JsonObject?, urlParams: Map<String, List<String>>): JsonObject {
    val parts = path.split("/")
    if (parts.getOrNull(1) == "queries") {
        val reqs = body?.getAsJsonArray("requests") ?: JsonArray()
        return obj("results" to reqs.map { e -> val o = e.asJsonObject; algoliaQuery(b, o.s("indexName") ?: "production", o.s("params")) })
    }
    val params = body?.s("params") ?: urlParams.entries.joinToString("&") { (k, v) -> "$k=${java.net.URLEncoder.encode(v.first(), "UTF-8")}" }
    return algoliaQuery(b, java.net.URLDecoder.decode(parts[0], "UTF-8"), params)
}

fun algoliaQuery(b: BackendServer, index: String, raw: String?): JsonObject {
    val p = linkedMapOf<String, MutableList<String>>()
    BackendServer.parseForm(raw, p)
    val q = p["query"]?.firstOrNull().orEmpty().trim().lowercase()
    val filters = p["filters"]?.firstOrNull().orEmpty()
    val perPage = p["hitsPerPage"]?.firstOrNull()?.toIntOrNull() ?: 20
    val page = p["page"]?.firstOrNull()?.toIntOrNull() ?: 0
    // Filters are read by independent regular expressions: the first "stores:", the first
    // "final_price: a TO b" and the first comparison of each kind are used, every brand_id not
    // preceded by "NOT " is ORed, and AND/OR grouping and parentheses are ignored. Algolia instead
    // evaluates the whole boolean filter expression. A "stores:N" filter here keeps every product
    // whenever store N exists, rather than testing each record's own stores attribute.
    val store = Regex("stores:(\\d+)").find(filters)?.groupValues?.get(1)?.toInt()
    val brands = Regex("(?<!NOT )brand_id:(\\d+)").findAll(filters).map { it.groupValues[1].toInt() }.toSet()
    val notIds = Regex("NOT id:(\\d+)").findAll(filters).map { it.groupValues[1].toInt() }.toSet()
    val range = Regex("final_price:\\s*([\\d.]+)\\s+TO\\s+([\\d.]+)").find(filters)?.let { it.groupValues[1].toDouble()..it.groupValues[2].toDouble() }
    val gt = Regex("final_price\\s*>=?\\s*([\\d.]+)").find(filters)?.groupValues?.get(1)?.toDouble()
    val lt = Regex("final_price\\s*<=?\\s*([\\d.]+)").find(filters)?.groupValues?.get(1)?.toDouble()
    // Matching is plain substring containment: every whitespace-separated query word must appear
    // in the lowercased English name, Arabic name or barcode. The list keeps the product map's
    // order unless an index suffix sorts it. Algolia instead applies typo tolerance, prefix
    // matching and relevance ranking over its configured searchable attributes.
    var list = b.products.values.filter { pr ->
        val words = q.split(Regex("\\s+")).filter { it.isNotEmpty() }
        val text = "${pr.s("name_en")} ${pr.s("name_ar")} ${pr.s("barcode")}".lowercase()
        val fp = unitPrice(pr)
        (words.isEmpty() || words.all { text.contains(it) }) && (store == null || b.storeById(store) != null) &&
            (brands.isEmpty() || pr["brand_id"].asInt in brands) && pr["id"].asInt !in notIds &&
            (range == null || fp in range) && (gt == null || fp >= gt) && (lt == null || fp <= lt) &&
            (!filters.contains("is_on_demand:true") || pr["on_demand"].asBoolean) && (!filters.contains("has_discount:true") || pr.d("discount_price") != null)
    }
    list = when {
        index.endsWith("_price_asc") -> list.sortedBy(::unitPrice)
        index.endsWith("_price_desc") -> list.sortedByDescending(::unitPrice)
        index.endsWith("_name_ar_asc") -> list.sortedBy { it.s("name_ar") }
        index.endsWith("_name_en_asc") -> list.sortedBy { it.s("name_en") }
        else -> list
    }
    // Hits from a "_query_suggestions" index are each product's lowercased English name, one per
    // product. Real Algolia Query Suggestions indices hold recorded popular queries instead.
    val hits = if (index.endsWith("_query_suggestions")) list.drop(page * perPage).take(perPage).map { pr ->
        obj("objectID" to pr.s("id"), "query" to pr.s("name_en")?.lowercase(), "_highlightResult" to obj("query" to obj("value" to pr.s("name_en"))))
    } else list.drop(page * perPage).take(perPage).map { pr ->
        val br = b.brand(pr["brand_id"].asInt)
        val id = pr["id"].asInt
        obj("objectID" to id.toString(), "id" to id, "price_id" to id * 10 + 1, "price" to money(pr["price"].asDouble),
            "discount" to (pr.d("discount_price")?.let(::money) ?: ""), "discount_id" to (if (pr.d("discount_price") != null) id * 10 + 2 else 0),
            "final_price" to unitPrice(pr), "has_discount" to (pr.d("discount_price") != null), "is_on_demand" to pr["on_demand"].asBoolean,
            "scale_group_id" to (if (pr["weighted"].asBoolean) 1 else 0), "image" to "https://img.shop.example/p/$id.png",
            "name_ar" to pr.s("name_ar"), "name_en" to pr.s("name_en"), "brand_id" to pr["brand_id"].asInt, "brand_logo" to br?.s("logo"),
            "brand_title_ar" to br?.s("title_ar"), "brand_title_en" to br?.s("title_en"),
            "stores" to b.seed.getAsJsonArray("stores").map { it.asJsonObject["id"].asInt })
    }
    // processingTimeMS is always 1 here, whereas Algolia reports the measured time. nbPages is the
    // ceiling of hits over hitsPerPage, for example 45 hits at 20 per page gives 3.
    return obj("hits" to hits, "nbHits" to list.size, "page" to page, "nbPages" to (list.size + perPage - 1) / maxOf(1, perPage),
        "hitsPerPage" to perPage, "processingTimeMS" to 1, "query" to q, "params" to raw.orEmpty(), "index" to index)
}
