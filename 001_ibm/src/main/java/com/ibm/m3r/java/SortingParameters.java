/*
 * Lets a job choose where sorting scratch files are made and how they are removed. Job.Base's
 * default creates system temp files and deletes them on request or at JVM exit.
 */
package com.ibm.m3r.java;

import java.io.File;

public interface SortingParameters {
    static final String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    File tmpFile(String str);

    void deleteTmpFile(File file);
}
