/*
 * Chains a sequence of pair iterators into one stream. Each pair of one source is yielded before
 * the next source is pulled. advance() stays on the current source until it runs dry, then pulls
 * further sources, skipping null and empty ones. getKey and getValue read from whichever source
 * last advanced successfully.
 */
package com.ibm.m3r.java;

import java.util.Iterator;

public class ConcatPairIterator<K, V> implements PairIterator<K, V> {
    static String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    private final Iterator<? extends PairIterator<K, V>> iters;
    /**
     * Null until the first source is taken. After advance() returns false it still holds the last
     * source tried.
     */
    private PairIterator<K, V> cur;

    public ConcatPairIterator(Iterator<? extends PairIterator<K, V>> iters) {
        this.iters = iters;
    }

    @Override
    public boolean advance() {
        // Trying the current source first keeps sources from being skipped after their first pair.
        if (cur != null && cur.advance()) return true;
        while (iters.hasNext()) {
            cur = iters.next();
            if (cur != null && cur.advance()) return true;
        }
        return false;
    }

    @Override
    public K getKey() {
        // Valid only after advance() returned true; before any source is taken, cur is null and
        // this throws NullPointerException.
        return cur.getKey();
    }

    @Override
    public V getValue() {
        return cur.getValue();
    }
}
