package com.quatadex.android.client;

import android.content.Context;

import com.quatadex.android.api.response.ApiResponse;
import com.quatadex.android.log.Logger;
import com.quatadex.android.session.Session;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 问题上报服务的登录：login 以用户名密码换取会话 key 与设置；authenticate 为仍用本地 key 的会话向服务端登记，
 * 成功后会话改用服务端 key。两者都同步执行（调用方已在后台线程）。未配置服务地址时返回 NOT_CONFIGURED。
 */
public class AuthClient {
    private static final String TAG = AuthClient.class.getSimpleName();
    private static final int TIMEOUT_MS = 15000;

    public ApiResponse login(Context context, String username, String password) {
        AppConfig config = AppConfig.getInstance(context);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("app_key", config.getAppKey());
        form.put("package", config.getPackageName());
        form.put("username", username == null ? "" : username);
        form.put("password", password == null ? "" : password);
        return post(config, "/login", form);
    }

    public static ApiResponse authenticate(Context context, Session session) {
        AppConfig config = AppConfig.getInstance(context);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("app_key", config.getAppKey());
        form.put("package", config.getPackageName());
        form.put("session_key", session.getInfo().getKey());
        ApiResponse response = post(config, "/session", form);
        if (response.status == ApiResponse.ResponseStatus.OK) {
            session.updateInfo(response, session.getInfo().getDefaultTestCycleName());
        } else {
            Logger.warn(TAG, "Session authentication failed: " + response.status);
        }
        return response;
    }

    static ApiResponse post(AppConfig config, String path, Map<String, String> form) {
        if (!config.isConfigured()) {
            return ApiResponse.failure(ApiResponse.ResponseStatus.NOT_CONFIGURED);
        }
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            conn = (HttpURLConnection) new URL(config.getApiUrl() + path).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                return ApiResponse.failure(ApiResponse.ResponseStatus.INVALID_CREDENTIALS);
            }
            if (code / 100 != 2) {
                return ApiResponse.failure(ApiResponse.ResponseStatus.ERROR);
            }
            return ApiResponse.fromJson(readAll(conn.getInputStream()));
        } catch (IOException e) {
            Logger.error(TAG, "Request " + path + " failed: " + e);
            return ApiResponse.failure(ApiResponse.ResponseStatus.NETWORK_ERROR);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toString("UTF-8");
    }
}
