package com.ibm.statistics.plugin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/*
 * This class is the client side of the socket communication with the
 * backend.
 */
public class ClientSocketComm {

    /**
     * The channel, host and port are static, so every instance shares one connection and one
     * target. Setting the host on any instance changes it for all.
     */
    private static SocketChannel m_sc = null; // SocketChannel
    private final int MAX_LENGTH = 8192; // Buffer size

    private ByteBuffer m_rbuff = ByteBuffer.allocate(MAX_LENGTH);
    private ByteBuffer m_wbuff = ByteBuffer.allocate(MAX_LENGTH);
    private static String m_host;
    private static int m_port;
    private static int lowPort = 30000;
    int m_sendBufTotalLen = MAX_LENGTH;   // total length of current SendBuf
    int m_sendBufLen = 0;                 // length of populated data in SendBuf
    int m_sendBufStart = 0;               // where to start writing to the send
                                          // buffer
    byte[] m_sendBuf = new byte[MAX_LENGTH]; // Send buffer.

    int m_recvBufTotalLen;          // total length of current RecvBuf
    int m_recvBufLen;               // length of received data
    int m_recvBufStart;             // where to start reading from the received
                                    // buffer
    byte[] m_recvBuf;               // Receive buffer.

    int m_timeout;                  // remote timeout in seconds
    String m_msg; // Reply string received from server

    // Constructor
    public ClientSocketComm() {
        // init the buffers, timeout, etc
        for (int i = 0; i < MAX_LENGTH; i++)
            m_sendBuf[i] = '5';
        // Receive state starts with an empty 8192-byte buffer, and reading and writing both start
        // at 0.
        m_recvBufTotalLen = MAX_LENGTH;
        m_recvBufLen = 0;
        m_recvBufStart = 0;
        m_recvBuf = new byte[MAX_LENGTH];
        m_timeout = 3;
        m_host = "127.0.0.1";
        m_port = 12345;
    }

    public void setHostandPort(String host, int port) {
        m_host = host;
        m_port = port;
    }

    public void setHost(String host) {
        m_host = host;
    }

    public void setPort(int port) {
        m_port = port;
    }

    // Finds the first free local port from lowPort on and stores it as m_port.
    public int getValidPort() {
        int port = lowPort;
        // Ports from lowPort up to 49999 are probed by binding and closing a ServerSocket. If none
        // is free, m_port keeps its earlier value and that value is returned.
        while (port < 50000) {
            try {
                ServerSocket ss = new ServerSocket(port);
                ss.close();
                m_port = port;
                // lowPort advances past the port found, so the next call starts one higher and
                // does not return the same port again.
                lowPort = port + 1;
                break;
            } catch (IOException ex) {
                port++;
            }
        }
         return m_port;
    }
  
    public void setWriteBuffer(ByteBuffer write) {
        // The old buffer is cleared before it is replaced. The new buffer is kept by reference.
        m_wbuff.clear();
        m_wbuff = write;
    }

    public ByteBuffer getReadBuffer() {
        return m_rbuff;
    }

    public void start() throws IOException {

            InetSocketAddress address = new InetSocketAddress(m_host, m_port);
            m_sc = SocketChannel.open();
            // In blocking mode, connect returns only once the connection is made or fails, so the
            // finishConnect loop ends at once.
            m_sc.configureBlocking(true);
            m_sc.connect(address);
            while (!m_sc.finishConnect()) {

            }
      
    }

    public static SocketChannel getSocketChannel() {
        return m_sc;
    }

     public void closeSocket() {
        try {
            // Close errors are swallowed. If start was never called, m_sc is null and this throws
            // NullPointerException.
            m_sc.socket().close();

        } catch (IOException ex) {

        }
    }

}
