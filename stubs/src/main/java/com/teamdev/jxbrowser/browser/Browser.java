/*
 * Stand-in for the embedded browser library's browser: a navigation that fetches pages over HTTP
 * and a place for the callbacks set on it. As the stand-in runs no script, no page ever asks for
 * a popup, so the popup callbacks are kept but never called. See engine/Engine.
 */
package com.teamdev.jxbrowser.browser;

import java.net.http.HttpClient;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.teamdev.jxbrowser.engine.Engine;
import com.teamdev.jxbrowser.navigation.Navigation;

public final class Browser {

    private final Engine engine;
    private final Navigation navigation;
    private final Map<Class<?>, Object> callbacks = new ConcurrentHashMap<>();

    public Browser(Engine engine, HttpClient client) {
        this.engine = engine;
        this.navigation = new Navigation(client);
    }

    public Engine engine() {
        return engine;
    }

    public Navigation navigation() {
        return navigation;
    }

    public <C> void set(Class<C> callbackType, C callback) {
        callbacks.put(callbackType, callback);
    }
}
