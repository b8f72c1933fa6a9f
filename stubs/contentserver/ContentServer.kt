/*
 * Stands in for the content API server that EvroLioDataManager calls through EvroLioAPI and
 * RingAPIFactory's Apollo client: POST {host}/websites/v2/{websiteSpaceUUID} with a GraphQL request
 * (gzip-compressed or plain; one request or a batch as a JSON array). It answers the app's
 * operations by operationName and variables over ContentGraph's data (content.json); an unknown
 * operation or a missing id gets a GraphQL error. It listens on 127.0.0.1 only. The data's media
 * paths ("/media/...": an article's audio file, a video embed) are answered on mediaUrl, the
 * server that serves those files (the video stand-in, videoserver.VideoServer), once it is set.
 *
 *   ContentServer(port = 0).start()  // 0: any free port
 *   server.baseUrl                    // "http://127.0.0.1:<port>/websites/v2/"
 *   server.stop()
 *
 * Run alone: java -cp target/classes:<class path> contentserver.ContentServer [port]
 */
package contentserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class ContentServer @JvmOverloads constructor(
    private val port: Int = 0,
    val content: ContentGraph = ContentGraph.load(),
) : Closeable {
    private var server: HttpServer? = null

    /** The address of the server that serves the data's media paths ("http://127.0.0.1:<port>"); null: left as they are. */
    @Volatile
    var mediaUrl: String? = null

    /** The operations that the content API serves: those the app's Apollo client sends. */
    private val operations = setOf(
        "GetNodeConfigs", "getContentSite", "getStoryByPublicationId", "getCollection", "getSection",
        "getSectionPage", "getSectionFromGroup", "getSectionsGroup", "getStoriesByIdentifiers",
        "getStoriesByPhrase", "getStoriesByTopic", "getStory", "getStoryRelatedStories",
    )

    @Synchronized
    fun start(): ContentServer {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { exchange ->
                    try {
                        handle(exchange)
                    } finally {
                        exchange.close()
                    }
                }
                start()
            }
        }
        return this
    }

    /** The host the app's content API setting takes: "http://127.0.0.1:<port>". */
    val url: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "ContentServer is not started" }.address.port}"

    /** The address that the website space's UUID is appended to, as RingAPIFactory does. */
    val baseUrl: String get() = "$url/websites/v2/"

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    override fun close() = stop()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path != "/websites/v2/${content.websiteSpaceId}") {
            return respond(exchange, 404, error("No website space at $path", "NOT_FOUND"))
        }
        if (exchange.requestMethod != "POST") {
            return respond(exchange, 405, error("Use POST"))
        }
        val body = try {
            val input = if (exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", ignoreCase = true)) {
                GZIPInputStream(exchange.requestBody)
            } else {
                exchange.requestBody
            }
            Json.parseToJsonElement(input.readBytes().decodeToString())
        } catch (e: Exception) {
            return respond(exchange, 400, error("Unreadable request: ${e.message}"))
        }
        val answer = when (body) {
            is JsonArray -> JsonArray(body.map { answer(it) })
            else -> answer(body)
        }
        respond(exchange, 200, answer)
    }

    /** Runs one GraphQL request: {"operationName", "variables", "query"}. */
    private fun answer(request: JsonElement): JsonObject {
        val fields = request as? JsonObject ?: return error("A request is a JSON object")
        val operationName = (fields["operationName"] as? JsonPrimitive)?.contentOrNull
        val query = (fields["query"] as? JsonPrimitive)?.contentOrNull ?: return error("The request has no query")
        val variables = fields["variables"] as? JsonObject ?: JsonObject(emptyMap())
        return try {
            if (operationName !in operations) throw GraphQLException("Unknown operation '$operationName'")
            val document = DocumentParser(query).parse()
            val operation = document.operations.firstOrNull { it.name == operationName }
                ?: throw GraphQLException("The document has no operation '$operationName'")
            JsonObject(mapOf("data" to media(Execution(document, operation, variables).run(content.root))))
        } catch (e: GraphQLException) {
            error(e.message.orEmpty(), e.code)
        }
    }

    /** Media paths of the data ("/media/...") become addresses on the media server. */
    private fun media(element: JsonElement): JsonElement {
        val base = mediaUrl ?: return element
        return when (element) {
            is JsonObject -> JsonObject(element.mapValues { media(it.value) })
            is JsonArray -> JsonArray(element.map { media(it) })
            is JsonPrimitive -> if (element.isString && element.content.startsWith("/media/")) JsonPrimitive(base + element.content) else element
            else -> element
        }
    }

    private fun error(message: String, code: String = "BAD_REQUEST") = JsonObject(mapOf(
        "errors" to JsonArray(listOf(JsonObject(mapOf(
            "message" to JsonPrimitive(message),
            "extensions" to JsonObject(mapOf("code" to JsonPrimitive(code))),
        )))),
        "data" to JsonNull,
    ))

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ContentServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("Content API stand-in: ${server.baseUrl}${server.content.websiteSpaceId}")
            Runtime.getRuntime().addShutdownHook(Thread(server::stop))
        }
    }
}
