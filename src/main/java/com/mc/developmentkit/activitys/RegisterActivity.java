/*
 * Runs the registration screen in two modes picked by a RadioGroup: phone mode shows the SMS code
 * button and hides the captcha image, account mode does the reverse, and one EditText holds either
 * the SMS code or the captcha text. onClick reads the account, password and code fields on every
 * click, then dispatches on the view id through separate if blocks; registering needs the terms
 * checkbox and posts JSON to the phone or normal register URL, with registerHandler opening the
 * login screen on success. Requesting an SMS code locks the account field and starts
 * SmsCountDownTimer, which swaps the code button's listener when it ends. An about request sent in
 * onCreate fills the group and website views and feeds the agreement, website and group clicks.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.config.SharePlatforms;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.model.AppInfo2;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.share.ShareLogin;
import com.mc.developmentkit.utils.CaptchaGenerator;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.utils.ThirdLoginHandler;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener {
    private Button btn_Register;
    private RadioGroup id_RadioGroupl;

    private RadioButton rb_Phone, rb_Account;
    private ImageView iv_WeChat, iv_QQ, iV_JoinGroup, iv_SuiJiMa;
    private CheckBox chex;

    private EditText Register_Account, Register_Password, Register_PhoneMa;
    private TextView Login, btn_PhoneMa, registerTiaoKuan, registerWangZhi;
    /**
     * Snapshots of the three inputs taken at the start of each onClick, plus suiJiMa, the
     * lowercase captcha code compared with the typed code in account mode.
     */
    private String registerAccount, registerPassword, registerPhoneMa, suiJiMa;

    private TextView tv_GroupNumber, tv_AppTextView;
    /**
     * Stays null until appInfoHandler parses a reply; the agreement, website and group clicks
     * check it before reading from it.
     */
    private AppInfo2 appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        TitleBarHelper helper = TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle("");
        initView();
        // appInfoHandler is a field declared further down, but field initializers run while the
        // activity is constructed, before onCreate, so it exists when this request is sent.
        loadAppInfo();
    }

    /**
     * GET whose reply arrives on appInfoHandler as what 1 with the body or what 2 on failure.
     */
    private void loadAppInfo() {
        HttpHelper.get2(appInfoHandler, AppConfig.getAboutUrl());
    }

    private void initView() {

        //登录
        Login = (TextView) findViewById(R.id.zj_Login);

        //注册
        btn_Register = (Button) findViewById(R.id.li_Register);

        //注册类型
        id_RadioGroupl = (RadioGroup) findViewById(R.id.id_radioGroup1);
        //手机号注册
        rb_Phone = (RadioButton) findViewById(R.id.rb_PhoneRegister);
        //普通账号注册
        rb_Account = (RadioButton) findViewById(R.id.rb_AccountRegister);

        //微信
        iv_WeChat = (ImageView) findViewById(R.id.Login_WeChat1);

        //QQ
        iv_QQ = (ImageView) findViewById(R.id.Login_QQ1);

        //加入QQ群
        iV_JoinGroup = (ImageView) findViewById(R.id.img_JohnQun1);

        //点击框
        chex = (CheckBox) findViewById(R.id.chex);

        //注册输入账号
        Register_Account = (EditText) findViewById(R.id.register_account);
        //注册输入密码
        Register_Password = (EditText) findViewById(R.id.register_password);
        //注册输入验证码
        Register_PhoneMa = (EditText) findViewById(R.id.et_phonemes);

        //注册获取验证码
        btn_PhoneMa = (TextView) findViewById(R.id.tv_getPhoneCode);

        //官网
        registerWangZhi = (TextView) findViewById(R.id.wangzhi1);

        //协议
        registerTiaoKuan = (TextView) findViewById(R.id.tiaokuan);

        //群号
        tv_GroupNumber = (TextView) findViewById(R.id.qunhao1);
        tv_AppTextView = (TextView) findViewById(R.id.AppText1);

        /**
         * 生成随机码
         */
        iv_SuiJiMa = (ImageView) findViewById(R.id.tv_getSuiJiCode);
        // Image and stored code both come from the CaptchaGenerator singleton; the code is
        // lowercased so the check in onClick, which lowercases the input too, ignores case.
        iv_SuiJiMa.setImageBitmap(CaptchaGenerator.getInstance().getBitmap());
        suiJiMa = CaptchaGenerator.getInstance().getCode().toLowerCase();

        //监听生成的随机验证码
        iv_SuiJiMa.setOnClickListener(this);
        //注册
        btn_Register.setOnClickListener(this);
        //注册获取验证码
        btn_PhoneMa.setOnClickListener(this);
        //注册用户协议网址
        registerTiaoKuan.setOnClickListener(this);
        //微信登录
        iv_WeChat.setOnClickListener(this);
        //QQ登录
        iv_QQ.setOnClickListener(this);
        //加群
        iV_JoinGroup.setOnClickListener(this);
        //官网
        registerWangZhi.setOnClickListener(this);
        //暂已登录
        Login.setOnClickListener(this);

        /**
         * radioGroup选择状态
         */
        id_RadioGroupl.setOnCheckedChangeListener(listener);
    }

    /**
     * 状态选择
     */
    RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Both modes clear all three inputs and re-enable the account field, which an SMS
            // request may have disabled; they differ only in which code source is visible.
            if (checkedId == R.id.rb_PhoneRegister) {//手机号注册
                clearInputs();
                Register_Account.setEnabled(true);
                btn_PhoneMa.setVisibility(View.VISIBLE);
                iv_SuiJiMa.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_AccountRegister) {//普通账号注册
                clearInputs();
                Register_Account.setEnabled(true);
                btn_PhoneMa.setVisibility(View.GONE);
                iv_SuiJiMa.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 清空输入框
     */
    public void clearInputs() {
        if (Register_Account.getText() != null || Register_Password.getText() != null || Register_PhoneMa.getText() != null) {
            Register_Account.getText().clear();
            Register_Password.getText().clear();
            Register_PhoneMa.getText().clear();
        }
    }

    /**
     * Receives the SMS code request's reply; the success toast shows only when
     * ResponseParser.checkResult accepts the body, and what 2 marks a failed request.
     */
    Handler phoneCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://请求成功
                    boolean isSucceed = ResponseParser.checkResult("", msg.obj.toString());
                    if (isSucceed) {
                        ToastUtil.showToast("验证码获取成功");
                    }
                    break;
                case 2://请求失败
                    ToastUtil.showToast("");
                    break;
            }
        }
    };

    /**
     * Receives the register request's reply; an accepted body opens the login screen and finishes
     * this one, while a rejected body leaves the screen as it is.
     */
    Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://请求成功
                    boolean isSucceed = ResponseParser.checkResult("", msg.obj.toString());
                    if (isSucceed) {
                        ToastUtil.showToast("注册成功,请登录！");
                        //注册完成跳转到登录界面
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2://请求失败
                    ToastUtil.showToast("");
                    break;
            }
        }
    };

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View view) {
        // Inputs are read before the id checks on every click, so each branch below sees the
        // current text.
        registerAccount = Register_Account.getText().toString();
        registerPassword = Register_Password.getText().toString();
        registerPhoneMa = Register_PhoneMa.getText().toString();

        // Tapping the captcha image draws a new one and replaces the stored code, so a code typed
        // for the old image no longer matches.
        if (view.getId() == R.id.tv_getSuiJiCode) {
            iv_SuiJiMa.setImageBitmap(CaptchaGenerator.getInstance().getBitmap());
            suiJiMa = CaptchaGenerator.getInstance().getCode().toLowerCase();
        }

        // The id checks are separate ifs rather than a chain; since view ids differ, one branch
        // runs per click.
        if (view.getId() == R.id.tv_getPhoneCode) {
            // Only a number accepted by CommonUtils.isValidPhone starts the countdown and request;
            // the account field then stays disabled until the registration mode changes.
            if (CommonUtils.isValidPhone(registerAccount)) {//验证手机号码是否正确
                //输入的正确就锁定手机号
                Register_Account.setEnabled(false);
                //输入的正确就触发计时器
                SmsCountDownTimer smsCountDownTimer = new SmsCountDownTimer(60 * 1000, 1 * 1000);
                smsCountDownTimer.start();

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("phone", registerAccount);
                    // The reply goes to phoneCodeHandler; an exception from put is only printed,
                    // and the timer has already started by then.
                    HttpHelper.post2(phoneCodeHandler, AppConfig.getPhoneCodeUrl(), jsonObject.toString(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                ToastUtil.showToast("输入账号不合法");
            }
        }
        if (view.getId() == R.id.li_Register) {
            //判断选择框选中
            if (chex.isChecked()) {
                if (rb_Phone.isChecked()) {//手机号注册
                    //判断输入的内容是否正确
                    if (CommonUtils.isValidPhone(registerAccount) && registerPassword.length() >= 6 && registerPhoneMa != null) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("account", registerAccount);
                            jsonObject.put("password", registerPassword);
                            jsonObject.put("code", registerPhoneMa);
                            // Phone registration sends account, password and the typed SMS code.
                            HttpHelper.post2(registerHandler, AppConfig.getPhoneRegisterUrl(), jsonObject.toString(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (registerPhoneMa.isEmpty()) {//验证码为空
                        ToastUtil.showToast("");
                    } else if (!CommonUtils.isValidPhone(registerAccount)) {//判断手机号是否正确
                        ToastUtil.showToast("检查手机号输入是否正确");
                    } else if (registerPassword.length() < 6) {
                        ToastUtil.showToast("密码长度不应小于六位");
                    }
                }

                /**
                 * 普通账号注册
                 */
                if (rb_Account.isChecked()) {//验证输入的内容
                    // Account mode needs at least six characters in both account and password
                    // before the captcha is compared.
                    if (registerAccount.length() >= 6 && registerPassword.length() >= 6) {
                        // The typed code is lowercased to match suiJiMa, which is stored
                        // lowercase; for example input AbC1 passes against the code abc1.
                        if (registerPhoneMa.toLowerCase().equals(suiJiMa)) {//判断输入的随机码是否正确
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("account", registerAccount);
                                jsonObject.put("password", registerPassword);
                                // The captcha is checked only on the device and not sent; this
                                // body has just account and password.
                                HttpHelper.post2(registerHandler, AppConfig.getNormalRegisterUrl(), jsonObject.toString(), true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtil.showToast("验证码输入有误");
                        }
                    } else if (registerAccount.length() < 6) {
                        ToastUtil.showToast("账号长度不得小于六位");
                    } else if (registerPassword.length() < 6) {
                        ToastUtil.showToast("密码长度不得小于六位");
                    }
                }
            } else {
                ToastUtil.showToast("");
            }
        }

        if (view.getId() == R.id.tiaokuan) {
            // Opens AgreementActivity with the agreement link and finishes this screen; before the
            // about info loads, or with an empty link, only a toast is shown.
            if (appInfo != null && !TextUtils.isEmpty(appInfo.agreement)) {
                Intent intent = new Intent();
                intent.putExtra("url", appInfo.agreement);
                intent.putExtra("title", "");
                intent.setClass(this, AgreementActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.showToast("协议链接为空");
            }
        }

        if (view.getId() == R.id.Login_WeChat1) {
            ShareLogin.getInstance().login(this, SharePlatforms.wechatName, new ThirdLoginHandler(RegisterActivity.this, ""));
        }
        if (view.getId() == R.id.Login_QQ1) {
            ShareLogin.getInstance().login(this, SharePlatforms.qqName, new ThirdLoginHandler(RegisterActivity.this, "qq"));
        }
        if (view.getId() == R.id.img_JohnQun1) {
            // Passes null for the key while the about info hasn't loaded.
            CommonUtils.openQqGroup(this, appInfo != null ? appInfo.qqGroupKey : null);
        }
        // Going to login finishes this screen so it isn't left beneath the login screen.
        if (view.getId() == R.id.zj_Login) {
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        if (view.getId() == R.id.wangzhi1) {
            // Same pattern as the agreement click, but with the website link.
            if (appInfo != null && !TextUtils.isEmpty(appInfo.network)) {
                Intent intent = new Intent();
                intent.putExtra("url", appInfo.network);
                intent.putExtra("title", "");
                intent.setClass(this, AgreementActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtil.showToast("官网链接为空");
            }
        }
    }

    /**
     * Countdown for the SMS code button; as an inner class it writes straight into the activity's
     * button and fields.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_PhoneMa.setClickable(false);
            // Shows whole seconds left by integer division: 59400 ms shows 59.
            btn_PhoneMa.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            btn_PhoneMa.setText("");
            btn_PhoneMa.setClickable(true);
            // Replaces the activity as the button's click listener, so later code requests go
            // through this listener instead of onClick's branch.
            btn_PhoneMa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取验证码：发给此刻输入框里的号码
                    registerAccount = Register_Account.getText().toString();
                    if (!CommonUtils.isValidPhone(registerAccount)) {
                        ToastUtil.showToast("输入账号不合法");
                        return;
                    }
                    // Repeats onClick's steps: lock the field, start a new countdown whose
                    // onFinish installs a fresh listener again, then post the phone.
                    Register_Account.setEnabled(false);
                    SmsCountDownTimer smsCountDownTimer = new SmsCountDownTimer(60 * 1000, 1 * 1000);
                    smsCountDownTimer.start();

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("phone", registerAccount);
                        HttpHelper.post2(phoneCodeHandler, AppConfig.getPhoneCodeUrl(), jsonObject.toString(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Receives the about reply; this screen keeps no separate group key field, so the group click
     * reads qqGroupKey from appInfo.
     */
    Handler appInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://请求成功
                    appInfo = ResponseParser.parseAppInfo(msg.obj.toString());
                    if (appInfo != null) {
                        tv_GroupNumber.setText(appInfo.qqGroup);
                        registerWangZhi.setText(appInfo.network);
                        tv_AppTextView.setText(appInfo.mark);
                    } else {
                        ToastUtil.showToast("关于我们为空");
                    }
                    break;
                case 2://请求失败
                    ToastUtil.showToast("");
                    break;
            }
        }
    };
}
