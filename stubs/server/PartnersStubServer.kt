// Stand-in for the partners API server, used for local runs and tests only (not shipped with the app).
// It serves every endpoint of the app's AuthApi, MyPageApi and OrderApi from an in-memory StubStore
// seeded from /partners-seed.json, on 127.0.0.1 only, using OkHttp's MockWebServer with a Dispatcher.
//
//   val server = PartnersStubServer()          // loads the seed from the class path
//   val port = server.start()                  // free port; start(8080) for a fixed one
//   server.baseUrl                             // "http://127.0.0.1:PORT/"
//   server.expireAllTokens()                   // next authed call gets 401 -> the app reissues
//   server.expireAllTokens(refreshToo = true)  // ... and the reissue fails too -> login screen
//   server.shutdown()
//
// From a shell: java -Dserver.port=8080 -cp ... stub.server.PartnersStubServer
// Settings (system properties): server.port (main only, default 8080), server.tokenTtlSeconds
// (default 3600), server.refreshTtlSeconds (default 14 days), server.log=true (one line per request).
package stub.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import java.util.logging.Level
import java.util.logging.Logger

class PartnersStubServer @JvmOverloads constructor(
    seed: Seed = loadSeed(DEFAULT_SEED),
    tokenTtlSeconds: Long = longProperty("server.tokenTtlSeconds", 3600),
    refreshTtlSeconds: Long = longProperty("server.refreshTtlSeconds", 14L * 24 * 3600),
    private val log: Boolean = System.getProperty("server.log") == "true",
) {
    /** The in-memory data; tests may read it or call [StubStore.reset]. */
    val store = StubStore(seed, tokenTtlSeconds, refreshTtlSeconds)

    private val server = MockWebServer().apply { dispatcher = Router() }

    @Volatile
    private var boundPort = -1

    /** "http://127.0.0.1:PORT/" once started. */
    val baseUrl: String
        get() {
            check(boundPort > 0) { "stub server not started" }
            return "http://127.0.0.1:$boundPort/"
        }

    /** Binds 127.0.0.1 at [port] (0 = any free port) and returns the bound port. */
    @JvmOverloads
    fun start(port: Int = 0): Int {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        boundPort = server.port
        return boundPort
    }

    fun shutdown() {
        server.shutdown()
    }

    /** Every access token issued so far becomes expired; refresh tokens still work unless [refreshToo]. */
    fun expireAllTokens(refreshToo: Boolean = false) = store.expireAllTokens(refreshToo)

    // ------------------------------------------------------------ routing

    private class Call(val request: RecordedRequest, val vars: Map<String, Int>) {
        val url = request.requestUrl ?: throw ApiError(400, "ERR0400", "bad request line")
        fun v(name: String) = vars.getValue(name)
        fun query(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotEmpty() }
        fun queries(name: String): List<String> =
            url.queryParameterValues(name).filterNotNull().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
        fun int(name: String, default: Int): Int =
            query(name)?.let { it.toIntOrNull() ?: throw ApiError(400, "ERR0400", "$name must be a number, got '$it'") } ?: default
        fun text(): String = request.body.clone().readUtf8()
    }

    private class Route(val method: String, pattern: String, val auth: Boolean, val handle: (Call) -> MockResponse) {
        val parts = pattern.split('/')

        /** Path variables if [segments] fits the pattern ({x} needs a number), else null. */
        fun match(segments: List<String>): Map<String, Int>? {
            if (segments.size != parts.size) return null
            val vars = HashMap<String, Int>()
            for ((p, s) in parts.zip(segments)) {
                if (p.startsWith("{")) vars[p.trim('{', '}')] = s.toIntOrNull() ?: return null
                else if (p != s) return null
            }
            return vars
        }
    }

    private fun paging(c: Call): Pair<Int, Int> {
        val page = c.int("page", 0)
        val size = c.int("size", 20)
        if (page < 0 || size < 1 || size > 1000) throw ApiError(400, "ERR0400", "page must be >= 0 and size 1..1000")
        return page to size
    }

    private val routes: List<Route> = listOf(
        Route("POST", "auth/partners/login", auth = false) { ok(store.login(it.body())) },
        Route("PATCH", "auth/partners/reissue", auth = false) { ok(store.reissue(it.body())) },

        Route("GET", "partners/marts/{m}/info", auth = true) { ok(store.martInfo(it.v("m"))) },
        Route("GET", "partners/marts/{m}/pos-info", auth = true) { ok(store.posInfo(it.v("m"))) },
        Route("GET", "partners/marts/{m}/delivery-groups", auth = true) { ok(store.deliveryGroups(it.v("m"))) },
        Route("GET", "partners/marts/{m}/delivery-type", auth = true) { ok(store.deliveryTypes(it.v("m"))) },

        Route("GET", "partners/marts/{m}/orders", auth = true) { c ->
            val (page, size) = paging(c)
            ok(
                store.orders(
                    martId = c.v("m"), keywordType = c.query("keywordType"), keyword = c.query("keyword"),
                    from = parseFrom("startDate", c.query("startDate")), to = parseTo("endDate", c.query("endDate")),
                    stateType = c.query("stateType"), page = page, size = size,
                ),
            )
        },
        Route("GET", "partners/marts/{m}/orders/states/count", auth = true) { c ->
            ok(
                store.stateCounts(
                    c.v("m"), parseFrom("startDateTime", c.query("startDateTime")),
                    parseTo("endDateTime", c.query("endDateTime")), c.queries("states"),
                ),
            )
        },
        Route("GET", "partners/marts/{m}/orders/{o}", auth = true) { ok(store.orderDetail(it.v("m"), it.v("o"), baseUrl)) },
        Route("PATCH", "partners/marts/{m}/orders/accept", auth = true) { ok(store.accept(it.v("m"), it.body())) },
        Route("PATCH", "partners/marts/{m}/orders/deliveries/type", auth = true) { ok(store.changeDeliveryType(it.v("m"), it.body())) },
        Route("PATCH", "partners/marts/{m}/orders/deliveries/start", auth = true) { ok(store.startDelivery(it.v("m"), it.body())) },
        Route("PATCH", "partners/marts/{m}/orders/deliveries/finish", auth = true) { ok(store.finishDelivery(it.v("m"), it.body())) },
        Route("PUT", "partners/marts/{m}/orders/{o}/order-products/{p}/barcode", auth = true) {
            ok(store.putBarcode(it.v("m"), it.v("o"), it.v("p"), it.body()))
        },
        Route("POST", "partners/marts/{m}/orders/{o}/reject", auth = true) { ok(store.reject(it.v("m"), it.v("o"), it.body(), v2 = false)) },
        Route("POST", "partners/marts/{m}/orders/{o}/reject/v2", auth = true) { ok(store.reject(it.v("m"), it.v("o"), it.body(), v2 = true)) },
        Route("POST", "partners/marts/{m}/orders/{o}/order-products/reject", auth = true) {
            ok(store.partReject(it.v("m"), it.v("o"), it.body()))
        },

        Route("GET", "partners/marts/{m}/orders/{o}/refunds", auth = true) { ok(store.refundOf(it.v("m"), it.v("o"), baseUrl)) },
        // These two answer {"code","message","data":null} as the whole body (PostApproveRefundResponse).
        Route("POST", "partners/marts/{m}/refunds/{r}/approved", auth = true) {
            store.approveRefund(it.v("m"), it.v("r"))
            okNoData("환불이 승인되었습니다.")
        },
        Route("POST", "partners/marts/{m}/refunds/{r}/rejected", auth = true) {
            store.rejectRefund(it.v("m"), it.v("r"), it.body())
            okNoData("환불이 거절되었습니다.")
        },

        Route("GET", "partners/to-mart-notices", auth = true) { c ->
            val (page, size) = paging(c)
            ok(store.notices(page, size))
        },
    )

    private inner class Router : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val response = try {
                route(request)
            } catch (e: ApiError) {
                error(e.status, e.code, e.message ?: "")
            } catch (e: IllegalArgumentException) { // includes kotlinx SerializationException
                error(400, "ERR0400", "bad request body: ${e.message?.lineSequence()?.firstOrNull()}")
            } catch (e: Exception) {
                error(500, "ERR9999", "server fault: $e")
            }
            if (log) println("stub ${request.method} ${request.path} -> ${response.status.substringAfter(' ')}")
            return response
        }
    }

    private fun route(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: throw ApiError(400, "ERR0400", "bad request line")
        val segments = url.pathSegments.dropLastWhile { it.isEmpty() }
        val method = request.method ?: ""

        if (method == "GET" && segments.size == 2 && segments[0] == "images") {
            val name = segments[1]
            if (!Regex("[A-Za-z0-9_-]+\\.png").matches(name)) throw ApiError(404, "ERR0404", "no image $name")
            return MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                .setBody(Buffer().write(placeholderPng(name.removeSuffix(".png"))))
        }

        val candidates = routes.mapNotNull { r -> r.match(segments)?.let { r to it } }
        if (candidates.isEmpty()) throw ApiError(404, "ERR0404", "no endpoint ${url.encodedPath}")
        val (route, vars) = candidates.firstOrNull { it.first.method == method }
            ?: throw ApiError(405, "ERR0405", "$method not allowed on ${url.encodedPath}")
        if (route.auth) {
            val session = store.authenticate(request.getHeader("Authorization"))
            vars["m"]?.let { m ->
                if (m != session.martId) throw ApiError(403, "ERR0403", "mart $m is not the mart of account ${session.accountId}")
            }
        }
        return route.handle(Call(request, vars))
    }

    // ------------------------------------------------------------ bodies

    private inline fun <reified T> Call.body(): T {
        val text = text()
        if (text.isBlank()) throw ApiError(400, "ERR0400", "request body is required")
        return JSON.decodeFromString<T>(text)
    }

    private inline fun <reified T : Any> ok(data: T): MockResponse = envelope("OK", JSON.encodeToJsonElement(data))

    private fun okNoData(message: String): MockResponse = envelope(message, JsonNull)

    private fun envelope(message: String, data: JsonElement): MockResponse =
        json(200, buildJsonObject { put("code", "SUCCESS"); put("message", message); put("data", data) })

    private fun error(status: Int, code: String, message: String): MockResponse =
        json(status, buildJsonObject { put("code", code); put("message", message); put("data", JsonNull) })

    private fun json(status: Int, body: JsonElement): MockResponse =
        MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(JSON.encodeToString(JsonElement.serializer(), body))

    companion object {
        const val DEFAULT_SEED = "/partners-seed.json"

        internal val JSON = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = true }

        // Keeps MockWebServer's per-request INFO log quiet (held here so the setting is not collected).
        private val MOCK_WEB_SERVER_LOGGER: Logger =
            Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }

        /** Reads a seed file from the class path (e.g. "/partners-seed.json"). */
        @JvmStatic
        fun loadSeed(resource: String): Seed {
            val stream = PartnersStubServer::class.java.getResourceAsStream(resource)
                ?: error("seed $resource is not on the class path")
            return JSON.decodeFromString(Seed.serializer(), stream.use { it.readBytes().toString(Charsets.UTF_8) })
        }

        private fun longProperty(name: String, default: Long): Long =
            System.getProperty(name)?.toLongOrNull() ?: default

        @JvmStatic
        fun main(args: Array<String>) {
            MOCK_WEB_SERVER_LOGGER.level = Level.WARNING
            val port = System.getProperty("server.port")?.toIntOrNull() ?: 8080
            val server = PartnersStubServer()
            server.start(port)
            Runtime.getRuntime().addShutdownHook(Thread { runCatching { server.shutdown() } })
            println("stub server listening on ${server.baseUrl}")
            System.out.flush()
            CountDownLatch(1).await()
        }
    }
}
