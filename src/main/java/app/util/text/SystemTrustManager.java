/*
 * X509 trust manager that looks up the platform default manager on every check and hands it the
 * chain and auth type. The verdict therefore follows the system trust store. Lookup problems
 * surface as CertificateException, the same type a rejected chain raises.
 */
package app.util.text;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * This manager passes each client and server check to the platform's default
 * X509 trust manager. That manager throws on failure.
 */
public final class SystemTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    // Certificate checks are delegated to the system's default trust store.
    private static X509TrustManager platformTrustManager() throws CertificateException {
        // A new factory is built on every call, so each check repeats the lookup.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the factory's list is used, and any later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm or keystore errors are wrapped so that callers see only
            // CertificateException.
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509 manager at all.
        throw new CertificateException("No default X509TrustManager");
    }
}
