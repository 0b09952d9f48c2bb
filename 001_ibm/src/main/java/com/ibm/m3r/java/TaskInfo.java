/*
 * Record of one task: its place, rank, type code, counters, and start and end times.
 */
package com.ibm.m3r.java;

public interface TaskInfo {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    static final int TASK_TYPE_MAP = 1;

    static final int TASK_TYPE_REDUCE = 2;

    /**
     * All 32 bits set, equal to -1 as an int. It therefore contains both the MAP bit 1 and the
     * REDUCE bit 2.
     */
    static final int TASK_TYPE_ALL = 0xFFFFFFFF;

    long place();

    int rank();

    int taskType();

    boolean isType(int type);

    Counters counters();

    long startTime();

    long endTime();
}
