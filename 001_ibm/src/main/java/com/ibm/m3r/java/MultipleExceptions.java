/*
 * Unchecked exception that bundles an array of throwables. Iteration, the message, toString and
 * each printStackTrace overload walk the array in order and tolerate null entries. No cause or
 * message is passed to the superclass, so all reporting comes from these overrides.
 */
package com.ibm.m3r.java;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Iterator;

public class MultipleExceptions extends RuntimeException implements Iterable<Throwable>{
    static String _copyright = "Licensed Materials - Property of Examplesoft\n"
        + "(C) Copyright Examplesoft Ltd. 2010, 2014 All Rights Reserved\n"
        + "US Government Users Restricted Rights "
        + "- Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Examplesoft Ltd.";

    private static final long serialVersionUID = 1L;
    /**
     * Holds the caller's array itself. A null array makes iterator() and the printStackTrace
     * methods throw NullPointerException.
     */
    private Throwable[] exceptions;

    public MultipleExceptions(Throwable[] exceptions) {
        this.exceptions = exceptions;
    }

    @Override
    public Iterator<Throwable> iterator() {
        return Arrays.asList(exceptions).iterator();
    }

    @Override
    public String getMessage() {
        // Joins the entries' messages with ", " inside brackets. Messages "a" and "b" give
        // "MultipleExceptions[a, b]", and an empty array gives "MultipleExceptions[]".
        final StringBuilder sb = new StringBuilder();
        sb.append("MultipleExceptions[");

        final Iterator<Throwable> iter = iterator();
        // The first entry is written without a separator, and the loop below prefixes ", " to
        // every later one. A null entry prints as "null".
        if (iter.hasNext()) {
            final Throwable t = iter.next();
            sb.append(t == null ? "null" : t.getMessage());
        }
        while (iter.hasNext()) {
            sb.append(", ");
            final Throwable t = iter.next();
            sb.append(t == null ? "null" : t.getMessage());
        }

        sb.append("]");
        return sb.toString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Same layout as getMessage but uses each entry's toString, which includes its class name.
        sb.append("MultipleExceptions: [");

        final Iterator<Throwable> iter = iterator();
        if (iter.hasNext()) {
            final Throwable t = iter.next();
            sb.append(t == null ? "null" : t.toString());
        }
        while (iter.hasNext()) {
            sb.append(", ");
            final Throwable t = iter.next();
            sb.append(t == null ? "null" : t.toString());
        }

        sb.append("]");
        return sb.toString();
    }

    @Override 
    public void printStackTrace(PrintStream s) {
        // Each entry gets an index prefix. A null entry prints only its prefix, so the next prefix
        // follows on the same line.
        for (int i = 0; i < exceptions.length; i++) {
            s.print("MultipleExceptions[");
            s.print(i);
            s.print("]::");
            final Throwable t = exceptions[i];
            if (t != null) t.printStackTrace(s);
        }
    }

    @Override 
    public void printStackTrace(PrintWriter s) {
        for (int i = 0; i < exceptions.length; i++) {
            s.print("MultipleExceptions[");
            s.print(i);
            s.print("]::");
            final Throwable t = exceptions[i];
            if (t != null) t.printStackTrace(s);
        }
    }

    @Override 
    public void printStackTrace() {
        for (int i = 0; i < exceptions.length; i++) {
            System.err.print("MultipleExceptions[");
            System.err.print(i);
            System.err.print("]::");
            final Throwable t = exceptions[i];
            // The no-argument printStackTrace also writes to System.err, so each trace lands after
            // its prefix.
            if (t != null) t.printStackTrace();
        }
    }
}
