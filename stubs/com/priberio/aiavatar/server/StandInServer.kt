/*
 * Stand-in for the image API (REST v1: engines list, text-to-image, image-to-image) and for the
 * content server (home feed and its pictures), which can't be reached from here. It listens on
 * 127.0.0.1 and answers each call from what the call sends: the artifacts are plain PNGs of the
 * asked size, with the asked seed (or a fresh one); errors come back as the API gives them,
 * {"id","name","message"} with a 400 or 404. The home feed is home.json next to this file.
 */
package com.priberio.aiavatar.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.priberio.aiavatar.constans.Const
import com.priberio.aiavatar.data.model.AvatarModel
import com.priberio.aiavatar.data.model.HomeResponse
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object StandInServer : Dispatcher() {
    /** The system property that Const.server reads. */
    const val PROPERTY = "aiavatar.server"

    private val engines = listOf(Const.ID_MODEL_1, Const.ID_MODEL_2, Const.ID_MODEL_3, Const.ID_MODEL_4, Const.ID_MODEL_5, Const.ID_MODEL_6)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val homeJson by lazy { StandInServer::class.java.getResource("home.json")!!.readText() }
    private val home by lazy { gson.fromJson(homeJson, HomeResponse::class.java) }
    private var baseUrl: String? = null

    /** Starts the server once, points the app's servers at it (PROPERTY) and returns its address. */
    @Synchronized
    fun start(): String = baseUrl ?: MockWebServer().let { server ->
        server.dispatcher = this
        val port = Integer.getInteger("$PROPERTY.port", 0)
        // a fixed port already bound is this server, started by another class loader of the same run
        try { server.start(InetAddress.getByName("127.0.0.1"), port) } catch (e: java.net.BindException) { if (port == 0) throw e }
        "http://127.0.0.1:${if (port == 0) server.port else port}".also { baseUrl = it; System.setProperty(PROPERTY, it) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
        Thread.currentThread().join()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.pathSegments
        return when {
            url.encodedPath == "/v1/engines/list" ->
                json(200, engines.map { mapOf("id" to it, "name" to it, "description" to "Engine $it", "type" to "PICTURE") })
            // Unlike the real API, which answers 401 when the Authorization header carries no API
            // key, this stub never looks at that header.
            path.size == 4 && path[0] == "v1" && path[1] == "generation" && request.method == "POST" -> generate(path[2], path[3], request)
            url.encodedPath == "/AiAvatar/V2023/home.json" -> MockResponse().setHeader("Content-Type", "application/json").setBody(homeJson)
            path.size == 4 && path[2] in listOf("Ori", "Thumb") -> picture(path[2], path[3].removeSuffix(".jpg"))
            else -> error(404, "not_found", "${url.encodedPath} was not found")
        }
    }

    private fun generate(engine: String, mode: String, request: RecordedRequest): MockResponse {
        if (engine !in engines) return error(404, "not_found", "engine: $engine does not exist")
        val fields = HashMap<String, String>()
        var initImage: BufferedImage? = null
        when (mode) {
            "text-to-image" -> gson.fromJson(request.body.readUtf8(), JsonObject::class.java).let { body ->
                body.entrySet().filter { it.value.isJsonPrimitive }.forEach { fields[it.key] = it.value.asString }
                // Only the first prompt's text is kept, and its weight is dropped; the real API
                // weighs every prompt, and a negative weight marks a negative prompt.
                body.getAsJsonArray("text_prompts")?.firstOrNull()?.asJsonObject?.get("text")?.let { fields["text_prompts[0][text]"] = it.asString }
            }
            "image-to-image" -> {
                val boundary = request.getHeader("Content-Type")?.toMediaType()?.parameter("boundary")
                    ?: return error(400, "bad_request", "content-type: must be multipart/form-data")
                MultipartReader(request.body, boundary).use { reader ->
                    while (true) {
                        val part = reader.nextPart() ?: break
                        val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1) ?: continue
                        if (name == "init_image") initImage = ImageIO.read(part.body.inputStream()) else fields[name] = part.body.readUtf8()
                    }
                }
                if (initImage == null) return error(400, "bad_request", "init_image: is required and must be an image")
            }
            else -> return error(404, "not_found", "$mode was not found")
        }
        if (fields["text_prompts[0][text]"].isNullOrBlank()) return error(400, "bad_request", "text_prompts: cannot be empty")
        // The real API rejects a width or height that is not a multiple of 64, but any size is
        // accepted here.
        val width = initImage?.width ?: fields["width"]?.toIntOrNull() ?: 512
        val height = initImage?.height ?: fields["height"]?.toIntOrNull() ?: 512
        val seed = fields["seed"]?.toLongOrNull()?.takeIf { it != 0L } ?: Random.nextInt(1, Int.MAX_VALUE).toLong()
        val colour = initImage?.let { Color(it.getRGB(it.width / 2, it.height / 2)) }
        // The real API accepts only 1 to 10 samples, but this stub uses any count, so zero or less
        // gives an empty artifact list.
        val artifacts = (0 until (fields["samples"]?.toIntOrNull() ?: 1)).map { i ->
            mapOf("base64" to Base64.getEncoder().encodeToString(png(width, height, colour ?: Color(Random(seed + i).nextInt(0xFFFFFF)))),
                "seed" to seed, "finishReason" to "SUCCESS")
        }
        return json(200, mapOf("artifacts" to artifacts))
    }

    private fun picture(kind: String, image: String): MockResponse {
        val item: AvatarModel = (home.trending + home.new + home.top).firstOrNull { it.image == image }
            ?: return error(404, "not_found", "$image was not found")
        val (w, h) = item.ratio.split(":").map { it.toInt() * if (kind == "Ori") 128 else 32 }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png(w, h, Color(image.hashCode() and 0xFFFFFF))))
    }

    private fun png(width: Int, height: Int, colour: Color): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().run { color = colour; fillRect(0, 0, width, height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun json(code: Int, body: Any) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, name: String, message: String) =
        json(code, mapOf("id" to UUID.randomUUID().toString().replace("-", ""), "name" to name, "message" to message))
            .setStatus("HTTP/1.1 $code ${if (code == 404) "Not Found" else "Bad Request"}")
}
