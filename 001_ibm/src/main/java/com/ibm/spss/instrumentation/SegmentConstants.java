package com.ibm.spss.instrumentation;

/**
 * Settings of the usage-data sender, read from system properties.
 */
class SegmentConstants {
    /** The batch endpoint; SegmentSender posts to its built-in address when this is not set. */
    static final String SEGMENT_URL_PROPERTY = "instrumentation.segment.url";

    /** The write key the batches are sent under; empty when not set. */
    static final String SEGMENT_WRITE_KEY_PROPERTY = "instrumentation.segment.writekey";

    static String getSegmentWriteKey() {
        // Never null: an unset key reads as the empty string.
        return System.getProperty(SEGMENT_WRITE_KEY_PROPERTY, "");
    }
}
