/*
 * Holds a list of strings and converts it to and from a length-prefixed byte layout in
 * CommonClass.BO order. dataLength() or parseData() sets m_dataLen, which constructData() uses as
 * the buffer size, so one of them must run before constructData(). parseData appends decoded
 * strings to the current list rather than replacing it.
 */
package com.ibm.statistics.plugin;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

class StringData extends DataType {

	private byte[] m_data = null;
	private int m_dataLen = 0;

	public StringData() {
		m_valueArray = new ArrayList<String>();
	}

	private ArrayList<String> m_valueArray;

    void setValue(String value) {
        m_valueArray.add(value);
    }
    
    String getValue(int index) { 
        return  m_valueArray.get(index);
    }
    
    ArrayList<String> getValue() {
        return  m_valueArray;
    }
	
	private ByteBuffer m_buf;

	// Layout: string count, then for each string its UTF-8 byte length followed by the bytes.
	@Override
	byte[] constructData() {
		// Sizing comes from m_dataLen. For example ["ab",""] needs 4 + (4+2) + (4+0) = 14 bytes,
		// and a smaller stale value makes a put throw BufferOverflowException.
		m_data = new byte[m_dataLen];
		m_buf = ByteBuffer.allocate(m_dataLen);
		m_buf.clear();
		int numOfString = m_valueArray.size();
		m_buf.order(CommonClass.BO).putInt(numOfString);
		byte[] strArray;
		for (int i = 0; i < numOfString; i++) {
			try {
				int len = m_valueArray.get(i).getBytes("UTF-8").length;
				m_buf.order(CommonClass.BO).putInt(len);
				if (0 != len) {
					strArray = new byte[len];
					strArray = m_valueArray.get(i).getBytes("UTF-8");
					m_buf.put(strArray, 0, len);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		m_buf.flip();
		m_data = m_buf.array();
		return m_data;
	}

	@Override
	int parseData(ByteBuffer sbuf) {
		int idx = 0;
		int numOfString = sbuf.order(CommonClass.BO).getInt();
		m_dataLen = 4;
		for (idx = 0; idx < numOfString; idx++) {
			int start = 0;
			int len = sbuf.order(CommonClass.BO).getInt();
			m_dataLen += 4;
			// Rejects a negative length, or one longer than the bytes left, before any array is
			// allocated.
			if (len < 0 || len > sbuf.remaining()) {
				throw new BufferUnderflowException();
			}
			if (0 != len) {
				byte[] strval_b = new byte[len];
				sbuf.get(strval_b, 0, len);
				m_dataLen += len;

				String str = null;
				try {
					str = new String(strval_b, "UTF-8");
					m_valueArray.add(str);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				m_valueArray.add("");
			}
		}
		return m_dataLen;
	}

	@Override
	int dataLength() {
		m_dataLen = 4;
		for (int i = 0; i < m_valueArray.size(); i++) {
			m_dataLen += 4;
			try {
				m_dataLen += m_valueArray.get(i).getBytes("UTF-8").length;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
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
	
	void setSingleString(String str) {
		m_valueArray.clear();
		m_valueArray.add(str);
	}
	
	String getSingleString() {
		// Throws IndexOutOfBoundsException when the list is empty.
		return m_valueArray.get(0);
	}
}
