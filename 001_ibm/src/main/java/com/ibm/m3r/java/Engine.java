/*
 * Entry point for executing a Job. run and submit each return a RunningJob handle, getX10Converter
 * supplies a Converter, and setNativeThreadsPerPlace takes a per-place thread count.
 */
package com.ibm.m3r.java;

public interface Engine {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Two int constants with values 0 and -1, of the same type as the setNativeThreadsPerPlace
     * parameter.
     */
    static final int THREADS_DEFAULT = 0;

    static final int THREADS_CURRENT = -1;

    <K1, V1, K2, V2, K3, V3> RunningJob run(Job<K1, V1, K2, V2, K3, V3> job);

    /**
     * Returns the same RunningJob handle type as run. Callers can use waitForCompletion or
     * notifyOnCompletion on it to learn when the job ends.
     */
    public abstract <K1, V1, K2, V2, K3, V3> RunningJob submit(
            Job<K1, V1, K2, V2, K3, V3> job);

    <K, V> Converter<K, V> getX10Converter();

    void setNativeThreadsPerPlace(int nativeThreadsPerPlace);
}
