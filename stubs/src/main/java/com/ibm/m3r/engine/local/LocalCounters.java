/*
 * Counters of the single-JVM map-reduce engine stand-in (see LocalEngine): named long values plus
 * the number of map and reduce tasks planned and ended, for the progress estimates.
 */
package com.ibm.m3r.engine.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.m3r.java.Counters;
import com.ibm.m3r.java.PairIterator;

class LocalCounters implements Counters {

    private final Map<String, Long> values = new LinkedHashMap<>();
    private int mapsPlanned;
    private int mapsEnded;
    private int reducesPlanned;
    private int reducesEnded;

    synchronized void incr(String name, long amount) {
        values.merge(name, amount, Long::sum);
    }

    synchronized void plan(int maps, int reduces) {
        mapsPlanned = maps;
        reducesPlanned = reduces;
    }

    synchronized void mapEnded() {
        mapsEnded++;
    }

    synchronized void reduceEnded() {
        reducesEnded++;
    }

    @Override
    public synchronized boolean contains(String name) {
        return values.containsKey(name);
    }

    @Override
    public synchronized long get(String name) {
        Long value = values.get(name);
        return value == null ? 0 : value;
    }

    /**
     * The share of map tasks ended; the byte estimate is not needed when the tasks are counted in
     * one JVM. Null until the tasks are planned.
     */
    @Override
    public synchronized Float estimateMapProgress(long bytesEstimate) {
        return mapsPlanned == 0 ? null : (float) mapsEnded / mapsPlanned;
    }

    @Override
    public synchronized Float estimateReduceProgress() {
        return reducesPlanned == 0 ? null : (float) reducesEnded / reducesPlanned;
    }

    /**
     * Iterates over a copy taken now, in the order the counters were first set.
     */
    @Override
    public synchronized PairIterator<String, Long> pairIterator() {
        final List<Map.Entry<String, Long>> entries = new ArrayList<>();
        for (Map.Entry<String, Long> e : values.entrySet()) {
            entries.add(Map.entry(e.getKey(), e.getValue()));
        }
        return new PairIterator<String, Long>() {
            private int index = -1;

            @Override
            public boolean advance() {
                return ++index < entries.size();
            }

            @Override
            public String getKey() {
                return entries.get(index).getKey();
            }

            @Override
            public Long getValue() {
                return entries.get(index).getValue();
            }
        };
    }
}
