/*
 * Runs the account login screen: onCreate binds every view to this activity as its click listener,
 * then requests the app's about info, whose reply fills the group number, website and text views
 * and keeps the group key and AppInfo2 for later clicks. A login click sends the typed account and
 * password as JSON through HttpHelper.post2 with loginHandler; when a user parses from the reply,
 * it is saved through the xUtils DbManager and the user center replaces this screen. Other clicks
 * open registration, password recovery, WeChat or QQ login, the QQ group or the website page.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.config.SharePlatforms;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.model.AppInfo2;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.share.ShareLogin;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.utils.DatabaseProvider;
import com.mc.developmentkit.utils.ThirdLoginHandler;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class LoginActivity extends Activity implements View.OnClickListener {

    private EditText et_Account, et_Password;
    private Button btn_Login;

    private TextView btn_HuanZhe, btn_ZhaoHui, tv_GroupNumber, tv_AppTextView, tv_WangZhi;

    private ImageView iV_WeChat, iV_QQ, iV_QunHao;
    /**
     * Key for joining the group; null until the about request succeeds and parses, and handed as
     * it is to CommonUtils.openQqGroup on the join click.
     */
    private String groupKey;

    private RelativeLayout re_GameCenter, re_FuliCenter;
    /**
     * Parsed about info; stays null until appInfoHandler gets a parsable reply, which is why the
     * website click checks it first.
     */
    private AppInfo2 appInfo;

    /**
     * Receives the about request's outcome: what 1 carries the response body in obj, what 2 a
     * failure. Created by the no-argument Handler constructor while the activity is built on the
     * main thread, so its callbacks run there and may touch views.
     */
    Handler appInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://请求成功
                    appInfo = ResponseParser.parseAppInfo(msg.obj.toString());
                    if (appInfo != null) {
                        tv_GroupNumber.setText(appInfo.qqGroup);
                        tv_WangZhi.setText(appInfo.network);
                        tv_AppTextView.setText(appInfo.mark);
                        groupKey = appInfo.qqGroupKey;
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

    /**
     * Receives the login request's outcome; what 1 carries the response body in obj and what 2
     * marks failure.
     */
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://请求成功
                    UserInfo2 userInfo = ResponseParser.parseUserInfo("", msg.obj.toString());
                    if (userInfo != null) {
                        DbManager db = DatabaseProvider.getDb();
                        try {
                            // The user is stored before the user center opens; if saveOrUpdate
                            // throws, the trace is printed and this screen stays open without
                            // navigating.
                            db.saveOrUpdate(userInfo);
                            startActivity(new Intent(LoginActivity.this, UserCenterActivity.class));
                            // Finishing removes the login screen so back from the user center
                            // doesn't return to it.
                            finish();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtil.showToast("用户信息为空");
                    }
                    break;
                case 2://请求失败
                    ToastUtil.showToast("");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        TitleBarHelper helper = TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle("");
        initView();
        // Fires the about request; its reply arrives later on appInfoHandler.
        loadAppInfo();
    }

    @Override
    public void onClick(View view) {
        // Both fields are read on every click, whatever view was tapped; only the login branch
        // uses them.
        String accountText = et_Account.getText().toString();
        String PassWordText = et_Password.getText().toString();

        int id = view.getId();
        if (id == R.id.user_login) {//登录
            // Either field empty stops here with a toast and no request is sent.
            if (accountText == null || PassWordText == null || accountText.equals("") || PassWordText.equals("")) {
                ToastUtil.showToast("账号或密码不能为空");
            } else {
                try {
                    // The body is a JSON object with account and password keys; the reply goes to
                    // loginHandler, and an exception from put is only printed.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("account", accountText);
                    jsonObject.put("password", PassWordText);
                    //调用登录接口
                    HttpHelper.post2(loginHandler, AppConfig.getLoginUrl(), jsonObject.toString(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.to_Register) {//注册
            //转到注册界面
            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        } else if (id == R.id.to_FindPassword) {//忘记密码
            //转到忘记密码界面
            Intent intent2 = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
            startActivity(intent2);
        } else if (id == R.id.Login_WeChat) {// 微信
            ShareLogin.getInstance().login(this, SharePlatforms.wechatName, new ThirdLoginHandler(LoginActivity.this, ""));
        } else if (id == R.id.Login_QQ) {// QQ
            ShareLogin.getInstance().login(this, SharePlatforms.qqName, new ThirdLoginHandler(LoginActivity.this, "qq"));
        } else if (id == R.id.img_JohnQun) {// 点击加群
            // groupKey may still be null here if the about request hasn't succeeded yet.
            CommonUtils.openQqGroup(this, groupKey);
        } else if (id == R.id.wangzhi) {
            // Opens the page only once the about info has loaded with a non-empty website;
            // otherwise a toast is shown.
            if (appInfo != null && !TextUtils.isEmpty(appInfo.network)) {
                Intent intentwz = new Intent();
                intentwz.putExtra("url", appInfo.network);
                intentwz.putExtra("title", "");
                intentwz.setClass(this, AgreementActivity.class);
                startActivity(intentwz);
                // The login screen finishes after launching the page, so leaving that page won't
                // come back here.
                finish();
            } else {
                ToastUtil.showToast("协议链接为空");
            }
        }

    }

    /**
     * GET whose reply reaches appInfoHandler as message what 1 or 2.
     */
    private void loadAppInfo() {
        HttpHelper.get2(appInfoHandler, AppConfig.getAboutUrl());
    }

    /**
     * Looks up every view this screen uses and registers the activity as the click listener; it
     * runs before the about request so the handler's text views are bound.
     */
    private void initView() {
        //输入框
        et_Account = (EditText) findViewById(R.id.et_account);
        et_Password = (EditText) findViewById(R.id.et_password);

        //登录
        btn_Login = (Button) findViewById(R.id.user_login);

        //注册、找回密码
        btn_HuanZhe = (TextView) findViewById(R.id.to_Register);
        btn_ZhaoHui = (TextView) findViewById(R.id.to_FindPassword);

        //群号
        tv_GroupNumber = (TextView) findViewById(R.id.qunhao);
        tv_AppTextView = (TextView) findViewById(R.id.AppText);

        //网址
        tv_WangZhi = (TextView) findViewById(R.id.wangzhi);

        //微信登录logo
        iV_WeChat = (ImageView) findViewById(R.id.Login_WeChat);

        //QQ登录logo
        iV_QQ = (ImageView) findViewById(R.id.Login_QQ);

        //加入QQ群
        iV_QunHao = (ImageView) findViewById(R.id.img_JohnQun);

        //游戏中心
        re_GameCenter = (RelativeLayout) findViewById(R.id.re_GameCenter);

        //福利中心
        re_FuliCenter = (RelativeLayout) findViewById(R.id.re_FuliCenter);

        //登录
        btn_Login.setOnClickListener(this);

        //注册
        btn_HuanZhe.setOnClickListener(this);

        //找回密码
        btn_ZhaoHui.setOnClickListener(this);

        //微信登录
        iV_WeChat.setOnClickListener(this);

        //QQ登录
        iV_QQ.setOnClickListener(this);

        //加入QQ群
        iV_QunHao.setOnClickListener(this);

        //协议网址
        tv_WangZhi.setOnClickListener(this);

        //游戏中心
        re_GameCenter.setOnClickListener(this);

        //福利中心
        re_FuliCenter.setOnClickListener(this);
    }

}
