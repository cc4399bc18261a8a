package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.PromoteInfo;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 微信登录但未绑定账号、且不能一键登录时：用短信验证另一个手机号，与微信（extra openid/unionid/nickname）绑定并登录。
 */
public class BindOtherPhoneActivity extends BindPhoneActivity {
    private PromoteInfo promoteInfo = new PromoteInfo();

    @Override
    protected int layout() {
        return R.layout.activity_bind_other_phone;
    }

    @Override
    protected void submit() {
        if (!phoneAndCodeFilled()) {
            return;
        }
        Intent intent = getIntent();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneEdit.getText().toString());
        params.put("v_code", codeEdit.getText().toString());
        params.put("openid", intent.getStringExtra("openid") == null ? "" : intent.getStringExtra("openid"));
        params.put("unionid", intent.getStringExtra("unionid") == null ? "" : intent.getStringExtra("unionid"));
        params.put("nickname", intent.getStringExtra("nickname") == null ? "" : intent.getStringExtra("nickname"));
        params.put("promote_id", promoteInfo.getPromoteId());
        params.put("promote_account", promoteInfo.getPromoteAccount());
        params.put("imei", AppUtils2.getDeviceIdentifier(this));
        HttpCom.POST(loginHandler, "https://api.example/app.php/WeChat/bind_other_phone", params, false);
    }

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
