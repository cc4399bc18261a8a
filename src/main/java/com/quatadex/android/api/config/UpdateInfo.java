package com.quatadex.android.api.config;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 服务端推荐的新版本：版本号、下载地址、是否推荐更新。
 */
public class UpdateInfo implements Serializable {
    private final String version;
    private final String url;
    private final boolean recommended;

    public UpdateInfo(String version, String url, boolean recommended) {
        this.version = version;
        this.url = url;
        this.recommended = recommended;
    }

    static UpdateInfo fromJson(JSONObject json) {
        if (json == null) {
            return new UpdateInfo("", "", false);
        }
        return new UpdateInfo(json.optString("version"), json.optString("url"), json.optBoolean("recommended"));
    }

    JSONObject toJson() throws org.json.JSONException {
        return new JSONObject().put("version", version).put("url", url).put("recommended", recommended);
    }

    public boolean isRecommended() { return recommended; }
    public String getVersion() { return version; }
    public String getUrl() { return url; }
}
