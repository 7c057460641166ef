/*
 * Checks that SystemTrustManager rejects a server chain whose certificate comes from a local
 * PKCS12 test store and not from the platform's default trust store.
 */
package app.util.text;

import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.junit.Test;

public class SystemTrustManagerTest {

    @Test
    public void rejectsCertificateTheDefaultStoreLacks() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // The store is loaded from a test resource; closing the stream after load is fine because
        // KeyStore keeps the loaded entries.
        try (InputStream in = getClass().getResourceAsStream("/net/jalvovia/local.p12")) {
            store.load(in, "testpass".toCharArray());
        }
        X509Certificate[] chain = {(X509Certificate) store.getCertificate("local")};
        // A one-element chain holding that certificate must throw CertificateException.
        assertThrows(CertificateException.class, () -> new SystemTrustManager().checkServerTrusted(chain, "ECDHE_ECDSA"));
    }
}
