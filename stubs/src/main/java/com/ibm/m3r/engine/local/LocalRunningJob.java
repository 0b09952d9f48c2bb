/*
 * A job run by the single-JVM map-reduce engine stand-in (see LocalEngine). It runs the job's
 * steps in the order the com.ibm.m3r.java API lays down: setupJob; each map task (openMapInput,
 * mapper setup/run/commit, abort on failure, closeMapInput) writing into one partition per reducer
 * chosen by partitionK2; the optional combiner over each partition of a map task; sorting by
 * getComparator and grouping by getGroupingComparator; each reduce task (openReduceOutput,
 * reducer run with its output handed to writeReduceOutput, closeReduceOutput); cleanupJob.
 */
package com.ibm.m3r.engine.local;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import com.ibm.m3r.java.Context;
import com.ibm.m3r.java.Converter;
import com.ibm.m3r.java.Counters;
import com.ibm.m3r.java.Job;
import com.ibm.m3r.java.Mapper;
import com.ibm.m3r.java.MultipleExceptions;
import com.ibm.m3r.java.PairIterator;
import com.ibm.m3r.java.Reducer;
import com.ibm.m3r.java.RunningJob;
import com.ibm.m3r.java.Task;
import com.ibm.m3r.java.TaskInfo;
import com.ibm.m3r.java.converters.ConverterWithStats;
import com.ibm.m3r.java.converters.JavaConverter;

/**
 * Runs the whole job on one place in this JVM: each map task's output stays in memory as one list
 * per reducer, and each reduce task reads its list from every map output directly, where the
 * distributed engine spreads tasks over many places and moves map output between them.
 */
class LocalRunningJob<K1, V1, K2, V2, K3, V3> implements RunningJob {

    private static final String[] STATE_NAMES = { "", "NOT_STARTED", "SETUP", "RUNNING", "CLEANUP",
            "SUCCEEDED", "FAILED", "KILLED" };

    private final Job<K1, V1, K2, V2, K3, V3> job;
    private final int threads;
    private final LocalCounters counters = new LocalCounters();
    private final List<TaskInfo> taskInfos = Collections.synchronizedList(new ArrayList<TaskInfo>());
    private final List<Throwable> failures = Collections.synchronizedList(new ArrayList<Throwable>());
    private final List<CompletionCallback> callbacks = new ArrayList<>();
    private int state = STATE_NOT_STARTED;
    private Throwable exception;
    private volatile boolean killed;

    private int numReducers;
    private Converter<K2, V2> converter;

    LocalRunningJob(Job<K1, V1, K2, V2, K3, V3> job, int threads) {
        this.job = job;
        this.threads = Math.max(1, threads);
    }

    /** One pair kept in memory between the map and the reduce side. */
    private static final class Pair<K, V> {
        final K key;
        final V value;

        Pair(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    private interface TaskBody {
        void run(int id) throws Throwable;
    }

    void execute() {
        try {
            setState(STATE_SETUP);
            job.setupJob();
            setState(STATE_RUNNING);
            int numMappers = job.getMappersPerPlace();
            numReducers = job.getReducersPerPlace();
            counters.plan(numMappers, numReducers);
            converter = job.getConverter(job.getCombiner() != null, numReducers);
            if (converter == null) {
                converter = javaConverter();
            }
            final List<List<List<Pair<K2, V2>>>> mapOutputs = new ArrayList<>();
            for (int i = 0; i < numMappers; i++) {
                mapOutputs.add(null);
            }
            runTasks(numMappers, job.getConcurrentMapTasksPerPlace(), id -> mapOutputs.set(id, runMap(id)));
            if (failures.isEmpty() && !killed) {
                runTasks(numReducers, job.getConcurrentReduceTasksPerPlace(), id -> runReduce(id, mapOutputs));
            }
        } catch (Throwable t) {
            failures.add(t);
        }
        setState(STATE_CLEANUP);
        try {
            job.cleanupJob();
        } catch (Throwable t) {
            failures.add(t);
        }
        List<CompletionCallback> toNotify;
        synchronized (this) {
            if (!failures.isEmpty()) {
                exception = new MultipleExceptions(failures.toArray(new Throwable[0]));
                state = STATE_FAILED;
            } else {
                state = killed ? STATE_KILLED : STATE_SUCCEEDED;
            }
            toNotify = new ArrayList<>(callbacks);
            callbacks.clear();
            notifyAll();
        }
        for (CompletionCallback callback : toNotify) {
            callback.notify(this);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <K, V> Converter<K, V> javaConverter() {
        return new JavaConverter();
    }

    /**
     * Runs tasks 0..count-1 on a pool of at most the engine's threads and the job's concurrency
     * cap; each failure is kept, and tasks not yet started after a kill are skipped.
     */
    private void runTasks(int count, int concurrent, final TaskBody body) throws InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, Math.min(threads, concurrent)));
        try {
            List<Future<?>> futures = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                final int id = i;
                futures.add(pool.submit(() -> {
                    if (killed) {
                        return;
                    }
                    try {
                        body.run(id);
                    } catch (Throwable t) {
                        failures.add(t);
                    }
                }));
            }
            for (Future<?> f : futures) {
                try {
                    f.get();
                } catch (java.util.concurrent.ExecutionException e) {
                    failures.add(e.getCause());
                }
            }
        } finally {
            pool.shutdown();
        }
    }

    private static <K, V> void runTask(Task<K, V> task, Context<K, V> ctx, Runnable run) throws Throwable {
        try {
            task.setup(ctx);
            run.run();
            task.commit(ctx);
        } catch (Throwable t) {
            try {
                task.abort(ctx, t);
            } catch (Throwable t2) {
                t.addSuppressed(t2);
            }
            throw t;
        }
    }

    private List<List<Pair<K2, V2>>> runMap(int mapId) throws Throwable {
        LocalTaskInfo info = new LocalTaskInfo(TaskInfo.TASK_TYPE_MAP, mapId);
        taskInfos.add(info);
        final OutputContext ctx = new OutputContext(info, Counters.MAP_OUTPUT_RECORDS_MUTABLE,
                Counters.MAP_OUTPUT_RECORDS_IMMUTABLE, Counters.MAP_OUTPUT_LOCAL_BYTES);
        try {
            final PairIterator<K1, V1> input = job.openMapInput(mapId);
            try {
                final Mapper<K1, V1, K2, V2> mapper = job.getMapper(mapId);
                final PairIterator<K1, V1> counted = new PairIterator<K1, V1>() {
                    @Override
                    public boolean advance() {
                        boolean more = input.advance();
                        if (more) {
                            ctx.incrCounter(Counters.MAP_INPUT_RECORDS, 1);
                        }
                        return more;
                    }

                    @Override
                    public K1 getKey() {
                        return input.getKey();
                    }

                    @Override
                    public V1 getValue() {
                        return input.getValue();
                    }
                };
                runTask(mapper, ctx, () -> mapper.run(counted, ctx));
            } finally {
                job.closeMapInput(mapId);
            }
            ctx.flushBytes();
            List<List<Pair<K2, V2>>> partitions = ctx.partitions;
            final Reducer<K2, V2, K2, V2> combiner = job.getCombiner();
            if (combiner != null) {
                for (int p = 0; p < partitions.size(); p++) {
                    if (partitions.get(p).isEmpty()) {
                        continue;
                    }
                    final OutputContext cctx = new OutputContext(info, Counters.COMBINE_OUTPUT_RECORDS_MUTABLE,
                            Counters.COMBINE_OUTPUT_RECORDS_IMMUTABLE, null);
                    final PairIterator<K2, Iterator<V2>> groups = group(partitions.get(p), info,
                            Counters.COMBINE_INPUT_GROUPS, Counters.COMBINE_INPUT_RECORDS);
                    runTask(combiner, cctx, () -> combiner.run(groups, cctx));
                    // a combiner keeps the keys it is given, so its output stays in this partition
                    List<Pair<K2, V2>> combined = new ArrayList<>();
                    for (List<Pair<K2, V2>> part : cctx.partitions) {
                        combined.addAll(part);
                    }
                    partitions.set(p, combined);
                }
            }
            return partitions;
        } finally {
            info.end();
            counters.mapEnded();
        }
    }

    private void runReduce(final int reduceId, List<List<List<Pair<K2, V2>>>> mapOutputs) throws Throwable {
        LocalTaskInfo info = new LocalTaskInfo(TaskInfo.TASK_TYPE_REDUCE, reduceId);
        taskInfos.add(info);
        try {
            List<Pair<K2, V2>> input = new ArrayList<>();
            for (List<List<Pair<K2, V2>>> mapOutput : mapOutputs) {
                List<Pair<K2, V2>> chunk = mapOutput.get(reduceId);
                if (!chunk.isEmpty()) {
                    // Every chunk counts as a local shuffle in this stub, since all map outputs
                    // sit in the same JVM as the reducer; no chunk or record ever reaches the
                    // remote shuffle counters.
                    incr(info, Counters.SHUFFLE_CHUNKS_LOCAL, 1);
                    incr(info, Counters.SHUFFLE_RECORDS_LOCAL, chunk.size());
                    input.addAll(chunk);
                }
            }
            final PairIterator<K2, Iterator<V2>> groups = group(input, info, Counters.REDUCE_INPUT_GROUPS,
                    Counters.REDUCE_INPUT_RECORDS);
            job.openReduceOutput(reduceId);
            try {
                final Reducer<K2, V2, K3, V3> reducer = job.getReducer(reduceId);
                final Context<K3, V3> ctx = new BaseContext<K3, V3>(info) {
                    @Override
                    public void writeMutable(K3 key, V3 value) {
                        // handed over at once, so the caller may reuse the objects afterwards
                        incrCounter(Counters.REDUCE_OUTPUT_RECORDS_MUTABLE, 1);
                        job.writeReduceOutput(reduceId, key, value);
                    }

                    @Override
                    public void writeImmutable(K3 key, V3 value) {
                        incrCounter(Counters.REDUCE_OUTPUT_RECORDS_IMMUTABLE, 1);
                        job.writeReduceOutput(reduceId, key, value);
                    }
                };
                runTask(reducer, ctx, () -> reducer.run(groups, ctx));
            } finally {
                job.closeReduceOutput(reduceId);
            }
        } finally {
            info.end();
            counters.reduceEnded();
        }
    }

    /**
     * Sorts the pairs by the job's comparator (stable, so equal keys keep the map order) and walks
     * them group by group, a group being the run of keys equal to its first key under the grouping
     * comparator.
     */
    private PairIterator<K2, Iterator<V2>> group(final List<Pair<K2, V2>> pairs, final LocalTaskInfo info,
            final String groupsCounter, final String recordsCounter) {
        final Comparator<K2> sort = job.getComparator();
        final Comparator<K2> grouping = job.getGroupingComparator();
        pairs.sort((a, b) -> sort.compare(a.key, b.key));
        return new PairIterator<K2, Iterator<V2>>() {
            private int next = 0;
            private K2 key;
            private Iterator<V2> values;

            @Override
            public boolean advance() {
                if (next >= pairs.size()) {
                    return false;
                }
                final int start = next;
                key = pairs.get(start).key;
                int end = start + 1;
                while (end < pairs.size() && grouping.compare(key, pairs.get(end).key) == 0) {
                    end++;
                }
                next = end;
                final int stop = end;
                incr(info, groupsCounter, 1);
                incr(info, recordsCounter, stop - start);
                values = new Iterator<V2>() {
                    private int i = start;

                    @Override
                    public boolean hasNext() {
                        return i < stop;
                    }

                    @Override
                    public V2 next() {
                        if (i >= stop) {
                            throw new java.util.NoSuchElementException();
                        }
                        return pairs.get(i++).value;
                    }
                };
                return true;
            }

            @Override
            public K2 getKey() {
                return key;
            }

            @Override
            public Iterator<V2> getValue() {
                return values;
            }
        };
    }

    private void incr(LocalTaskInfo info, String name, long amount) {
        info.localCounters().incr(name, amount);
        counters.incr(name, amount);
    }

    private abstract class BaseContext<K, V> implements Context<K, V> {
        final LocalTaskInfo info;

        BaseContext(LocalTaskInfo info) {
            this.info = info;
        }

        @Override
        public void incrCounter(String name, long amount) {
            incr(info, name, amount);
        }

        @Override
        public boolean isCancelled() {
            return killed;
        }

        @Override
        public void yield() {
            Thread.yield();
        }
    }

    /**
     * Collects the (K2, V2) pairs of a map or combine task, one list per reduce partition.
     * writeMutable keeps a copy made through the job's converter (Java serialization when the job
     * has none); writeImmutable keeps the objects given.
     */
    private class OutputContext extends BaseContext<K2, V2> {
        final List<List<Pair<K2, V2>>> partitions = new ArrayList<>();
        private final String mutableCounter;
        private final String immutableCounter;
        private final String bytesCounter;
        private final ConverterWithStats<K2, V2> copier = new ConverterWithStats<>(converter);

        OutputContext(LocalTaskInfo info, String mutableCounter, String immutableCounter, String bytesCounter) {
            super(info);
            this.mutableCounter = mutableCounter;
            this.immutableCounter = immutableCounter;
            this.bytesCounter = bytesCounter;
            for (int i = 0; i < numReducers; i++) {
                partitions.add(new ArrayList<Pair<K2, V2>>());
            }
        }

        private void add(K2 key, V2 value) {
            partitions.get(job.partitionK2(key, value, numReducers)).add(new Pair<>(key, value));
        }

        @Override
        public void writeMutable(K2 key, V2 value) {
            incrCounter(mutableCounter, 1);
            add(copier.deserializeKey(copier.serializeKey(key)), copier.deserializeValue(copier.serializeValue(value)));
        }

        @Override
        public void writeImmutable(K2 key, V2 value) {
            incrCounter(immutableCounter, 1);
            add(key, value);
        }

        void flushBytes() {
            long bytes = copier.getSerializeKeyBytes() + copier.getSerializeValueBytes();
            if (bytesCounter != null && bytes > 0) {
                incrCounter(bytesCounter, bytes);
            }
        }
    }

    private synchronized void setState(int newState) {
        state = newState;
    }

    @Override
    public synchronized int getState() {
        return state;
    }

    @Override
    public String getStateString() {
        return STATE_NAMES[getState()];
    }

    @Override
    public boolean isComplete() {
        return getState() >= STATE_SUCCEEDED;
    }

    @Override
    public boolean isSuccessful() {
        return getState() == STATE_SUCCEEDED;
    }

    @Override
    public synchronized void waitForCompletion() {
        while (state < STATE_SUCCEEDED) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public void notifyOnCompletion(CompletionCallback callback) {
        synchronized (this) {
            if (state < STATE_SUCCEEDED) {
                callbacks.add(callback);
                return;
            }
        }
        callback.notify(this);
    }

    @Override
    public void throwIfFailed() throws Throwable {
        Throwable t = getException();
        if (t != null) {
            throw t;
        }
    }

    @Override
    public void throwUncheckedIfFailed() {
        Throwable t = getException();
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t != null) {
            throw new RuntimeException(t);
        }
    }

    @Override
    public synchronized Throwable getException() {
        return exception;
    }

    @Override
    public Counters getCounters() {
        return counters;
    }

    /**
     * Tasks not yet started are skipped, running ones see isCancelled; cleanupJob still runs and
     * the job ends KILLED (FAILED if a task failed).
     */
    @Override
    public void kill() {
        if (!isComplete()) {
            killed = true;
        }
    }

    @Override
    public List<TaskInfo> getTaskInfos(int type) {
        List<TaskInfo> result = new ArrayList<>();
        synchronized (taskInfos) {
            for (TaskInfo info : taskInfos) {
                if (info.isType(type)) {
                    result.add(info);
                }
            }
        }
        return result;
    }
}
