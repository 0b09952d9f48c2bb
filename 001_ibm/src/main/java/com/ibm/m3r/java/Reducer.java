/*
 * A reducer consumes groups, each a key paired with an Iterator over its values, and writes to a
 * Context. Base's final run calls reduce once per group. Identity writes every value under its
 * key, so a group of three values yields three output pairs. Job.getCombiner returns this same
 * interface with output types equal to input types.
 */
package com.ibm.m3r.java;

import java.util.Iterator;

public interface Reducer<K2, V2, K3, V3> extends Task<K3, V3> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    void run(PairIterator<K2, Iterator<V2>> input,
             Context<K3, V3> out);

    public static abstract class Base<K2, V2, K3, V3> extends Task.Base<K3, V3>
        implements Reducer<K2, V2, K3, V3> {
        abstract protected void reduce(K2 key, Iterator<V2> values,
                                       Context<K3, V3> out);

        @Override
        public final void run(PairIterator<K2,Iterator<V2>> iterator, Context<K3, V3> out) {
            while (iterator.advance())
                reduce(iterator.getKey(), iterator.getValue(), out);
        }
    }

    public static final class Identity<K,V> extends Base<K,V,K,V> {
        @Override
        protected void reduce(K key, Iterator<V> values, Context<K,V> out) {
            // Consumes the values iterator fully, writing each value as it is read.
            while (values.hasNext())
                out.writeImmutable(key, values.next());
        }
    }
}
