package com.quatadex.android.api.response;

import com.quatadex.android.api.config.ClientSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录 / 会话接口的返回：状态、服务端分配的会话 key 与客户端设置。
 * 返回体形如 {"status":"OK","session_key":"...","settings":{...}}。
 */
public class ApiResponse {

    public enum ResponseStatus {
        OK, INVALID_CREDENTIALS, NOT_CONFIGURED, NETWORK_ERROR, ERROR
    }

    public final ResponseStatus status;
    public final String sessionKey;
    public final ClientSettings settings;

    public ApiResponse(ResponseStatus status, String sessionKey, ClientSettings settings) {
        this.status = status;
        this.sessionKey = sessionKey;
        this.settings = settings;
    }

    public static ApiResponse failure(ResponseStatus status) {
        return new ApiResponse(status, null, ClientSettings.defaults());
    }

    public static ApiResponse fromJson(String body) {
        try {
            JSONObject json = new JSONObject(body);
            ResponseStatus status;
            try {
                status = ResponseStatus.valueOf(json.optString("status", "ERROR").toUpperCase());
            } catch (IllegalArgumentException e) {
                status = ResponseStatus.ERROR;
            }
            String key = json.optString("session_key", null);
            if (status == ResponseStatus.OK && (key == null || key.isEmpty())) {
                status = ResponseStatus.ERROR;
            }
            return new ApiResponse(status, key, ClientSettings.fromJson(json.optJSONObject("settings")));
        } catch (JSONException e) {
            return failure(ResponseStatus.ERROR);
        }
    }
}
