/*
 * Stand-in for the embedded browser library's cookie, kept by the stand-in cookie store (see
 * CookieStore and engine/Engine).
 */
package com.teamdev.jxbrowser.cookie;

import java.net.HttpCookie;

public final class Cookie {

    private final HttpCookie cookie;

    Cookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    @Override
    public String toString() {
        return cookie.toString();
    }
}
