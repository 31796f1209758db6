package com.library.zomato.ordering.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTPS sockets of the primary client: the server's chain must pass PinnedTrustManager.
 */
public class SslSocketFactory implements LayeredSocketFactory {

    private final javax.net.ssl.SSLSocketFactory delegate;

    public SslSocketFactory() {
        this(new TrustManager[]{new PinnedTrustManager()});
    }

    /**
     * Null trust managers use the platform's default trust store.
     */
    protected SslSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        return delegate.createSocket();
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException {
        Socket socket = sock != null ? sock : createSocket();
        if (localAddress != null || localPort > 0) {
            socket.bind(new InetSocketAddress(localAddress, localPort < 0 ? 0 : localPort));
        }
        socket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        socket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        verifyHost(socket, host);
        return socket;
    }

    /** The certificate must name the host connected to; otherwise the socket is closed. */
    private static void verifyHost(Socket socket, String host) throws IOException {
        if (socket instanceof SSLSocket) {
            try {
                new BrowserCompatHostnameVerifier().verify(host, (SSLSocket) socket);
            } catch (IOException e) {
                socket.close();
                throw e;
            }
        }
    }

    @Override
    public boolean isSecure(Socket sock) {
        return sock instanceof SSLSocket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        Socket layered = delegate.createSocket(socket, host, port, autoClose);
        verifyHost(layered, host);
        return layered;
    }
}
