/*
 * Stand-in for the newer consumables API (the app's BFF, AppConfig.baseBffApiUrl, paths /v1/...),
 * which cannot be had here. It runs on the JDK's HTTP server on this machine, keeps accounts,
 * tokens, profiles, carts, shopping lists and shipping addresses in memory and answers from what
 * it is sent; a small catalog and dealer list are its data. Checkout: a cart takes shipping and
 * billing addresses, a shipping method (from the options its address's country gets; before an address,
 * the cart's own country, that of the catalog locale it was made under), a discount
 * code (only known codes), a payment method (which opens a payment intent whose client secret the
 * app hands to Stripe) and, on confirmation, becomes an order with a number ([orders]); the owner
 * then gets a new empty cart. The app reaches it through the system
 * property vellavik.bff.redirect ("https://api.consumables.example/=http://127.0.0.1:<port>/"),
 * read where the BFF URL is built (multiplatform/network/HttpClients.kt); the code's URLs stay.
 * Mail it would send (registration and password reset) lands in [outbox].
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BffStandInServer(private val apiRoot: String = "/orderapp/api") {

    data class Mail(val to: String, val kind: String, val confirmationCode: String)

    private class Account(
        val email: String,
        var password: String,
        val firstName: String?,
        val lastName: String,
        val locale: String,
    ) {
        val addresses = mutableListOf<JsonObject>()
    }

    private class Line(val id: String, val sku: String, var quantity: Int)

    private class Basket(val id: String, val country: String? = null) {
        var version = 1
        val lines = mutableListOf<Line>()
        var shippingAddress: JsonObject? = null
        var billingAddress: JsonObject? = null
        var shippingMethod: String? = null
        var discountCode: String? = null
        var warranty = false
        var paymentMethod: String? = null
        var paymentIntent: String? = null
        var orderNumber: String? = null
    }

    /** A placed order: its number, the owner, the gross total charged, and the lines' skus and quantities. */
    data class Order(val number: String, val owner: String, val totalWithTax: Double, val lines: Map<String, Int>)

    private val accounts = ConcurrentHashMap<String, Account>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val codes = ConcurrentHashMap<String, String>()
    private val carts = ConcurrentHashMap<String, Basket>()
    private val shoppingLists = ConcurrentHashMap<String, Basket>()
    val outbox: MutableList<Mail> = CopyOnWriteArrayList()
    val orders: MutableList<Order> = CopyOnWriteArrayList()

    /** Versions the settings report for Android: (minimum supported, recommended). */
    @Volatile
    var androidVersions: Pair<String, String> = "1.0.0" to "1.0.0"

    private val json = Json { ignoreUnknownKeys = true }
    private var server: HttpServer? = null

    /** Starts on a free local port; returns the base URL that stands for https://api.consumables.example/. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    private class Reply(val status: Int, val body: JsonElement? = null, val headers: Map<String, String> = emptyMap())

    private fun error(status: Int, code: String, message: String) = Reply(
        status,
        buildJsonObject {
            put("traceId", UUID.randomUUID().toString().replace("-", ""))
            put("error", buildJsonObject { put("code", code); put("message", message) })
        },
    )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix(apiRoot)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else json.parseToJsonElement(text).jsonObject
        val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
        val session = exchange.requestHeaders.getFirst("x-ecommerce-anonymous-session-id")
        val reply = try {
            route(exchange.requestMethod, path, query, body, user, session)
        } catch (e: IllegalArgumentException) {
            error(400, "bad_request", e.message ?: "Bad request")
        }
        val bytes = reply.body?.let { json.encodeToString(JsonElement.serializer(), it).encodeToByteArray() }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun route(
        method: String,
        path: String,
        query: Map<String, String>,
        body: JsonObject,
        user: String?,
        session: String?,
    ): Reply {
        val owner = user ?: session
        // A cart is made for the country of the catalog locale it is asked under ("de-DE").
        val country = query["catalogLocale"]?.substringAfter('-', "")?.takeIf { it.isNotEmpty() }
        return when {
            method == "POST" && path == "/v1/auth/email-check" ->
                Reply(200, buildJsonObject { put("exists", accounts.containsKey(body.string("email").lowercase())) })

            method == "POST" && path == "/v1/auth/login" -> {
                val account = accounts[body.string("email").lowercase()]
                if (account == null || account.password != body.string("password")) {
                    error(401, "invalid_credentials", "E-mail or password is wrong")
                } else {
                    Reply(200, issueToken(account.email))
                }
            }

            method == "POST" && path == "/v1/auth/refresh" -> {
                val email = refreshTokens.remove(body.string("refreshToken"))
                if (email == null || !accounts.containsKey(email)) error(400, "invalid_grant", "Unknown refresh token")
                else Reply(200, issueToken(email))
            }

            method == "POST" && path == "/v1/auth/register" -> {
                val email = body.string("email").lowercase()
                require(email.contains('@')) { "Invalid e-mail" }
                require(body.string("password").isNotEmpty()) { "Empty password" }
                if (accounts.containsKey(email)) {
                    error(409, "account_exists", "An account with this e-mail exists")
                } else {
                    accounts[email] = Account(
                        email = email,
                        password = body.string("password"),
                        firstName = body.optString("firstName"),
                        lastName = body.string("lastName"),
                        locale = body.string("locale"),
                    )
                    outbox += Mail(email, "registration", newCode(email))
                    Reply(200)
                }
            }

            method == "POST" && path == "/v1/auth/reset-password" -> {
                val email = body.string("email").lowercase()
                if (accounts.containsKey(email)) outbox += Mail(email, "reset-password", newCode(email))
                Reply(200)
            }

            method == "POST" && path == "/v1/auth/apply-reset-password" -> {
                val email = codes.remove(body.string("confirmationCode"))
                val account = email?.let { accounts[it] }
                require(body.string("password").isNotEmpty()) { "Empty password" }
                if (account == null) error(400, "invalid_code", "Unknown confirmation code")
                else {
                    account.password = body.string("password")
                    Reply(200)
                }
            }

            method == "GET" && path == "/v1/settings/app-settings" -> Reply(200, appSettings())

            method == "GET" && path.startsWith("/v1/web-views/") -> {
                val name = path.removePrefix("/v1/web-views/")
                val params = query.entries.joinToString("&") { "${it.key}=${it.value}" }
                Reply(302, headers = mapOf("Location" to "https://web.consumables.example/${name.lowercase()}?$params"))
            }

            method == "GET" && path == "/v1/dealers" -> Reply(200, buildJsonObject { put("dealerList", DEALERS) })

            method == "GET" && path.startsWith("/v1/products/") -> {
                val sku = path.removePrefix("/v1/products/")
                if (CATALOG.containsKey(sku)) Reply(200, product(sku)) else error(404, "not_found", "No product $sku")
            }

            path.startsWith("/v1/shippingMethods/") || path.startsWith("/v1/paymentMethods/") -> {
                if (owner == null) return error(401, "unauthorized", "No user and no session")
                val current = carts[owner]?.takeIf { path.endsWith("/" + it.id) }
                    ?: return error(404, "not_found", "No cart ${path.substringAfterLast('/')}")
                if (path.startsWith("/v1/paymentMethods/")) {
                    Reply(200, JsonArray(PAYMENT_METHODS.map { buildJsonObject { put("name", it) } }))
                } else {
                    Reply(200, JsonArray(shippingOptions(current).map { shippingOption(it, current) }))
                }
            }

            method == "POST" && path == "/v1/carts/post-login" -> {
                if (user == null) return error(401, "unauthorized", "Missing or unknown access token")
                // The guest session's cart becomes the user's when the user has none.
                val moved = session?.let { carts.remove(it) }
                val current = carts[user] ?: moved ?: Basket(UUID.randomUUID().toString(), country)
                carts[user] = current
                Reply(200, render(current, true))
            }

            path.startsWith("/v1/carts") || path.startsWith("/v1/shoppinglists") -> {
                if (owner == null) return error(401, "unauthorized", "No user and no session")
                basket(method, path, body, owner, country)
            }

            user == null && (path.startsWith("/v1/user/") || path == "/v1/auth/firebase-token") ->
                error(401, "unauthorized", "Missing or unknown access token")

            user != null -> userRoute(method, path, body, accounts.getValue(user))

            else -> error(404, "not_found", "No route for $method $path")
        }
    }

    private fun userRoute(method: String, path: String, body: JsonObject, account: Account): Reply = when {
        method == "GET" && path == "/v1/user/profile" -> Reply(200, buildJsonObject {
            put("firstName", account.firstName)
            put("lastName", account.lastName)
            put("languageCode", account.locale.substringBefore('_'))
            put("countryCode", account.locale.substringAfter('_', ""))
            put("email", account.email)
        })

        method == "POST" && path == "/v1/auth/firebase-token" ->
            Reply(200, buildJsonObject { put("token", "custom-token-" + UUID.nameUUIDFromBytes(account.email.encodeToByteArray())) })

        method == "POST" && path == "/v1/user/account/deactivate" -> {
            if (body.string("password") != account.password) {
                error(403, "wrong_password", "The password is wrong")
            } else {
                accounts.remove(account.email)
                accessTokens.values.removeAll { it == account.email }
                refreshTokens.values.removeAll { it == account.email }
                carts.remove(account.email)
                shoppingLists.remove(account.email)
                Reply(200)
            }
        }

        method == "GET" && path == "/v1/user/shippingAddresses" -> Reply(200, buildJsonObject {
            put("shippingAddresses", JsonArray(account.addresses.toList()))
            put("personalData", buildJsonObject { put("email", account.email); put("mobileNumber", JsonNull) })
        })

        method == "POST" && path == "/v1/user/shippingAddresses" -> {
            require(!body.optString("street").isNullOrEmpty()) { "Street is missing" }
            val saved = JsonObject(body + ("id" to JsonPrimitive(UUID.randomUUID().toString())))
            account.addresses += saved
            Reply(200, saved)
        }

        else -> error(404, "not_found", "No route for $method $path")
    }

    private fun basket(method: String, path: String, body: JsonObject, owner: String, country: String?): Reply {
        val cart = path.startsWith("/v1/carts")
        val store = if (cart) carts else shoppingLists
        val rest = path.removePrefix(if (cart) "/v1/carts" else "/v1/shoppinglists").trim('/')
        return when {
            method == "POST" && rest == "initialize" -> {
                val created = Basket(UUID.randomUUID().toString(), country)
                store[owner] = created
                Reply(200, render(created, cart))
            }
            method == "GET" && rest.isEmpty() ->
                store[owner]?.let { Reply(200, render(it, cart)) } ?: error(404, "not_found", "No basket")
            cart && method == "GET" && rest == "warranty" ->
                Reply(200, buildJsonObject { put("isEligibleForWarranty", store[owner]?.lines?.isNotEmpty() == true) })
            cart && method == "POST" && rest.contains("/payments") -> payment(rest, body, owner)
            method == "POST" -> {
                val current = store[owner]?.takeIf { it.id == rest } ?: return error(404, "not_found", "No basket $rest")
                val version = body[if (cart) "cartVersion" else "shoppingListVersion"]?.jsonPrimitive?.intOrNull
                if (version != current.version) return error(409, "version_conflict", "Version $version is not ${current.version}")
                if (cart) applyCartAction(current, body) else applyAction(current, body)
                current.version++
                Reply(200, render(current, cart))
            }
            else -> error(404, "not_found", "No route for $method $path")
        }
    }

    private fun applyAction(basket: Basket, body: JsonObject) {
        val quantity = body["quantity"]?.jsonPrimitive?.intOrNull ?: 0
        when (body.string("action")) {
            "CartAddLineItemRequest", "ShoppingListAddLineItemRequest" -> {
                val sku = body.string("sku")
                require(CATALOG.containsKey(sku)) { "Unknown sku $sku" }
                require(quantity > 0) { "Quantity must be positive" }
                basket.lines.firstOrNull { it.sku == sku }?.let { it.quantity += quantity }
                    ?: basket.lines.add(Line(UUID.randomUUID().toString(), sku, quantity))
            }
            "CartUpdateLineItemQuantityRequest", "ShoppingListUpdateLineItemQuantityRequest" -> {
                val line = basket.lines.firstOrNull { it.id == body.string("lineItemId") }
                requireNotNull(line) { "Unknown line item" }
                if (quantity <= 0) basket.lines.remove(line) else line.quantity = quantity
            }
            else -> throw IllegalArgumentException("Unsupported action ${body.optString("action")}")
        }
    }

    /** The checkout's cart actions; anything else is a line action. */
    private fun applyCartAction(basket: Basket, body: JsonObject) {
        when (body.string("action")) {
            "CartSetShippingAddressRequest" -> {
                val address = body["address"] as? JsonObject
                require(address != null && !address.optString("street").isNullOrEmpty()) { "Street is missing" }
                require(!address.optString("countryCode").isNullOrEmpty()) { "Country is missing" }
                basket.shippingAddress = address
                // A method the new country doesn't get gives way to the country's first (its default).
                if (basket.shippingMethod !in shippingOptions(basket)) basket.shippingMethod = shippingOptions(basket).first()
            }
            "CartSetBillingAddressRequest" -> basket.billingAddress = body["address"] as? JsonObject
            "CartSetShippingMethodRequest" -> {
                val name = body.string("shippingMethodName")
                require(basket.shippingAddress != null) { "No shipping address" }
                require(name in shippingOptions(basket)) { "Shipping method $name is not offered" }
                basket.shippingMethod = name
            }
            "CartSetDiscountCodeRequest" -> {
                val code = body.string("discountCode").uppercase()
                require(DISCOUNTS.containsKey(code)) { "Unknown discount code" }
                basket.discountCode = code
            }
            "CartRemoveDiscountCodeRequest" -> {
                require(body.string("discountCodeId") == basket.discountCode) { "The cart has no such discount code" }
                basket.discountCode = null
            }
            "CartSetAutomaticWarrantyRequest" ->
                basket.warranty = body["isAutomaticWarrantyRequested"]?.jsonPrimitive?.booleanOrNull ?: false
            else -> applyAction(basket, body)
        }
        // An open payment intent stays open (it charges the total at confirmation): express checkout opens it first.
    }

    /** POST {id}/payments opens a payment intent for the method; POST {id}/payments/confirm places the order. */
    private fun payment(rest: String, body: JsonObject, owner: String): Reply {
        val current = carts[owner]?.takeIf { it.id == rest.substringBefore('/') }
            ?: return error(404, "not_found", "No cart ${rest.substringBefore('/')}")
        if (rest.endsWith("/payments/confirm")) {
            if (current.paymentIntent == null) return error(409, "no_payment", "No payment intent for this cart")
            require(current.shippingAddress != null && current.shippingMethod != null) { "Shipping is not set" }
            current.orderNumber = "ORD-" + (100000 + orders.size + 1)
            orders += Order(current.orderNumber!!, owner, totals(current).total, current.lines.associate { it.sku to it.quantity })
            carts[owner] = Basket(UUID.randomUUID().toString(), current.country)
            return Reply(200, render(current, true))
        }
        val version = body["cartVersion"]?.jsonPrimitive?.intOrNull
        if (version != current.version) return error(409, "version_conflict", "Version $version is not ${current.version}")
        val method = body.string("paymentMethod")
        require(method in PAYMENT_METHODS) { "Unknown payment method $method" }
        require(current.lines.isNotEmpty()) { "The cart is empty" }
        current.paymentMethod = method
        current.paymentIntent = "pi_${UUID.randomUUID().toString().replace("-", "")}"
        current.version++
        return Reply(200, buildJsonObject {
            put("cart", render(current, true))
            put("paymentMethod", method)
            put("metadata", buildJsonObject { put("stripeClientSecret", current.paymentIntent + "_secret") })
        })
    }

    private class Totals(val items: Double, val shipping: Double, val discount: Double) {
        val total get() = items + shipping - discount
    }

    /** Gross amounts: the lines, the chosen shipping (free above its limit) and the discount on the lines. */
    private fun totals(basket: Basket): Totals {
        val items = basket.lines.sumOf { CATALOG.getValue(it.sku).second * it.quantity } * VAT
        val shipping = basket.shippingMethod?.let { SHIPPING.getValue(it) }
            ?.let { (net, freeAbove) -> if (items >= freeAbove) 0.0 else net * VAT } ?: 0.0
        val discount = basket.discountCode?.let { items * DISCOUNTS.getValue(it) / 100 } ?: 0.0
        return Totals(items, shipping, discount)
    }

    /** Germany and Austria get every method, other countries UPS only; a cart without an address its own country's. */
    private fun shippingOptions(basket: Basket): List<String> =
        when (basket.shippingAddress?.optString("countryCode") ?: basket.country) {
            null -> emptyList()
            "DE", "AT" -> SHIPPING.keys.toList()
            else -> listOf("UPS")
        }

    private fun shippingOption(name: String, basket: Basket) = buildJsonObject {
        val (net, freeAbove) = SHIPPING.getValue(name)
        val free = totals(basket).items >= freeAbove
        put("shippingMethodName", name)
        put("priceWithTax", price(if (free) 0.0 else net * VAT))
        put("priceWithoutTax", price(if (free) 0.0 else net))
        put("freeAboveWithTax", price(freeAbove))
    }

    private fun product(sku: String) = buildJsonObject {
        val (name, net) = CATALOG.getValue(sku)
        put("sku", sku); put("name", name); put("productName", name); put("productTypeName", "Consumable")
        put("imageUrl", "https://media.consumables.example/$sku.png"); put("hasReducedPrice", false)
        put("itemPriceWithTax", price(net * VAT)); put("itemPriceWithoutTax", price(net))
        put("itemOriginalPriceWithTax", price(net * VAT)); put("itemOriginalPriceWithoutTax", price(net))
        put("availability", buildJsonObject {
            put("productNumber", sku); put("quantityAtFactory", 100.0); put("availabilityStatus", JsonNull); put("isSellable", true)
        })
        put("accessories", JsonArray(emptyList()))
    }

    private fun render(basket: Basket, cart: Boolean): JsonObject = buildJsonObject {
        put("id", basket.id)
        put(if (cart) "cartVersion" else "shoppingListVersion", basket.version)
        put("lineItems", buildJsonArray {
            basket.lines.forEach { line ->
                val product = CATALOG.getValue(line.sku)
                val price = product.second
                add(buildJsonObject {
                    put("id", line.id)
                    put("sku", line.sku)
                    put("quantity", line.quantity)
                    put("name", product.first)
                    put("productName", product.first)
                    put("productTypeName", "Consumable")
                    put("imageUrl", "https://media.consumables.example/${line.sku}.png")
                    put("availability", buildJsonObject {
                        put("productNumber", line.sku); put("quantityAtFactory", 100.0)
                        put("availabilityStatus", JsonNull); put("isSellable", true)
                    })
                    if (cart) {
                        put("itemPriceWithTax", price(price * VAT))
                        put("itemPriceWithoutTax", price(price))
                        put("itemOriginalPriceWithTax", price(price * VAT))
                        put("itemOriginalPriceWithoutTax", price(price))
                        put("totalPriceWithTax", price(price * VAT * line.quantity))
                        put("totalPriceWithoutTax", price(price * line.quantity))
                    }
                })
            }
        })
        if (cart) {
            val totals = totals(basket)
            put("totalLineItemQuantity", basket.lines.sumOf { it.quantity })
            put("totalPriceWithTax", price(totals.total))
            put("totalPriceWithoutTax", price(totals.total / VAT))
            put("totalOriginalPriceWithTax", price(totals.items))
            put("totalOriginalPriceWithoutTax", price(totals.items / VAT))
            put("isAutomaticWarrantyRequested", basket.warranty)
            basket.shippingAddress?.let { put("shippingAddress", it) }
            basket.billingAddress?.let { put("billingAddress", it) }
            basket.orderNumber?.let { put("orderNumber", it) }
            basket.shippingMethod?.let { put("shippingInfo", shippingOption(it, basket)) }
            basket.discountCode?.let { code ->
                put("promotionValueWithTax", price(totals.discount))
                put("discountCode", buildJsonObject {
                    put("id", code); put("code", code); put("name", "$code: ${DISCOUNTS.getValue(code).toInt()} % off")
                    put("type", "Relative"); put("target", "Items"); put("percentage", DISCOUNTS.getValue(code))
                    put("value", price(totals.discount)); put("status", "MatchesCart")
                })
            }
        }
    }

    private fun price(amount: Double) = buildJsonObject {
        put("amount", Math.round(amount * 100) / 100.0); put("currency", "EUR")
    }

    private fun appSettings() = buildJsonObject {
        put("appSettings", buildJsonObject {
            put("csc", JsonNull)
            put("supportedVersions", buildJsonObject {
                put("Android", buildJsonObject {
                    put("minimumSupportedVersion", androidVersions.first)
                    put("recommendedVersion", androidVersions.second)
                })
                put("iOS", buildJsonObject {
                    put("minimumSupportedVersion", "1.0.0"); put("recommendedVersion", "1.0.0")
                })
            })
            put("features", JsonNull)
        })
    }

    private fun issueToken(email: String): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = email
        refreshTokens[refresh] = email
        return buildJsonObject { put("accessToken", access); put("refreshToken", refresh); put("expiresIn", 3600) }
    }

    private fun newCode(email: String): String = UUID.randomUUID().toString().also { codes[it] = email }

    private fun JsonObject.optString(key: String): String? =
        (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun JsonObject.string(key: String): String =
        optString(key) ?: throw IllegalArgumentException("Field $key is missing")

    private companion object {
        const val VAT = 1.19

        /** Shipping method to (net price, free above this gross amount of the lines). */
        val SHIPPING = mapOf("DPD" to (4.90 to 50.0), "UPS" to (6.90 to 80.0), "DHL" to (5.90 to 50.0))

        /** Known discount codes to their percentage off the lines. */
        val DISCOUNTS = mapOf("WELCOME10" to 10.0)

        val PAYMENT_METHODS = listOf("Stripe_CreditCard", "Stripe_Klarna")

        /** sku to (name, net price in EUR). */
        val CATALOG = mapOf(
            "2608900001" to ("Saw blade 165 mm" to 24.90),
            "2608900002" to ("Sanding disc P120, 10 pieces" to 9.50),
            "2608900003" to ("Drill bit set, 7 pieces" to 18.00),
        )

        val DEALERS = buildJsonArray {
            add(buildJsonObject {
                put("accountKey", "D-1000"); put("name1", "Werkzeug Weber"); put("city", "Stuttgart")
                put("country", "DE"); put("postalCode", "70173"); put("streetAndHouseNumber", "Königstraße 1")
                put("showInDealerSearch", true)
            })
            add(buildJsonObject {
                put("accountKey", "D-2000"); put("name1", "Tools Meier"); put("city", "Zürich")
                put("country", "CH"); put("postalCode", "8001"); put("streetAndHouseNumber", "Bahnhofstrasse 2")
                put("showInDealerSearch", true)
            })
        }
    }
}
