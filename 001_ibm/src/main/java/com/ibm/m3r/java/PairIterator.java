/*
 * Cursor-style iteration. advance() moves to the next pair and reports whether one exists, and
 * getKey/getValue then read that pair. Unlike java.util.Iterator, advance() must come before the
 * first read.
 */
package com.ibm.m3r.java;

public interface PairIterator<K, V> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    public abstract boolean advance();

    public abstract K getKey();

    public abstract V getValue();
}
