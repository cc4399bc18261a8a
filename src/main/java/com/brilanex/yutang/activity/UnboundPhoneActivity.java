package com.brilanex.yutang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.BindPhoneActivity;

import http.HttpCom;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 更换手机号第一步：向原手机号（extra "phone"）发送验证码，验证通过后解除绑定，再进入 BindPhoneActivity 绑定新号。
 */
public class UnboundPhoneActivity extends BindPhoneActivity {

    @Override
    protected int layout() {
        return R.layout.activity_unbound_phone;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.information_modify))
                .setText("为了账号安全，需要验证您的手机：" + getIntent().getStringExtra("phone"));
    }

    /** 验证码发到账号已绑定的手机 */
    @Override
    protected void sendCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        requestCode("https://api.example/app.php/user/forget_send_msg", params);
    }

    @Override
    protected void submit() {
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
