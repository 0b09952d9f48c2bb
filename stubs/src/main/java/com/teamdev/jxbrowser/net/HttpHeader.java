/*
 * Stand-in for the embedded browser library's HTTP header (name and value) sent with a load.
 * The browser itself is a commercial product that is not served; see engine/Engine.
 */
package com.teamdev.jxbrowser.net;

public final class HttpHeader {

    private final String name;
    private final String value;

    private HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static HttpHeader of(String name, String value) {
        return new HttpHeader(name, value);
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }
}
