// Stand-in for OkHttpUtils' StringCallback under its obfuscated name (com.zhy.http.okhttp.b.b_2).
package com.zhy.http.okhttp.b;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/** Subclasses override the obfuscated names; the real-named callbacks forward to them. */
public abstract class b_2 extends StringCallback {
    /** onBefore */
    public void a(Request request, int id) { }

    /** onAfter */
    public void a(int id) { }

    /** inProgress */
    public void a(float progress, long total, int id) { }

    /** onError */
    public abstract void a(Call call, Exception e, int id);

    /** onResponse */
    public abstract void a(String response, int id);

    @Override
    public final void onBefore(Request request, int id) { a(request, id); }

    @Override
    public final void onAfter(int id) { a(id); }

    @Override
    public final void inProgress(float progress, long total, int id) { a(progress, total, id); }

    @Override
    public final void onError(Call call, Exception e, int id) { a(call, e, id); }

    @Override
    public final void onResponse(String response, int id) { a(response, id); }
}
