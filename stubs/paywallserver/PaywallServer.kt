/*
 * Stands in for the paywall service that lib/paywall calls: its publisher API (at the
 * PaywallConfiguration.apiHostPath setting, which the app fills from PIANO_API_HOST), the
 * experience call that the composer SDK stand-in makes for it (at Composer.Endpoint.composerHost)
 * and the device limit check (at PaywallConfiguration.deviceLimitHost, from DEVICE_LIMIT_HOST).
 * It answers the calls the paywall library makes, and only those, from its data file
 * (paywall.json: the application, its resources and bundles, its terms, the experiences that show
 * an offer or set variables, the device limit):
 *
 *   GET  /api/v3/publisher/term/list               the application's terms of the asked types
 *   GET  /api/v3/publisher/user/access/list        the user's accesses (a bundle's with its members')
 *   GET  /api/v3/publisher/resource/bundle/members the resources of a bundle
 *   POST /api/v3/publisher/conversion/log          takes the log of a purchase of a known term
 *   POST /api/v3/conversion/external/create        refused: there is no store here to verify a purchase with
 *   POST /xbuilder/experience/executeMobile        for each experience whose tag the request carries: its
 *                                                  variables, and where the visitor has no access to its
 *                                                  resources, its offer template; then the execution, with the user of the
 *                                                  request's user token (a user ref made with the private key)
 *   GET  /device/check                             204 while the account (its x-account-sid) uses no more
 *                                                  devices than the limit, else 200 with the management page
 *
 * The publisher API calls must carry the application's aid and its API token (Authorization).
 * Nobody has paid: a user has no access until the caller grants one (grantAccess), and no purchase
 * is ever converted. The devices each account used are kept while it runs. The offer template and
 * management page addresses point at this server, which doesn't serve those pages. It listens on
 * 127.0.0.1 only.
 *
 *   PaywallServer(port = 0).start()        // 0: any free port
 *   server.baseUrl                         // "http://127.0.0.1:<port>/", for all three settings
 *   server.grantAccess(uid, email, rid)    // the user gets an access to the resource
 *   server.stop()
 *
 * Run alone: java -cp target/classes:<class path> paywallserver.PaywallServer [port]
 */
package paywallserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PaywallServer @JvmOverloads constructor(
    private val port: Int = 0,
    data: JsonObject = load(),
) : Closeable {
    private var server: HttpServer? = null

    /** The application the app is set up with: its id, its API token and the key of its user refs. */
    val aid: String = data["aid"].asString
    val apiToken: String = data["api_token"].asString
    val privateKey: String = data["private_key"].asString
    private val resources: Map<String, JsonObject> =
        data.getAsJsonArray("resources").associate { it.asJsonObject["rid"].asString to it.asJsonObject }
    private val terms = data.getAsJsonArray("terms").map { it.asJsonObject }
    private val experiences = data.getAsJsonArray("experiences").map { it.asJsonObject }
    private val deviceLimit = data.getAsJsonObject("device_limit")

    /** Per user id: the accesses granted. */
    private val accesses = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** Per account session: the devices (Android ids) it used. */
    private val devices = ConcurrentHashMap<String, MutableSet<String>>()

    @Synchronized
    fun start(): PaywallServer {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { exchange ->
                    try {
                        handle(exchange)
                    } catch (e: Exception) {
                        respond(exchange, 400, error(400, "Bad request: ${e.message}"))
                    } finally {
                        exchange.close()
                    }
                }
                start()
            }
        }
        return this
    }

    /** The address for PIANO_API_HOST, DEVICE_LIMIT_HOST and the composer host: "http://127.0.0.1:<port>/". */
    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "PaywallServer is not started" }.address.port}/"

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    override fun close() = stop()

    /** Grants the user an access to the resource (to a bundle: to its members too), as a purchase elsewhere would. */
    @JvmOverloads
    fun grantAccess(uid: String, email: String, rid: String, expires: Instant? = null) {
        val access = access(uid, email, rid, expires, null)
        val members = resources.getValue(rid)["members"]?.asJsonArray?.map { access(uid, email, it.asString, expires, access["access_id"].asString) }
        accesses.getOrPut(uid) { mutableListOf() }.let { synchronized(it) { it.add(access); it.addAll(members.orEmpty()) } }
    }

    private fun access(uid: String, email: String, rid: String, expires: Instant?, parent: String?) = JsonObject().apply {
        addProperty("access_id", UUID.randomUUID().toString())
        parent?.let { addProperty("parent_access_id", it) }
        addProperty("granted", true)
        add("user", JsonObject().apply { addProperty("uid", uid); addProperty("email", email) })
        add("resource", resource(rid))
        addProperty("start_date", Instant.now().epochSecond)
        expires?.let { addProperty("expire_date", it.epochSecond) }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        val query = params(exchange.requestURI.rawQuery)
        when {
            path.startsWith("/api/v3/") -> publisher(exchange, method, path, query)
            method == "POST" && path == "/xbuilder/experience/executeMobile" -> experience(exchange, params(body(exchange)))
            method == "GET" && path == "/device/check" -> deviceCheck(exchange, query)
            else -> respond(exchange, 404, error(404, "No such endpoint: $method $path"))
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Publisher API
    // ---------------------------------------------------------------------------------------------

    private fun publisher(exchange: HttpExchange, method: String, path: String, query: Map<String, List<String>>) {
        if (query.first("aid") != aid || exchange.requestHeaders.getFirst("Authorization") != apiToken) {
            return respond(exchange, 403, error(403, "Access denied"))
        }
        when {
            method == "GET" && path == "/api/v3/publisher/term/list" -> termList(exchange, query)
            method == "GET" && path == "/api/v3/publisher/user/access/list" -> accessList(exchange, query)
            method == "GET" && path == "/api/v3/publisher/resource/bundle/members" -> bundleMembers(exchange, query)
            method == "POST" && path == "/api/v3/publisher/conversion/log" -> conversionLog(exchange, params(body(exchange)))
            method == "POST" && path == "/api/v3/conversion/external/create" -> externalConversion(exchange, params(body(exchange)))
            else -> respond(exchange, 404, error(404, "No such endpoint: $method $path"))
        }
    }

    private fun termList(exchange: HttpExchange, query: Map<String, List<String>>) {
        val types = query["include_type"]
        val offset = query.first("offset")?.toInt() ?: 0
        val limit = query.first("limit")?.toInt() ?: 100
        val found = terms.filter { types == null || it["type"].asString in types }
        respond(exchange, 200, ok().apply {
            addProperty("total", found.size)
            add("terms", JsonArray().apply {
                found.drop(offset).take(limit).forEach { term ->
                    add(JsonObject().apply {
                        addProperty("term_id", term["term_id"].asString)
                        addProperty("name", term["name"].asString)
                        addProperty("type", term["type"].asString)
                        add("evt_google_play_product_id", term["google_play_product_id"])
                        add("resource", resource(term["rid"].asString))
                    })
                }
            })
        })
    }

    /** One application here, so cross_app adds nothing. */
    private fun accessList(exchange: HttpExchange, query: Map<String, List<String>>) {
        val uid = query.first("uid") ?: return respond(exchange, 200, error(2, "uid is required"))
        val granted = accesses[uid]
        respond(exchange, 200, ok().apply {
            add("accesses", JsonArray().apply { granted?.let { synchronized(it) { it.forEach(::add) } } })
        })
    }

    private fun bundleMembers(exchange: HttpExchange, query: Map<String, List<String>>) {
        val bundle = resources[query.first("rid")]?.takeIf { it["type"].asString == "bundle" }
            ?: return respond(exchange, 200, error(2, "No such bundle: ${query.first("rid")}"))
        respond(exchange, 200, ok().apply {
            add("resources", JsonArray().apply { bundle.getAsJsonArray("members").forEach { add(resource(it.asString)) } })
        })
    }

    private fun conversionLog(exchange: HttpExchange, form: Map<String, List<String>>) {
        if (terms.none { it["term_id"].asString == form.first("term_id") }) {
            return respond(exchange, 200, error(2, "No such term: ${form.first("term_id")}"))
        }
        respond(exchange, 200, ok())
    }

    private fun externalConversion(exchange: HttpExchange, form: Map<String, List<String>>) {
        if (terms.none { it["term_id"].asString == form.first("term_id") }) {
            return respond(exchange, 200, error(2, "No such term: ${form.first("term_id")}"))
        }
        respond(exchange, 200, error(2, "The purchase can't be verified: there is no store here"))
    }

    private fun resource(rid: String) = JsonObject().apply {
        val resource = resources.getValue(rid)
        addProperty("rid", rid)
        addProperty("aid", aid)
        addProperty("name", resource["name"].asString)
        addProperty("type", resource["type"].asString)
    }

    private fun hasAccess(uid: String, rid: String) =
        accesses[uid]?.let { synchronized(it) { it.any { access -> access["resource"].asJsonObject["rid"].asString == rid } } } == true

    // ---------------------------------------------------------------------------------------------
    // Composer: the experience of a request
    // ---------------------------------------------------------------------------------------------

    private fun experience(exchange: HttpExchange, form: Map<String, List<String>>) {
        if (form.first("aid") != aid) return respond(exchange, 400, error(400, "No such application: ${form.first("aid")}"))
        val user = form.first("user_token")?.let(::userOf)
        val tags = form.first("tags").orEmpty().split(",")
        val variables = form.first("custom_variables")?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        fun variable(name: String) = variables[name]?.asJsonArray?.firstOrNull()?.asString
        val events = JsonArray()
        var executed = ""
        experiences.filter { it["tag"].asString in tags }.forEach { experience ->
            executed = experience["experience_id"].asString
            val paid = experience.getAsJsonArray("resources").map { it.asString }.any { rid ->
                user?.let { hasAccess(it.first, rid) } == true || variable("inAppSubscribedResource_$rid") == "true"
            }
            // an experience's own variables (an action for the app, say), whoever the visitor is
            experience["variables"]?.let { events.add(event("setResponseVariable", "", executed, JsonObject().apply { add("responseVariables", it) })) }
            if (!paid && experience.has("offer")) {
                val offer = experience.getAsJsonObject("offer")
                val templateId = offer["template_id"].asString
                events.add(event("showTemplate", offer["module_name"].asString, executed, JsonObject().apply {
                    addProperty("templateId", templateId)
                    addProperty("displayMode", offer["display_mode"].asString)
                    addProperty("url", "$baseUrl${offer["path"].asString}?templateId=$templateId&experienceId=$executed&trackingId=${UUID.randomUUID()}")
                }))
                offer["variables"]?.let { events.add(event("setResponseVariable", "", executed, JsonObject().apply { add("responseVariables", it) })) }
            }
        }
        events.add(event("experienceExecute", "", executed, JsonObject().apply {
            user?.let { (uid, email) -> add("user", JsonObject().apply { addProperty("userId", uid); addProperty("email", email) }) }
        }))
        respond(exchange, 200, JsonObject().apply { add("events", events) })
    }

    private fun event(type: String, moduleName: String, experienceId: String, data: JsonObject) = JsonObject().apply {
        addProperty("type", type)
        addProperty("moduleName", moduleName)
        add("context", JsonObject().apply { addProperty("experienceId", experienceId) })
        add("data", data)
    }

    /**
     * The user id and e-mail of a user ref: base64url(AES/ECB(JSON {uid, email, timestamp}, padded to
     * the block size)) + "~~~" + base64url(HMAC-SHA256 of that part), both with the private key (the
     * AES key being its first 32 characters, filled up with 'X'). Null when it isn't one of ours.
     */
    private fun userOf(token: String): Pair<String, String>? {
        val parts = token.split("~~~")
        if (parts.size != 2) return null
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(privateKey.toByteArray(), "HmacSHA256")) }
        val expected = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(parts[0].toByteArray()))
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[1].toByteArray())) return null
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(privateKey.take(32).padEnd(32, 'X').toByteArray(), "AES"))
        val text = String(cipher.doFinal(Base64.getUrlDecoder().decode(parts[0])))
        val claims = JsonParser.parseString(text.dropLast(text.last().code)).asJsonObject
        return claims["uid"].asString to claims["email"].asString
    }

    // ---------------------------------------------------------------------------------------------
    // Device limit
    // ---------------------------------------------------------------------------------------------

    private fun deviceCheck(exchange: HttpExchange, query: Map<String, List<String>>) {
        val session = exchange.requestHeaders.getFirst("x-account-sid")
        if (session.isNullOrEmpty()) return respond(exchange, 401, error(401, "No account session"))
        val device = query.first("android_id")
        if (device.isNullOrEmpty() || query.first("app_id") != aid) return respond(exchange, 400, error(400, "android_id and app_id are required"))
        val used = devices.getOrPut(session) { linkedSetOf() }
        val within = synchronized(used) { device in used || (used.size < deviceLimit["devices"].asInt && used.add(device)) }
        if (within) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            respond(exchange, 200, JsonObject().apply { addProperty("managementViewUrl", baseUrl + deviceLimit["management_path"].asString) })
        }
    }

    // ---------------------------------------------------------------------------------------------

    private fun params(text: String?): Map<String, List<String>> =
        text.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })

    private fun Map<String, List<String>>.first(name: String) = get(name)?.firstOrNull()

    private fun body(exchange: HttpExchange) = exchange.requestBody.bufferedReader().use { it.readText() }

    private fun ok() = JsonObject().apply { addProperty("code", 0) }

    private fun error(code: Int, message: String) = JsonObject().apply { addProperty("code", code); addProperty("message", message) }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        fun load(): JsonObject = PaywallServer::class.java.getResourceAsStream("/paywallserver/paywall.json")!!
            .bufferedReader().use { JsonParser.parseReader(it).asJsonObject }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = PaywallServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Paywall service stand-in: ${server.baseUrl}")
            Runtime.getRuntime().addShutdownHook(Thread(server::stop))
        }
    }
}
