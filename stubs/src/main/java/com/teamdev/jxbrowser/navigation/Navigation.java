/*
 * Stand-in for the embedded browser library's navigation: it fetches the URL over HTTP (GET, or
 * POST when the load carries POST data) with the engine's HTTP client and cookies, renders
 * nothing and runs no script, and tells its listeners when the load has finished. See
 * engine/Engine.
 */
package com.teamdev.jxbrowser.navigation;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.teamdev.jxbrowser.net.HttpHeader;

public final class Navigation {

    private static final Logger LOG = Logger.getLogger("com.teamdev.jxbrowser");

    private final HttpClient client;
    private final List<Consumer<LoadResult>> listeners = new CopyOnWriteArrayList<>();

    public Navigation(HttpClient client) {
        this.client = client;
    }

    /** Listeners are called on a background thread once a load has finished or failed. */
    public void addLoadListener(Consumer<LoadResult> listener) {
        listeners.add(listener);
    }

    public void loadUrl(String url) {
        loadUrl(LoadUrlParams.newBuilder(url).build());
    }

    public void loadUrl(final LoadUrlParams params) {
        HttpRequest request;
        try {
            HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(params.url()));
            for (HttpHeader header : params.extraHeaders()) {
                builder.header(header.name(), header.value());
            }
            if (params.postData() != null) {
                builder.POST(HttpRequest.BodyPublishers.ofString(params.postData()));
            }
            request = builder.build();
        } catch (RuntimeException e) {
            finished(new LoadResult(params, params.url(), 0, null, e));
            return;
        }
        LOG.log(Level.FINE, "{0} {1}", new Object[] { request.method(), params.url() });
        client.sendAsync(request, HttpResponse.BodyHandlers.ofString()).whenComplete((response, error) -> {
            if (error != null) {
                finished(new LoadResult(params, params.url(), 0, null, error));
            } else {
                finished(new LoadResult(params, response.uri().toString(), response.statusCode(), response.body(), null));
            }
        });
    }

    private void finished(LoadResult result) {
        LOG.log(Level.FINE, "loaded {0}: {1}", new Object[] { result.url(), result.statusCode() });
        for (Consumer<LoadResult> listener : listeners) {
            listener.accept(result);
        }
    }
}
