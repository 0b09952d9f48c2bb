/*
 * Opens a blocking TCP server on the stored port and waits for a single client, keeping the
 * accepted channel in a static field that getSocketChannel hands to other code. setHostandPort has
 * to run before start for a port other than 12345 to take effect. Each new instance resets that
 * shared port to 12345. closeSocket only works after start has accepted a connection.
 */
package com.ibm.statistics.plugin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

public class ServerSocketComm {

	private ServerSocketChannel m_ssc;
	/**
	 * Static, so the most recently accepted channel is shared by every instance and can be read
	 * without one.
	 */
	private static SocketChannel m_sc;

	private final int MAX_LENGTH = 10;
	private ByteBuffer m_rbuff = ByteBuffer.allocate(MAX_LENGTH);
	private ByteBuffer m_wbuff = ByteBuffer.allocate(MAX_LENGTH);
	private static int m_port;

	int m_sendBufTotalLen;
	int m_sendBufLen;
	int m_sendBufStart;
	byte[] m_sendBuf;
	int m_recvBufTotalLen;
	int m_recvBufLen;
	int m_recvBufStart;
	byte[] m_recvBuf;
	int m_timeout;
	String m_msg;

	public ServerSocketComm() {

		m_sendBufTotalLen = MAX_LENGTH;
		m_sendBufLen = 0;
		m_sendBufStart = 0;
		m_sendBuf = new byte[MAX_LENGTH];
		for (int i = 0; i < MAX_LENGTH; i++)
			m_sendBuf[i] = 0x35;
		m_recvBufTotalLen = MAX_LENGTH;
		m_recvBufLen = 0;
		m_recvBufStart = 0;
		m_recvBuf = new byte[MAX_LENGTH];
		m_timeout = 3;
		m_port = 12345;

	}

	// The host is ignored; the server binds to the port on all interfaces.
	public void setHostandPort(String host, int port) {
		m_port = port;
	}

	public void setWriteBuffer(ByteBuffer buffer) {
		m_wbuff.clear();
		m_wbuff = buffer;
	}

	public ByteBuffer getReadBuffer() {
		return m_rbuff;
	}

	/**
	 * Blocks in accept() until a client connects. An IOException from opening, binding or
	 * accepting is printed and swallowed, which leaves m_sc as it was. "Exit App" prints on both
	 * paths.
	 */
	public void start() {
		try {
			m_ssc = ServerSocketChannel.open();
			m_ssc.configureBlocking(true);
			m_ssc.socket().bind(new InetSocketAddress(m_port));
			m_sc = m_ssc.accept();
			m_sc.configureBlocking(true);
			System.out.println("connection");
			
		} catch (IOException e) {

			e.printStackTrace();
		}

		System.out.println("Exit App");
		

	}

	public static SocketChannel getSocketChannel() {
		return m_sc;
	}

	/**
	 * Needs a prior successful start, because m_sc is null until accept returns. Only the client
	 * socket is closed here; m_ssc is left untouched.
	 */
	public void closeSocket() {
		try {
			m_sc.socket().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
