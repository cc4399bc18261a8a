// Stand-in for OkHttpUtils' StringCallback (com.zhy.http.okhttp.callback): receives the response body as text, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;

public abstract class StringCallback {
    public void onBefore(Request request, int id) { }

    public void onAfter(int id) { }

    /** Upload progress from 0 to 1 of total bytes. */
    public void inProgress(float progress, long total, int id) { }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
