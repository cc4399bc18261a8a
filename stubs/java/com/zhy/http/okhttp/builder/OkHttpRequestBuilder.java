// Stand-in for OkHttpUtils' OkHttpRequestBuilder (com.zhy.http.okhttp.builder): url and parameters of a request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Adds every entry. */
    public OkHttpRequestBuilder params(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() { return new RequestCall(this); }

    /** The OkHttp request, built when the call runs (progress reports go to the given sink). */
    public abstract Request buildRequest(RequestCall.Progress progress);
}
