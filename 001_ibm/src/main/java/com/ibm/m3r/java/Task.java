/*
 * Lifecycle hooks shared by mappers and reducers: setup before work, commit on completion, and
 * abort with the causing throwable. Base makes all three no-ops, so Mapper.Base and Reducer.Base
 * subclasses override only what they need.
 */
package com.ibm.m3r.java;

public interface Task<K, V> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    void setup(Context<K, V> ignore);

    void commit(Context<K, V> out);

    void abort(Context<K, V> ignore, Throwable e);

    public static class Base<K, V> implements Task<K, V> {
        @Override
        public void setup(Context<K, V> ignore) {
        }

        @Override
        public void commit(Context<K, V> out) {
            // standard: do nothing here
        }

        @Override
        public void abort(Context<K, V> ignore, Throwable e) {
            // standard: do nothing here
        }
    }
}
