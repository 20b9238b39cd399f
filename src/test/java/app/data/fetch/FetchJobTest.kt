/*
 * Tests the premium IAP and notification fetch jobs against a MockWebServer. The client's
 * interceptor sends every request to that server, whatever URL a job builds. Each test queues
 * answers, collects a job's flow, then checks the emitted result and the requested path.
 */
package app.data.fetch

import app.data.result.ResultError
import app.data.result.ResultSuccess
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import kotlin.test.*

class FetchJobTest {
    private val server = MockWebServer()
    private val repository = AppRepository(OkHttpClient.Builder().addInterceptor {
        // Keeps path and query and swaps only scheme, host and port, so the tests can check each
        // job's path.
        val url = it.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        it.proceed(it.request().newBuilder().url(url).build())
    }.build())

    @AfterTest
    fun stop() = server.shutdown()

    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun premiumIapFetches() = runBlocking<Unit> {
        answer(200, "{}")
        assertIs<ResultSuccess<*>>(PremiumIapFetchJob(repository).fetch().single())
        assertEquals("/svc/grid.php", server.takeRequest().requestUrl?.encodedPath)
    }

    @Test
    fun premiumIapReportsFailures() = runBlocking<Unit> {
        // The flow is cold: each collection sends a new request, so one flow serves the three
        // queued answers below.
        val flow = PremiumIapFetchJob(repository).fetch()
        answer(500, "")
        assertEquals(ResultError("HTTP 500 Server Error"), flow.single())
        answer(200, "[]")
        // An array body fails Gson parsing and is reported as an error too.
        assertIs<ResultError>(flow.single())
        answer(200, "{}")
        assertIs<ResultSuccess<*>>(flow.first())
        assertEquals(3, server.requestCount)
    }

    @Test
    fun notificationsFetch() = runBlocking<Unit> {
        answer(200, "{}")
        assertIs<ResultSuccess<*>>(SotaNotificationFetchJob(repository).fetch().single())
        assertEquals("/api/notifications", server.takeRequest().requestUrl?.encodedPath)
    }
}
