/*
 * Serializes as a single four-byte count, which constructData always writes as zero. parseData
 * reads that count and takes nothing further from the buffer.
 */
package com.ibm.statistics.plugin;

import java.nio.ByteBuffer;

class StructData extends DataType {

	private byte[] m_data = null;
	private int m_dataLen = 0;

	public StructData() {
	}

	private ByteBuffer m_buf;

	@SuppressWarnings("unused")
	@Override
	byte[] constructData() {
		m_data = new byte[m_dataLen];
		m_buf = ByteBuffer.allocate(m_dataLen);
		m_buf.clear();
		int numOfLong = 0;
		m_buf.order(CommonClass.BO).putInt(numOfLong);
		m_buf.flip();
		m_data = m_buf.array();
		return m_data;
	}

	@Override
	int parseData(ByteBuffer sbuf) {
		int idx = 0;
		int numOfLong = 0;
		numOfLong = sbuf.order(CommonClass.BO).getInt();
		m_dataLen = 4;
		for (idx = 0; idx < numOfLong; idx++) {
		}
		return m_dataLen;
	}

	@Override
	int dataLength() {
		m_dataLen = 4;
		return m_dataLen;
	}

	@Override
	int size() {
		// Always reports zero elements.
		return 0;
	}

	@Override
	void cleanup() {
		// m_buf is allocated only by constructData.
		if (m_buf != null) m_buf.clear();
	}

}
