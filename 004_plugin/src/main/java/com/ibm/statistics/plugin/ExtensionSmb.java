/*
 * Decodes a native-byte-order message into a table keyed by entry name, where each entry maps item
 * keys to a list of Integers, Doubles or Strings. Each entry is written as an int length and name
 * bytes, then an int item count. Each item is an int length and key bytes, an int type, an int
 * column, an int value count and then the values. The result lives in a static table shared by all
 * instances, which `parseBuf` replaces and `cleanup` empties in place.
 */
package com.ibm.statistics.plugin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Hashtable;

public class ExtensionSmb {
    private int m_dataLen;
    private ByteBuffer m_Data;
    /**
     * Static, so a later parse by any instance replaces what `getExtargs` returns.
     */
    private static Hashtable<String,Hashtable<String, Object>> m_Extargs;
    
    public ExtensionSmb()
    {
    	m_dataLen = 0;
    	// Sets the shared byte order used by every reader of `CommonClass.BO`, not just this
    	// instance.
    	CommonClass.setByteOrder(ByteOrder.nativeOrder());
    }
    public void parseBuf(ByteBuffer buf)
    {       
    	String value ;
    	String emptyValue ;
    	int valueLen;
    	String keyName;
    	byte[] valueBytes ;
    	 
    	m_Extargs=new Hashtable<>();
        
    	m_dataLen = buf.order(CommonClass.BO).getInt();
    	int  ExArgmSize = buf.order(CommonClass.BO).getInt();
        for(int i = 0; i < ExArgmSize; i++)
        {
        	int len = buf.order(CommonClass.BO).getInt();
        	byte [] tmpbuff = new byte[len];
        	  // A zero length gives an empty name without reading any bytes.
        	  if(0 != len)
        	  {
        		  buf.get(tmpbuff,0,len);
        		  // Decoded with the platform default charset.
        		  keyName = new String(tmpbuff);
        	  }else{
        		     keyName = new String("");
        	  }

            //Extarg  
            Hashtable<String, Object> tmpExtarg = new Hashtable<String, Object>();
            
            int itemCount = buf.order(CommonClass.BO).getInt();
            
            for(int j = 0; j < itemCount; j++)
            {
                int len1 = buf.order(CommonClass.BO).getInt();
                byte[] tmpbuff1 = new byte[len1];
                String key;
                if(0 != len1)
                {
                	buf.get(tmpbuff1,0,len1);
                	
                	 key = new String(tmpbuff1);
                  }else{
                	  key = new String("");
                	 }

                //Extarg item; 
                int ntype = buf.order(CommonClass.BO).getInt(); //Type  
				// The column value is read only to advance the buffer past it.
				buf.order(CommonClass.BO).getInt(); //col
				// Type codes: 0 is a list of ints, 1 a list of doubles, 2 a list of
				// length-prefixed strings.
				switch (ntype) {
				case 0: {
					int m_Valuesize = buf.order(CommonClass.BO).getInt();
					ArrayList<Integer> a = new ArrayList<Integer>();
					for (int k = 0; k < m_Valuesize; k++) {
						a.add(buf.order(CommonClass.BO).getInt());
					}
					 tmpExtarg.put(key, a);
					
					break;
				}
				case 1: {
					int m_Valuesize = buf.order(CommonClass.BO).getInt();
					ArrayList<Double> a = new ArrayList<Double>();
					for (int k = 0; k < m_Valuesize; k++) {
						a.add(buf.order(CommonClass.BO).getDouble());
					}
					 tmpExtarg.put(key, a);
					break;
				}
				case 2: {
					int m_Valuesize = buf.order(CommonClass.BO).getInt();
					ArrayList<String> a = new ArrayList<String>();
					for (int k = 0; k < m_Valuesize; k++) {
						valueLen = 0;
						valueLen = buf.order(CommonClass.BO).getInt();
						if (0 != valueLen) {
							valueBytes = new byte[valueLen];

							buf.get(valueBytes, 0, valueLen);
							m_dataLen += valueLen;
							value = new String(valueBytes);

							a.add(value);

						} else {
							emptyValue = new String("");
							a.add(emptyValue);
						}
					}
					
					tmpExtarg.put(key, a);
					break;
				}
				// Any other type consumes nothing beyond the type and column and stores no entry
				// for this key.
				default: {
					System.out.println("Do not support type");
				}
				}

            }
            // If an entry name appears twice, the later table replaces the earlier one.
            m_Extargs.put(keyName, tmpExtarg);
        }
        
    }
    /**
     * Clears the shared table itself, so any reference obtained from `getExtargs` is emptied as
     * well.
     */
    public void cleanup()
    {
    	// m_Data is never assigned in this class, so it may be null here.
    	if (m_Data != null) {
    		m_Data.clear();
    	}
        m_dataLen = 0;
        if (m_Extargs != null) {
        	m_Extargs.clear();
        }
    }
    public int getDataLen()
    {
    	return m_dataLen;
    }
    
    public Hashtable<String, Hashtable<String, Object>>  getExtargs()
    {
         // Returns the shared table itself; this is null until the first parse.
         return m_Extargs;
    }
}
