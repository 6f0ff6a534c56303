/*
 * SSL socket factory that wraps the platform's default TLS socket factory and limits every socket
 * it creates to TLSv1.2. Each createSocket overload delegates to the wrapped factory and passes
 * the result through applyProtocols. Cipher suite queries pass straight through. ConnectionFactory
 * installs one shared instance on all HTTPS connections.
 */
package com.adyen.threeds2.internal.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class Tls12SocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    private String[] protocols;

    Tls12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        // Null key managers, trust managers and random source make the context use the platform
        // defaults, so server certificates are checked against the system's trusted roots.
        final SSLContext context = SSLContext.getInstance("TLS");

        context.init(null, null, null);

        delegate = context.getSocketFactory();

        // Only TLSv1.2 is enabled, so a server that offers only other versions fails the
        // handshake.
        protocols = new String[]{"TLSv1.2"};
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException {
        return applyProtocols(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        return applyProtocols(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress inetAddress, final int port) throws IOException {
        return applyProtocols(delegate.createSocket(inetAddress, port));
    }

    @Override
    public Socket createSocket(final InetAddress inetAddress, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        return applyProtocols(delegate.createSocket(inetAddress, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket() throws IOException {
        // Even an unconnected socket gets the protocol limit, so it still applies when the caller
        // connects it later.
        return applyProtocols(delegate.createSocket());
    }

    // Restricts every created SSL socket to the configured protocol versions.
    private Socket applyProtocols(final Socket socket) {
        // Non-SSL sockets and null are returned untouched.
        if (socket != null && ((socket instanceof SSLSocket))) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }

        return socket;
    }
}
