/*
 * Converts Serializable keys and values to bytes and back using standard Java object
 * serialization, so any Serializable type can be stored without a custom encoding. Keys and values
 * share one private helper for each direction, and checked IO and class-lookup failures are
 * rethrown as RuntimeException wrapping the cause.
 */
package com.ibm.m3r.java.converters;

import com.ibm.m3r.java.Converter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class JavaConverter<K extends Serializable, V extends Serializable> implements Converter<K,V> {
    static String _copyright="Licensed Materials - Property of Acme Labs\n" + 
            "(C) Copyright Acme Labs 2014, 2014 All Rights Reserved\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Labs.";


    private byte[] serialize(Object v)
    {
        try {
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            ObjectOutputStream oos=new ObjectOutputStream(baos);
            oos.writeObject(v);
            // Flushing pushes the buffered object data into the byte stream; toByteArray could
            // otherwise miss part of it.
            oos.flush();
            return baos.toByteArray();
        } catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] serializeKey(K k) {
        return serialize(k);
    }

    @Override
    public byte[] serializeValue(V v) {
        return serialize(v);
    }

    
    private Object deserialize(byte[] data)
    {
        try {
            ByteArrayInputStream bais=new ByteArrayInputStream(data);
            // The ObjectInputStream constructor reads the stream header, so bytes that were not
            // written by serialize fail here with IOException.
            ObjectInputStream ois=new ObjectInputStream(bais);
            return ois.readObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public K deserializeKey(byte[] keyData) {
        // Because of erasure this cast is not checked here; a stored object of another type
        // surfaces as ClassCastException where the caller uses the result.
        return (K) deserialize(keyData);
    }

    @Override
    public V deserializeValue(byte[] valueData) {
        return (V) deserialize(valueData);
    }

}
