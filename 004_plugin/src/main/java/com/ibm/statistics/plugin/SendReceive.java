package com.ibm.statistics.plugin;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Used to send data to the XD Server, and get the response from XD Server.
 *
 */
public class SendReceive {
    private static SocketChannel m_sc;
    /**
     * Static state shared by all callers. The socket is fetched once and fetched again after a
     * kStopSpss send.
     */
    private static boolean isFirst = true;
    
    /**
     * Constructor. Creates a ClientSocketComm.
     */
    public SendReceive(){
            new ClientSocketComm();

    }
  
    /**
     * Send the data to XD server,the data is encapsulated in smb.
     * @param smb The encapsulated data which was sent to XD server.
     * @throws StatsException If any exception occurs, then a detail exception is thrown.
     */
	public static void SendData(XdSmb smb) throws StatsException {
		//build the data to send in smb
		smb.contructSendData();
		//check if the first connection to XDServer 
		if (isFirst) {
			m_sc = ClientSocketComm.getSocketChannel();
			isFirst = false;
		}
		//Send data to the xdServer
		try {
			// Write the send buffer to the SocketChannel.
			ByteBuffer byteBuffer = smb.getSendBuf();
			// A SocketChannel write may send only part of the buffer, so it repeats until nothing
			// remains.
			while (byteBuffer.hasRemaining()) {
				m_sc.write(byteBuffer);
			}
		} catch (Exception e) {
			// Any write failure becomes error 1025, and the underlying cause is not attached.
			throw new StatsException(1025);
		}
		//If the procedure is end, we need to make sure the next connection is the first one.
		if (smb.getCommandAction() == CommandAction.kStopSpss) {
			isFirst = true;
		}
	}
	

	/**
	 * Used to receive the data from XD server into an XdSmb.
	 * @param smb The smb which will hold the data from XD server.
	 */
	public static void ReceiveData(XdSmb smb)
	{
        ByteBuffer buf = null;       
        int currSize = 8 * 1024;
        buf = ByteBuffer.allocate( currSize );
        buf.clear();
        ByteBuffer extendBuf = null; 
        int readSize = 0; 
        try { 
              readSize = m_sc.read(buf);
              //The first 4 bytes is the total size of the message.
              buf.flip();
              // The 4-byte length prefix is read in CommonClass.BO byte order and gives the total
              // message size.
              int len = buf.order(CommonClass.BO).getInt();
               
              // A message that fits in the first 8192-byte read is parsed from that buffer.
              if (len <= currSize) {
                       extendBuf = buf; 
                       buf.position(buf.limit()).limit(Math.max(len, buf.limit()));
                       while (buf.hasRemaining() && m_sc.read(buf) >= 0) {
                       }
                       extendBuf.flip();
              } else {  
                       // Example: len 20000 allocates 20000 bytes, copies what the first read got,
                       // then reads straight into extendBuf until it is full.
                       extendBuf = ByteBuffer.allocate(len);
                       buf.rewind();
                       extendBuf.put(buf);
                       len = len - currSize;
                       //If the data has not been received yet, we continue to read until we have all of them.
                       while (extendBuf.capacity() != extendBuf.position()) {
                               readSize = m_sc.read(extendBuf);
                               if (readSize < 0) {
                                       throw new IOException("Connection closed before the message was complete");
                               }
                               len = len - readSize;
                       }
                       extendBuf.flip();
               }  
              smb.parseBuf(extendBuf); 
        }catch (IOException e){
        	// On IOException the trace is printed and smb is not parsed.
        	e.printStackTrace();
        }        
	}
	
	/**
	 * Used to receive the data from XD server into an ExtensionSmb.
	 * @param smb The smb which will hold the data from XD server.
	 */
	public static void ReceiveData(ExtensionSmb smb)
	{
        ByteBuffer buf = null;       
        int currSize = 8 * 1024;
        buf = ByteBuffer.allocate( currSize );
        buf.clear();
        ByteBuffer extendBuf = null; 
        int readSize = 0; 
        //If the receiveData is called by the first time, we need to get the SocketChannel.
        if(isFirst){
			m_sc = ClientSocketComm.getSocketChannel();
			isFirst = false;
        }
        try { 
              readSize = m_sc.read(buf);
              //The first 4 bytes is the total size of the message.
              buf.flip();
              int len = buf.order(CommonClass.BO).getInt();
               
              if (len <= currSize) {
                       extendBuf = buf; 
                       buf.position(buf.limit()).limit(Math.max(len, buf.limit()));
                       while (buf.hasRemaining() && m_sc.read(buf) >= 0) {
                       }
                       extendBuf.flip();
              } else {  
                       extendBuf = ByteBuffer.allocate(len);
                       buf.rewind();
                       extendBuf.put(buf);
                       // len counts bytes still expected. Example: 20000 minus a first read of
                       // 8192 leaves 11808.
                       len = len - readSize;      
                       //If the data has not been received yet, we continue to read until we have all of them.
                       while (len > 0) {
                               buf.clear();
                               readSize = m_sc.read(buf);
                               // End of stream stops the loop, and whatever arrived is parsed.
                               if (readSize < 0) {
                                       break;
                               }
                               buf.flip();
                               len = len - readSize;
                               
                               // Each chunk is read into the 8 KB buffer and then copied into
                               // extendBuf after flip.
                               extendBuf.put(buf);
                       }
                       extendBuf.flip();
               }  
              smb.parseBuf(extendBuf); 
        }catch (IOException e){
        	e.printStackTrace();
        }        
	}
}
