package com.brilanex.yutang.activity.four;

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
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.PromoteInfo;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.dk.tools.util.RegexUtils;

import http.HttpCom;
import http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 微信登录但未绑定账号、且不能一键登录时：用短信验证另一个手机号，与微信（extra openid/unionid/nickname）绑定并登录。
 */
public class BindOtherPhoneActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText phoneEdit, codeEdit;
    private TextView verifyText;
    private PromoteInfo promoteInfo = new PromoteInfo();

    @Override
    public void initViews() {
        setContentView(R.layout.activity_bind_other_phone);
        AppUtils2.setStatusBarHeight(this, (ImageView) findViewById(R.id.status_bar));
        phoneEdit = (EditText) findViewById(R.id.edt_phone);
        codeEdit = (EditText) findViewById(R.id.verificationCode);
        verifyText = (TextView) findViewById(R.id.verify);
        findViewById(R.id.back).setOnClickListener(this);
        verifyText.setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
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
            bindAndLogin();
        }
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString();
        if (!RegexUtils.matches2(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        codeEdit.requestFocus();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        HttpCom.POST(codeHandler, "https://api.example/app.php/user/send_msg", params, false);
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

    private void bindAndLogin() {
        String phone = phoneEdit.getText().toString();
        if (!RegexUtils.matches2(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (codeEdit.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        Intent intent = getIntent();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("v_code", codeEdit.getText().toString());
        params.put("openid", intent.getStringExtra("openid") == null ? "" : intent.getStringExtra("openid"));
        params.put("unionid", intent.getStringExtra("unionid") == null ? "" : intent.getStringExtra("unionid"));
        params.put("nickname", intent.getStringExtra("nickname") == null ? "" : intent.getStringExtra("nickname"));
        params.put("promote_id", promoteInfo.getPromoteId());
        params.put("promote_account", promoteInfo.getPromoteAccount());
        params.put("imei", AppUtils2.getDeviceIdentifier(this));
        HttpCom.POST(loginHandler, "https://api.example/app.php/WeChat/bind_other_phone", params, false);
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

    /** 结果码同登录：1 成功（用户已存入本地库），-1001 账号禁用，其他失败 */
    Handler loginHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                ToastUtil.showToast("网络异常");
                return;
            }
            int code = HttpUtils.DNSLogin(msg.obj.toString());
            if (code == 1) {
                ToastUtil.showToast("登录成功");
                startActivity(new Intent(BindOtherPhoneActivity.this, MainActivity.class));
                finish();
                AppUtils2.exitToRight(BindOtherPhoneActivity.this);
            } else if (code == -1001) {
                ToastUtil.showToast("该账号已被禁用");
            } else {
                ToastUtil.showToast("绑定失败，请检查验证码");
            }
        }
    };
}
