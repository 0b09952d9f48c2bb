/*
 * Stand-in for the embedded browser library's logging levels, mapped onto java.util.logging.
 */
package com.teamdev.jxbrowser.logging;

public enum Level {
    ALL(java.util.logging.Level.ALL),
    OFF(java.util.logging.Level.OFF);

    final java.util.logging.Level julLevel;

    Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }
}
