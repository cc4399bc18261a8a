package com.quatadex.android.session.upload;

import android.content.Context;
import android.util.Base64;

import com.quatadex.android.client.AppConfig;
import com.quatadex.android.log.Logger;
import com.quatadex.android.report.Report;
import com.quatadex.android.session.Attachment;
import com.quatadex.android.session.SessionStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把会话数据包上传到 AppConfig 的服务地址（POST {api_url}/packets，JSON：app_key、session_key、messages，
 * attachments 为包内问题报告的截图：文件名对 Base64 内容）。
 * 上传成功（2xx）后删掉该数据包；失败或未配置服务地址时数据包留在本地，下次再传。
 * send 在后台单线程上排队执行，sendNow 在当前线程同步执行。
 */
public class PacketSender {
    private static final String TAG = PacketSender.class.getSimpleName();
    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final SessionStorage storage;

    public PacketSender(Context context, SessionStorage storage) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.storage = storage;
    }

    public void send(final File packet, final Report report) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                sendNow(packet, report);
            }
        });
    }

    /** 同步上传一个数据包；返回是否已上传并删除。 */
    public boolean sendNow(File packet, Report report) {
        AppConfig config = AppConfig.getInstance(context);
        if (!config.isConfigured()) {
            Logger.debug(TAG, "No upload URL configured; keeping " + packet.getName());
            return false;
        }
        if (!packet.isFile()) {
            return false;
        }
        HttpURLConnection conn = null;
        try {
            JSONArray messages = readMessages(packet);
            JSONObject body = new JSONObject()
                    .put("app_key", config.getAppKey())
                    .put("session_key", packet.getParentFile().getName())
                    .put("packet", packet.getName())
                    .put("issue", report != null && report.isIssue())
                    .put("messages", messages)
                    .put("attachments", attachments(messages));
            conn = (HttpURLConnection) new URL(config.getApiUrl() + "/packets").openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            if (code / 100 == 2) {
                Logger.info(TAG, "Uploaded " + packet.getName());
                storage.discardPackets(packet);
                return true;
            }
            Logger.warn(TAG, "Upload of " + packet.getName() + " rejected with HTTP " + code);
        } catch (IOException | JSONException e) {
            Logger.error(TAG, "Upload of " + packet.getName() + " failed: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /** 包内每条问题报告按其日期从会话目录取截图（storage.loadAttachments），重传时也随包带上。 */
    private JSONObject attachments(JSONArray messages) throws IOException, JSONException {
        JSONObject files = new JSONObject();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            if (m != null && "issue".equals(m.optString("type"))) {
                for (Object a : storage.loadAttachments(m.optString("date"))) {
                    File f = ((Attachment) a).getScreenshot();
                    files.put(f.getName(), Base64.encodeToString(readBytes(f), Base64.NO_WRAP));
                }
            }
        }
        return files;
    }

    /** 数据包内容是以逗号结尾的 JSON 对象序列（"{..},{..},"），包成 JSON 数组。 */
    static JSONArray readMessages(File packet) throws IOException, JSONException {
        String text = new String(readBytes(packet), "UTF-8").trim();
        if (text.endsWith(",")) {
            text = text.substring(0, text.length() - 1);
        }
        return new JSONArray("[" + text + "]");
    }

    static byte[] readBytes(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        int off = 0;
        while (off < data.length) {
            int n = in.read(data, off, data.length - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        in.close();
        return off == data.length ? data : Arrays.copyOf(data, off);
    }
}
