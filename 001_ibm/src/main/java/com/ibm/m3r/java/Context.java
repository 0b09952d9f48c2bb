/*
 * Declares the sink a running task writes to: named counter increments, two write methods split
 * into mutable and immutable forms, a cancellation query and a yield call.
 */
package com.ibm.m3r.java;

public interface Context<K, V> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    public abstract void incrCounter(String name, long amount);

    public abstract void writeMutable(K key, V value);

    /**
     * Both identity mapper and identity reducer emit through this method rather than writeMutable.
     */
    public abstract void writeImmutable(K key, V value);

    public abstract boolean isCancelled();

    public abstract void yield();
}
