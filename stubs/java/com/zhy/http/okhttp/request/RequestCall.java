// Stand-in for OkHttpUtils' RequestCall (com.zhy.http.okhttp.request): sends a built request with OkHttp.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** Runs the request asynchronously; every callback runs on the main thread, onAfter last. */
public class RequestCall {
    private final OkHttpRequestBuilder builder;
    private long timeoutMs;
    private final int id = 0;

    public RequestCall(OkHttpRequestBuilder builder) { this.builder = builder; }

    /** Connect, read and write timeout for this call. */
    public RequestCall connTimeOut(long ms) {
        timeoutMs = ms;
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = OkHttpUtils.mainHandler();
        final Request request;
        try {
            request = builder.buildRequest(new Progress(callback, main));
        } catch (RuntimeException e) { // e.g. a malformed url
            main.post(() -> {
                callback.onError(null, e, id);
                callback.onAfter(id);
            });
            return;
        }
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        if (timeoutMs > 0) {
            client = client.newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        }
        main.post(() -> callback.onBefore(request, id));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) error = new IOException("request failed, response code is " + response.code());
                    else body = response.body().string();
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                final String text = body;
                final Exception fail = error;
                main.post(() -> {
                    if (fail != null) callback.onError(call, fail, id);
                    else callback.onResponse(text, id);
                    callback.onAfter(id);
                });
            }
        });
    }

    /** Reports bytes written by a request body as inProgress calls. */
    public static class Progress {
        private final StringCallback callback;
        private final Handler main;

        Progress(StringCallback callback, Handler main) {
            this.callback = callback;
            this.main = main;
        }

        public RequestBody wrap(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() { return body.contentType(); }

                @Override
                public long contentLength() throws IOException { return body.contentLength(); }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    final long total = contentLength();
                    BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                        long written;

                        @Override
                        public void write(Buffer source, long count) throws IOException {
                            super.write(source, count);
                            written += count;
                            final float p = total > 0 ? written / (float) total : 0;
                            main.post(() -> callback.inProgress(p, total, 0));
                        }
                    });
                    body.writeTo(counting);
                    counting.flush();
                }
            };
        }
    }
}
