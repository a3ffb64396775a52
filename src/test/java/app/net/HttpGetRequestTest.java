/*
 * Runs HttpGetRequest against a local HTTPS server. The server's /t handler echoes the raw query
 * and the X-K header as "query|header", so each assertion reads exactly what was sent. The
 * server's SSL socket factory replaces the global default before each test and is swapped back
 * after it, because HttpsURLConnection keeps that factory globally. The tests cover query
 * encoding, merging with an existing query, buildUrl edge cases and a failing status.
 */
package app.net;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import localserver.LocalHttpsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
    LocalHttpsServer server;
    /**
     * Captured when the test instance is built, so stop() can put the global factory back.
     */
    SSLSocketFactory saved = HttpsURLConnection.getDefaultSSLSocketFactory();

    @Before
    public void start() throws Exception {
        server = new LocalHttpsServer();
        server.createContext("/t", ex -> {
            byte[] b = (ex.getRequestURI().getRawQuery() + "|" + ex.getRequestHeaders().getFirst("X-K"))
                    .getBytes(StandardCharsets.UTF_8);
            // Only the exact path /t gets 200. Deeper paths under the context, such as /t/missing,
            // get 404 with the same echo body.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/t") ? 200 : 404, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        HttpsURLConnection.setDefaultSSLSocketFactory(server.socketFactory());
    }

    @After
    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(saved);
        server.stop();
    }

    @Test
    public void getsWithQueryAndHeaders() throws Exception {
        // A LinkedHashMap keeps the parameters in insertion order, so the expected query string is
        // fixed.
        Map<String, String> params = new LinkedHashMap<>();
        // A space becomes + and & becomes %26, so the value cannot split the query; the null value
        // is sent as an empty "e=".
        params.put("q", "a b&c");
        params.put("e", null);
        HttpResponse r = new HttpGetRequest(server.baseUrl() + "/t", params).addHeader("X-K", "v").execute();
        assertEquals(200, r.code);
        assertEquals("q=a+b%26c&e=|v", r.body);
        // A URL that already has a query gets the new pair appended after &, giving x=1&y=2. No
        // header was added, so the echo shows null.
        r = new HttpGetRequest(server.baseUrl() + "/t?x=1", Collections.singletonMap("y", "2")).execute();
        assertEquals("x=1&y=2|null", r.body);
    }

    @Test
    public void buildUrlKeepsTrailingAmpersandAndEmptyParams() throws Exception {
        HttpGetRequest g = new HttpGetRequest("u", Collections.emptyMap());
        // A URL already ending in & gets no second one, and an empty map leaves the URL with no ?
        // at all.
        assertEquals("https://h/p?x=1&y=2", g.buildUrl("https://h/p?x=1&", Collections.singletonMap("y", "2")));
        assertEquals("https://h/p", g.buildUrl("https://h/p", Collections.emptyMap()));
    }

    @Test(expected = IOException.class)
    public void errorStatusThrows() throws Exception {
        // The 404 from /t/missing makes execute throw IOException instead of returning a response.
        new HttpGetRequest(server.baseUrl() + "/t/missing", Collections.emptyMap()).execute();
    }
}
