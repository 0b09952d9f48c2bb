/*
 * Wraps another Converter and passes every key and value serialization and deserialization through
 * to it, while keeping running totals of calls and bytes for each of the four operations.
 * Serialize calls are counted after the wrapped converter returns, so only successful results are
 * tallied. Deserialize calls are counted before delegating, so input that fails to decode still
 * adds to the totals. The getters read these totals; nothing resets them.
 */
package com.ibm.m3r.java.converters;

import com.ibm.m3r.java.Converter;

public class ConverterWithStats<K,V> implements Converter<K,V> {
    
        
        static String _copyright="Licensed Materials - Property of Acme Labs\n" + 
                "(C) Copyright Acme Labs 2010, 2014 All Rights Reserved\n" + 
                "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Labs.";


    private final Converter<K,V> base;
    
    public ConverterWithStats(Converter<K, V> base) {
        this.base=base;
    }

    @Override
    public byte[] serializeKey(K k) {
        // The byte count is the length of the returned array, so serializing keys of 10 and 6
        // bytes gives a count of 2 and a byte total of 16.
        byte[] ret = base.serializeKey(k);
        serializeKeyCount++;
        serializeKeyBytes+=ret.length;
        
        return ret;
    }

    @Override
    public byte[] serializeValue(V v) {
        byte[] ret = base.serializeValue(v);
        serializeValueCount++;
        serializeValueBytes+=ret.length;
        
        return ret;
    }
    
    @Override
    public K deserializeKey(byte[] keyData) {
        deserializeKeyCount++;
        // A null array throws NullPointerException here, before the wrapped converter is reached.
        deserializeKeyBytes+=keyData.length;
        return base.deserializeKey(keyData);
    }

    @Override
    public V deserializeValue(byte[] valueData) {
        deserializeValueCount++;
        deserializeValueBytes+=valueData.length;
        return base.deserializeValue(valueData);
    }
    
    
    public long getSerializeKeyCount() {
        return serializeKeyCount;
    }

    public long getSerializeValueCount() {
        return serializeValueCount;
    }

    public long getDeserializeKeyCount() {
        return deserializeKeyCount;
    }

    public long getDeserializeValueCount() {
        return deserializeValueCount;
    }

    public long getSerializeKeyBytes() {
        return serializeKeyBytes;
    }

    public long getSerializeValueBytes() {
        return serializeValueBytes;
    }

    public long getDeserializeKeyBytes() {
        return deserializeKeyBytes;
    }

    public long getDeserializeValueBytes() {
        return deserializeValueBytes;
    }

    /**
     * All eight totals start at zero and only increase for the life of the wrapper.
     */
    private long serializeKeyCount=0, serializeValueCount=0, deserializeKeyCount=0, deserializeValueCount=0; 
    private long serializeKeyBytes=0, serializeValueBytes=0, deserializeKeyBytes=0, deserializeValueBytes=0;
    
}
