/*
 * Stand-in part of the embedded browser library: what a finished load of the stand-in browser
 * reports to its listeners (the request, the final URL after redirects, the HTTP status and the
 * body text, or the failure). See engine/Engine.
 */
package com.teamdev.jxbrowser.navigation;

public final class LoadResult {

    private final LoadUrlParams params;
    private final String url;
    private final int statusCode;
    private final String body;
    private final Throwable error;

    LoadResult(LoadUrlParams params, String url, int statusCode, String body, Throwable error) {
        this.params = params;
        this.url = url;
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public LoadUrlParams params() {
        return params;
    }

    public String url() {
        return url;
    }

    /** 0 when the load failed before an answer came. */
    public int statusCode() {
        return statusCode;
    }

    public String body() {
        return body;
    }

    public Throwable error() {
        return error;
    }
}
