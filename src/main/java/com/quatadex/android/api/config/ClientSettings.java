package com.quatadex.android.api.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 服务端下发的客户端设置：上报方式与更新信息。defaults() 为登录前使用的默认值（实时上传、无更新）。
 */
public class ClientSettings implements Serializable {
    public final SendMode sendMode;
    private final UpdateInfo updateInfo;

    public ClientSettings(SendMode sendMode, UpdateInfo updateInfo) {
        this.sendMode = sendMode;
        this.updateInfo = updateInfo;
    }

    public static ClientSettings defaults() {
        return new ClientSettings(SendMode.ONLINE, new UpdateInfo("", "", false));
    }

    public static ClientSettings fromJson(JSONObject json) {
        if (json == null) {
            return defaults();
        }
        return new ClientSettings(SendMode.parse(json.optString("send_mode")), UpdateInfo.fromJson(json.optJSONObject("update")));
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("send_mode", sendMode.name()).put("update", updateInfo.toJson());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }
}
