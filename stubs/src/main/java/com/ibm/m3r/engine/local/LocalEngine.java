/*
 * Stand-in for the map-reduce engine (the distributed in-memory runtime that runs com.ibm.m3r.java
 * jobs over many places). This one runs a job inside the current JVM as a single place: tasks run
 * on a thread pool, every pair stays in memory, nothing is spilled to disk.
 */
package com.ibm.m3r.engine.local;

import com.ibm.m3r.java.Converter;
import com.ibm.m3r.java.Engine;
import com.ibm.m3r.java.Job;
import com.ibm.m3r.java.RunningJob;
import com.ibm.m3r.java.converters.JavaConverter;

public class LocalEngine implements Engine {

    private int nativeThreadsPerPlace = Runtime.getRuntime().availableProcessors();

    /**
     * Runs the job in the calling thread and returns once it has ended.
     */
    @Override
    public <K1, V1, K2, V2, K3, V3> RunningJob run(Job<K1, V1, K2, V2, K3, V3> job) {
        LocalRunningJob<K1, V1, K2, V2, K3, V3> running = new LocalRunningJob<>(job, nativeThreadsPerPlace);
        running.execute();
        return running;
    }

    /**
     * Starts the job on a thread of its own and returns at once.
     */
    @Override
    public <K1, V1, K2, V2, K3, V3> RunningJob submit(Job<K1, V1, K2, V2, K3, V3> job) {
        final LocalRunningJob<K1, V1, K2, V2, K3, V3> running = new LocalRunningJob<>(job, nativeThreadsPerPlace);
        Thread thread = new Thread(running::execute, "m3r-local-job");
        thread.setDaemon(true);
        thread.start();
        return running;
    }

    /**
     * The engine's own converter: plain Java serialization.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public <K, V> Converter<K, V> getX10Converter() {
        return new JavaConverter();
    }

    @Override
    public void setNativeThreadsPerPlace(int nativeThreadsPerPlace) {
        if (nativeThreadsPerPlace == THREADS_CURRENT) {
            return;
        }
        this.nativeThreadsPerPlace = nativeThreadsPerPlace == THREADS_DEFAULT
                ? Runtime.getRuntime().availableProcessors() : nativeThreadsPerPlace;
    }
}
