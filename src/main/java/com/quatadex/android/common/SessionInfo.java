package com.quatadex.android.common;

import com.quatadex.android.api.config.ClientSettings;
import com.quatadex.android.log.Logger;
import com.quatadex.android.session.CycleInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 会话信息：接入配置、会话 key、客户端设置、测试轮次与默认轮次名。
 * 本地生成的 key 以 "local-" 开头，表示还需向服务端登记（requiresLogin）。
 */
public class SessionInfo {
    private static final String TAG = SessionInfo.class.getSimpleName();
    static final String LOCAL_PREFIX = "local-";

    private final String appConfig;
    private final String key;
    private final ClientSettings settings;
    private final CycleInfo cycle;
    private final String defaultTestCycleName;

    public SessionInfo(String appConfig, String key, ClientSettings settings, CycleInfo cycle, String defaultTestCycleName) {
        this.appConfig = appConfig;
        this.key = key;
        this.settings = settings;
        this.cycle = cycle;
        this.defaultTestCycleName = defaultTestCycleName;
    }

    public static String generateKey() {
        return LOCAL_PREFIX + UUID.randomUUID().toString().replace("-", "");
    }

    /** 读会话目录中的会话信息文件（JSON）；文件不存在或内容无效时返回 null。 */
    public static SessionInfo read(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            in.close();
            JSONObject json = new JSONObject(new String(data, 0, off, "UTF-8"));
            return new SessionInfo(json.optString("app_config"), json.getString("key"),
                    ClientSettings.fromJson(json.optJSONObject("settings")),
                    CycleInfo.fromJson(json.optJSONObject("cycle")),
                    json.optString("default_cycle_name"));
        } catch (IOException | JSONException e) {
            Logger.error(TAG, "Could not read session info from " + file + ": " + e);
            return null;
        }
    }

    /** 把会话信息按 read 读的 JSON 形式写进文件；写不成时只记日志。 */
    public void write(File file) {
        try {
            JSONObject json = new JSONObject().put("app_config", appConfig).put("key", key)
                    .put("settings", settings.toJson())
                    .put("cycle", new JSONObject().put("id", cycle.getId()).put("name", cycle.getName()))
                    .put("default_cycle_name", defaultTestCycleName);
            FileOutputStream out = new FileOutputStream(file);
            out.write(json.toString().getBytes("UTF-8"));
            out.close();
        } catch (IOException | JSONException e) {
            Logger.error(TAG, "Could not write session info to " + file + ": " + e);
        }
    }

    public boolean requiresLogin() {
        return key == null || key.startsWith(LOCAL_PREFIX);
    }

    public String getAppConfig() { return appConfig; }
    public String getKey() { return key; }
    public ClientSettings getSettings() { return settings; }
    public CycleInfo getCycle() { return cycle; }
    public String getDefaultTestCycleName() { return defaultTestCycleName; }
}
