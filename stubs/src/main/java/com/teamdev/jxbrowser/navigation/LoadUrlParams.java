/*
 * Stand-in for the embedded browser library's load request: a URL, optional POST data and extra
 * request headers. See engine/Engine for what the stand-in browser does.
 */
package com.teamdev.jxbrowser.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.teamdev.jxbrowser.net.HttpHeader;

public final class LoadUrlParams {

    private final String url;
    private final String postData;
    private final List<HttpHeader> extraHeaders;

    private LoadUrlParams(Builder builder) {
        url = builder.url;
        postData = builder.postData;
        extraHeaders = Collections.unmodifiableList(new ArrayList<>(builder.extraHeaders));
    }

    public static Builder newBuilder(String url) {
        return new Builder(url);
    }

    public String url() {
        return url;
    }

    /** Null for a plain GET. */
    public String postData() {
        return postData;
    }

    List<HttpHeader> extraHeaders() {
        return extraHeaders;
    }

    public static final class Builder {
        private final String url;
        private String postData;
        private final List<HttpHeader> extraHeaders = new ArrayList<>();

        private Builder(String url) {
            this.url = url;
        }

        public Builder postData(String postData) {
            this.postData = postData;
            return this;
        }

        public Builder addExtraHeader(HttpHeader header) {
            extraHeaders.add(header);
            return this;
        }

        public LoadUrlParams build() {
            return new LoadUrlParams(this);
        }
    }
}
