package http;

import android.os.Handler;
import android.os.Message;

import com.weldatra.paysdk.common.Logger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 请求：what = 1，obj 为返回的字符串；what = 2，obj 为错误信息。
 */
public class OkHttp {

    private static final OkHttpClient client = new OkHttpClient();

    public static void httpPost(Handler handler, String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
        Logger.d("OkHttp", "post " + url);
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Reply(handler));
    }

    public static void httpGet(Handler handler, String url) {
        Logger.d("OkHttp", "get " + url);
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Reply(handler));
    }

    private static class Reply implements Callback {
        private final Handler handler;

        Reply(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Logger.d("OkHttp错误信息", e.toString());
            handler.sendMessage(Message.obtain(handler, 2, e.toString()));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String s = response.body().string();
            response.close();
            if (response.isSuccessful()) {
                handler.sendMessage(Message.obtain(handler, 1, s));
            } else {
                handler.sendMessage(Message.obtain(handler, 2, "HTTP " + response.code()));
            }
        }
    }
}
