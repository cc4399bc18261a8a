/*
 * Sends GET and POST form requests through OkHttpUtils and delivers the outcome either as a
 * Handler message or to a ResultCallback. The handler variants send a message with what 1 on
 * success, and what 2 with the exception message on failure. The callback variants call success
 * only when a response arrives, and show a toast on failure. Each request first logs its URL, with
 * the params appended by buildUrl. Most variants also log the response after passing it through
 * decodeUnicode.
 */
package com.brilanex.Tools;

import android.os.Handler;
import android.os.Message;

import com.weldatra.paysdk.common.Logger;

import java.util.Map;

/**
 * 网络请求工具类
 * 封装 OkHttp 的 GET/POST 请求
 */
public class HttpUtil {

    /**
     * Only the GET methods set connTimeOut(20000L); the POST methods keep the library default.
     */
    public static void getToHandler(String url, Map<String, String> params, final Handler handler) {
        Logger.info("网络请求", "OkGet: " + buildUrl(url, params));
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .connTimeOut(20000L)
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // 请求失败
                        Logger.error("网络请求", "GET请求错误: " + e.toString());
                        // A what of 2 marks failure, and obj carries e.getMessage(), which can be
                        // null.
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 请求成功
                        Message msg = new Message();
                        // A what of 1 marks success. The try keeps any exception from logging or
                        // sending from escaping the library callback.
                        msg.what = 1;
                        try {
                            Logger.info("网络请求", "GET返回数据:" + decodeUnicode(response));
                            handler.sendMessage(msg);
                            msg.obj = response;
                        } catch (Exception e) {
                            Logger.error("网络请求", "GET回调错误: " + e.toString());
                        }
                    }
                });
    }

    public static void getWithCallback(String url, Map<String, String> params, final ResultCallback callback) {
        Logger.info("网络请求", "OkGet: " + buildUrl(url, params));
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .connTimeOut(20000L)
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // 请求失败
                        Logger.error("网络请求", "GET请求错误: " + e.toString());
                        // The ResultCallback is not called on failure; the user sees a toast with
                        // the exception message instead.
                        ToastUtil.showToast("网络错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 请求成功
                        try {
                            // A JSONException or any other exception thrown by the callback is
                            // caught and logged here. Unlike postWithCallback, this method does
                            // not log the response body.
                            callback.success(response);
                        } catch (Exception e) {
                            Logger.error("网络请求", "GET回调错误: " + e.toString());
                        }
                    }
                });
    }

    public static void postToHandler(String url, Map<String, String> params, final Handler handler) {
        Logger.info("网络请求", "OkPost: " + buildUrl(url, params));
        // Uses the same message codes as getToHandler, without a connect timeout override.
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Logger.error("网络请求", "Post请求错误: " + e.toString());

                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = e.getMessage();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 请求成功
                        Message msg = new Message();
                        msg.what = 1;
                        try {
                            Logger.info("网络请求", "Post返回数据:" + decodeUnicode(response));
                            handler.sendMessage(msg);
                            msg.obj = response;
                        } catch (Exception e) {
                            Logger.error("网络请求", "Post回调错误: " + e.toString());
                        }
                    }
                });
    }

    public static void postWithCallback(String url, Map<String, String> params, final ResultCallback callback) {
        Logger.info("网络请求", "OkPost: " + buildUrl(url, params));
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Logger.error("网络请求", "Post请求错误: " + e.toString());

                        ToastUtil.showToast("网络错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 请求成功
                        try {
                            // Logs the decoded body first, then passes the raw, undecoded response
                            // to the callback.
                            Logger.info("网络请求", "Post返回数据:" + decodeUnicode(response));
                            callback.success(response);
                        } catch (Exception e) {
                            Logger.error("网络请求", "Post回调错误: " + e.toString());
                        }
                    }
                });
    }

    /**
     * 构建完整的URL（用于日志）
     */
    public static String buildUrl(String url, Map<String, String> params) {
        // A null url, null params or empty params returns url unchanged. Otherwise Uri.Builder
        // URL-encodes and appends each param in keySet order, so /p with {a=1} gives /p?a=1. Here
        // the result only feeds log lines, because the request receives its params separately.
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }
    /**
     * 4位Unicode解码（用于日志）
     * @param dataStr Unicode编码字符串
     * @return 解码后的字符串
     */
    public static String decodeUnicode(String dataStr) {
        // Null passes through unchanged, so the log line shows null.
        if (dataStr == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        int start = 0, end = 0;
        int length = dataStr.length();
        for (int i = 0; i < length; i++) {
            // The test i < length - 5 guarantees a u plus four more characters after the
            // backslash, so substring(i + 2, i + 6) cannot run past the end.
            if (dataStr.charAt(i) == '\\' && (i < length - 5)
                    && ((dataStr.charAt(i + 1) == 'u') || (dataStr.charAt(i + 1) == 'U'))) {
                try {
                    start = i + 2;
                    end = i + 6;
                    buffer.append((char) Integer.parseInt(dataStr.substring(start, end), 16));
                    i += 5;
                } catch (NumberFormatException e) {
                    // If the four characters are not hex, only the backslash is appended here, and
                    // the following u and digits are copied literally on later passes.
                    buffer.append(dataStr.charAt(i));
                }
            } else {
                buffer.append(dataStr.charAt(i));
            }
        }
        return buffer.toString();
    }
}
