/*
 * Wraps xUtils asynchronous GET and POST calls and reports each outcome to the caller's Handler as
 * a Message, with what set to 1 for a reply and 2 for an error. On success, obj holds the response
 * text, Base64-decoded when the caller asked for it. get2 and post2 let xUtils serve a cached
 * reply up to one minute old through onCache. postParams refuses the cache and sends form fields
 * instead of a raw body.
 */
package com.mc.developmentkit.http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
* 使用异步GET和POST方式类发起请求
* */
public class HttpHelper {

    /**
     * Sends a GET with a one-minute cache allowance, so a recent reply can reach the handler
     * without a network round trip.
     */
    public static void get2(final Handler handler, String url) {
        RequestParams params = new RequestParams(url);
        params.setConnectTimeout(10000); //超时10秒
        params.setCacheMaxAge(60000);
        final Message message = new Message();
        x.http().get(params, new Callback.CacheCallback<String>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("GET错误信息", throwable.toString());
                message.what = 2;
                // Only GET errors carry the Throwable in obj. The POST error paths send what 2
                // with obj left null.
                message.obj = throwable;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                if (s == null) return;  // a trusted cache hit ends with onSuccess(null): the cached reply was already handed over
                message.what = 1;
                message.obj = s;
                handler.sendMessage(message);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            // Returning true accepts the cached string as the reply, so the handler gets what 1
            // without waiting for the network.
            @Override
            public boolean onCache(String s) {
                message.what = 1;
                message.obj = s;
                handler.sendMessage(message);
                return true;
            }
        });
    }

    /**
     * Sends jsonstr as the raw request body, Base64-encoded when base2 is true; the same flag
     * makes onSuccess decode the reply.
     */
    public static void post2(final Handler handler, String url, String jsonstr,
                             final boolean base2) {
        RequestParams params = new RequestParams(url);

        if (base2) {
            // Base64.DEFAULT wraps long output and adds a trailing newline, so "ab" becomes "YWI="
            // followed by a newline. getBytes uses the platform's default charset.
            String base64Str = Base64.encodeToString(jsonstr.toString().getBytes(),
                    Base64.DEFAULT);
            params.setBodyContent(base64Str);   //在服务器端需要先对客户端传递来的Base64字符串进行解码
        } else {
            params.setBodyContent(jsonstr);
        }

        // 60000 ms is one minute, the oldest cached reply xUtils may offer through onCache.
        params.setCacheMaxAge(60000);
        final Message message = new Message();
        x.http().post(params, new Callback.CacheCallback<String>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("POST错误信息", throwable.toString());
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                if (s == null) return;  // a trusted cache hit ends with onSuccess(null): the cached reply was already handed over
                message.what = 1;
                try {
                    if (base2) {
                        // The reply is taken as Base64 text, decoded to bytes and read as UTF-8
                        // before it reaches the handler.
                        String decode = new String(Base64.decode(s, Base64.DEFAULT), "utf-8");
                        message.obj = decode;
                        handler.sendMessage(message);
                    } else {
                        message.obj = s;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Log.e("POST+json成功回调出错：", e.toString());
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            // Returning true accepts the cached body as the reply. If decoding throws
            // UnsupportedEncodingException, only a log line is written and no message is sent.
            @Override
            public boolean onCache(String s) {
                message.what = 1;
                try {
                    String decode = new String(Base64.decode(s,
                            Base64.DEFAULT), "utf-8");
                    message.obj = decode;
                    handler.sendMessage(message);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Log.e("POST+json缓存回调出错：", e.toString());
                }
                return true;
            }
        });
    }

    /**
     * Posts each map entry as a form body parameter; a null map sends the request with no
     * parameters. No timeout or cache age is set here, so the library defaults apply.
     */
    public static void postParams(final Handler handler, String url,
                                  Map<String, String> params, final boolean base64Encoded) {
        RequestParams requestParams = new RequestParams(url);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }

        final Message message = new Message();
        x.http().post(requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("POST错误信息", throwable.toString());
                message.what = 2;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String s) {
                message.what = 1;
                try {
                    if (base64Encoded) {
                        Log.e("搜索返回数据", s);
                        String decode = new String(Base64.decode(s, Base64.DEFAULT), "utf-8");
                        message.obj = decode;
                        handler.sendMessage(message);
                    } else {
                        // 去掉开头的 BOM
                        if (s != null && s.startsWith("\uFEFF")) {
                            s = s.substring(1);
                        }
                        message.obj = s;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Any exception in either branch is only logged, and no message is sent to the
                    // handler.
                    Log.e("POST+json成功回调出错：", e.toString());
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public boolean onCache(String s) {
                // Returning false refuses any cached copy, so only a network reply reaches
                // onSuccess.
                return false;
            }
        });
    }
}
