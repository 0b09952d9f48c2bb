package com.ibm.statistics.plugin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

//Implementation of a socket client.
//Communication mode of nio is used.
public class ClientSocketComm {
	/**
	 * The channel and host/port are static, so every instance shares one connection and endpoint;
	 * the last start() or setter wins.
	 */
	private static SocketChannel m_sc;
	final private int MAX_LENGTH = 8192;	
	private ByteBuffer m_rbuff = ByteBuffer.allocate(MAX_LENGTH);
	private ByteBuffer m_wbuff = ByteBuffer.allocate(MAX_LENGTH);
	
	private static String m_host;
	private static int m_port;
	//range from which a free port for communicating is selected
	private static int miPort = 30000;
	private static int mxPort = 50000;
	/**
	 * Next port to try. It rotates through the range so that repeated calls hand out different
	 * free ports.
	 */
	private static int lowPort = 30000;
	
	int    m_sendBufTotalLen = MAX_LENGTH;
	int    m_sendBufLen  = 0;
	int    m_sendBufStart       = 0;
	byte[]  m_sendBuf;
	
	int    m_recvBufTotalLen;
	int    m_recvBufLen;
	int    m_recvBufStart;
	byte[]  m_recvBuf;
	int    m_timeout;
	String m_msg;
	
	//initialize socket parameters with default values
	public ClientSocketComm()
	{
		m_sendBuf = new byte[MAX_LENGTH];
		for( int i=0; i < MAX_LENGTH; i++ )
			m_sendBuf[i] = (byte)53;

		m_recvBufTotalLen = MAX_LENGTH;
		m_recvBufLen = 0;
		m_recvBufStart = 0;
		m_recvBuf = new byte[MAX_LENGTH];
		
		m_timeout = 3;
		m_host = "127.0.0.1";
		m_port = 12345;
	}
		
	public void setHostandPort (String host, int port)
	{
		m_host = host;
		m_port = port;	
	}
	
	public void setHost(String host)
	{
		m_host = host;
	}
	
	public void setPort(int port)
	{
		m_port = port;
	}
		
	public static void setPortRange(int minPort, int maxPort)
	{
		// An invalid range is ignored silently and the previous range is kept.
		if(minPort <=maxPort && minPort>0 && maxPort <=65535){
			miPort = minPort;
			mxPort = maxPort;
			lowPort = miPort;
		}
	}
	
	//bind in the range.
	//if the last port in range has been chosen, then start again from the beginning of the range.
	public int getValidPort(){
		// A port counts as free if a server socket can bind to it briefly. Another process may
		// still take it before it is used.
		int port = lowPort;
		// The maximum port is never tried. If no port is free, this returns the last m_port
		// unchanged.
		while(port < mxPort){
			try{
				ServerSocket tmpServer = new ServerSocket(port);
			    tmpServer.close();
				m_port = port;
                // lowPort goes up by one each time, not to port+1, so a later call may probe ports
                // that were already found busy.
                lowPort++;
				if(lowPort==mxPort)
					lowPort = miPort;
				break;
			}catch (IOException e){
				port++;			
			}
		}
		return m_port;
	}
	public void  setWriteBuffer(ByteBuffer inbuffer)
	{
		m_wbuff.clear();
		// The old buffer is dropped and the caller's buffer is used directly from now on.
		m_wbuff = inbuffer;		
	}
	public ByteBuffer getReadBuffer()
	{
		return m_rbuff;	
	}
	
	public void start() throws IOException
	{
		InetSocketAddress isa = new InetSocketAddress(m_host, m_port);
		m_sc = SocketChannel.open();
		m_sc.configureBlocking(true);
		m_sc.connect(isa);
		// In blocking mode connect() has already finished, so this loop ends at once.
		while(!m_sc.finishConnect())
		{}
	}
	
	public static SocketChannel getSocketChannel()
	{
		return m_sc;
	}
	
	//close the socket
	public void closeSocket()
	{
		try{
		     m_sc.socket().close();
		}catch(IOException e)
		{}
	}
}
