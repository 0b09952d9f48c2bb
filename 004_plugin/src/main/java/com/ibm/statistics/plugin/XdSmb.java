/*
 * Builds and reads one binary message: a 12-byte header of total length, command id and error
 * code, then single long, double, string and struct sections, then counted arrays of long, double
 * and string entries, then length-prefixed binary bytes, wide text and opaque bytes. Callers fill
 * the fields through the setters, call contructSendData, then take the flipped buffer from
 * getSendBuf. parseBuf walks the same layout in the same order and fills the same fields, which
 * the getters expose. Every integer uses CommonClass.BO, and wide characters take two bytes on
 * Windows and four elsewhere, so both ends must agree on platform and order. Parsing appends to
 * the array lists, so an instance should go through cleanupAllData or cleanup before it is reused.
 */
package com.ibm.statistics.plugin;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class XdSmb {
    /**
     * Total message size in bytes, including its own four-byte prefix; contructSendData computes
     * it, and parseBuf stores the value it reads but does not use it to bound reading.
     */
    private int m_dataLen;
    /**
     * The command and error code change only through their setters and parseBuf; neither cleanup
     * method resets them.
     */
    private CommandAction m_cmdAction;
    private int m_errCode;
    private LongData m_longData;
    private DoubleData m_doubleData;
    private StringData m_stringData;
    private StructData m_structData;
    private ArrayList<LongData> m_longArrayData;
    private ArrayList<DoubleData> m_doubleArrayData;
    private ArrayList<StringData> m_stringArrayData;
    /**
     * Byte and character counts are kept beside their arrays, and the encoder writes these counts,
     * so each must match its array; the setters, parseBuf and cleanupAllData keep them in step.
     */
    private int m_binaryDataLen ;
    private byte[] m_binaryData;
    private String m_wstringData;
    /**
     * Counted in UTF-16 chars, not bytes.
     */
    private int m_wstringDataLen;
    private byte[] m_voidData = null;
    private int m_voidDataLen;
    /**
     * Encoded message built by contructSendData; after the flip it reads from position 0 up to
     * m_dataLen.
     */
    private ByteBuffer m_Data;

    public XdSmb() {
        m_dataLen = 0;
        m_errCode = 0;
        m_cmdAction = CommandAction.kUnknown;
        m_longData = new LongData();
        m_doubleData = new DoubleData();
        m_stringData = new StringData();
        m_structData = new StructData();
        m_longArrayData = new ArrayList<LongData>();
        m_doubleArrayData = new ArrayList<DoubleData>();
        m_stringArrayData = new ArrayList<StringData>();
        m_binaryDataLen = 0;
        m_wstringDataLen = 0;
        m_voidDataLen = 0;
        m_binaryData = null;
        m_wstringData = null;
        m_voidData = null;

        // Hands the platform's native byte order to CommonClass; every read and write in this
        // class uses CommonClass.BO.
        CommonClass.setByteOrder(ByteOrder.nativeOrder());
    }
    
    /**
     * Computes the exact size first, then allocates a buffer of that size and writes the sections
     * in wire order, reusing the bytes each section built during the sizing pass. Always returns
     * 0. Example: with empty arrays and no binary, wide or void data, the size is 36 (header 12,
     * three array counts 12, three length prefixes 12) plus the four scalar section lengths.
     */
    public int contructSendData()
    {
        byte[] longdata;
        int longdataLen;
        byte[] doubledata;
        int doubledataLen;
        byte[] stringdata;
        int stringdataLen;
        byte[] structdata;
        int structdataLen;
        ArrayList<TempData> slongdata = new ArrayList<TempData>();
        ArrayList<TempData> sdoubledata = new ArrayList<TempData>();
        ArrayList<TempData> sstringdata = new ArrayList<TempData>();

        // Header: total length, command id and error code, four bytes each.
        m_dataLen = 0;
        m_dataLen += 4;
        m_dataLen += 4;
        m_dataLen += 4;

        // Only the first dataLength() bytes of each constructData result are copied later, so the
        // length and the array must be taken from the same section state.
        longdataLen = m_longData.dataLength();
        longdata = m_longData.constructData();
        m_dataLen += longdataLen;
        doubledataLen = m_doubleData.dataLength();
        doubledata = m_doubleData.constructData();
        m_dataLen += doubledataLen;
        stringdataLen = m_stringData.dataLength();
        stringdata = m_stringData.constructData();
        m_dataLen += stringdataLen;
        structdataLen = m_structData.dataLength();
        structdata = m_structData.constructData();
        m_dataLen += structdataLen;

        // Four bytes for the long-array count, then each element's encoded size; TempData keeps
        // each element's bytes with its length for the writing pass.
        m_dataLen += 4;
        TempData temp = null;
        for (int i = 0; i < m_longArrayData.size(); i++) {
            int len = m_longArrayData.get(i).dataLength();
            byte[] data = m_longArrayData.get(i).constructData();
            temp = new TempData(data, len);
            slongdata.add(temp);
            m_dataLen += temp.tlen;
        }
        m_dataLen += 4;
        temp = null;

        for (int i = 0; i < m_doubleArrayData.size(); i++) {
            int len = m_doubleArrayData.get(i).dataLength();
            byte[] data = m_doubleArrayData.get(i).constructData();
            temp = new TempData(data, len);
            sdoubledata.add(temp);
            m_dataLen += temp.tlen;
        }
        m_dataLen += 4;
        temp = null;

        for (int i = 0; i < m_stringArrayData.size(); i++) {
            int len = m_stringArrayData.get(i).dataLength();
            byte[] data = m_stringArrayData.get(i).constructData();
            temp = new TempData(data, len);
            sstringdata.add(temp);
            m_dataLen += temp.tlen;
        }

        // Length prefix for the binary bytes; a zero length writes just the prefix.
        m_dataLen += 4;
        if (m_binaryDataLen > 0) {
            m_dataLen += m_binaryDataLen;
        }

        // The length written is m_wstringDataLen, which setWString sets together with the text.
        m_dataLen += 4;
        if (m_wstringDataLen > 0) {
            // Wide characters take two bytes each on Windows and four elsewhere, as parseBuf reads them.
            m_dataLen += (System.getProperty("os.name").toLowerCase().contains("windows") ? 2 : 4)*m_wstringDataLen;
        }

        // Length prefix for the opaque bytes.
        m_dataLen += 4;
        if (m_voidDataLen > 0) {
            m_dataLen += m_voidDataLen;
        }

        // Capacity equals the computed size, so if the writing pass produces more bytes than the
        // sizing pass counted, the put that overruns throws BufferOverflowException.
        m_Data = ByteBuffer.allocate(m_dataLen);
        m_Data.clear();

        m_Data.order(CommonClass.BO).putInt(m_dataLen);
        // The command id on the wire is offset by one from the enum ordinal
        m_Data.order(CommonClass.BO).putInt(m_cmdAction.ordinal() - 1);
        m_Data.order(CommonClass.BO).putInt(m_errCode);
        m_Data.put(longdata, 0, longdataLen);
        m_Data.put(doubledata, 0, doubledataLen);
        m_Data.put(stringdata, 0, stringdataLen);
        m_Data.put(structdata, 0, structdataLen);
        // Counts come from the live list sizes, so the lists must not change between the sizing
        // loops and here, or the counts and the element bytes disagree.
        int longsize = m_longArrayData.size();
        m_Data.order(CommonClass.BO).putInt(longsize);
        for(int i = 0; i < m_longArrayData.size(); i++)
        {
            m_Data.put(slongdata.get(i).tdata, 0, slongdata.get(i).tlen);
        }
        int doublesize = m_doubleArrayData.size();
        m_Data.order(CommonClass.BO).putInt(doublesize);
        for(int i = 0; i < m_doubleArrayData.size(); i++)
        {
            m_Data.put(sdoubledata.get(i).tdata, 0, sdoubledata.get(i).tlen);
        }
        int stringsize = m_stringArrayData.size();
        m_Data.order(CommonClass.BO).putInt(stringsize);
        for(int i = 0; i < m_stringArrayData.size(); i++)
        {
            m_Data.put(sstringdata.get(i).tdata, 0, sstringdata.get(i).tlen);
        }
        m_Data.order(CommonClass.BO).putInt(m_binaryDataLen);
        if (m_binaryDataLen > 0) {
            m_Data.put(m_binaryData);
        }

        m_Data.order(CommonClass.BO).putInt(m_wstringDataLen);
        if (m_wstringDataLen > 0) {
            // Example: "ab" on Windows writes 4 bytes as two chars in the buffer's current order,
            // which the earlier order() calls set to CommonClass.BO; elsewhere each char's code
            // value goes out as a four-byte int, 8 bytes in all.
            for(int i = 0; i < m_wstringDataLen; i++)
            {
                if (System.getProperty("os.name").toLowerCase().contains("windows"))
                    m_Data.putChar(m_wstringData.charAt(i));
                else
                    m_Data.order(CommonClass.BO).putInt(m_wstringData.charAt(i));
            }
        }

        m_Data.order(CommonClass.BO).putInt(m_voidDataLen);
        if (m_voidDataLen > 0) {
            m_Data.put(m_voidData);
        }

        // Sets the limit to the bytes written and the position to 0, so getSendBuf hands back a
        // buffer ready to read.
        m_Data.flip();
        return 0;
    }

    /**
     * Reads the layout contructSendData writes, starting at the buffer's current position. Each
     * section's parseData reports its length, and the position is then set to the section start
     * plus that length, so the next section starts at the reported offset however far the section
     * itself read. Always returns 0; a length larger than the bytes left throws
     * BufferUnderflowException from checkedLength, with earlier fields already replaced.
     */
    public int parseBuf(ByteBuffer buf)
    {
        int longLen = 0;
        int doubleLen = 0;
        int stringLen = 0;
        int structLen = 0;
        int buflen = 0;

        m_dataLen = buf.order(CommonClass.BO).getInt();
        // Example: a wire value of 2 gives index 3; an index outside the enum maps to kUnknown
        // rather than throwing.
        int cmdIndex = buf.order(CommonClass.BO).getInt() + 1;
        CommandAction[] actions = CommandAction.values();
        m_cmdAction = (cmdIndex >= 0 && cmdIndex < actions.length) ? actions[cmdIndex] : CommandAction.kUnknown;
        m_errCode = buf.order(CommonClass.BO).getInt();
        // Positions are absolute, so a buffer whose position did not start at 0 is still walked
        // correctly.
        buflen = buf.position();
        longLen = m_longData.parseData(buf);
        buflen += longLen;
        buf.position(buflen);
        doubleLen = m_doubleData.parseData(buf);
        buflen += doubleLen;
        buf.position(buflen);
        stringLen = m_stringData.parseData(buf);
        buflen += stringLen;
        buf.position(buflen);
        structLen = m_structData.parseData(buf);
        buflen += structLen;
        buf.position(buflen);
        int longarraysize = 0;
        int doublearraysize = 0;
        int stringarraysize = 0;
        int arrdatalen = 0;

        arrdatalen = 0;
        // A count may be at most the number of remaining bytes; a negative count passes the check
        // and reads no elements. Elements are appended to the existing list, so a reused instance
        // keeps its old entries unless it was cleaned first.
        longarraysize = checkedLength(buf, buf.order(CommonClass.BO).getInt(), 1);
        arrdatalen = buf.position();
        for (int i = 0; i < longarraysize; i++) {
            LongData temp = new LongData();
            int len = 0;

            len = temp.parseData(buf);
            m_longArrayData.add(temp);
            arrdatalen += len;
            buf.position(arrdatalen);
        }

        arrdatalen = 0;
        doublearraysize = checkedLength(buf, buf.order(CommonClass.BO).getInt(), 1);
        arrdatalen = buf.position();
        for (int i = 0; i < doublearraysize; i++) {
            DoubleData temp = new DoubleData();
            int len = 0;

            len = temp.parseData(buf);
            m_doubleArrayData.add(temp);
            arrdatalen += len;
            buf.position(arrdatalen);
        }

        arrdatalen = 0;
        stringarraysize = checkedLength(buf, buf.order(CommonClass.BO).getInt(), 1);
        arrdatalen = buf.position();
        for (int i = 0; i < stringarraysize; i++) {
            StringData temp = new StringData();
            int len = 0;

            len = temp.parseData(buf);
            m_stringArrayData.add(temp);
            arrdatalen += len;
            buf.position(arrdatalen);
        }

        // A negative length passes checkedLength but fails the > 0 test, leaving m_binaryData as
        // it was.
        m_binaryDataLen = checkedLength(buf, buf.order(CommonClass.BO).getInt(), 1);
        if (m_binaryDataLen > 0) {
            m_binaryData = new byte[m_binaryDataLen];
            buf.get(m_binaryData, 0, m_binaryDataLen);
        }

        // Checked inside each branch, once the width per character is known.
        m_wstringDataLen = buf.order(CommonClass.BO).getInt();
        if (m_wstringDataLen > 0) {
            if (System.getProperty("os.name").toLowerCase().contains("windows"))
            {
                // Two bytes per char, so 5 chars need at least 10 bytes left.
                checkedLength(buf, m_wstringDataLen, 2);
                char[] cvalue = new char[m_wstringDataLen];
                for (int i = 0; i < m_wstringDataLen; i++) {
                    cvalue[i] = buf.getChar();
                }
                m_wstringData = new String(cvalue);
            }
            else
            {
                // Wide characters take four bytes each outside Windows
                checkedLength(buf, m_wstringDataLen, 4);
                byte[] temp_value = new byte[4*m_wstringDataLen];
                buf.get(temp_value,0, 4*m_wstringDataLen);
                // The four-byte units are UTF-32 in the message's byte order.
                m_wstringData = new String(temp_value, Charset.forName(CommonClass.BO == ByteOrder.BIG_ENDIAN ? "UTF-32BE" : "UTF-32LE"));
            }
        }

        // Same bound as the binary length, one unit per byte.
        m_voidDataLen = checkedLength(buf, buf.order(CommonClass.BO).getInt(), 1);
        if (m_voidDataLen > 0) {
            // The existing array is reused when its length matches, so an array returned earlier
            // by getVoidData is overwritten in place by a later parse of the same size.
            if (m_voidData == null) {
                m_voidData = new byte[m_voidDataLen];
            } else if (m_voidData.length != m_voidDataLen) {
                m_voidData = null;
                m_voidData = new byte[m_voidDataLen];
            }
            buf.get(m_voidData, 0, m_voidDataLen);
        }

        return 0;
    }

    /**
     * Integer division rounds down: with 10 bytes left and 4-byte units, 2 passes and 3 throws. A
     * negative len always passes and is returned unchanged.
     */
    private static int checkedLength(ByteBuffer buf, int len, int unitSize) {
        if (len > buf.remaining() / unitSize) {
            throw new BufferUnderflowException();
        }
        return len;
    }

    public void setCommandAction(CommandAction cmdAction) {
        m_cmdAction = cmdAction;
    }

    public CommandAction getCommandAction() {
        return m_cmdAction;
    }

    public void setErrorCode(int errCode) {
        m_errCode = errCode;
    }

    public int getErrorCode() {
        return m_errCode;
    }

    /**
     * The scalar setters write into the existing section objects, and the getters return those
     * same objects, not copies.
     */
    public void setLong(int value) {
        m_longData.setValue(value);
    }

    public LongData getLongData() {
        return m_longData;
    }

    public void setDouble(double value) {
        m_doubleData.setValue(value);
    }

    public DoubleData getDoubleData() {
        return m_doubleData;
    }

    public void setString(String str) {
        m_stringData.setValue(str);
    }

    public void setSingleString(String value) {
        m_stringData.setSingleString(value);
    }

    public String getSingleString() {
        return m_stringData.getSingleString();
    }

    public StringData getStringData() {
        return m_stringData;
    }

    public String getWStringData() {
        return m_wstringData;
    }

    /**
     * The stored length is the UTF-16 char count, which contructSendData multiplies by the
     * per-character width.
     */
    public void setWString(char[] value) {
        m_wstringData = new String(value);
        m_wstringDataLen = value.length;
    }

    /**
     * The array is cloned, so later changes to the caller's array do not reach the message;
     * getBinaryString, however, returns the stored array itself.
     */
    public void setBinaryString(byte[] value) {
        m_binaryData = new byte[value.length];
        m_binaryDataLen = value.length;
        m_binaryData = value.clone();
    }

    public byte[] getBinaryString() {
        return m_binaryData;
    }

    /**
     * Appends one element; the list overload below adopts the caller's list instead, so later
     * appends, parsing and cleanupAllData act on that same list.
     */
    public void setLongArray(LongData value) {
        m_longArrayData.add(value);
    }

    public void setLongArray(ArrayList<LongData> value) {
        m_longArrayData = value;
    }

    public ArrayList<LongData> getLongArray() {
        return m_longArrayData;
    }

    public void setDoubleArray(DoubleData value) {
        m_doubleArrayData.add(value);
    }

    public void setDoubleArray(ArrayList<DoubleData> value) {
        m_doubleArrayData = value;
    }

    public ArrayList<DoubleData> getDoubleArray() {
        return m_doubleArrayData;
    }

    public void setStringArray(StringData value) {
        m_stringArrayData.add(value);
    }

    public void setStringArray(ArrayList<StringData> value) {
        m_stringArrayData = value;
    }

    public ArrayList<StringData> getStringArray() {
        return m_stringArrayData;
    }

    public void setVoidData(byte[] value) {
        m_voidData = new byte[value.length];
        m_voidDataLen = value.length;
        m_voidData = value.clone();
    }

    public byte[] getVoidData() {
        return m_voidData;
    }

    /**
     * Null until contructSendData first runs; after cleanup its position and limit are reset.
     */
    public ByteBuffer getSendBuf() {
        return m_Data;
    }

    public void cleanupStringData()
    {
        m_stringData.cleanup();
    }

    public void cleanupStructData()
    {
        m_structData.cleanup();
    }

    public void cleanupLongData()
    {
        m_longData.cleanup();
    }

    public void cleanupDoubleData()
    {
        m_doubleData.cleanup();
    }

    /**
     * Empties every payload field so the instance can be filled or parsed again; the send buffer
     * and the header fields are left alone.
     */
    public void cleanupAllData()
    {
        cleanupStringData();
        cleanupStructData();
        cleanupLongData();
        cleanupDoubleData();

        int stringarraysize = m_stringArrayData.size();
        for(int i = 0; i < stringarraysize; i++)
        {
            m_stringArrayData.get(i).cleanup();
        }
        m_stringArrayData.clear();

        int doublearraysize = m_doubleArrayData.size();
        for (int i = 0; i < doublearraysize; i++) {
            m_doubleArrayData.get(i).cleanup();
        }
        m_doubleArrayData.clear();

        int longarraysize = m_longArrayData.size();
        for (int i = 0; i < longarraysize; i++) {
            m_longArrayData.get(i).cleanup();
        }
        m_longArrayData.clear();

        // Empty arrays are kept, but the length fields below are zeroed in every case, so the
        // encoder writes only the prefixes for them.
        if (m_voidData != null && m_voidData.length > 0) {
            m_voidData = null;
        }

        if (m_binaryData != null && m_binaryData.length > 0) {
            m_binaryData = null;
        }

        if (m_wstringData != null && m_wstringData.length() > 0) {
            m_wstringData = null;
        }

        m_voidDataLen = 0;
        m_binaryDataLen = 0;
        m_wstringDataLen = 0;
    }

    /**
     * ByteBuffer.clear only resets position and limit; the old bytes stay until the next
     * contructSendData replaces the buffer.
     */
    public void cleanup()
    {
        if (m_Data != null) {
            m_Data.clear();
        }

        cleanupAllData();
        m_dataLen = 0;
    }
}
