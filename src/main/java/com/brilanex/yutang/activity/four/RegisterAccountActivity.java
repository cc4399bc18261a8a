/*
 * Runs a phone-number registration screen and, as soon as it opens, also starts a carrier one-tap
 * login through QuickLogin. Taps reach onClick, which checks the input locally before register or
 * getVerifyCode sends a form map with HttpCom.POST. Each request names a Handler; its
 * handleMessage gets what==1 with the response text in obj, or what==2, then dismisses the shared
 * loadingDialog and shows a toast. The one-tap path is chained: the token callback in
 * startOnePassLogin posts to loginPhoneHandler, which posts again to oneClickLoginHandler if it
 * gets back a valid phone number. initViews must run first, because it binds the views and creates
 * quickLogin, which the handlers use.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder.ActivityHandler;
import com.brilanex.Tools.PromoteInfo;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.dk.tools.dialog.WaitingDialog;
import com.dk.tools.util.RegexUtils;
import com.weldatra.paysdk.common.Logger;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one loadingDialog field for all four request paths. Each path assigns a new dialog to it,
 * so a handler can only dismiss the one created most recently.
 */
public class RegisterAccountActivity extends BaseFragmentActivity {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.get_verify_code)
    TextView get_verify_code;
    @BindView(R.id.confirm)
    CheckBox confirm;
    @BindView(R.id.delete_phone)
    ImageView delete_phone;
    @BindView(R.id.delete_password)
    ImageView delete_password;
    @BindView(R.id.delete_confirm_password)
    ImageView delete_confirm_password;
    /**
     * Looked up with findViewById, not bound by annotation. Empty text here means no invite key is
     * sent.
     */
    private TextView inviteCode;

    /**
     * Read from a string resource in initViews and passed to QuickLogin.getInstance. Because it is
     * static, every instance of this activity shares it.
     */
    private static String businessId;
    private WaitingDialog loadingDialog;
    private QuickLogin quickLogin;
    /**
     * Supplies the promote id and account for the one-tap login request; register builds its own
     * local PromoteInfo instead.
     */
    private PromoteInfo promoteInfo = new PromoteInfo();

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_register_account);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        // One watcher is attached to all three fields, and it re-checks all three on every change,
        // so each clear icon stays in step with its own field whichever field was edited.
        phone.addTextChangedListener(clearButtonWatcher);
        password.addTextChangedListener(clearButtonWatcher);
        confirm_password.addTextChangedListener(clearButtonWatcher);
        inviteCode = (TextView) findViewById(R.id.invite_code);
        businessId = getResources().getString(R.string.BUSINESS_ID);//从string资源读取BUSINESS_ID
        quickLogin = QuickLogin.getInstance(getApplicationContext(), businessId);
        // Called only after quickLogin is assigned on the line above, because startOnePassLogin
        // calls quickLogin.onePass right away.
        startOnePassLogin();
    }

    @OnClick({R.id.back,R.id.get_verify_code,
                R.id.xieyi,R.id.register,R.id.jump,R.id.delete_phone,R.id.delete_password,R.id.delete_confirm_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jump:
                Intent intent1 = new Intent(RegisterAccountActivity.this, LoginAccountActivity.class);
                startActivity(intent1);
                AppUtils2.enterFromRight(this);
                // Finishing after startActivity means Back from the login screen does not return
                // to this one.
                finish();
                break;
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.register:
                register();
                break;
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
                // Before a code is sent, the phone must pass matches2, the two passwords must
                // match, and the password must differ from the phone. Password length is checked
                // only in register. For example, "abc123" against a confirmation of "abc124" shows
                // the mismatch toast and sends nothing.
                if (RegexUtils.matches2(phone.getText().toString()) &&
                        phone.getText().toString() != null) {
                    if (!password.getText().toString().equals(confirm_password.getText().toString())) {
                        ToastUtil.showToast("两次密码输入不一致");
                    } else if (password.getText().toString().equals(phone.getText().toString())) {
                        ToastUtil.showToast("用户名不能与密码一致");
                    } else {
                        getVerifyCode();
                    }
                } else {
                    ToastUtil.showToast("请输入正确的手机号");
                }
                break;
            case R.id.xieyi:
                Intent intent = new Intent(RegisterAccountActivity.this, XieYiActivity.class);
                startActivity(intent);
                AppUtils2.enterFromRight(this);
                break;
        }

    }

    /**
     * Handles only what==1. It parses obj as JSON and shows the return_code text as the toast. A
     * parse failure is only logged, so the user sees no message, and any other what value is
     * ignored.
     */
    Handler verifyCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Logger.d("发送验证码json", msg.obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    int status = jsonObject.getInt("status");
                    String return_code = jsonObject.getString("return_code");
                    ToastUtil.showToast(return_code);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d("解析验证码异常", e.toString());
                }
            }
        }
    };

    /**
     * Moves focus to the code field, posts the phone number with type "2", then disables the
     * button and starts a 60-second countdown that ticks once a second. The button stays disabled
     * until the timer ends, whatever the request returns.
     */
    public void getVerifyCode() {
        verify_code.requestFocus();//验证码输入框获取焦点
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone.getText().toString());
        map.put("type", "2");
        HttpCom.POST(verifyCodeHandler, "https://api.example/app.php/user/send_msg", map, false);
        get_verify_code.setEnabled(false);
        // A new timer is made on each call; because the button is disabled until onFinish, the
        // button cannot start a second timer while one is running.
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000L, 1000) {//参1总时间，参2隔多久走一次
            @Override
            public void onTick(long millisUntilFinished) {
                //计时器走的时候
                get_verify_code.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                get_verify_code.setTextColor(Color.parseColor("#C5C5C5"));
            }

            @Override
            public void onFinish() {
                //计时结束要干的
                get_verify_code.setEnabled(true);
                get_verify_code.setText("重新发送");
                get_verify_code.setTextColor(Color.parseColor("#12cdb0"));
            }
        };
        countDownTimer.start();
    }

    /**
     * For what==1, maps the status from HttpUtils.DNSRegister to a toast. Only status 1 closes the
     * screen. Beside the three codes in the inline note, 11, -1, -2 and -3 have their own
     * messages, and any other value falls to the default toast. For what==2 the dialog is only
     * dismissed.
     */
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    int status = HttpUtils.DNSRegister(msg.obj.toString());
                    //注册状态码:1注册成功；2账号已存在；3邀请码不存在
                    switch (status) {
                        case 11:
                            ToastUtil.showToast("验证码错误");
                            break;
                        case -1:
                            ToastUtil.showToast("用户名不合法");
                            break;
                        case 1:
                            ToastUtil.showToast("注册成功");
                            finish();
                            break;
                        case 2:
                            ToastUtil.showToast("账号已存在");
                            break;
                        case 3:
                            ToastUtil.showToast("邀请码不存在");
                            break;
                        case -3:
                            ToastUtil.showToast("用户已存在");
                            break;
                        case -2:
                            ToastUtil.showToast("包含敏感字符");
                            break;
                        default:
                            ToastUtil.showToast("其他错误");
                            break;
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

    //提交注册账号
    private void register() {
        // Checks run in a fixed order: phone pattern, password length from 6 to 12 inclusive,
        // non-empty password, passwords match, code present, box checked. The first failure shows
        // its toast and no request is made. For example, a 5-character password stops at the
        // length toast even if the passwords differ.
        if (RegexUtils.matches2(phone.getText().toString()) &&
                phone.getText().toString() != null) {//检查手机号输入规范
            if (password.getText().length() >= 6 && password.getText().length() <= 12) {
                if (!password.getText().toString().equals("") && password.getText().toString() != null) {
                    if (!password.getText().toString().equals(confirm_password.getText().toString())) {
                        ToastUtil.showToast("两次密码不一致");
                    } else {
                        if (verify_code.getText().toString().equals("") || verify_code.getText().toString() == null) {//验证码非空
                            ToastUtil.showToast("请输入验证码");
                        } else {
                            if (confirm.isChecked()) {
                                // The dialog is shown before the request, and registerHandler
                                // dismisses it on either what value.
                                loadingDialog = new WaitingDialog(RegisterAccountActivity.this);//显示圈
                                loadingDialog.setMessage("注册中...");//提示文字
                                loadingDialog.show();
                                PromoteInfo promoteInfo = new PromoteInfo();
                                String promoteId = promoteInfo.getPromoteId();//获取推广编号
                                String promoteAccount = promoteInfo.getPromoteAccount();
                                String invite = null;
                                // The invite key is added to the map only when the field has text,
                                // so the server receives either a code or no key at all.
                                if (!inviteCode.getText().toString().isEmpty()) {
                                    invite = inviteCode.getText().toString();
                                }
                            /*
                              执行注册
                            */
                                HashMap<String, String> hashMap = new HashMap<>();
                                // The phone number is sent as the nickname. The password comes
                                // from the confirmation field, which the earlier check guarantees
                                // equals the password field.
                                hashMap.put("nickname", phone.getText().toString());
                                hashMap.put("password", confirm_password.getText().toString());
                                hashMap.put("phone", phone.getText().toString());
                                hashMap.put("sex", "0");
                                hashMap.put("v_code", verify_code.getText().toString());
                                hashMap.put("promote_id", promoteId);
                                hashMap.put("promote_account", promoteAccount);
                                // Two device values are sent: imei from getDeviceIdentifier and
                                // uid from getDeviceInfoSign.
                                hashMap.put("imei", AppUtils2.getDeviceIdentifier(this));//设备码
                                hashMap.put("uid",AppUtils2.getDeviceInfoSign(this));
                                if (invite != null) {
                                    hashMap.put("invite", invite);
                                }
                                HttpCom.POST(registerHandler, "https://api.example/app.php/user/user_phone_register", hashMap, false);
                            } else {
                                ToastUtil.showToast("请阅读《示例游戏用户协议》");
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast("请输入密码");
                }
            } else {
                ToastUtil.showToast("密码长度在6-12位之间");
            }
        } else {
            ToastUtil.showToast("请输入正确的手机号");
        }
    }

    /*
    * 手机号、密码、确认密码输入框有内容时显示清除按钮
    * */
    TextWatcher clearButtonWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!phone.getText().toString().equals("")) {
                delete_phone.setVisibility(View.VISIBLE);
            } else {
                delete_phone.setVisibility(View.GONE);
            }
            if (!password.getText().toString().equals("")) {
                delete_password.setVisibility(View.VISIBLE);
            } else {
                delete_password.setVisibility(View.GONE);
            }
            if (!confirm_password.getText().toString().equals("")) {
                delete_confirm_password.setVisibility(View.VISIBLE);
            } else {
                delete_confirm_password.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /*
    * 一键登录
    * */
    Handler loginPhoneHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = new WaitingDialog(RegisterAccountActivity.this);//显示圈
                    loadingDialog.setMessage("登录中...");//提示文字
                    loadingDialog.show();
                    // Closes the one-tap UI before the second request, so the user returns to this
                    // screen while the dialog shows.
                    quickLogin.quitActivity();
                    String phoneNum = HttpUtils.DNSLoginPhone(msg.obj.toString());
                    if (RegexUtils.matches2(phoneNum)) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("phone", phoneNum);
                        hashMap.put("promote_account", promoteInfo.getPromoteAccount());
                        hashMap.put("promote_id", promoteInfo.getPromoteId());
                        hashMap.put("imei", AppUtils2.getDeviceIdentifier(RegisterAccountActivity.this));//设备码
                        HttpCom.POST(oneClickLoginHandler, "https://api.example/app.php/OneClick/oneclick_login", hashMap, false);
                    }else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.showToast(phoneNum);
                    }
                    break;
                // Failure path: dismiss the dialog, log, and tell the user there was a network
                // error.
                case 2:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Logger.d("RegisterAccountActivity", "handleMessage: 网络错误");
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    /**
     * Reads the status with HttpUtils.DNSLogin. On 1 it closes the screen with the exit animation;
     * -1 and -1001 show their own toasts. Any other status only dismisses the dialog and shows
     * nothing. On what==2 it logs without a toast.
     */
    Handler oneClickLoginHandler = new ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    int status = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (status) {
                        case 1:
                            // This toast uses the paysdk ToastUtil with the application context,
                            // not the project ToastUtil used elsewhere.
                            com.weldatra.paysdk.common.ToastUtil.showMessage(RegisterAccountActivity.this.getApplicationContext(),"登录成功");
                            finish();
                            AppUtils2.exitToRight(RegisterAccountActivity.this);//动画
                            break;
                        case -1:
                            ToastUtil.showToast("一键登录注册失败");
                            break;
                        case -1001:
                            ToastUtil.showToast("该账号已被禁用");
                            break;
                    }
                    break;
                case 2:
                    if (loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    Logger.d("RegisterAccountActivity", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    /*
    * 简单版一键登录
    * */
    private void startOnePassLogin(){
        quickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String operatorType, final String token) {
                loadingDialog = new WaitingDialog(RegisterAccountActivity.this);//显示圈
                loadingDialog.setMessage("登录中...");//提示文字
                loadingDialog.show();
                Log.d("RegisterAccountActivity", "yd token received");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("accessToken", token);
                hashMap.put("token", operatorType);
                HttpCom.POST(loginPhoneHandler, "https://api.example/app.php/OneClick/tokenValidate", hashMap, false);
            }

            @Override
            public void onGetTokenError(final String operatorType, String error) {
                Log.d("RegisterAccountActivity", "获取运营商token失败:" + error);
            }

            @Override
            public boolean onExtendMsg(JSONObject extendMsg) {
                // Falls through to the listener's default handling of extra messages.
                return super.onExtendMsg(extendMsg);
            }

            @Override
            public void onCancelGetToken() {
                Log.d("RegisterAccountActivity", "用户取消登录");
                com.weldatra.paysdk.common.ToastUtil.showMessage(RegisterAccountActivity.this,"用户取消注册");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /*
 * 返回键关闭页面并播放退出动画
 * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
