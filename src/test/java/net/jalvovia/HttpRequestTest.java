/*
 * Runs HttpRequest against a real HTTPS server on loopback, which echoes the raw query and the
 * X-Token header as "query|token", and checks what the client sent. The client's socket factory
 * and trust-store properties are swapped in for the call. The finally block puts the previous
 * factory back, clears the properties and stops the server even when an assertion fails.
 */
package net.jalvovia;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import app.util.text.SystemTrustManager;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HttpRequestTest {

    @Test
    public void getsOverHttpsWithQueryAndHeaders() throws Exception {
        // The server on loopback presents the test certificate, which the client's default trust
        // store holds for this test; SystemTrustManager hands the check to that store.
        File certificate = new File(getClass().getResource("local.p12").toURI());
        char[] password = "testpass".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("local.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        // Port 0 lets the system pick a free port, which is read back below through getAddress;
        // backlog 0 takes the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/v1", exchange -> {
            // getRawQuery returns the query as encoded on the wire, so the expected text checks
            // the client's own encoding.
            String answer = exchange.getRequestURI().getRawQuery() + "|" + exchange.getRequestHeaders().getFirst("X-Token");
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // A positive length makes the server send the body with a fixed Content-Length rather
            // than in chunks.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The default socket factory is JVM-wide, so it is saved here and restored for later
        // tests.
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        System.setProperty("javax.net.ssl.trustStore", certificate.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "testpass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            SSLContext clientContext = SSLContext.getInstance("TLS");
            clientContext.init(null, new TrustManager[] {new SystemTrustManager()}, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
            Map<String, String> params = new LinkedHashMap<>();
            params.put("q", "a b");
            // A space and a null value exercise the encoding: the expected query shows "a b" as
            // a+b and null as an empty value, in insertion order.
            params.put("empty", null);
            Record record = new HttpRequest("https://127.0.0.1:" + server.getAddress().getPort() + "/v1", params)
                    .addHeader("X-Token", "t1")
                    .execute();
            // The Record holds the status code in length and the response body in payload.
            assertEquals(200, record.length);
            assertEquals("q=a+b&empty=|t1", record.payload);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
            server.stop(0);
        }
    }
}
