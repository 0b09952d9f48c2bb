/*
 * Declares conversion of keys and values to and from byte arrays, with one pair of methods for
 * keys and one for values. Job.getConverter and Engine.getX10Converter return instances of it.
 */
package com.ibm.m3r.java;

public interface Converter<K, V> {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    public byte[] serializeKey(K key);

    public byte[] serializeValue(V value);

    public K deserializeKey(byte[] bytes);

    public V deserializeValue(byte[] bytes);
}
