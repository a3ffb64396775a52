/*
 * No executor is set, so the JDK server runs every handler on the one thread its start creates and
 * answers requests one at a time, unlike a remote host.
 */
package localserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for the remote HTTPS host (the translation service) that cannot be had here: a local
 * HTTPS server on this machine, bound to 127.0.0.1 on a free port, with a self-signed certificate
 * for localhost/127.0.0.1 made at run time by the JDK's keytool. Clients trust it through
 * {@link #sslContext()} / {@link #socketFactory()}.
 */
public final class LocalHttpsServer {
    private static final char[] PASSWORD = "localserver".toCharArray();

    private final HttpsServer server;
    private final SSLContext sslContext;

    public LocalHttpsServer() throws IOException, GeneralSecurityException, InterruptedException {
        File dir = Files.createTempDirectory("localserver").toFile();
        File keystore = new File(dir, "server.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "EC",
                "-groupname", "secp256r1", "-validity", "2", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keystore.getPath(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, PASSWORD);
        }
        keystore.delete();
        dir.delete();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("server", keys.getCertificate("server"));

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        // The first TLS provider: Conscrypt under Robolectric, the JDK's own elsewhere.
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.start();
    }

    /** Serves path (and everything under it) with handler. */
    public void createContext(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** https://localhost:PORT, with no trailing slash. */
    public String baseUrl() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    /** A context whose clients trust this server's certificate (and only it). */
    public SSLContext sslContext() {
        return sslContext;
    }

    public SSLSocketFactory socketFactory() {
        return sslContext.getSocketFactory();
    }

    public void stop() {
        server.stop(0);
    }
}
