/*
 * Decorates an SSLSocketFactory. Every createSocket variant asks the wrapped factory for the
 * socket, then passes it through one step that adds TLSv1.1 and TLSv1.2 to its enabled protocols
 * where the socket supports them. Cipher suite queries go straight to the delegate. Sockets that
 * are not SSLSockets come back unchanged.
 */
package com.torritor.glorder.util.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the system SSLSocketFactory and turns on TLSv1.1/TLSv1.2 for its sockets on older systems too.
 */
public class SslSocketFactoryWrapper extends SSLSocketFactory {

    /**
     * The wrapped factory creates every socket and answers cipher suite queries. This class only
     * adjusts the protocols afterwards.
     */
    private final SSLSocketFactory delegate;

    public SslSocketFactoryWrapper(SSLSocketFactory delegate) {
        this.delegate = delegate;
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
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered variant wraps an already connected socket s. autoClose decides whether
        // closing the returned socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Adds only protocols the socket supports; those already on stay on.
     */
    private Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // The enabled list is copied into an ArrayList because the fixed-size list from
            // Arrays.asList would throw UnsupportedOperationException on add.
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : new String[]{"TLSv1.1", "TLSv1.2"}) {
                // Example: enabled [TLSv1] with supported [TLSv1, TLSv1.1, TLSv1.2] becomes
                // [TLSv1, TLSv1.1, TLSv1.2]. A name missing from the supported list is never
                // added, because setEnabledProtocols rejects unsupported names with
                // IllegalArgumentException.
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // Applied as soon as the socket is created, before any handshake on it, and on every
            // createSocket path.
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
