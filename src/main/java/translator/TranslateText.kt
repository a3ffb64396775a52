/*
 * Sends one blocking translation request over HTTP. It reads the endpoint from a system property
 * on every call, so a change to the property takes effect on the next call.
 */
package translator

import app.net.HttpGetRequest
import org.json.JSONObject

/** The system property naming the translation service; it defaults to a service on this machine. */
const val ENDPOINT_PROPERTY = "translation.endpoint"
const val DEFAULT_ENDPOINT = "https://localhost:8443/translate"

/**
 * Blocking: GET endpoint?q=text&source=from&target=to, whose body is {"translatedText": "..."}.
 * Any failure (unreachable, error status, bad body) gives "", which callers treat as nothing to show.
 */
fun translateText(text: String, from: String, to: String): String = try {
    // linkedMapOf keeps the parameters in the order q, source, target.
    val params = linkedMapOf("q" to text, "source" to from, "target" to to)
    val response = HttpGetRequest(System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT), params).execute()
    // Only status 200 is parsed. A 200 body without translatedText throws a JSONException, which
    // the catch turns into "".
    if (response.code == 200) JSONObject(response.body).getString("translatedText") else ""
} catch (e: Exception) {
    ""
}
