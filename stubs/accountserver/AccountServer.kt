/*
 * Stands in for the app's account service (the server at the ACCOUNT_BASE_URL setting): sign-in,
 * magic links, password reset, the profile, the user's saved articles and alert categories. A
 * sign-in service is not rebuilt here: this one knows the users of its data file (accounts.json),
 * answers a wrong password or an unknown address with 401, and issues HS256-signed JWTs (sub =
 * e-mail, exp) that the app's JWT decoding reads. The mails it would send (magic links, password
 * resets) go to an outbox that the caller reads. Saved articles and alert choices are kept per
 * user while it runs. It listens on 127.0.0.1 only.
 *
 *   AccountServer(port = 0).start()  // 0: any free port
 *   server.baseUrl                    // "http://127.0.0.1:<port>/", the ACCOUNT_BASE_URL setting
 *   server.outbox(email)              // the links mailed to that address, oldest first
 *   server.saved(email)               // the story ids that user has saved
 *   server.categories(email)          // that user's alert choices, by codename
 *   server.stop()                     // start() again: back at the same address, with the same data
 *
 * Run alone: java -cp target/classes:<class path> accountserver.AccountServer [port]
 */
package accountserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class AccountServer @JvmOverloads constructor(
    private var port: Int = 0,
    /** How long an issued token stays valid. */
    private val tokenLifetimeSeconds: Long = 3600,
    data: JsonObject = load(),
) : Closeable {
    private var server: HttpServer? = null
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }

    private val users: Map<String, JsonObject> =
        data.getAsJsonArray("users").associate { it.asJsonObject["email"].asString.lowercase() to it.asJsonObject }
    private val defaultCategories: Map<String, Boolean> =
        data.getAsJsonArray("categories").associate { it.asJsonObject["codename"].asString to it.asJsonObject["enabled"].asBoolean }

    /** Magic link codes not yet used: code to e-mail. */
    private val linkCodes = ConcurrentHashMap<String, String>()
    private val mails = ConcurrentHashMap<String, MutableList<String>>()
    /** Per user: saved articles by article UUID. */
    private val bookmarks = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    /** Per user: alert category choices. */
    private val categories = ConcurrentHashMap<String, MutableMap<String, Boolean>>()

    @Synchronized
    fun start(): AccountServer {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { exchange ->
                    try {
                        handle(exchange)
                    } catch (e: Exception) {
                        respond(exchange, 400, error("Bad request: ${e.message}"))
                    } finally {
                        exchange.close()
                    }
                }
                start()
            }
            // Started again after stop(), it answers at the same address (a service back after being down).
            port = server!!.address.port
        }
        return this
    }

    /** The ACCOUNT_BASE_URL setting: "http://127.0.0.1:<port>/". */
    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "AccountServer is not started" }.address.port}/"

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    override fun close() = stop()

    /** The links mailed to this address (magic links and password resets), oldest first. */
    fun outbox(email: String): List<String> = mails[email.lowercase()]?.toList() ?: emptyList()

    /** The story ids (ringArticleUuid) of the articles this user has saved, oldest first. */
    fun saved(email: String): List<String> =
        bookmarksOf(email.lowercase()).let { saved -> synchronized(saved) { saved.values.map { it["ringArticleUuid"].asString } } }

    /** This user's alert category choices, by codename. */
    fun categories(email: String): Map<String, Boolean> =
        categoriesOf(email.lowercase()).let { choices -> synchronized(choices) { choices.toMap() } }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        when {
            method == "POST" && path == "/api/v1/auth/login" -> login(exchange)
            method == "POST" && path == "/api/v1/auth/send/magiclink" -> sendMagicLink(exchange)
            method == "POST" && path == "/api/v1/auth/magiclink" -> loginWithMagicLink(exchange)
            method == "POST" && path == "/api/v1/auth/refresh" -> refresh(exchange)
            method == "POST" && path == "/api/v1/auth/reset-password" -> resetPassword(exchange)
            method == "GET" && path == "/api/v1/profile" -> authorized(exchange, acceptExpired = false) { profile(exchange, it) }
            method == "GET" && path == "/api/v1/articles" -> authorized(exchange) { getBookmarks(exchange, it) }
            method == "POST" && path == "/api/v1/articles" -> authorized(exchange) { addBookmarks(exchange, it) }
            method == "POST" && path == "/api/v1/articles/bulk-delete" -> authorized(exchange) { removeBookmarks(exchange, it) }
            method == "GET" && path == "/api/v1/notifications" -> authorized(exchange) { getCategories(exchange, it) }
            method == "PUT" && path == "/api/v1/notifications/update" -> authorized(exchange) { updateCategory(exchange, it) }
            else -> respond(exchange, 404, error("No such endpoint: $method $path"))
        }
    }

    private fun login(exchange: HttpExchange) {
        val body = body(exchange).asJsonObject
        val user = users[body["username"]?.asString?.lowercase()]
        if (user == null || user["password"].asString != body["password"]?.asString) {
            respond(exchange, 401, error("Invalid email or password"))
        } else {
            respond(exchange, 200, token(user["email"].asString))
        }
    }

    private fun sendMagicLink(exchange: HttpExchange) {
        val body = body(exchange).asJsonObject
        val email = body["email"].asString.lowercase()
        if (email !in users) return respond(exchange, 404, error("No account for this address"))
        val code = UUID.randomUUID().toString()
        linkCodes[code] = email
        val query = mapOf(
            "applicationRoute" to body["applicationRoute"].asString,
            "applicationId" to body["applicationId"].asString,
            "userType" to "registered",
            "token" to code,
        ).entries.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
        mail(email, "${baseUrl}magiclink?$query")
        respond(exchange, 200, JsonObject())
    }

    private fun loginWithMagicLink(exchange: HttpExchange) {
        val code = body(exchange).asJsonObject["loginLinkCode"].asString
        val email = linkCodes.remove(code) ?: return respond(exchange, 401, error("The link is invalid or has expired"))
        respond(exchange, 200, token(users.getValue(email)["email"].asString))
    }

    private fun refresh(exchange: HttpExchange) {
        val email = bearer(exchange, acceptExpired = true)
            ?: return respond(exchange, 401, error("Invalid token"))
        respond(exchange, 200, token(users.getValue(email)["email"].asString))
    }

    private fun resetPassword(exchange: HttpExchange) {
        val email = body(exchange).asJsonObject["email"].asString.lowercase()
        if (email !in users) return respond(exchange, 404, error("No account for this address"))
        mail(email, "${baseUrl}reset-password?token=${UUID.randomUUID()}")
        respond(exchange, 200, JsonObject())
    }

    private fun profile(exchange: HttpExchange, email: String) {
        val user = users.getValue(email)
        respond(exchange, 200, JsonObject().apply {
            listOf("email", "industry", "employer", "jobTitle").forEach { add(it, user[it] ?: JsonNull.INSTANCE) }
        })
    }

    private fun getBookmarks(exchange: HttpExchange, email: String) {
        val saved = bookmarksOf(email)
        respond(exchange, 200, JsonArray().apply { synchronized(saved) { saved.values.forEach { add(it) } } })
    }

    private fun addBookmarks(exchange: HttpExchange, email: String) {
        val saved = bookmarksOf(email)
        body(exchange).asJsonArray.map { it.asJsonObject }.forEach { request ->
            val articleUuid = request["articleUuid"].asString
            synchronized(saved) {
                saved[articleUuid] = JsonObject().apply {
                    addProperty("articleUuid", articleUuid)
                    addProperty("ringArticleUuid", request["ringArticleUuid"].asString)
                    addProperty("ringServiceUuid", request["ringServiceUuid"].asString)
                    addProperty("savedOn", savedOn(request["savedOn"].asString))
                }
            }
        }
        respond(exchange, 200, JsonObject())
    }

    private fun removeBookmarks(exchange: HttpExchange, email: String) {
        val saved = bookmarksOf(email)
        body(exchange).asJsonArray.forEach { synchronized(saved) { saved.remove(it.asString) } }
        respond(exchange, 200, JsonObject())
    }

    private fun getCategories(exchange: HttpExchange, email: String) {
        val choices = categoriesOf(email)
        respond(exchange, 200, JsonArray().apply {
            synchronized(choices) {
                choices.forEach { (codename, enabled) ->
                    add(JsonObject().apply { addProperty("codename", codename); addProperty("enabled", enabled) })
                }
            }
        })
    }

    private fun updateCategory(exchange: HttpExchange, email: String) {
        val body = body(exchange).asJsonObject
        val codename = body["codename"].asString
        val choices = categoriesOf(email)
        synchronized(choices) {
            if (codename !in choices) return respond(exchange, 404, error("No such category: $codename"))
            choices[codename] = body["enabled"].asBoolean
        }
        respond(exchange, 200, JsonObject())
    }

    private fun bookmarksOf(email: String) = bookmarks.getOrPut(email) { linkedMapOf() }

    private fun categoriesOf(email: String) = categories.getOrPut(email) { LinkedHashMap(defaultCategories) }

    private fun mail(email: String, link: String) {
        mails.getOrPut(email) { mutableListOf() }.let { synchronized(it) { it.add(link) } }
    }

    /** The app sends the time it saved the article, as ISO 8601 with milliseconds and offset. */
    private fun savedOn(text: String): Long =
        OffsetDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toInstant().toEpochMilli()

    private fun authorized(exchange: HttpExchange, acceptExpired: Boolean = false, block: (String) -> Unit) {
        val email = bearer(exchange, acceptExpired) ?: return respond(exchange, 401, error("Invalid or expired token"))
        block(email)
    }

    // ---------------------------------------------------------------------------------------------
    // Tokens: HS256 JWTs with the user's e-mail as subject
    // ---------------------------------------------------------------------------------------------

    private fun token(email: String): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val header = base64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = base64(Gson().toJson(mapOf("sub" to email, "iat" to now, "exp" to now + tokenLifetimeSeconds)).toByteArray())
        return JsonObject().apply { addProperty("authorization", "$header.$payload.${sign("$header.$payload")}") }
    }

    /** The user of the request's "Bearer <token>", or null when the token isn't one of ours. */
    private fun bearer(exchange: HttpExchange, acceptExpired: Boolean): String? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: return null
        val parts = token.split(".")
        if (parts.size != 3 || !MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (!acceptExpired && claims["exp"].asLong <= System.currentTimeMillis() / 1000) return null
        return claims["sub"].asString.lowercase().takeIf { it in users }
    }

    private fun sign(text: String): String =
        base64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray()))

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    // ---------------------------------------------------------------------------------------------

    private fun body(exchange: HttpExchange): JsonElement =
        JsonParser.parseString(exchange.requestBody.bufferedReader().use { it.readText() })

    private fun error(message: String) = JsonObject().apply { addProperty("message", message) }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        fun load(): JsonObject = AccountServer::class.java.getResourceAsStream("/accountserver/accounts.json")!!
            .bufferedReader().use { JsonParser.parseReader(it).asJsonObject }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = AccountServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Account service stand-in: ${server.baseUrl}")
            Runtime.getRuntime().addShutdownHook(Thread(server::stop))
        }
    }
}
