// Backend replacement for tests (app REST API + OAuth + Algolia query, in memory); start: BackendServer().start(), host = server.host
package com.privadex.daltalor.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

class ApiError(val status: Int, message: String, val http: Int = 200) : RuntimeException(message)

class Req(
    val method: String, val path: String, val params: Map<String, List<String>>, val json: JsonElement?,
    val headers: Map<String, String>, val vars: Map<String, String>
) {
    var customer: Customer? = null
    fun q(name: String): String? = params[name]?.firstOrNull() ?: (json as? JsonObject)?.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun all(name: String): List<String> = params[name] ?: emptyList()
    fun int(name: String): Int? = q(name)?.toDoubleOrNull()?.toInt()
    fun need(name: String): String = q(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.")
    val lang: String get() = headers["x-language"]?.takeIf { it == "en" || it == "ar" } ?: "ar"
    val cust: Customer get() = customer ?: throw ApiError(401, "Unauthenticated.", 401)
}

class Customer(val id: Int, var uuid: String) {
    var mobile: String? = null
    var name: String? = null
    var email: String? = null
    var gender: String? = null
    var birthday: String = ""
    var wallet = 0.0
    var registered = false
    var languageId = "2"
    var deviceId: String? = null
    var approvedPrivacy = false
    val addresses = mutableListOf<JsonObject>()
    val cart = linkedMapOf<Int, Double>()
    val favorites = linkedSetOf<Int>()
    val lists = mutableListOf<JsonObject>()
    val searches = mutableListOf<String>()
    val walletLogs = mutableListOf<JsonObject>()
    val notifyMe = linkedSetOf<Int>()
}

class BackendServer(seedFile: File? = null) {
    val gson = GsonBuilder().serializeNulls().create()
    val seed: JsonObject = JsonParser.parseString(readSeed(seedFile)).asJsonObject
    val settings: JsonObject = seed.getAsJsonObject("settings")
    val products = linkedMapOf<Int, JsonObject>()
    val customers = mutableListOf<Customer>()
    val orders = mutableListOf<JsonObject>()
    val otps = mutableMapOf<String, String>()
    val payments = mutableMapOf<String, Payment>()
    val accessTokens = mutableMapOf<String, Int>()
    val refreshTokens = mutableMapOf<String, Int>()
    private val routes = mutableListOf<Triple<String, Regex, (Req) -> Any?>>()
    private val open = setOf("config", "scales-group", "cities", "client/get-uuid", "client/check-location", "client/notifyV2")
    private var nextId = 1000
    private var server: HttpServer? = null
    private var front: ServerSocket? = null
    private var tlsServer: HttpsServer? = null
    val port: Int get() = front!!.localPort
    val host: String get() = "http://127.0.0.1:$port"

    init {
        seed.getAsJsonArray("products").forEach { val p = it.asJsonObject.deepCopy(); products[p["id"].asInt] = p }
        seed.getAsJsonArray("customers").forEach { e ->
            val o = e.asJsonObject
            newCustomer().apply {
                mobile = o.s("mobile"); name = o.s("name"); email = o.s("email"); gender = o.s("gender")
                birthday = o.s("birthday") ?: ""; wallet = o["wallet"].asDouble; registered = true; approvedPrivacy = true
                o.getAsJsonArray("wallet_logs")?.forEach { walletLogs += it.asJsonObject }
                o.getAsJsonArray("addresses")?.forEach { addAddress(this, it.asJsonObject) }
            }
        }
        registerSession(this); registerCatalog(this); registerCartOrders(this); registerOrderEdits(this)
    }

    fun start(): BackendServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        s.start(); server = s
        tlsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(Tls.server); createContext("/") { ex -> synchronized(this@BackendServer) { handle(ex) } }
            executor = s.executor; start()
        }
        front = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")).also { f -> thread(isDaemon = true) { while (!f.isClosed) runCatching { f.accept() }.getOrNull()?.let { s.executor.execute { bridge(it) } } } }
        HttpsURLConnection.setDefaultSSLSocketFactory(Tls.client.socketFactory)
        log("listening on $host")
        return this
    }

    fun stop() { front?.close(); front = null; tlsServer?.stop(0); tlsServer = null; server?.stop(0); server = null }

    /** One port for both: plain HTTP (the REST API) and TLS (the Algolia client, which only speaks https), passed on to the matching server. */
    private fun bridge(c: Socket) {
        val first = c.getInputStream().read()
        if (first < 0) return c.close()
        val back = Socket("127.0.0.1", (if (first == 0x16) tlsServer else server)!!.address.port)
        back.getOutputStream().write(first)
        val close = { runCatching { c.close() }; runCatching { back.close() }; Unit }
        thread(isDaemon = true) { runCatching { c.getInputStream().copyTo(back.getOutputStream()) }; close() }
        runCatching { back.getInputStream().copyTo(c.getOutputStream()) }; close()
    }

    /** A certificate for 127.0.0.1 made once per JVM with the JDK's keytool; this machine's HTTPS clients trust it (a device with the test CA installed). */
    private object Tls {
        private val keyStore: KeyStore by lazy {
            val file = File.createTempFile("stub-backend", ".p12").apply { delete(); deleteOnExit() }
            ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", file.path, "-storetype", "PKCS12",
                "-storepass", "stubpass", "-keypass", "stubpass").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor()
            KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, "stubpass".toCharArray()) } }
        }
        val server: SSLContext by lazy {
            SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance("SunX509").apply { init(keyStore, "stubpass".toCharArray()) }.keyManagers, null, null)
            }
        }
        val client: SSLContext by lazy {
            SSLContext.getInstance("TLS").apply { init(null, TrustManagerFactory.getInstance("PKIX").apply { init(keyStore) }.trustManagers, null) }
        }
    }

    fun route(method: String, path: String, handler: (Req) -> Any?) {
        val rx = Regex(path.replace(Regex("\\{(\\w+)}")) { "(?<${it.groupValues[1]}>[^/]+)" })
        routes += Triple(method, rx, handler)
    }

    /** Like [route], but answers ahead of the routes already registered (a test's own answer for a served path). */
    fun routeFirst(method: String, path: String, handler: (Req) -> Any?) { route(method, path, handler); routes.add(0, routes.removeAt(routes.lastIndex)) }

    fun newId() = ++nextId
    fun newCustomer(): Customer = Customer(customers.size + 1, UUID.randomUUID().toString()).also { customers += it }
    fun log(msg: String) = println("[stub-backend] $msg")
    fun issueOtp(mobile: String): String {
        val otp = (1000 + java.util.Random().nextInt(9000)).toString()
        otps[mobileKey(mobile)] = otp
        log("OTP for $mobile: $otp")
        return otp
    }
    fun otpFor(mobile: String): String? = otps[mobileKey(mobile)]

    private fun handle(ex: HttpExchange) {
        val uri = ex.requestURI
        val rawPath = uri.rawPath
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val params = linkedMapOf<String, MutableList<String>>()
        parseForm(uri.rawQuery, params)
        val ctype = headers["content-type"] ?: ""
        var json: JsonElement? = null
        if (ctype.contains("x-www-form-urlencoded")) parseForm(body, params)
        else if (ctype.contains("multipart/form-data")) Regex("name=\"([^\"]+)\"[^\n]*\r?\n(?:[^\r\n]+\r?\n)*\r?\n([^\r\n]*)").findAll(body).forEach { params.getOrPut(it.groupValues[1]) { mutableListOf() } += it.groupValues[2] }
        else if (body.isNotBlank()) json = runCatching { JsonParser.parseString(body) }.getOrNull()
        if (rawPath.startsWith("/pay/")) {
            val (status, page) = paymentPage(this, ex.requestMethod, "$host${rawPath.removeSuffix("/success")}")
            if (status == 302) ex.responseHeaders.add("Location", page)
            val html = (if (status == 302) "" else page).toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(status, if (html.isEmpty()) -1 else html.size.toLong())
            ex.responseBody.use { it.write(html) }
            return
        }
        val (code, out) = try {
            when {
                rawPath.startsWith("/1/indexes/") -> 200 to algolia(this, rawPath.removePrefix("/1/indexes/"), json?.asJsonObject, params)
                rawPath == "/api/v1/oauth/token" -> 200 to token(Req(ex.requestMethod, "", params, json, headers, emptyMap()))
                rawPath.startsWith("/api/buyer/v1/") -> dispatch(ex.requestMethod, URLDecoder.decode(rawPath.removePrefix("/api/buyer/v1/"), "UTF-8").trim(), params, json, headers)
                else -> throw ApiError(404, "Not found", 404)
            }
        } catch (e: ApiError) {
            e.http to if (rawPath.contains("oauth")) JsonObject().apply { addProperty("error", e.message); addProperty("message", e.message) } else envelope(e.status, JsonNull.INSTANCE, e.message)
        } catch (e: Exception) {
            log("error on ${ex.requestMethod} $rawPath: $e"); e.printStackTrace()
            500 to envelope(500, JsonNull.INSTANCE, e.message ?: "Server error")
        }
        if (code == 401 && rawPath.contains("oauth")) ex.responseHeaders.add("WWW-Authenticate", "Basic realm=\"oauth\"")
        log("${ex.requestMethod} ${uri.path}${uri.rawQuery?.let { "?$it" } ?: ""} -> $code")
        val bytes = gson.toJson(out).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(method: String, path: String, params: Map<String, List<String>>, json: JsonElement?, headers: Map<String, String>): Pair<Int, JsonElement> {
        for ((m, rx, h) in routes) {
            if (m != method) continue
            val match = rx.matchEntire(path) ?: continue
            val vars = rx.toPattern().toString().let { Regex("\\(\\?<(\\w+)>").findAll(it).associate { g -> g.groupValues[1] to match.groups[g.groupValues[1]]!!.value } }
            val req = Req(method, path, params, json, headers, vars)
            val bearer = headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            if (bearer != null) req.customer = accessTokens[bearer]?.let { id -> customers.first { it.id == id } }
            if (req.customer == null && path !in open) throw ApiError(401, "Unauthenticated.", 401)
            return 200 to envelope(200, gson.toJsonTree(h(req)), null)
        }
        throw ApiError(404, "Route $method $path not found", 404)
    }

    fun envelope(status: Int, data: JsonElement, error: String?) = JsonObject().apply {
        add("response", JsonObject().apply { addProperty("status", status); addProperty("DateTime", LocalDateTime.now().toString()) })
        add("data", data); add("meta", JsonNull.INSTANCE); addProperty("error", error)
    }

    private fun token(r: Req): JsonObject {
        var clientId = r.q("client_id")
        var secret = r.q("client_secret")
        val basic = r.headers["authorization"]?.takeIf { it.startsWith("Basic ") }?.let { String(Base64.getDecoder().decode(it.removePrefix("Basic ").trim())).split(":", limit = 2) }
        var username = r.q("username")
        var password = r.q("password")
        if (basic != null && basic.size == 2) {
            if (clientId.isNullOrBlank() && (r.q("grant_type") != "password" || username != null)) { clientId = basic[0]; secret = basic[1] }
            else if (username == null) { username = basic[0]; password = basic[1] }
        }
        val customer: Customer = when (r.q("grant_type")) {
            "client_credentials" -> {
                if (clientId.isNullOrBlank()) throw ApiError(401, "invalid_client", 401)
                customers.firstOrNull { it.uuid == clientId && clientId == secret } ?: throw ApiError(401, "invalid_client", 401)
            }
            "password" -> {
                val mobile = username ?: throw ApiError(400, "invalid_request", 400)
                if (otpFor(mobile) == null || otpFor(mobile) != password) throw ApiError(400, "invalid_grant", 400)
                otps.remove(mobileKey(mobile))
                val user = customers.firstOrNull { it.registered && it.mobile?.let(::mobileKey) == mobileKey(mobile) } ?: throw ApiError(400, "invalid_grant", 400)
                customers.firstOrNull { it.uuid == clientId && it !== user && !it.registered }?.let { mergeGuest(it, user) }
                user
            }
            "refresh_token" -> refreshTokens.remove(r.q("refresh_token") ?: "")?.let { id -> customers.first { it.id == id } } ?: throw ApiError(400, "invalid_grant", 400)
            else -> throw ApiError(400, "unsupported_grant_type", 400)
        }
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        accessTokens[access] = customer.id; refreshTokens[refresh] = customer.id
        return JsonObject().apply {
            // expires_in is always 86400, yet this stub never expires a token: it never removes an
            // entry from accessTokens, so any issued access token stays valid for the whole run.
            // An OAuth 2.0 server, by contrast, stops accepting the token once that many seconds
            // have passed.
            addProperty("token_type", "Bearer"); addProperty("expires_in", 86400)
            addProperty("access_token", access); addProperty("refresh_token", refresh)
        }
    }

    private fun mergeGuest(guest: Customer, user: Customer) {
        guest.cart.forEach { (k, v) -> user.cart[k] = v }
        if (user.addresses.isEmpty()) guest.addresses.forEach { user.addresses += it }
        user.favorites += guest.favorites
    }

    // Addresses, cities and stores
    fun addAddress(c: Customer, o: JsonObject): JsonObject {
        val a = JsonObject()
        for (k in listOf("title", "national_address", "note", "building", "floor", "apartment", "latitude", "longitude")) a.addProperty(k, o.s(k) ?: "")
        a.addProperty("id", newId())
        val def = o["is_default"]?.let { !it.isJsonNull && it.asString.let { v -> v == "true" || v == "1" } } ?: false
        if (def || c.addresses.isEmpty()) c.addresses.forEach { it.addProperty("is_default", false) }
        a.addProperty("is_default", def || c.addresses.isEmpty())
        c.addresses += a
        return a
    }

    fun cityAt(lat: Double?, lng: Double?): JsonObject? {
        if (lat == null || lng == null) return null
        return seed.getAsJsonArray("cities").map { it.asJsonObject }.firstOrNull { city ->
            val pts = JsonParser.parseString(city.s("json")).asJsonArray.map { p -> p.asJsonArray[0].asDouble to p.asJsonArray[1].asDouble }
            var inside = false
            var j = pts.size - 1
            for (i in pts.indices) {
                val (xi, yi) = pts[i]; val (xj, yj) = pts[j]
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
                j = i
            }
            inside
        }
    }

    fun storeOfCity(cityId: Int?): JsonObject? = seed.getAsJsonArray("stores").map { it.asJsonObject }.firstOrNull { it["city_id"].asInt == cityId }
    fun defaultAddress(c: Customer): JsonObject? = c.addresses.firstOrNull { it["is_default"].asBoolean } ?: c.addresses.firstOrNull()
    fun storeOf(c: Customer): JsonObject? = defaultAddress(c)?.let { storeOfCity(cityAt(it.s("latitude")?.toDoubleOrNull(), it.s("longitude")?.toDoubleOrNull())?.get("id")?.asInt) }

    fun addressJson(c: Customer, a: JsonObject): JsonObject = a.deepCopy().apply {
        val city = cityAt(a.s("latitude")?.toDoubleOrNull(), a.s("longitude")?.toDoubleOrNull())
        val store = storeOfCity(city?.get("id")?.asInt)
        addProperty("in_region", store != null)
        addProperty("store_id", store?.get("id")?.asString); addProperty("city_id", city?.get("id")?.asString)
        addProperty("store_on_demand", store?.get("on_demand")?.asBoolean ?: false)
        addProperty("on_demand_sla", store?.get("on_demand_sla")?.asInt)
        addProperty("on_demand_from", store?.s("on_demand_from")); addProperty("on_demand_to", store?.s("on_demand_to"))
    }

    companion object {
        fun mobileKey(m: String) = m.filter { it.isDigit() }.takeLast(9)

        fun readSeed(file: File?): String {
            val f = file ?: System.getProperty("backend.seed")?.let(::File)
                ?: File("stubs/backend/com/privadex/daltalor/backend/seed.json").takeIf { it.exists() }
            return f?.readText() ?: BackendServer::class.java.getResourceAsStream("seed.json")?.reader()?.readText()
                ?: error("seed.json not found: run from the project dir or set -Dbackend.seed=<path>")
        }

        fun parseForm(s: String?, into: MutableMap<String, MutableList<String>>) {
            if (s.isNullOrEmpty()) return
            for (part in s.split("&")) {
                if (part.isEmpty()) continue
                val i = part.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) part else part.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(part.substring(i + 1), "UTF-8")
                into.getOrPut(k) { mutableListOf() } += v
            }
        }

        fun today(): LocalDate = LocalDate.now()
    }
}

fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.d(k: String): Double? = get(k)?.takeIf { !it.isJsonNull }?.asDouble
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, toJson(v)) } }
fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Number -> com.google.gson.JsonPrimitive(v)
    is Boolean -> com.google.gson.JsonPrimitive(v)
    is String -> com.google.gson.JsonPrimitive(v)
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(toJson(it)) } }
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), toJson(x)) } }
    else -> com.google.gson.JsonPrimitive(v.toString())
}
fun money(x: Double) = String.format(java.util.Locale.US, "%.2f", x)
