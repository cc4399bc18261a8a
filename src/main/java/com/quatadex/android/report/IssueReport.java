package com.quatadex.android.report;

import com.quatadex.android.session.Attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户提交的问题报告：标题、描述和截图附件。date（yyyyMMddHHmmssSSS，不含下划线）用于给附件文件命名，
 * 问题报告写入后立即上传。
 */
public class IssueReport extends Report {
    private final String title;
    private final String description;
    private final String date;
    private final List<Attachment> attachments;

    public IssueReport(String title, String description, List<Attachment> attachments) {
        super("issue", title);
        this.title = title;
        this.description = description;
        this.date = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(getTime()));
        this.attachments = attachments == null ? new ArrayList<Attachment>() : attachments;
    }

    @Override
    public boolean isIssue() {
        return true;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            JSONArray files = new JSONArray();
            for (int i = 0; i < attachments.size(); i++) {
                files.put(Attachment.buildFileName(attachments.get(i).getScreenshot(), "screenshot", i, date));
            }
            json.put("title", title).put("description", description).put("date", date).put("attachments", files);
        } catch (JSONException e) {
            // keys are non-null: cannot happen
        }
        return json;
    }

    public String getDate() {
        return date;
    }

    public List getAttachments() {
        return attachments;
    }
}
