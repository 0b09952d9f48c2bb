package com.ibm.statistics.plugin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Streams a data file between the plug-in and the backend over a plain socket.
 */
class DataSocketUtil {

	private static final int CONNECT_TRIES = 100;
	private static final int CONNECT_WAIT = 100;

	/**
	 * Returns the first port from startPort upwards that a server socket can bind, or -1.
	 */
	static int findAvailablePort(int startPort) {
		// Each probe socket is closed before returning, so the caller binds the port itself. The
		// result is -1 only when no port from startPort to 65535 can be bound.
		for (int port = startPort; port <= 65535; port++) {
			try (ServerSocket probe = new ServerSocket(port)) {
				return port;
			} catch (IOException e) {
				// taken, try the next one
			}
		}
		return -1;
	}

	/**
	 * The backend runs on this machine, so the loopback address is used.
	 */
	static String getLocalIP() {
		return InetAddress.getLoopbackAddress().getHostAddress();
	}

	/**
	 * Connects to the sender at host:port (waiting while it is not listening yet) and writes
	 * everything it sends into file.
	 */
	static void connectToReceive(String host, int port, File file) {
		try (Socket socket = connect(host, port);
				InputStream in = new BufferedInputStream(socket.getInputStream());
				OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
			// Copies until the sender closes its end of the connection.
			in.transferTo(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Listens on host:port for the backend, and sends it the content of file once it connects.
	 */
	static void connectToSend(String host, int port, File file) {
		// Binds, then serves exactly one connection; the server socket is closed once that
		// transfer ends.
		try (ServerSocket server = new ServerSocket()) {
			server.bind(new InetSocketAddress(host, port));
			try (Socket socket = server.accept();
					OutputStream out = new BufferedOutputStream(socket.getOutputStream());
					InputStream in = new BufferedInputStream(new FileInputStream(file))) {
				in.transferTo(out);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Tries up to CONNECT_TRIES times, CONNECT_WAIT ms apart, which gives the sender about 10
	 * seconds (100 x 100 ms) to start listening. An interrupt stops the retries and the last
	 * connect failure is thrown.
	 */
	private static Socket connect(String host, int port) throws IOException {
		IOException last = null;
		for (int i = 0; i < CONNECT_TRIES; i++) {
			try {
				return new Socket(host, port);
			} catch (IOException e) {
				last = e;
				try {
					Thread.sleep(CONNECT_WAIT);
				} catch (InterruptedException ie) {
					break;
				}
			}
		}
		throw last;
	}
}
