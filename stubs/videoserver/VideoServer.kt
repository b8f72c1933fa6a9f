/*
 * Stands in for the video API that the video player (com.evrolio.player) asks for a video's
 * details: JSON-RPC 2.0 over POST to its base URL (JsonRpcClient.baseUrl). It answers the method
 * get_asset_detail (params ID_Publikacji, device, Service) with the asset of that id from its data
 * file (assets.json beside this file: mvp id -> result); an unknown id, method or a request
 * without a Service gets a JSON-RPC error. Paths under /media/ are the files of mediaDir, if given
 * (the data file's media paths are relative to the server). It listens on 127.0.0.1 only.
 *
 *   VideoServer(port = 0).start()   // 0: any free port
 *   server.url                       // "http://127.0.0.1:<port>"
 *   server.stop()
 *
 * Run alone: java -cp target/classes:<class path> videoserver.VideoServer [port] [media dir]
 */
package videoserver

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VideoServer @JvmOverloads constructor(
    private val port: Int = 0,
    private val mediaDir: File? = null,
    assets: InputStream = VideoServer::class.java.getResourceAsStream("assets.json")
        ?: error("videoserver/assets.json is not on the class path"),
) : Closeable {
    private val assets: JsonObject = assets.reader().use { JsonParser.parseReader(it).asJsonObject }
    private var server: HttpServer? = null

    @Synchronized
    fun start(): VideoServer {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { exchange ->
                    try {
                        if (exchange.requestURI.path.startsWith("/media/")) media(exchange) else handle(exchange)
                    } finally {
                        exchange.close()
                    }
                }
                start()
            }
        }
        return this
    }

    /** The base URL the video player's setting takes: "http://127.0.0.1:<port>". */
    val url: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "VideoServer is not started" }.address.port}"

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    override fun close() = stop()

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return respond(exchange, 405, error(null, -32600, "Use POST"))
        val request = try {
            JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        } catch (e: Exception) {
            return respond(exchange, 200, error(null, -32700, "Parse error"))
        }
        val id = request.get("id") ?: JsonNull.INSTANCE
        val params = request.getAsJsonObject("params") ?: JsonObject()
        val answer = when {
            request.get("method")?.asString != "get_asset_detail" -> error(id, -32601, "Method not found")
            params.get("Service")?.asString.isNullOrEmpty() -> error(id, -32602, "No Service given")
            else -> assets.get(params.get("ID_Publikacji")?.asString.orEmpty())?.let { result(id, resolve(it)) }
                ?: error(id, -32000, "Asset not found")
        }
        respond(exchange, 200, answer)
    }

    /** Media paths of the data file ("/media/...") become addresses on this server. */
    private fun resolve(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { copy -> element.asJsonObject.entrySet().forEach { (k, v) -> copy.add(k, resolve(v)) } }
        element.isJsonArray -> com.google.gson.JsonArray().also { copy -> element.asJsonArray.forEach { copy.add(resolve(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("/media/") ->
            com.google.gson.JsonPrimitive(url + element.asString)
        else -> element
    }

    private fun media(exchange: HttpExchange) {
        val file = mediaDir?.resolve(exchange.requestURI.path.removePrefix("/media/"))
        if (file == null || !file.isFile || file.parentFile != mediaDir) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
    }

    private fun result(id: JsonElement, result: JsonElement) = JsonObject().apply {
        addProperty("jsonrpc", "2.0")
        add("id", id)
        add("result", result)
    }

    private fun error(id: JsonElement?, code: Int, message: String) = JsonObject().apply {
        addProperty("jsonrpc", "2.0")
        add("id", id ?: JsonNull.INSTANCE)
        add("error", JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
        })
    }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** A silent 8 kHz 16-bit PCM WAV of the given length: media for the directory served under /media/. */
        @JvmStatic
        @JvmOverloads
        fun silence(seconds: Int, channels: Int = 1): ByteArray {
            val samples = 8000 * seconds * channels
            return ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort()).putInt(8000)
                .putInt(16000 * channels).putShort((2 * channels).toShort()).putShort(16)
                .put("data".toByteArray()).putInt(samples * 2)
                .array()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = VideoServer(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1)?.let(::File)).start()
            println("Video API stand-in: ${server.url}")
            Runtime.getRuntime().addShutdownHook(Thread(server::stop))
        }
    }
}
