/*
 * Opens URL connections wrapped by Firebase Performance instrumentation and treats them by type.
 * HTTPS connections get one shared TLS 1.2 socket factory and are returned directly. Every other
 * connection is handed to the subclass's configure hook, whose return value becomes the result.
 */
package com.adyen.threeds2.internal.api;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

abstract class ConnectionFactory {

    HttpURLConnection openConnection(final String urlString) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                new URL(urlString).openConnection());

        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        } else {
            return configure(connection);
        }

        return connection;
    }

    /**
     * Created once when the class loads. If TLS setup fails, class initialization fails with a
     * RuntimeException and no connection can be opened.
     */
    private static final SSLSocketFactory sslSocketFactory;

    static {
        try {
            sslSocketFactory = new Tls12SocketFactory();
        } catch (final NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException("Could not initialize SSLSocketFactory.");
        }
    }

    abstract HttpURLConnection configure(HttpURLConnection connection);
}
