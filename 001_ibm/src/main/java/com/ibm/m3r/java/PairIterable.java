/*
 * Supplies a PairIterator over key/value pairs. Counters extends it with String names and Long
 * counts.
 */
package com.ibm.m3r.java;

public interface PairIterable<K, V> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    public PairIterator<K, V> pairIterator();
}
