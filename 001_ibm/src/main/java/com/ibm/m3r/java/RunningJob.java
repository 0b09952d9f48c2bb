/*
 * Handle on a job given to an Engine. It exposes state codes, a completion test and wait,
 * completion callbacks, failure reporting, counters, kill, and task records filtered by type.
 */
package com.ibm.m3r.java;

import java.util.List;

public interface RunningJob {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * State codes 1 through 7 for comparison with getState's result.
     */
    static final int STATE_NOT_STARTED = 1;

    static final int STATE_SETUP = 2;

    static final int STATE_RUNNING = 3;

    static final int STATE_CLEANUP = 4;

    static final int STATE_SUCCEEDED = 5;

    static final int STATE_FAILED = 6;

    static final int STATE_KILLED = 7;

    int getState();

    String getStateString();

    boolean isComplete();

    boolean isSuccessful();

    void waitForCompletion();

    public static interface CompletionCallback {
        void notify(final RunningJob job);
    }

    void notifyOnCompletion(CompletionCallback callback);

    /**
     * Declares Throwable, so callers must catch or rethrow it. throwUncheckedIfFailed below
     * declares nothing.
     */
    void throwIfFailed() throws Throwable;

    void throwUncheckedIfFailed();

    Throwable getException();

    Counters getCounters();

    void kill();

    /**
     * Takes an int task type. TaskInfo defines TASK_TYPE_MAP, TASK_TYPE_REDUCE and TASK_TYPE_ALL
     * as such codes.
     */
    List<TaskInfo> getTaskInfos(int type);

}
