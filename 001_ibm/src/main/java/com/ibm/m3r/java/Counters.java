/*
 * Names the built-in counters and reads counter values by name. Because it is a
 * PairIterable<String, Long>, it can also be walked as name/count pairs. The constants fall into
 * map, combine, reduce and shuffle groups. Each constant is the name string passed to
 * Context.incrCounter and to get/contains here.
 */
package com.ibm.m3r.java;

public interface Counters extends PairIterable<String, Long> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    // Counters
    static final String MAP_INPUT_RECORDS = "M3R/map input records";

    /**
     * The mutable and immutable record counters pair with Context.writeMutable and
     * Context.writeImmutable.
     */
    static final String MAP_OUTPUT_RECORDS_MUTABLE = "M3R/map output records (mutable)";

    static final String MAP_OUTPUT_RECORDS_IMMUTABLE = "M3R/map output records (immutable)";

    /**
     * Remote and local variants split the same byte measure into two counters. A total needs both
     * read and added.
     */
    static final String MAP_OUTPUT_REMOTE_BYTES = "M3R/map output bytes (remote)";

    static final String MAP_OUTPUT_LOCAL_BYTES = "M3R/map output bytes (local)";

    /**
     * Groups count distinct keys handed to a combine or reduce call. Records count the individual
     * values inside those groups.
     */
    static final String COMBINE_INPUT_GROUPS = "M3R/combine input groups";

    static final String COMBINE_INPUT_RECORDS = "M3R/combine input records";

    static final String COMBINE_OUTPUT_RECORDS_MUTABLE = "M3R/combine output records (mutable)";

    static final String COMBINE_OUTPUT_RECORDS_IMMUTABLE = "M3R/combine output records (immutable)";

    static final String REDUCE_INPUT_GROUPS = "M3R/reduce input groups";

    static final String REDUCE_INPUT_RECORDS = "M3R/reduce input records";

    static final String REDUCE_OUTPUT_RECORDS_MUTABLE = "M3R/reduce output records (mutable)";

    static final String REDUCE_OUTPUT_RECORDS_IMMUTABLE = "M3R/reduce output records (immutable)";

    static final String REDUCE_INPUT_REMOTE_BYTES = "M3R/reduce input bytes (remote)";

    static final String REDUCE_INPUT_LOCAL_BYTES = "M3R/reduce input bytes (local)";

    static final String SHUFFLE_CHUNKS_LOCAL = "M3R/shuffle chunks (local)";

    static final String SHUFFLE_RECORDS_LOCAL = "M3R/shuffle records (local)";

    static final String SHUFFLE_CHUNKS_REMOTE = "M3R/shuffle chunks (remote)";

    static final String SHUFFLE_RECORDS_REMOTE = "M3R/shuffle records (remote)";

    /**
     * Spill counters separate user payload bytes from overhead bytes. The large variants below
     * keep the same split for large chunks.
     */
    static final String SHUFFLE_SPILL_RECORDS = "M3R/shuffle spilled records";

    static final String SHUFFLE_SPILL_CHUNKS = "M3R/shuffle spilled chunks";

    static final String SHUFFLE_SPILL_USER_BYTES = "M3R/shuffle spilled user bytes";

    static final String SHUFFLE_SPILL_OVERHEAD_BYTES = "M3R/shuffle spilled overhead bytes";

    static final String SHUFFLE_RECLAIMED_BYTES = "M3R/shuffle reclaimed by spilling bytes";

    static final String SHUFFLE_SPILL_LARGE_CHUNKS = "M3R/shuffle spilled (large) chunks";

    static final String SHUFFLE_SPILL_LARGE_USER_BYTES = "M3R/shuffle spilled (large) user bytes";

    static final String SHUFFLE_SPILL_LARGE_OVERHEAD_BYTES = "M3R/shuffle spilled (large) overhead bytes";

    /**
     * Takes a caller-supplied estimate of total map input bytes. Returns a boxed Float rather than
     * a primitive.
     */
    public abstract Float estimateMapProgress(long bytesEstimate);

    public abstract Float estimateReduceProgress();

    /**
     * Use this to test for a name before reading it with get, because get returns a primitive
     * long.
     */
    public abstract boolean contains(String name);

    public abstract long get(String name);
}
