/*
 * Receives a response body. HttpUtil catches the JSONException that success may throw.
 */
package com.brilanex.Tools;

import org.json.JSONException;

// 请求结果回调接口
public interface ResultCallback {
    void success(String result) throws JSONException;
}
