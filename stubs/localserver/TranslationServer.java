/*
 * Translation here is a phrase lookup, unlike a real service: grammar, word order and punctuation
 * are never handled. At each word the longest run of up to four words found in the table wins, so
 * for en to es "Good morning friend" tries "good morning friend", then "good morning" (buenos
 * días), then "friend" (amigo), giving "buenos días amigo". "hello!" matches nothing and comes
 * back unchanged. A code with no table still gets 200 and the text back, with whitespace runs made
 * single spaces.
 */
package localserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the online translation service, which cannot be had here. A {@link LocalHttpsServer}
 * on 127.0.0.1 answers GET /translate?q=TEXT&source=FROM&target=TO with 200 and
 * {"translatedText":"..."}, translating from a small word table per language pair (English to and
 * from Nepali "ne", Hindi "hi" and Spanish "es"; other pairs go through English). Longest phrases
 * match first; unknown words pass through unchanged. A request without q, source or target gets 400.
 * {@link #start()} points the app's setting (system property translation.endpoint) at it and makes
 * HttpsURLConnection trust it.
 */
public final class TranslationServer {
    /** English phrase, then its Nepali, Hindi and Spanish. */
    private static final String[][] WORDS = {
            {"good morning", "शुभ प्रभात", "सुप्रभात", "buenos días"},
            {"good night", "शुभ रात्री", "शुभ रात्रि", "buenas noches"},
            {"hello", "नमस्ते", "नमस्ते", "hola"},
            {"thank you", "धन्यवाद", "धन्यवाद", "gracias"},
            {"how are you", "तपाईंलाई कस्तो छ", "आप कैसे हैं", "cómo estás"},
            {"yes", "हो", "हाँ", "sí"},
            {"no", "होइन", "नहीं", "no"},
            {"water", "पानी", "पानी", "agua"},
            {"friend", "साथी", "दोस्त", "amigo"},
            {"good", "राम्रो", "अच्छा", "bueno"},
    };
    private static final String[] LANGS = {"ne", "hi", "es"};
    /** "from>to" to its table. */
    private static final Map<String, Map<String, String>> TABLES = new HashMap<>();

    static {
        for (int l = 0; l < LANGS.length; l++) {
            Map<String, String> to = new HashMap<>(), from = new HashMap<>();
            for (String[] row : WORDS) {
                to.put(row[0], row[l + 1]);
                from.put(row[l + 1], row[0]);
            }
            TABLES.put("en>" + LANGS[l], to);
            TABLES.put(LANGS[l] + ">en", from);
        }
    }

    private static LocalHttpsServer running;

    /** Starts the server once, then (each call) points the setting at it and trusts it. */
    public static synchronized LocalHttpsServer start() throws Exception {
        if (running == null) {
            running = new LocalHttpsServer();
            running.createContext("/translate", ex -> {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String text = q.get("q"), from = q.get("source"), to = q.get("target");
                boolean ok = text != null && from != null && to != null;
                byte[] b = (ok ? json(translate(text, from, to)) : "{}").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(ok ? 200 : 400, b.length);
                ex.getResponseBody().write(b);
                ex.close();
            });
        }
        System.setProperty("translation.endpoint", running.baseUrl() + "/translate");
        HttpsURLConnection.setDefaultSSLSocketFactory(running.socketFactory());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.stop();
        running = null;
    }

    /** Translates with the tables; a pair without English goes through English. */
    public static String translate(String text, String from, String to) {
        if (from.equals(to)) return text;
        if (!from.equals("en") && !to.equals("en")) return translate(translate(text, from, "en"), "en", to);
        Map<String, String> table = TABLES.getOrDefault(from + ">" + to, new HashMap<>());
        String[] words = text.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.length; ) {
            int n = Math.min(4, words.length - i);
            String hit = null;
            while (n > 0 && (hit = table.get(String.join(" ", Arrays.copyOfRange(words, i, i + n)).toLowerCase())) == null) n--;
            if (out.length() > 0) out.append(' ');
            out.append(hit != null ? hit : words[i]);
            i += Math.max(n, 1);
        }
        return out.toString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String p : raw.split("&")) {
                int e = p.indexOf('=');
                if (e > 0) m.put(p.substring(0, e), URLDecoder.decode(p.substring(e + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static String json(String translated) {
        try {
            return new JSONObject().put("translatedText", translated).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
