/*
 * Holds a list of ints and converts it to and from an int count followed by each value, using the
 * byte order in `CommonClass.BO`. `dataLength` and `parseData` set the byte size that
 * `constructData` allocates.
 */
package com.ibm.statistics.plugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;

class LongData extends DataType {
	private  byte[]  m_data = null;
    private int m_dataLen = 0;
    private ArrayList<Integer> m_valueArray;
    private ByteBuffer m_buf;
    
    public LongData()
    {  	
    	m_valueArray = new ArrayList<Integer>();
    }
    void setValue(int InVal)
    {
    	m_valueArray.add(InVal);
    }
    
    int getValue(int index)
    {
        return m_valueArray.get(index);
    }
    ArrayList<Integer> getValue()
    {
        return m_valueArray;
    }

	@Override
	byte[] constructData() {
		// Buffer size comes from the last `dataLength` or `parseData` call. For example, three
		// values need 4 + 3×4 = 16 bytes; if `m_dataLen` is still 0, the first `putInt` throws a
		// `BufferOverflowException`.
		m_data = new byte[m_dataLen];
        m_buf = ByteBuffer.allocate(m_dataLen);
        m_buf.clear();
		int len = m_valueArray.size();
       m_buf.order(CommonClass.BO).putInt(len);
       for(int i = 0; i < len; i++)
       {
       		m_buf.order(CommonClass.BO).putInt(m_valueArray.get(i));
       }
       m_buf.flip();
       // Returns the whole backing array, so `flip` has no effect on what the caller gets.
       m_data = m_buf.array();
		
		return m_data;
	}

	@Override
	int parseData(ByteBuffer buf) {
	    // A reused instance holds only the values of the message parsed last.
	    m_valueArray.clear();
	    // Returns the number of bytes consumed: 4 for the count plus 4 per value.
	    int valuelen = buf.order(CommonClass.BO).getInt(); 
	    m_dataLen = 4;
	    for(int i = 0; i < valuelen; i++)
	    {
	        int value = 0;
	        value = buf.order(CommonClass.BO).getInt();
	        m_dataLen +=  4;
	        m_valueArray.add(value);
		}
	    return  m_dataLen;
	}

	@Override
	int dataLength() {
		m_dataLen = 4;
		m_dataLen += 4 * m_valueArray.size();
		return m_dataLen;
	}

	@Override
	int size() {
		return m_valueArray.size();
	}

	@Override
	void cleanup() {
		m_valueArray.clear();
		// m_buf is allocated only by constructData.
		if (m_buf != null) m_buf.clear();
	}
}
