/*
 * Runs the Kotlin translateText function and the TextTranslator object against a local HTTPS
 * TranslationServer started before each test. A translation.endpoint system property redirects
 * them, and any failure gives an empty string.
 */
package translator;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import localserver.LocalHttpsServer;
import localserver.TranslationServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import translation.TextTranslator;

@RunWith(RobolectricTestRunner.class)
public class TranslateTextTest {
    /**
     * Captured when the test object is built and restored after each test, so a default socket
     * factory changed during one test does not reach other tests.
     */
    SSLSocketFactory saved = HttpsURLConnection.getDefaultSSLSocketFactory();
    LocalHttpsServer server;

    @Before
    public void start() throws Exception {
        server = TranslationServer.start();
    }

    @After
    public void stop() {
        TranslationServer.stop();
        System.clearProperty("translation.endpoint");
        HttpsURLConnection.setDefaultSSLSocketFactory(saved);
    }

    @Test
    public void translatesThroughTheEndpoint() {
        assertEquals("शुभ प्रभात", TranslateTextKt.translateText("good morning", "en", "ne"));
        assertEquals("thank you", TextTranslator.INSTANCE.translate("धन्यवाद", "ne", "en"));
    }

    @Test
    public void failuresGiveEmpty() {
        server.createContext("/bad", ex -> {
            byte[] b = "not json".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        for (String url : new String[] {"/bad", "/missing", ""}) {
            // Three failing cases: a body that is not JSON, a path the server has no context for,
            // and a connection to localhost port 1.
            System.setProperty("translation.endpoint", url.isEmpty() ? "https://localhost:1/t" : server.baseUrl() + url);
            // The URL is the assertion message, so a failure names its case.
            assertEquals(url, "", TranslateTextKt.translateText("hello", "en", "ne"));
        }
        System.clearProperty("translation.endpoint");
        assertEquals("", TextTranslator.INSTANCE.translate("hello", "en", "ne"));
    }
}
