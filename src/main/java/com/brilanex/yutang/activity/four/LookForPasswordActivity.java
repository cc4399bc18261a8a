/*
 * Runs the password-reset screen: the user enters an account, requests a verification code, types
 * a new password twice along with the code, and submits. sendVerifyCode posts the account and
 * starts a 60-second countdown that keeps the send button disabled. Its reply goes to
 * sendCodeHandler, which shows the server's return_code text as a toast. submitPasswordReset
 * validates the input locally, shows a waiting dialog and posts account, code and password.
 * resetPasswordHandler then dismisses the dialog and closes the screen on status "1". One shared
 * text watcher toggles the three clear icons, and onDestroy stops any running countdown.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LookForPasswordActivity extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.delete_phone)
    ImageView delete_phone;
    @BindView(R.id.delete_password)
    ImageView delete_password;
    @BindView(R.id.delete_confirm_password)
    ImageView delete_confirm_password;
    @BindView(R.id.confirm)
    CheckBox confirm;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.get_verify_code)
    TextView get_verify_code;

    /**
     * Created anew on each submit and dismissed by resetPasswordHandler. Null until the first
     * submit.
     */
    private WaitingDialog loadingDialog;
    /**
     * Holds the most recent countdown so onDestroy can cancel it. Replaced each time a code is
     * requested.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_lookfor_password);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(LookForPasswordActivity.this, status_bar);
        // The same watcher instance serves all three fields, since it rechecks every field on any
        // change.
        phone.addTextChangedListener(clearButtonWatcher);
        password.addTextChangedListener(clearButtonWatcher);
        confirm_password.addTextChangedListener(clearButtonWatcher);
    }

    /**
     * register submits the reset, and jump leaves for LoginAccountActivity and closes this screen.
     */
    @OnClick({R.id.back, R.id.register, R.id.jump, R.id.xieyi, R.id.delete_phone, R.id.delete_password, R.id.delete_confirm_password, R.id.get_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // Called after finish so the closing activity uses the right-side exit transition.
                // xieyi and jump use enterFromRight instead.
                AppUtils2.exitToRight(LookForPasswordActivity.this);
                break;
            case R.id.register:
                submitPasswordReset();
                break;
            case R.id.jump:
                startActivity(new Intent(LookForPasswordActivity.this, LoginAccountActivity.class));
                AppUtils2.enterFromRight(LookForPasswordActivity.this);
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(LookForPasswordActivity.this, XieYiActivity.class));
                AppUtils2.enterFromRight(LookForPasswordActivity.this);
                break;
            // Clearing a field fires clearButtonWatcher, which then hides the matching icon.
            case R.id.delete_phone:
                phone.setText("");
                break;
            case R.id.delete_password:
                password.setText("");
                break;
            case R.id.delete_confirm_password:
                confirm_password.setText("");
                break;
            case R.id.get_verify_code:
                sendVerifyCode();
                break;
        }
    }



    public void sendVerifyCode() {
        // Moves focus to the code field so the user can type the code while waiting for it.
        verify_code.requestFocus();
        HashMap<String, String> params = new HashMap<>();
        params.put("account", phone.getText().toString());
        HttpCom.POST(sendCodeHandler, "https://app-server.example/app.php/user/forget_send_msg", params, false);
        // Disabled until onFinish, so the button cannot start a second request or a second timer
        // while counting down.
        get_verify_code.setEnabled(false);
        // 60000 ms in total, with a tick every 1000 ms. E.g. with 59500 ms left the label reads
        // 重新发送(59), because integer division drops the fraction. Ticks keep the text grey, and
        // onFinish re-enables the button and restores the label and teal colour.
        countDownTimer = new CountDownTimer(1 * 60000L, 1 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                get_verify_code.setText(String.format("重新发送(%d)", millisUntilFinished / 1000L));
                get_verify_code.setTextColor(Color.parseColor("#C5C5C5"));
            }

            @Override
            public void onFinish() {
                get_verify_code.setEnabled(true);
                get_verify_code.setText("重新发送");
                get_verify_code.setTextColor(Color.parseColor("#12cdb0"));
            }
        }.start();
    }

    /**
     * Runs in onTextChanged, so it reacts to typing and to setText alike. Whatever field changed,
     * it updates all three icons: each icon is visible exactly when its field is non-empty.
     */
    private TextWatcher clearButtonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (phone.getText().toString().equals("")) { // 如果编辑框中没有内容
                delete_phone.setVisibility(View.GONE); // 隐藏清除按钮
            } else { // 如果编辑框中有内容
                delete_phone.setVisibility(View.VISIBLE); // 显示清除按钮
            }
            if (password.getText().toString().equals("")) { // 如果编辑框中没有内容
                delete_password.setVisibility(View.GONE); // 隐藏清除按钮
            } else { // 如果编辑框中有内容
                delete_password.setVisibility(View.VISIBLE); // 显示清除按钮
            }
            if (confirm_password.getText().toString().equals("")) { // 如果编辑框中没有内容
                delete_confirm_password.setVisibility(View.GONE); // 隐藏清除按钮
            } else { // 如果编辑框中有内容
                delete_confirm_password.setVisibility(View.VISIBLE); // 显示清除按钮
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Checks run in the order password, match, code. The first failure returns with a toast before
     * any dialog or request is created.
     */
    private void submitPasswordReset() {
        String passwords = password.getText().toString();
        String verifyCode = verify_code.getText().toString();
        if (passwords.equals("") || passwords == null) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        // Compared as exact strings, so a trailing space in only one field counts as a mismatch.
        if (!password.getText().toString().equals(confirm_password.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
            return;
        }

        if (verifyCode.equals("") || verifyCode == null) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        loadingDialog = new WaitingDialog(this);
        loadingDialog.setMessage("努力加载中...");
        loadingDialog.show();

        HashMap<String, String> param = new HashMap<>();
        param.put("account", phone.getText().toString());
        param.put("v_code", verify_code.getText().toString());
        // The confirm field is sent, and it equals password at this point because of the check
        // above.
        param.put("password", confirm_password.getText().toString());
        HttpCom.POST(resetPasswordHandler, "https://app-server.example/app.php/user/forget_password", param, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops onTick and onFinish from touching the send button after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * For what == 1, msg.obj carries the reply and HttpUtils.DNSForget reduces it to a status
     * string. "1" closes the screen, and anything else is reported as a wrong verification code.
     * For what == 2 the handler only dismisses the dialog, leaving the form in place for another
     * try.
     */
    Handler resetPasswordHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    String status = HttpUtils.DNSForget(msg.obj.toString());
                    if (status.equals("1")) {
                        finish();
                    } else {
                        ToastUtil.showToast("验证码错误");
                    }
                    break;
                case 2:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * Logs the raw reply, then shows the server's return_code string as a toast. A reply that is
     * not JSON, or that lacks the status or return_code key, throws JSONException, which is logged
     * with no toast. The countdown keeps running either way.
     */
    Handler sendCodeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.d("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject obj = new JSONObject(msg.obj.toString());
                        obj.getInt("status");
                        String loc_msg = obj.getString("return_code");
                        Logger.d("发送验证码json", loc_msg);
                        ToastUtil.showToast(loc_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析验证码异常", e.toString());
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes the screen with anim_stay for the screen underneath and
        // anim_right_out for this one. Returning true stops the default back handling from running
        // as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
