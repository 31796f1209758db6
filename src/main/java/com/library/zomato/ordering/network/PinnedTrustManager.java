/*
 * Decides whether the server's certificate chain is accepted, in three stages, and any failing
 * stage throws and so rejects the chain. First it rejects a null or empty chain, or an auth type
 * other than RSA or ECDHE_RSA. Next it runs the platform's default X509 trust managers over the
 * chain. Last it compares the Base64 form of the leaf certificate's public key with two stored
 * keys, and either one matching is enough. Client certificate checks only write a log line.
 */
package com.library.zomato.ordering.network;

import android.util.Base64;

import com.library.zomato.ordering.utils.OrderUtils;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // Accepts any client chain without checking it.
        OrderUtils.logMessage("xxSock", "checkClientTrusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {


        OrderUtils.logMessage("xxSock", "checkServer");

        // Java assertions are disabled by default, so the explicit check that follows is what
        // rejects a null chain. It throws IllegalArgumentException rather than
        // CertificateException.
        assert (chain != null);
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }
        assert (chain.length > 0);
        if (chain.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate   is empty");
        }

        OrderUtils.logMessage("xxSock auth", authType);
        // The empty branch means the check passed. The comparison ignores case, so "rsa" passes. A
        // value such as "ECDHE_ECDSA", or null, throws.
        if (null != authType && (authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("ECDHE_RSA"))) {
        } else {
            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
        }
        OrderUtils.logMessage("xxSock", "checkServer2");
        // Perform customary SSL/TLS checks
        try {
            // Initialising with a null KeyStore makes the factory use the system's default trust
            // store. Every manager it returns must accept the chain, and any exception from this
            // stage is rethrown wrapped in a CertificateException.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);

            for (TrustManager trustManager : tmf.getTrustManagers()) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }


        // Compare the Base64 encoded public key of the leaf certificate with the pinned keys
        RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();
        // chain[0] is the leaf certificate, and getEncoded gives its X.509 SubjectPublicKeyInfo
        // bytes. Flag 0 is Base64.DEFAULT, which inserts line breaks; removing them gives the
        // single-line form the stored keys use.
        String encoded = Base64.encodeToString(pubkey.getEncoded(), 0).replaceAll("\n", "");

        // Pin it!
        OrderUtils.logMessage("xxSock", "pubkey string" + pubkey.toString());
        OrderUtils.logMessage("xxSock", "pubkey base64" + encoded);
        // The comparison ignores case. A match with either stored key passes.
        final boolean expected = pinnedPublicKey.equalsIgnoreCase(encoded);
        final boolean expected2 = backupPublicKey.equalsIgnoreCase(encoded);

        if (!expected && !expected2) {
            // The error message shows only the first stored key, even when neither key matched.
            throw new CertificateException("checkServerTrusted: Expected public key: "
                    + pinnedPublicKey + ", got public key:" + encoded);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {

        OrderUtils.logMessage("xxSock", "getAcceptedIssuers");
        return null;
    }
    /**
     * Both keys are kept as single-line Base64 strings, the same form checkServerTrusted builds
     * from the leaf key, so any replacement key must be stored without line breaks.
     */
    private static String backupPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAx8HVr9NZxCFwGhgmFRtAhYAVq+IDlD1z1OhGE/gqC0AF9OiOh+JVbBJZ/aJbrmV2JgaobJ2Kgi2gB73fYRTGq9YP62r/1k7rFWd5/Jot6U3XRZv7XQHi76K0AkY5M8AXU8kApePYRIKyQP2LHaip59rvqpFxj+IS+C9gXdxjl7ljXIjhs+ylSQ9wZ4fswM2aPuD6yMky1S6ZVoGldy3E/42ZJdcv9+DDxs+02MngthjHVofD+hBBks94R1Cs/lu9aYyEQGmV0zjq9/UgktxgnUMBDNYiznPQiYCcJce950ChdzWEOnskjILNrjS8VCxjxBHwXJlCXsVIK7mt6GUFQQIDAQAB";
    private static String pinnedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqZ6HfDePU+ta0KbZFIYULT70W450MdhDFnJyQOIjCibRk35pkH8DlT930JORWHHymWhrWe8CbWnxsqFAgji3XbPFgVAkXY69OW9A7UCvb4jIZ82Gd4HMER+FViP6Qhg4F56xTJSIc984OKo2ZIaBaA/XlFXstCs9DOcrzkaTGjgNjgFFoCphPOXV446/5M0pBVi8eiNPULX5q1LaBf8ZrtWpj8OXxpbSXsVmLoipx005e+AfamzPxjOvL/GQ8g7VUboqGahxlLaGNoGqbNe3ZL73tFa7GIgLCjrSp7R3aJAc/IaB8SceFCxfolyOponeNXY7cRPOwfh6pmlJbFS9AQIDAQAB";
}
