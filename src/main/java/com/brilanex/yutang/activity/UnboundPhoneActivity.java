package com.brilanex.yutang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.BindPhoneActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;

import http.HttpCom;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 更换手机号第一步：向原手机号（extra "phone"）发送验证码，验证通过后解除绑定，再进入 BindPhoneActivity 绑定新号。
 */
public class UnboundPhoneActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText codeEdit;
    private TextView verifyText;
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_unbound_phone);
        AppUtils2.setStatusBarHeight(this, (ImageView) findViewById(R.id.status_bar));
        ((TextView) findViewById(R.id.information_modify))
                .setText("为了账号安全，需要验证您的手机：" + getIntent().getStringExtra("phone"));
        codeEdit = (EditText) findViewById(R.id.verificationCode);
        verifyText = (TextView) findViewById(R.id.verify);
        findViewById(R.id.back).setOnClickListener(this);
        verifyText.setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        userInfo = AppUtils2.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
            AppUtils2.exitToRight(this);
        } else if (id == R.id.verify) {
            sendCode();
        } else if (id == R.id.ok) {
            unbind();
        }
    }

    /** 验证码发到账号已绑定的手机 */
    private void sendCode() {
        codeEdit.requestFocus();
        HashMap<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        HttpCom.POST(codeHandler, "https://api.example/app.php/user/forget_send_msg", params, false);
        verifyText.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifyText.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                verifyText.setTextColor(Color.parseColor("#C5C5C5"));
            }

            @Override
            public void onFinish() {
                verifyText.setEnabled(true);
                verifyText.setText("重新发送");
                verifyText.setTextColor(Color.parseColor("#12cdb0"));
            }
        }.start();
    }

    private void unbind() {
        if (codeEdit.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        params.put("phone", getIntent().getStringExtra("phone"));
        params.put("v_code", codeEdit.getText().toString());
        HttpCom.POST(unbindHandler, "https://api.example/app.php/user/unbind_phone", params, false);
    }

    Handler codeHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    ToastUtil.showToast(new JSONObject(msg.obj.toString()).getString("return_code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast("网络异常");
            }
        }
    };

    /** status 为 1：清除本地手机号，转到绑定新手机号 */
    Handler unbindHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                ToastUtil.showToast(json.getString("return_code"));
                if (json.getInt("status") == 1) {
                    userInfo.phone = "";
                    DbHelper.getDb().saveOrUpdate(userInfo);
                    startActivity(new Intent(UnboundPhoneActivity.this, BindPhoneActivity.class));
                    AppUtils2.enterFromRight(UnboundPhoneActivity.this);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
