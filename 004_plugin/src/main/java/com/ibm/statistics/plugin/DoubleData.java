package com.ibm.statistics.plugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Child of DataType for double array exchanges.
 */
class DoubleData extends DataType
{
  private byte[] m_data = null;
  private int m_dataLen = 0;
  private ArrayList<Double> m_valueArray = new ArrayList<Double>();
  private ByteBuffer m_buf;

  /**
   * Empty Constructor
   */
  public DoubleData(){

  }
  
  /**
   * Appends the value of the double param to the array.
   * @param val double param to be added to the class member.
   */
  void setValue(double val){
    m_valueArray.add(val);
  }

  /**
   * Gets the array element specified by the index.
   * @param index the param to index the array element.
   * @return double array element.
   */
  double getValue(int index) {
    return (m_valueArray.get(index));
  }

  /**
   * Gets the list of doubles.
   * @return list of doubles.
   */
  ArrayList<Double> getValue() {
    return (m_valueArray);
  }
  
  /**
   * Overrides function DataType.constructData. This method flattens the
   * array of double values in a byte stream. It returns the byte[] in the
   * format of first 4 bytes signifies # of elements present in the array
   * followed by all bytes of those elements.
   * @return Returns byte[] in the format of first 4 bytes signifies # of elements 
   *         present in the array followed by all bytes of those elements.
   */
  byte[] constructData() {
    // m_dataLen must already be set by dataLength(); otherwise the buffer is too small and putInt
    // or putDouble overflows it.
    m_data = new byte[m_dataLen];
    m_buf = ByteBuffer.allocate(m_dataLen); 
    // The array is returned whole, so its length equals m_dataLen: 4 bytes for the count plus 8
    // bytes per value, for example 28 bytes for 3 values.
    m_buf.clear();

    int siz = m_valueArray.size();
    m_buf.order(CommonClass.BO).putInt(siz);
    for (int i = 0; i < siz; i++) {
        m_buf.order(CommonClass.BO).putDouble(m_valueArray.get(i));
    }

    m_buf.flip();

    m_data = m_buf.array();

    return (m_data);
  }
  
  /**
   * Overrides function DataType.parseData. The method reverses the 
   * construction in constructData. First 4 bytes represent the # of elements
   * in the array and then the elements.
   * @param buf ByteBuffer (byte array) to be parsed for the array elements.
   * @return returns the Byte size of the array, which is the size of the 
   *         # of elements plus the size of each array element.
   */
  int parseData(ByteBuffer buf) {
    //Get the length of the array
    int length = buf.order(CommonClass.BO).getInt();
    
    //Size of the length of the array
    m_dataLen = 4;
    
    //Parse the array elements
    for (int i = 0; i < length; i++) {
      double tempDouble = 0;
      
      tempDouble = buf.order(CommonClass.BO).getDouble();
      // The returned byte count is 4 + 8·n, for example 20 for two elements.
      m_dataLen += 8;
      
      m_valueArray.add(tempDouble);
    }
    
    return (m_dataLen);
  }
  
    /**
   * Overrides function DataType.dataLength. Returns # of bytes 
   * in the object.
   * @return returns the Byte size of the array.
   */
  int dataLength() {
    m_dataLen = 4;  //4 is set for the # of elements in the array.

    //Add 8 more bytes for each elements in the array
    m_dataLen += 8*m_valueArray.size();

    return (m_dataLen);
  }
  
/**
   * Overrides function DataType.size.
   * @return num of elements present in the object.
   */
  int size() {
    return (m_valueArray.size());
  }
  
/**
    * Overrides function DataType.cleanup. This method cleans the array, and the
    * ByteBuffer associated with the object.
    */
   void cleanup() {
      m_valueArray.clear();
      // m_buf is created only by constructData.
      if (m_buf != null) m_buf.clear();
   }
}
