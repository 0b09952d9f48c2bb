/*
 * Describes a map-reduce job through callbacks. These cover job setup and cleanup, opening and
 * closing numbered map inputs, a mapper per input, sort and grouping comparators, an optional
 * combiner, partitioning of intermediate pairs, and a reducer and output per reducer. Sizing and
 * serialization hooks are also declared. K1/V1 type the map input, K2/V2 the intermediate pairs,
 * and K3/V3 the reduce output. Base supplies a default for every method except getMapper and
 * getReducer, which a subclass must provide.
 */
package com.ibm.m3r.java;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;

public interface Job<K1, V1, K2, V2, K3, V3> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Flags are distinct bits combined with OR and returned by getFlags. For example, FLAG_DEBUG |
     * FLAG_PROFILE is 1 + 4 = 5.
     */
    static final int FLAG_DEBUG = 1;

    static final int FLAG_DEBUG_MESSAGES = 1 << 1;

    static final int FLAG_PROFILE = 1 << 2;

    static final int FLAG_PROFILE_FINE = 1 << 3;

    static final int FLAG_ENABLE_SPILL = 1 << 4;

    int getFlags();

    int getMappersPerPlace();

    int getReducersPerPlace();

    void setupJob();

    void cleanupJob();

    PairIterator<K1, V1> openMapInput(int mapId);

    Mapper<K1, V1, K2, V2> getMapper(int mapId);

    void closeMapInput(int mapId);

    Comparator<K2> getComparator();

    Comparator<K2> getGroupingComparator();

    Reducer<K2, V2, K2, V2> getCombiner();

    int partitionK2(K2 key, V2 value, int numPartitions);

    void openReduceOutput(int reduceId);

    Reducer<K2, V2, K3, V3> getReducer(int reduceId);

    void writeReduceOutput(int reduceID, K3 key, V3 value);

    void closeReduceOutput(int reduceId);

    SortingParameters getSortingParameters(int reducer);

    long mapOutputBufferSize();

    long memoryBudget();

    int getConcurrentMapTasksPerPlace();

    int getConcurrentReduceTasksPerPlace();

    Converter<K2, V2> getConverter(boolean combining, int numPartitions);

    byte[] serializeJob();

    JobDeserializer<K1, V1, K2, V2, K3, V3> getJobDeserializer();

    public abstract static class Base<K1, V1, K2, V2, K3, V3> implements
            Job<K1, V1, K2, V2, K3, V3> {
        /**
         * Default: no flag bits set.
         */
        @Override
        public int getFlags() {
            return 0;
        }

        @Override
        public int getMappersPerPlace() {
            // Default of four mappers, and four reducers below, per place.
            return 4;
        }

        @Override
        public int getReducersPerPlace() {
            return 4;
        }

        /**
         * Callback run before the entire job begins executing.
         */
        @Override
        public void setupJob() {
        }

        /**
         * Callback run after the entire job finishes executing.
         */
        @Override
        public void cleanupJob() {
        }

        @Override
        public PairIterator<K1, V1> openMapInput(int mapId) {
            // Default input is empty: advance() is false at once, so Mapper.Base.run makes no map
            // calls.
            return new PairIterator<K1, V1>() {
                @Override
                public boolean advance() {
                    return false;
                }

                public K1 getKey() {
                    return null;
                }

                public V1 getValue() {
                    return null;
                }
            };
        }

        @Override
        abstract public Mapper<K1, V1, K2, V2> getMapper(int mapId);

        @Override
        public void closeMapInput(int mapId) {
        }

        @Override
        public Comparator<K2> getComparator() {
            // Orders keys by their natural ordering. A K2 that is not Comparable throws
            // ClassCastException, and a null first key throws NullPointerException.
            return new Comparator<K2>() {
                @SuppressWarnings({ "unchecked", "rawtypes" })
                public int compare(K2 o1, K2 o2) {
                    return ((Comparable) o1).compareTo(o2);
                }
            };
        }

        @Override
        public Comparator<K2> getGroupingComparator() {
            // By default grouping uses the sort comparator, so only keys that compare as 0 share a
            // group.
            return getComparator();
        }

        @Override
        public Reducer<K2, V2, K2, V2> getCombiner() {
            return null;
        }

        @Override
        public int partitionK2(K2 key, V2 value, int numPartitions) {
            // Masking clears the sign bit, so a negative hashCode still gives a result in [0,
            // numPartitions). Example: hashCode -7 masks to 2147483641, and 2147483641 % 4 = 1.
            // Passing numPartitions 0 throws ArithmeticException, and a null key throws
            // NullPointerException.
            return (Integer.MAX_VALUE & key.hashCode()) % numPartitions;
        }

        @Override
        public void openReduceOutput(int reduceId) { // do nothing
        }

        @Override
        abstract public Reducer<K2, V2, K3, V3> getReducer(int reduceId);

        @Override
        public void writeReduceOutput(int reduceId, K3 key, V3 value) { // do nothing
        }

        @Override
        public void closeReduceOutput(int reduceId) { // do nothing
        }

        @Override
        public SortingParameters getSortingParameters(int reducer) {
            // Default scratch files come from File.createTempFile with a fixed prefix and str as
            // the suffix. They are marked deleteOnExit as well, so a file missed by deleteTmpFile
            // still goes when the JVM exits.
            return new SortingParameters() {
                public File tmpFile(String str) {
                    try {
                        final File f = File.createTempFile(
                                "m3r_sorting_tmp", str);
                        f.deleteOnExit();
                        return f;
                    } catch (IOException e) {
                        // Wraps the checked IOException because tmpFile declares no checked
                        // exceptions.
                        throw new RuntimeException(e);
                    }
                }

                public void deleteTmpFile(File file) {
                    // The boolean result of delete is ignored, so a failed delete goes unreported.
                    file.delete();
                }
            };
        }

        @Override
        public long memoryBudget() {
            // Default budget 0 makes mapOutputBufferSize also 0, unless a subclass overrides one
            // of the two.
            return 0;
        }

        @Override
        public long mapOutputBufferSize() {
            // 1/10 of the memory budget
            return memoryBudget() / 10;
        }

        @Override
        public int getConcurrentMapTasksPerPlace() {
            // Integer.MAX_VALUE places no practical cap on concurrent map tasks, and the same
            // holds for reduce tasks below.
            return Integer.MAX_VALUE;
        }

        @Override
        public int getConcurrentReduceTasksPerPlace() {
            return Integer.MAX_VALUE;
        }

        @Override
        public Converter<K2, V2> getConverter(boolean combining,
                                              int numPartitions) {
            // Default returns null, as do serializeJob and getJobDeserializer below.
            return null;
        }

        @Override
        public byte[] serializeJob() {
            return null;
        }

        @Override
        public JobDeserializer<K1, V1, K2, V2, K3, V3> getJobDeserializer() {
            return null;
        }
    }
}
