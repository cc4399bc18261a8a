package com.brilanex.yutang.activity.four;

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
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.dk.tools.util.RegexUtils;

import http.HttpCom;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 绑定手机号：输入新手机号和短信验证码，绑定到当前账号；成功后更新本地 UserInfo.phone。
 * 发送验证码、60 秒倒计时与提交按钮由 UnboundPhoneActivity、BindOtherPhoneActivity 沿用。
 */
public class BindPhoneActivity extends BaseFragmentActivity implements View.OnClickListener {
    protected EditText phoneEdit, codeEdit;
    protected TextView verifyText;
    protected UserInfo userInfo;
    private CountDownTimer countDownTimer;

    protected int layout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {
        setContentView(layout());
        AppUtils2.setStatusBarHeight(this, (ImageView) findViewById(R.id.status_bar));
        phoneEdit = (EditText) findViewById(R.id.edt_phone);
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
            submit();
        }
    }

    protected void sendCode() {
        String phone = phoneEdit.getText().toString();
        if (!RegexUtils.matches2(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        requestCode("https://api.example/app.php/user/send_msg", params);
    }

    /** 请求验证码，按钮倒计时 60 秒 */
    protected void requestCode(String url, HashMap<String, String> params) {
        codeEdit.requestFocus();
        HttpCom.POST(resultHandler, url, params, false);
        verifyText.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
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

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** 手机号格式正确且已填验证码 */
    protected boolean phoneAndCodeFilled() {
        if (!RegexUtils.matches2(phoneEdit.getText().toString())) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        if (codeEdit.getText().toString().isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    protected void submit() {
        if (!phoneAndCodeFilled()) {
            return;
        }
        if (userInfo == null) {
            ToastUtil.showToast("请先登录");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        params.put("phone", phoneEdit.getText().toString());
        params.put("v_code", codeEdit.getText().toString());
        HttpCom.POST(bindHandler, "https://api.example/app.php/user/bind_phone", params, false);
    }

    /** 发送验证码：提示服务端的 return_code */
    Handler resultHandler = new HandlerHolder.ActivityHandler(this) {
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

    /** 绑定结果：status 为 1 时保存新手机号并关闭页面 */
    Handler bindHandler = new HandlerHolder.ActivityHandler(this) {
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
                    userInfo.phone = phoneEdit.getText().toString();
                    DbHelper.getDb().saveOrUpdate(userInfo);
                    finish();
                    AppUtils2.exitToRight(BindPhoneActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
