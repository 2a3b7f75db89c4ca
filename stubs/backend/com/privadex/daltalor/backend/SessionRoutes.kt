// Backend replacement for tests: session, account, address and config endpoints; start: BackendServer().start()
package com.privadex.daltalor.backend

import com.google.gson.JsonObject

fun profileJson(c: Customer) = obj(
    "id" to c.id.toString(), "name" to c.name, "email" to c.email, "mobile" to c.mobile,
    "gender" to c.gender, "wallet" to c.wallet, "birthday" to c.birthday
)

fun profileInfo(c: Customer) = obj("profile" to profileJson(c), "status" to true, "error" to null)

fun locationSupport(b: BackendServer, c: Customer?, lat: String?, lng: String?): JsonObject {
    val city = b.cityAt(lat?.toDoubleOrNull(), lng?.toDoubleOrNull())
    val store = b.storeOfCity(city?.get("id")?.asInt)
    return obj(
        "in_region" to (store != null), "store_on_demand" to (store?.get("on_demand")?.asBoolean ?: false),
        "store_id" to (store?.get("id")?.asInt ?: 0), "city_id" to (city?.get("id")?.asInt ?: 0),
        "uuid" to c?.uuid, "default_customer_address_id" to (c?.let { b.defaultAddress(it)?.get("id")?.asInt } ?: 0),
        "type" to if (c?.registered == true) "customer" else "guest"
    )
}

fun registerSession(b: BackendServer) {
    b.route("GET", "config") { b.seed["config"] }
    b.route("GET", "scales-group") { b.seed["scales_group"] }
    b.route("GET", "cities") { obj("items" to b.seed.getAsJsonArray("cities").map { c -> c.asJsonObject.deepCopy().apply { remove("id") } }) }
    b.route("GET", "client/get-uuid") { r ->
        val c = r.customer?.takeIf { !it.registered } ?: b.newCustomer()
        val store = b.storeOf(c)
        obj("in_region" to (store != null), "city_id" to store?.get("city_id")?.asString, "uuid" to c.uuid,
            "default_customer_address_id" to b.defaultAddress(c)?.get("id")?.asString, "type" to "guest")
    }
    b.route("GET", "client/check-location") { r -> locationSupport(b, r.customer ?: b.newCustomer(), r.q("lat"), r.q("lng")) }
    b.route("POST", "client/notifyV2") { r ->
        // 422: the number is a registered customer's; 901: the number already waits to be notified.
        val key = r.q("mobile")?.let(BackendServer::mobileKey)
        val holders = b.customers.filter { key != null && it !== r.customer && it.mobile?.let(BackendServer::mobileKey) == key }
        if (holders.any { it.registered }) throw ApiError(422, "The mobile has already been registered.")
        if (holders.isNotEmpty()) throw ApiError(901, "This number already waits to be notified.")
        val c = r.customer ?: b.newCustomer()
        r.q("mobile")?.let { c.mobile = it; b.issueOtp(it) }
        locationSupport(b, c, r.q("latitude"), r.q("longitude"))
    }
    b.route("PUT", "client/language") { r -> r.cust.languageId = r.need("language_id"); profileJson(r.cust) }
    b.route("POST", "client/device/update") { r -> r.cust.deviceId = r.q("device_id"); "updated" }
    b.route("PUT", "order/device") { obj("success" to true) }
    b.route("DELETE", "client/remove-guest-user") { r -> b.customers.removeAll { !it.registered && it.mobile != null && it.mobile == r.cust.mobile && it !== r.cust }; profileInfo(r.cust) }
    b.route("GET", "client/check-authV2") { r ->
        val m = BackendServer.mobileKey(r.need("mobile"))
        obj("account_status" to if (b.customers.any { it.registered && it.mobile?.let(BackendServer::mobileKey) == m }) "active" else "guest")
    }
    b.route("POST", "client/create") { r ->
        val mobile = r.need("mobile")
        if (BackendServer.mobileKey(mobile).length != 9) throw ApiError(422, "The mobile must be a valid number.")
        if (b.customers.any { it.registered && it.mobile?.let(BackendServer::mobileKey) == BackendServer.mobileKey(mobile) }) throw ApiError(422, "The mobile has already been taken.")
        val c = b.newCustomer().apply {
            this.mobile = mobile; name = r.need("name"); email = r.q("email")?.ifBlank { null }; registered = true
            approvedPrivacy = r.q("approved_privacy_policy") == "true"; r.q("language_id")?.let { languageId = it }
        }
        b.issueOtp(mobile)
        profileInfo(c)
    }
    // Sends the pending code again; a new one only when none is pending.
    b.route("POST", "client/reSend-otp") { r -> b.otpFor(r.need("mobile")) ?: b.issueOtp(r.need("mobile")); true }
    b.route("GET", "client/check-otp") { r ->
        val ok = b.otpFor(r.need("mobile")) == r.need("otp")
        if (!ok) throw ApiError(422, "The verification code is invalid.")
        r.cust.mobile = r.q("mobile"); true
    }
    b.route("GET", "customer/products-sync") { r ->
        r.cust.cart.map { (id, q) -> obj("product_id" to id, "quantity" to q, "is_favourite" to (id in r.cust.favorites), "is_list" to r.cust.lists.any { l -> l.getAsJsonArray("products").any { it.asInt == id } }) }
    }
    b.route("POST", "client/logoutV2") { r ->
        b.accessTokens.values.removeAll { it == r.cust.id }; b.refreshTokens.values.removeAll { it == r.cust.id }
        obj("success" to true)
    }
    b.route("DELETE", "client/delete") { r ->
        b.accessTokens.values.removeAll { it == r.cust.id }; r.cust.registered = false; r.cust.mobile = null
        obj("success" to true)
    }
    b.route("GET", "client/personal-information") { r -> profileInfo(r.cust) }
    b.route("PUT", "client/personal-information") { r ->
        r.cust.apply { name = r.need("name"); r.q("email")?.let { email = it }; r.q("gender")?.let { gender = it }; r.q("birthday")?.let { birthday = it } }
        profileInfo(r.cust)
    }
    b.route("POST", "client/change-mobile") { r -> b.issueOtp(r.need("new_phone_number")); profileInfo(r.cust) }
    b.route("POST", "client/change-mobile-verify-otp") { r ->
        if (b.otpFor(r.need("mobile")) != r.need("otp")) throw ApiError(422, "The verification code is invalid.")
        r.cust.mobile = r.q("mobile"); profileInfo(r.cust)
    }
    b.route("GET", "client/referral") { r -> obj("referral_token" to "REF${r.cust.id}", "referral_link" to "https://shop.example/referral?code=REF${r.cust.id}", "cashback_amount" to money(b.settings.d("referral_cashback") ?: 10.0)) }
    b.route("GET", "faq-questions") { b.seed["faq"] }
    b.route("GET", "wallet/logs") { r ->
        val size = r.int("page_size") ?: 100
        val page = (r.int("page") ?: 1).coerceAtLeast(1)
        val items = r.cust.walletLogs.drop((page - 1) * size).take(size).map { l ->
            obj("amount" to l.s("amount"), "balance" to l.s("balance"), "created_at" to obj("date" to l.s("created_at")),
                "expires_at" to l.s("expires_at")?.let { obj("date" to it) }, "operation" to obj("name_ar" to l.s("name_ar"), "name_en" to l.s("name_en"), "op_type" to l["op_type"]))
        }
        obj("last_page" to maxOf(1, (r.cust.walletLogs.size + size - 1) / size), "wallet" to money(r.cust.wallet), "items" to items)
    }
    // Addresses
    b.route("GET", "client/addressV2") { r -> obj("address" to obj("data" to r.cust.addresses.map { b.addressJson(r.cust, it) })) }
    b.route("POST", "client/addressV2") { r ->
        val body = (r.json as? JsonObject) ?: obj(*listOf("title", "national_address", "note", "building", "floor", "apartment", "latitude", "longitude", "is_default").map { it to r.q(it) }.toTypedArray())
        if (b.cityAt(body.s("latitude")?.toDoubleOrNull(), body.s("longitude")?.toDoubleOrNull()) == null) throw ApiError(422, "The location is outside the delivery area.")
        setAddressResponse(b, r.cust, b.addAddress(r.cust, body))
    }
    b.route("PUT", "client/addressV2") { r ->
        val a = r.cust.addresses.firstOrNull { it["id"].asString == r.need("id") } ?: throw ApiError(404, "Address not found.")
        for (k in listOf("title", "national_address", "note", "building", "floor", "apartment", "latitude", "longitude")) r.q(k)?.let { a.addProperty(k, it) }
        if (r.q("is_default").let { it == "true" || it == "1" }) { r.cust.addresses.forEach { it.addProperty("is_default", false) }; a.addProperty("is_default", true) }
        setAddressResponse(b, r.cust, a)
    }
    b.route("DELETE", "client/addressV2") { r ->
        val a = r.cust.addresses.firstOrNull { it["id"].asString == r.need("id") } ?: throw ApiError(404, "Address not found.")
        r.cust.addresses.remove(a)
        if (a["is_default"].asBoolean) r.cust.addresses.firstOrNull()?.addProperty("is_default", true)
        true
    }
    // Privacy policy and survey
    b.route("GET", "customer/approved-privacy-policy") { r -> obj("show_privacy_policy" to !r.cust.approvedPrivacy, "approved_privacy_policy" to r.cust.approvedPrivacy) }
    b.route("PATCH", "customer/approved-privacy-policy") { r -> r.cust.approvedPrivacy = r.q("approved_privacy_policy") == "true"; obj("approved_privacy_policy" to r.cust.approvedPrivacy) }
    b.route("GET", "order/show-nps-survey-v2") { r -> obj("show-nps-survey" to b.orders.any { it["customer_id"].asInt == r.cust.id && !it.has("survey") }) }
    b.route("GET", "order/nps-survey-questions") { b.seed["survey_questions"] }
    b.route("POST", "order/nps-survey-answers") { r ->
        b.orders.filter { it["customer_id"].asInt == r.cust.id }.forEach { it.add("survey", r.json ?: obj()) }
        obj("message" to "Thank you")
    }
}

fun setAddressResponse(b: BackendServer, c: Customer, a: JsonObject): JsonObject {
    val addr = b.addressJson(c, a)
    val storeId = addr.s("store_id")?.toInt()
    val out = c.cart.keys.mapNotNull { b.products[it] }.filter { (it["stock"].asDouble) <= 0.0 }
    return obj(
        "in_region" to addr["in_region"], "store_on_demand" to addr["store_on_demand"], "on_demand_sla" to addr["on_demand_sla"],
        "on_demand_from" to addr["on_demand_from"], "on_demand_to" to addr["on_demand_to"], "store_id" to addr["store_id"],
        "city_id" to addr["city_id"], "uuid" to c.uuid, "default_customer_address_id" to b.defaultAddress(c)?.get("id")?.asString,
        "type" to if (c.registered) "customer" else "guest",
        "cart_items" to c.cart.keys.mapNotNull { b.products[it] }.map { productJson(b, it, c, "ar", storeId) },
        "out_stock_items" to out.map { productJson(b, it, c, "ar", storeId) }, "address" to addr
    )
}
