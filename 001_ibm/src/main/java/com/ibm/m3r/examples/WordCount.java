/*
 * Counts how often each word occurs in one text file, running as a job on the local map/reduce
 * engine. setupJob reads the whole file into memory, and openMapInput reads from that list, so
 * setupJob has to run before any map input is opened. Each map task walks every second line,
 * splits it into lowercased words and emits (word, 1). One summing class serves as both combiner
 * and reducer. writeReduceOutput stores each final total in a sorted map, which main prints after
 * the run, followed by the job counters.
 */
package com.ibm.m3r.examples;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import com.ibm.m3r.engine.local.LocalEngine;
import com.ibm.m3r.java.Context;
import com.ibm.m3r.java.Counters;
import com.ibm.m3r.java.Job;
import com.ibm.m3r.java.Mapper;
import com.ibm.m3r.java.PairIterator;
import com.ibm.m3r.java.Reducer;
import com.ibm.m3r.java.RunningJob;

/**
 * Counts the words of a text file: two map tasks share its lines, a combiner sums each task's
 * counts, two reducers sum them per word. Usage: WordCount FILE
 */
public class WordCount extends Job.Base<Long, String, String, Integer, String, Integer> {

    private final String file;
    /**
     * Stays null until setupJob runs; the map input iterators index into it directly.
     */
    private List<String> lines;
    /**
     * Keeps the words sorted, so main prints them alphabetically, and accepts puts from more than
     * one thread.
     */
    private final Map<String, Integer> counts = new ConcurrentSkipListMap<>();

    public WordCount(String file) {
        this.file = file;
    }

    public Map<String, Integer> getCounts() {
        return counts;
    }

    @Override
    public int getMappersPerPlace() {
        return 2;
    }

    @Override
    public int getReducersPerPlace() {
        return 2;
    }

    @Override
    public void setupJob() {
        try {
            lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Map task mapId reads lines mapId, mapId + 2, mapId + 4 ... keyed by line number.
     */
    @Override
    public PairIterator<Long, String> openMapInput(final int mapId) {
        return new PairIterator<Long, String>() {
            private int line = mapId - getMappersPerPlace();

            @Override
            public boolean advance() {
                line += getMappersPerPlace();
                return line < lines.size();
            }

            @Override
            public Long getKey() {
                return (long) line;
            }

            @Override
            public String getValue() {
                return lines.get(line);
            }
        };
    }

    @Override
    public Mapper<Long, String, String, Integer> getMapper(int mapId) {
        return new Mapper.Base<Long, String, String, Integer>() {
            @Override
            protected void map(Long lineNumber, String line, Context<String, Integer> out) {
                // Locale.ROOT keeps the lowercasing independent of the default locale. Any run of
                // characters that are neither letters nor digits separates words, so "Don't stop"
                // gives "don", "t" and "stop"; a line that starts with a separator yields an empty
                // first piece, which the isEmpty check drops.
                for (String word : line.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                    if (!word.isEmpty()) {
                        out.writeImmutable(word, 1);
                    }
                }
            }
        };
    }

    /**
     * Addition can be regrouped, so summing each map task's partial counts in the combiner and
     * summing those again in the reducer gives the same total as one sum.
     */
    private static class Sum extends Reducer.Base<String, Integer, String, Integer> {
        @Override
        protected void reduce(String word, Iterator<Integer> values, Context<String, Integer> out) {
            int sum = 0;
            while (values.hasNext()) {
                sum += values.next();
            }
            out.writeImmutable(word, sum);
        }
    }

    @Override
    public Reducer<String, Integer, String, Integer> getCombiner() {
        return new Sum();
    }

    @Override
    public Reducer<String, Integer, String, Integer> getReducer(int reduceId) {
        return new Sum();
    }

    @Override
    public void writeReduceOutput(int reduceId, String word, Integer count) {
        // A later put for the same word replaces the earlier value.
        counts.put(word, count);
    }

    public static void main(String[] args) throws Throwable {
        // Any argument count other than one prints the usage and exits with status 2.
        if (args.length != 1) {
            System.err.println("usage: WordCount FILE");
            System.exit(2);
        }
        WordCount job = new WordCount(args[0]);
        RunningJob running = new LocalEngine().run(job);
        // Raises the job's failure before anything is printed, so counts from a failed run are
        // never shown.
        running.throwIfFailed();
        for (Map.Entry<String, Integer> e : job.getCounts().entrySet()) {
            System.out.println(e.getKey() + "\t" + e.getValue());
        }
        // A blank line separates the word counts from the engine counters.
        System.out.println();
        Counters counters = running.getCounters();
        PairIterator<String, Long> it = counters.pairIterator();
        while (it.advance()) {
            System.out.println(it.getKey() + "\t" + it.getValue());
        }
    }
}
