/*
 * Wraps an SSLSocketFactory so that every socket it creates, whichever createSocket overload is
 * called, passes through adjust, which enables all TLS protocols the socket supports and nothing
 * else. The delegate is built once in the constructor and handles everything else, cipher suites
 * included, unchanged.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that switches on every TLS version the platform supports and keeps SSLv3 off.
 */
final class TlsSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;

    TlsSocketFactory() {
        SSLSocketFactory factory;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Three nulls select the platform's default key managers, trust managers and random
            // source, so certificate checks match those of the default factory.
            context.init(null, null, null);
            factory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Reached only when no TLS SSLContext can be made or initialized.
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        delegate = factory;
    }

    private Socket adjust(Socket socket) {
        // Sockets that are not SSLSockets are returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            // Built from the supported, not the enabled, protocols, so versions the platform
            // supports but leaves off by default are switched on; for supported {SSLv3, TLSv1,
            // TLSv1.1, TLSv1.2} the result is {TLSv1, TLSv1.1, TLSv1.2}.
            List<String> enabled = new ArrayList<>();
            for (String protocol : ssl.getSupportedProtocols()) {
                if (protocol.startsWith("TLS")) {
                    enabled.add(protocol);
                }
            }
            // With no TLS entry the socket keeps its default protocols instead of an empty list
            // that no handshake could use.
            if (!enabled.isEmpty()) {
                ssl.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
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
        // Layers TLS over an already connected socket, for example one through a proxy; autoClose
        // decides whether closing the TLS socket also closes s.
        return adjust(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return adjust(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return adjust(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return adjust(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return adjust(delegate.createSocket(address, port, localAddress, localPort));
    }
}
