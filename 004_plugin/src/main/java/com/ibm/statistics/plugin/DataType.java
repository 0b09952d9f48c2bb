package com.ibm.statistics.plugin;

import java.nio.ByteBuffer;

/**
 * Base class for data type used to exchange data with the backend.
 *
 */
abstract class DataType
{
  /**
   * Abstract function to be implemented by child classes.
   * Child class should implement the function to construct data in Byte array.
   * @return byte[] data in Byte Array format
   */
  abstract byte[] constructData();

  /**
   * Abstract function to be implemented by child classes.
   * Child class should implement the function to parse the ByteBuffer and store contents
   * in child class.
   * @param buf ByteBuffer to be parsed.
   * @return int indicating the number of bytes parsed.
   */
  abstract int parseData(ByteBuffer buf);

  /**
   * Abstract function to be implemented by child classes.
   * Child class should implement to return number of bytes required to accommodate data.
   * @return int size of bytes
   */
  abstract int dataLength();

  /**
   * Abstract function to be implemented by child classes.
   * Child should implement this to returns number of elements present in the object.
   * @return int
   */
  abstract int size();

  /**
   * Abstract function to be implemented by child classes.
   * Child should implement this to release any resource.
   */
  abstract void cleanup();
}
