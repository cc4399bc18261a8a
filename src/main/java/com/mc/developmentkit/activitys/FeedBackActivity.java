/*
 * Collects feedback text and a contact entry and posts them, with the current user's id, as JSON
 * to the feedback URL. The reply reaches handler, which reads the integer "status" field. A status
 * of 1 shows a toast and closes the screen; any other value shows a toast and keeps the form.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends Activity {
    private EditText contentInput, contactInput;
    private View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        TitleBarHelper helper = TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle("");
        initViews();
    }

    private void initViews() {
        contentInput = (EditText) findViewById(R.id.edit);
        contactInput = (EditText) findViewById(R.id.edit1);
        submitButton = findViewById(R.id.button1);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is not trimmed, so a field holding only spaces counts as filled.
                String content = contentInput.getText().toString();
                String contact = contactInput.getText().toString();
                // Content is checked before contact, so when both are empty only the content toast
                // appears.
                if (content.equals("")) {
                    ToastUtil.showToast("");
                    return;
                }
                if (contact.equals("")) {
                    ToastUtil.showToast("请输入联系方式");
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("user_id", CommonUtils.getCurrentUser().id);
                    object.put("contact", contact);
                    object.put("content", content);
                    // No request is sent if building the JSON throws.
                    HttpHelper.post2(handler, AppConfig.getFeedbackUrl(), object.toString(), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // msg.obj is cast to String here, so the code 1 payload must be a String.
                    Log.e("", (String) msg.obj);
                    try {
                        // A body that is not JSON, or has no integer "status", throws
                        // JSONException. It is logged, no toast is shown and the screen stays
                        // open.
                        JSONObject object = new JSONObject((String) msg.obj);
                        int status = object.getInt("status");
                        if (status == 1) {
                            ToastUtil.showToast("");
                            FeedBackActivity.this.finish();
                        } else {
                            ToastUtil.showToast("");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("意见反馈出错", e.toString());
                    }
                    break;
                // Code 2 only shows a toast and keeps the entered text.
                case 2:
                    ToastUtil.showToast("");
                    break;
            }
        }
    };

}
