/*
 * An SSLSocketFactory whose createSocket overloads all forward to the socket factory of its own
 * TLS SSLContext. The context is obtained when the field initializes. The constructor then sets it
 * up with null key managers, trust managers and random source, which in JSSE means the installed
 * defaults are used.
 */
package com.zenrolia.mediktor.lib.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class IgnoreAllSSLSocketFactory extends SSLSocketFactory {
	
	/**
	 * getInstance throws NoSuchAlgorithmException when no TLS provider is present, which is why
	 * the constructor declares that exception.
	 */
	public SSLContext sslContext = SSLContext.getInstance("TLS");

	public IgnoreAllSSLSocketFactory() throws NoSuchAlgorithmException {
		super();
		try {
			sslContext.init(null, null, null);
		} catch (KeyManagementException e) {
			// Wrapping the checked exception as unchecked leaves NoSuchAlgorithmException as the
			// only one callers must handle.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		// The socket factory is fetched from the same initialized context on each call, so every
		// overload produces sockets with identical settings.
		return sslContext.getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost,
			int localPort) throws IOException {
		return sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return sslContext.getSocketFactory().createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress host, int port,
			InetAddress localHost, int localPort) throws IOException {
		return sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose)
			throws IOException {
		return sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return null;
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return null;
	}

}
