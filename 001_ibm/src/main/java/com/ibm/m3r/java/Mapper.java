/*
 * A mapper consumes a pair iterator of input and writes results to a Context. Base turns run into
 * one map call per input pair. Identity passes each pair through unchanged by calling
 * writeImmutable.
 */
package com.ibm.m3r.java;

public interface Mapper<K1, V1, K2, V2> extends Task<K2, V2> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    void run(PairIterator<K1, V1> input, Context<K2, V2> out);

    public static abstract class Base<K1, V1, K2, V2> extends Task.Base<K2, V2>
        implements Mapper<K1, V1, K2, V2> {
        abstract protected void map(K1 key, V1 value,
                                             Context<K2, V2> out);

        @Override
        public void run(PairIterator<K1, V1> input,
                        Context<K2, V2> out) {
            // advance() is called before each read, so getKey and getValue only ever see a current
            // pair. Empty input makes zero map calls.
            while (input.advance())
                map(input.getKey(), input.getValue(), out);
        }
    }

    public static class Identity<K, V> extends Base<K, V, K, V> {
        protected void map(K key, V value, Context<K, V> out) {
            out.writeImmutable(key, value);
        }
    }

}
