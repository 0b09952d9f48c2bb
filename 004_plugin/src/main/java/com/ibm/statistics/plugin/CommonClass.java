package com.ibm.statistics.plugin;

import java.nio.ByteOrder;

/**
 * Shared data lengths and byte order.
 */
class CommonClass {
    /** The byte-order*/
    public static ByteOrder BO = null;

    /**
     * These are byte widths matching Java's types: int 4, double 8 and char 2.
     */
    public static final int INT_LEN = 4;
    public static final int DOUBLE_LEN = 8;
    public static final int CHAR_LEN = 2;
    public static final int OBS_LEN = 32;

   
    /**
     * Set the byte order.
     * @param bo The byte order.
     */
    static void setByteOrder(ByteOrder bo) {
        // BO stays null until this method is called.
        BO = bo;
    }
}
