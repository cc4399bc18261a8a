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

    /** url(String) */
    public OkHttpRequestBuilder a(String url) { return url(url); }

    /** params(Map): adds every entry. */
    public OkHttpRequestBuilder a(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    /** addParams(key, value) */
    public OkHttpRequestBuilder a(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** build() */
    public RequestCall a() { return new RequestCall(this); }

    /** The OkHttp request, built when the call runs (progress reports go to the given sink). */
    public abstract Request buildRequest(RequestCall.Progress progress);
}
