/*
 * Task record of the single-JVM map-reduce engine stand-in (see LocalEngine); every task runs on
 * place 0.
 */
package com.ibm.m3r.engine.local;

import com.ibm.m3r.java.Counters;
import com.ibm.m3r.java.TaskInfo;

class LocalTaskInfo implements TaskInfo {

    private final int taskType;
    private final int rank;
    private final LocalCounters counters = new LocalCounters();
    private final long startTime = System.currentTimeMillis();
    private volatile long endTime;

    LocalTaskInfo(int taskType, int rank) {
        this.taskType = taskType;
        this.rank = rank;
        counters.plan(taskType == TASK_TYPE_MAP ? 1 : 0, taskType == TASK_TYPE_REDUCE ? 1 : 0);
    }

    LocalCounters localCounters() {
        return counters;
    }

    void end() {
        endTime = System.currentTimeMillis();
        if (taskType == TASK_TYPE_MAP) {
            counters.mapEnded();
        } else {
            counters.reduceEnded();
        }
    }

    @Override
    public long place() {
        // Fixed at 0 in this stub, whereas the distributed engine reports the place that ran the
        // task.
        return 0;
    }

    @Override
    public int rank() {
        return rank;
    }

    @Override
    public int taskType() {
        return taskType;
    }

    @Override
    public boolean isType(int type) {
        return (taskType & type) != 0;
    }

    @Override
    public Counters counters() {
        return counters;
    }

    @Override
    public long startTime() {
        return startTime;
    }

    /**
     * Zero while the task runs.
     */
    @Override
    public long endTime() {
        return endTime;
    }
}
