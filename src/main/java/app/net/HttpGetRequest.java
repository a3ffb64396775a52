/*
 * Performs one HTTPS GET request. buildUrl appends the parameter map to the base URL as a query
 * string. execute opens the connection with any headers added through addHeader, reads the whole
 * body as UTF-8 text and returns it with the status code. Headers must be added before execute is
 * called. The stream and connection are released in the finally block, whether execute returns or
 * throws.
 */
package app.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String baseUrl;
    public final Map<String, String> params;

    public final String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // key=value pairs joined by '&'; a null value is left empty
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (stringBuilder.length() > 0) {
                stringBuilder.append("&");
            }
            // Keys are appended as given; only values are URL-encoded.
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            String value = entry.getValue();
            stringBuilder.append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
        }

        String query = stringBuilder.toString();
        if (query.isEmpty()) {
            return url;
        } else if (url.contains("?")) {
            return url + (!url.endsWith("&") ? "&" + query : query);
        } else {
            return url + "?" + query;
        }
    }

    public final HttpResponse execute() throws IOException {
        String responseBody = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        try {
            String requestUrl = buildUrl(baseUrl, params);
            String message = "GET Request URL: ".concat(String.valueOf(requestUrl));
            // The URL is logged only when that tag allows verbose output.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an https URL, because openConnection on an http URL does not
            // return an HttpsURLConnection.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Both timeouts are 10 seconds, so a stalled connect or read throws instead of
            // blocking without limit.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            // The status is read first; for an error status getInputStream throws IOException,
            // which reaches the caller after the finally block cleans up.
            int responseCode = connection.getResponseCode();
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder body = new StringBuilder();
                int read;
                // Reads in chunks of up to 8192 chars until read returns -1 at end of stream.
                while ((read = reader.read(buffer)) != -1) {
                    body.append(buffer, 0, read);
                }
                responseBody = body.toString();
            }
            // responseBody stays null if no stream was obtained.
            return new HttpResponse(responseCode, responseBody);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public HttpGetRequest(String baseUrl, Map<String, String> map) {
        this.baseUrl = baseUrl;
        this.params = map;
        this.headers = new HashMap();
    }

    /**
     * Returns this so calls can be chained; adding a name again replaces its earlier value.
     */
    public final HttpGetRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    /**
     * Created empty by the constructor and sent on every execute call.
     */
    public final HashMap headers;
}
