/*
 * Stand-in for the embedded browser library's logging switch: it sets the level of the
 * java.util.logging logger the stand-in browser writes to ("com.teamdev.jxbrowser").
 */
package com.teamdev.jxbrowser.logging;

public final class Logger {

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.teamdev.jxbrowser");

    private Logger() {
    }

    public static void level(Level level) {
        LOG.setLevel(level.julLevel);
    }
}
