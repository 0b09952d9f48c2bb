/*
 * Stand-in for the embedded browser library's engine (a commercial embedded browser that
 * is not served). This stand-in renders no page and runs no script: its browsers fetch pages over
 * HTTP with the JDK's java.net.http client, keep cookies in a java.net.CookieManager, report each
 * finished load to their listeners and show the page text in a Swing view.
 */
package com.teamdev.jxbrowser.engine;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.http.HttpClient;
import java.time.Duration;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.cookie.CookieStore;

public final class Engine {

    private final CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    private final HttpClient client = HttpClient.newBuilder().cookieHandler(cookies)
            .followRedirects(HttpClient.Redirect.NORMAL).connectTimeout(Duration.ofSeconds(10)).build();
    private final CookieStore cookieStore = new CookieStore(cookies);

    private Engine() {
    }

    public static Engine newInstance() {
        return new Engine();
    }

    public Browser newBrowser() {
        return new Browser(this, client);
    }

    public CookieStore cookieStore() {
        return cookieStore;
    }
}
