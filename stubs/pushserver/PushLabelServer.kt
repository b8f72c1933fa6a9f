/*
 * Stands in for the push provider's label API (the server at the NOTIFICATION_CATEGORIES_API_URL
 * setting) that the app's alert categories are mirrored to: each subscriber of a project carries
 * key/value labels, read with GET /projects/{project}/labels/subscribers/{subscriber} and changed
 * with POST .../append/bulk, .../rewrite/bulk and .../remove/bulk; and the push SDK's subscriber
 * registration, POST /projects/{project}/subscribers with the device's messaging token
 * ({"token": ...}), which answers the subscriber's id ({"id": ...}; the same token keeps its id).
 * Each call carries the project's token in X-Token (a wrong one gets 401). The labels and the
 * subscribers' tokens are kept while it runs; no push message is ever sent. It listens on
 * 127.0.0.1 only.
 *
 *   PushLabelServer(projects = mapOf(projectId to token)).start()
 *   server.baseUrl              // "http://127.0.0.1:<port>/"
 *   server.labels(project, id)  // the subscriber's labels as key to value pairs
 *   server.tokens(project)      // the registered subscribers' tokens, by subscriber id
 *   server.stop()
 *
 * Run alone: java -cp target/classes:<class path> pushserver.PushLabelServer port project token
 */
package pushserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class PushLabelServer @JvmOverloads constructor(
    private val port: Int = 0,
    /** The projects it serves: project id to the token its calls must carry. */
    private val projects: Map<String, String>,
) : Closeable {
    private var server: HttpServer? = null
    private val subscribers = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()
    private val path = Regex("/projects/([^/]+)/labels/subscribers/([^/]+)(?:/(append|rewrite|remove)/bulk)?")
    private val registration = Regex("/projects/([^/]+)/subscribers")
    /** Project to (subscriber id to token). */
    private val registered = ConcurrentHashMap<String, MutableMap<String, String>>()

    @Synchronized
    fun start(): PushLabelServer {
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
        }
        return this
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "PushLabelServer is not started" }.address.port}/"

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    override fun close() = stop()

    fun labels(project: String, subscriberId: String): List<Pair<String, String>> =
        subscribers["$project/$subscriberId"]?.let { synchronized(it) { it.toList() } } ?: emptyList()

    fun tokens(project: String): Map<String, String> =
        registered[project]?.let { synchronized(it) { it.toMap() } } ?: emptyMap()

    private fun register(exchange: HttpExchange, project: String) {
        val token = projects[project] ?: return respond(exchange, 404, error("No such project: $project"))
        if (exchange.requestHeaders.getFirst("X-Token") != token) return respond(exchange, 401, error("Invalid token"))
        if (exchange.requestMethod != "POST") return respond(exchange, 405, error("Method not allowed"))
        val deviceToken = JsonParser.parseString(exchange.requestBody.bufferedReader().use { it.readText() })
            .asJsonObject["token"]?.asString
        if (deviceToken.isNullOrEmpty()) return respond(exchange, 400, error("No token"))
        val subscribers = registered.getOrPut(project) { mutableMapOf() }
        val id = synchronized(subscribers) {
            subscribers.entries.firstOrNull { it.value == deviceToken }?.key
                ?: "subscriber-${subscribers.size + 1}".also { subscribers[it] = deviceToken }
        }
        respond(exchange, 200, JsonObject().apply { addProperty("id", id) })
    }

    private fun handle(exchange: HttpExchange) {
        registration.matchEntire(exchange.requestURI.path)?.let { return register(exchange, it.groupValues[1]) }
        val match = path.matchEntire(exchange.requestURI.path)
            ?: return respond(exchange, 404, error("No such endpoint"))
        val (project, subscriberId, operation) = match.destructured
        val token = projects[project] ?: return respond(exchange, 404, error("No such project: $project"))
        if (exchange.requestHeaders.getFirst("X-Token") != token) return respond(exchange, 401, error("Invalid token"))
        val labels = subscribers.getOrPut("$project/$subscriberId") { mutableListOf() }
        when {
            exchange.requestMethod == "GET" && operation.isEmpty() -> respond(exchange, 200, JsonObject().apply {
                add("labels", JsonArray().apply {
                    synchronized(labels) {
                        labels.forEach { (key, value) -> add(JsonObject().apply { addProperty("key", key); addProperty("value", value) }) }
                    }
                })
            })
            exchange.requestMethod == "POST" && operation.isNotEmpty() -> {
                val sent = JsonParser.parseString(exchange.requestBody.bufferedReader().use { it.readText() })
                    .asJsonObject.getAsJsonArray("items")
                    .map { it.asJsonObject["key"].asString to it.asJsonObject["value"].asString }
                synchronized(labels) {
                    when (operation) {
                        "append" -> labels.addAll(sent.filter { it !in labels })
                        "rewrite" -> { labels.clear(); labels.addAll(sent.distinct()) }
                        "remove" -> labels.removeAll(sent)
                    }
                }
                respond(exchange, 200, JsonObject())
            }
            else -> respond(exchange, 405, error("Method not allowed"))
        }
    }

    private fun error(message: String) = JsonObject().apply { addProperty("message", message) }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PushLabelServer(args[0].toInt(), mapOf(args[1] to args[2])).start()
            println("Push label API stand-in: ${server.baseUrl}")
            Runtime.getRuntime().addShutdownHook(Thread(server::stop))
        }
    }
}
