package com.quatadex.android.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题上报服务的接入配置，读自 AndroidManifest 的 meta-data：
 * com.quatadex.android.API_URL（服务地址，空则只在本地保存）与 com.quatadex.android.APP_KEY。
 * toString 给出存入会话信息的 JSON 文本。
 */
public class AppConfig {
    public static final String META_API_URL = "com.quatadex.android.API_URL";
    public static final String META_APP_KEY = "com.quatadex.android.APP_KEY";
    private static AppConfig instance;

    private final String apiUrl;
    private final String appKey;
    private final String packageName;

    private AppConfig(String apiUrl, String appKey, String packageName) {
        this.apiUrl = apiUrl;
        this.appKey = appKey;
        this.packageName = packageName;
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            String url = "";
            String key = "";
            try {
                ApplicationInfo ai = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = ai.metaData;
                if (meta != null) {
                    url = meta.getString(META_API_URL, "");
                    key = meta.getString(META_APP_KEY, "");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no meta-data: local only
            }
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            instance = new AppConfig(url, key, context.getPackageName());
        }
        return instance;
    }

    /** 是否配置了服务地址；未配置时只在本地记录，不上传。 */
    public boolean isConfigured() {
        return !apiUrl.isEmpty();
    }

    public String getApiUrl() { return apiUrl; }
    public String getAppKey() { return appKey; }
    public String getPackageName() { return packageName; }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("api_url", apiUrl).put("app_key", appKey).put("package", packageName).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
