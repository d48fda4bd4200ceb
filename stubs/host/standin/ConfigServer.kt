// Stand-in for the remote config server, which can't be had here. It serves
// GET app/v3/debug/{device_id} on a port of this machine from stubs/host/pages.json (device id to
// PageDataBean JSON) and points the app's remote.host setting at itself.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.Closeable
import java.io.File

class ConfigServer(data: File = File("stubs/host/pages.json")) : Closeable {
    private val pages = Gson().fromJson(data.readText(), JsonObject::class.java)
    private val server = MockWebServer()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val id = request.path!!.substringAfter("/app/v3/debug/", "")
                if (request.method != "GET" || id.isEmpty()) return MockResponse().setResponseCode(404)
                val body = pages[id]?.toString() ?: """{"code":403,"errmessage":"unknown device","pageList":[]}"""
                return MockResponse().setHeader("Content-Type", "application/json").setBody(body)
            }
        }
        server.start()
        System.setProperty("remote.host", server.url("/").toString())
    }

    override fun close() {
        System.clearProperty("remote.host")
        server.shutdown()
    }
}
