/*
 * Stand-in for the embedded browser library's cookie store: the cookies the stand-in browser got
 * over HTTP, kept by the JDK's java.net.CookieManager. See engine/Engine.
 */
package com.teamdev.jxbrowser.cookie;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class CookieStore {

    private final CookieManager manager;

    public CookieStore(CookieManager manager) {
        this.manager = manager;
    }

    public List<Cookie> cookies() {
        return wrap(manager.getCookieStore().getCookies());
    }

    /** The cookies that would be sent to the given URL. */
    public List<Cookie> cookies(String url) {
        return wrap(manager.getCookieStore().get(URI.create(url)));
    }

    public void deleteAll() {
        manager.getCookieStore().removeAll();
    }

    private static List<Cookie> wrap(List<HttpCookie> cookies) {
        List<Cookie> result = new ArrayList<>();
        for (HttpCookie cookie : cookies) {
            result.add(new Cookie(cookie));
        }
        return result;
    }
}
