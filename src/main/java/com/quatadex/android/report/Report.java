package com.quatadex.android.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 写入会话的一条记录（如一次用户操作），以 JSON 形式存入数据包。普通记录不是问题报告。
 */
public class Report {
    private final String type;
    private final String message;
    private final long time;

    public Report(String type, String message) {
        this.type = type;
        this.message = message;
        this.time = System.currentTimeMillis();
    }

    public boolean isIssue() {
        return false;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type).put("message", message).put("time", time);
        } catch (JSONException e) {
            // keys are non-null: cannot happen
        }
        return json;
    }

    public long getTime() {
        return time;
    }
}
