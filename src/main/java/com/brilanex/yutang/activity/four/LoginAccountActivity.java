/*
 * Runs the account screen's login flows and turns each server reply into navigation or a toast.
 * Account/password login, one-click login and WeChat login each post through HttpCom and get the
 * reply on their own Handler. There, what 1 carries the response text in obj and what 2 takes the
 * network-failure path. One-click login takes two hops: the token goes to oneClickHandler, which
 * posts the returned phone number, and the final reply lands in aKeyHandler. initViews picks the
 * entry path. With openid and unionid extras it checks the WeChat binding at once; otherwise it
 * starts one-click login straight away.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.dk.tools.dialog.WaitingDialog;
import com.dk.tools.util.RegexUtils;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.LoginUiFactory;
import com.brilanex.Tools.PromoteInfo;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;
import com.brilanex.yutang.base.BaseApplication;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginAccountActivity extends BaseFragmentActivity {



    //登录视图
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.delete_account)
    ImageView delete_account;
    @BindView(R.id.delete_password)
    ImageView delete_password;
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.llWxLogin)
    LinearLayout llWxLogin;
    @BindView(R.id.tvPrivacyAgreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tvServiceAgreement)
    TextView tvServiceAgreement;

    /**
     * A new dialog is made on each account login or WeChat check, and handlers and onDestroy
     * dismiss whichever is current. The null checks cover paths where none was ever shown, such as
     * a one-click login started directly.
     */
    private WaitingDialog loadingDialog;//加载圆环
    /**
     * Read from the "key" extra. The value "from_sdk" makes a successful login open
     * VipMemberActivity instead of taking the usual exit.
     */
    private String fromSource;//来自哪里
    /**
     * WeChat identity read from the launching intent, possibly null. It is forwarded to the
     * binding check, the one-click request and the bind-phone screen.
     */
    private String openId,unionId,nickName;
    /**
     * Static, so every instance shares it; each initViews reassigns it from the BUSINESS_ID
     * resource before QuickLogin.getInstance uses it.
     */
    private static String businessId;//业务ID
    private PromoteInfo promoteInfo = new PromoteInfo();
    private IWXAPI wxApi;
    private QuickLogin quickLogin;

    /**
     * One watcher serves both fields. On any change it re-checks both texts, showing each clear
     * icon only while its field is non-empty.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!account.getText().toString().equals("")){
                delete_account.setVisibility(View.VISIBLE);
            }else{
                delete_account.setVisibility(View.GONE);
            }
            if (!password.getText().toString().equals("")){
                delete_password.setVisibility(View.VISIBLE);
            }else{
                delete_password.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //账号登录返回信息
    Handler loginHandler = new HandlerHolder.ActivityHandler(this) {
        // Handles the account/password reply. The dialog shown by login() is dismissed first, then
        // HttpUtils.DNSLogin reduces the body to a status code. 1 is success, and each listed
        // negative code shows its own toast. Any other code does nothing further and leaves the
        // user on this screen with the dialog gone.
        @Override
        public void handleMessage(Message msg) {
            Logger.info("LoginAccountActivity", "login: " + msg.obj.toString());
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    int i = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (i) {
                        case 1:
                            // fromSource is null-checked before equals because the "key" extra is
                            // optional. Without the SDK origin this path only finishes with the
                            // exit animation and opens no new screen.
                            if (fromSource != null && fromSource.equals("from_sdk")) {
                                Logger.info("LoginAccountActivity", "from_sdk: " + fromSource);
                                // Each outcome records a JAnalytics login event, tagged with the
                                // path taken ("sdk", "normal", "aKey", "weChat") and flagged with
                                // success or failure.
                                LoginEvent event2 = new LoginEvent("sdk", true);
                                JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                                startActivity(new Intent(LoginAccountActivity.this, VipMemberActivity.class));
                                finish();
                            } else {
                                LoginEvent event2 = new LoginEvent("normal", true);
                                JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                                finish();
                                AppUtils2.exitToRight(LoginAccountActivity.this);
                            }
                            break;
                        case -10021:
                            ToastUtil.showToast("密码错误");
                            break;
                        case -1000:
                            ToastUtil.showToast("用户不存在");
                            break;
                        case -1001:
                            ToastUtil.showToast("该账号已被禁用");
                            break;
                        case -1002:
                            ToastUtil.showToast("账号或密码错误");
                            break;
                        case -1100:
                            ToastUtil.showToast("未知错误");
                            break;
                    }
                    break;
                case 2:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // A failed request records the "normal" tag with success false, then shows the
                    // network toast.
                    LoginEvent event2 = new LoginEvent("normal", false);
                    JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                    ToastUtil.showToast("网络错误，请您检查您的移动网络是否开启！");
                    Logger.debug("LoginAccountActivity", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    //一键登录返回信息
    Handler oneClickHandler = new HandlerHolder.ActivityHandler(this) {
        // Receives the tokenValidate reply. DNSLoginPhone returns either a phone number or a
        // message. A string that passes RegexUtils.matches2 is treated as the number and sent on;
        // anything else is shown as the toast text itself.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String phone = HttpUtils.DNSLoginPhone(msg.obj.toString());
                    if (RegexUtils.matches2(phone)) {
                        // Besides the phone, the request carries the promotion account and id, a
                        // device identifier and the WeChat fields. Null WeChat fields are sent as
                        // empty strings, so a plain one-click login posts them blank.
                        HashMap<String,String> map = new HashMap<>();
                        map.put("phone",phone);
                        map.put("promote_account",promoteInfo.getPromoteAccount());
                        map.put("promote_id",promoteInfo.getPromoteId());
                        map.put("imei", AppUtils2.getDeviceIdentifier(LoginAccountActivity.this));
                        map.put("openid",openId==null?"":openId);
                        map.put("unionid",unionId==null?"":unionId);
                        map.put("nickname",nickName==null?"":nickName);
                        // The reply is handled by aKeyHandler, which finishes the login.
                        HttpCom.POST(aKeyHandler,"https://api.example/app.php/OneClick/oneclick_login",map,false);
                    } else {
                        ToastUtil.showToast(phone);
                    }
                    break;
                // This path shows no loading dialog, so there is none to dismiss.
                case 2:
                    Logger.debug("LoginAccountActivity", "handleMessage: 网络错误");
                    ToastUtil.showToast("网络错误");
                    break;
            }
        }
    };

    Handler aKeyHandler = new HandlerHolder.ActivityHandler(this) {
        // Handles the final one-click reply. On success it opens MainActivity unless launched from
        // the SDK, where the account path would only finish. Codes -1 and -1001 each show a toast,
        // and other codes are ignored.
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    int i = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (i) {
                        case 1:
                            LoginEvent event2 = new LoginEvent("aKey", true);
                            JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                            com.weldatra.paysdk.common.ToastUtil.showMessage(getApplicationContext(), "登录成功");
                            if (fromSource != null && fromSource.equals("from_sdk")) {
                                Logger.info("LoginAccountActivity", "from_sdk: " + fromSource);
                                startActivity(new Intent(LoginAccountActivity.this, VipMemberActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(LoginAccountActivity.this, MainActivity.class));
                                finish();
                                AppUtils2.exitToRight(LoginAccountActivity.this);
                            }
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
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // This failure path only records the event and logs; unlike the account path,
                    // it shows no toast.
                    LoginEvent event2 = new LoginEvent("aKey", false);
                    JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                    Logger.debug("LoginAccountActivity", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    Handler weChatHandler = new HandlerHolder.ActivityHandler(this) {
        // Handles the binding check posted from initViews. A 1 signs the user in exactly as
        // aKeyHandler does, tagged "weChat".
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    int i = HttpUtils.DNSLogin(msg.obj.toString());
                    Logger.debug("LoginAccountActivity", "微信授权登录:" + i);
                    switch (i) {
                        case 1:
                            LoginEvent event2 = new LoginEvent("weChat", true);
                            JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                            com.weldatra.paysdk.common.ToastUtil.showMessage(getApplicationContext(), "登录成功");
                            if (fromSource != null && fromSource.equals("from_sdk")) {
                                Logger.info("LoginAccountActivity", "from_sdk: " + fromSource);
                                startActivity(new Intent(LoginAccountActivity.this, VipMemberActivity.class));
                                finish();
                            } else {
                                Logger.debug("LoginAccountActivity", "Wechat was bond:");
                                startActivity(new Intent(LoginAccountActivity.this, MainActivity.class));
                                finish();
                                AppUtils2.exitToRight(LoginAccountActivity.this);
                            }
                            break;
                        // -1 is the unbound case. If BaseApplication.initialized is set, the
                        // one-click UI is rebuilt for phone binding with the WeChat identity and
                        // one-click login starts again. Otherwise BindOtherPhoneActivity receives
                        // openid, unionid and nickname as extras. Either way, this screen then
                        // finishes.
                        case -1:
                            if (loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                            // 微信未绑定：走一键登录或绑定其他手机号
                            if(BaseApplication.initialized) {
                                // Replaces the login UI config set in initViews before onePass is
                                // called, passing openId, unionId and nickName to the binding
                                // config.
                                quickLogin.setUnifyUiConfig(LoginUiFactory.buildBindPhoneUiConfig(LoginAccountActivity.this, quickLogin, openId, unionId, nickName));
                                oneClickLogin();
                            }else {
                                Intent intent = new Intent(LoginAccountActivity.this,BindOtherPhoneActivity.class);
                                intent.putExtra("openid",openId);
                                intent.putExtra("unionid",unionId);
                                intent.putExtra("nickname",nickName);
                                startActivity(intent);
                            }
                            finish();
                            AppUtils2.exitToRight(LoginAccountActivity.this);
                            break;
                        case -1001:
                            if (loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToast("该账号已被禁用");
                            break;
                    }
                    break;
                case 2:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    LoginEvent event2 = new LoginEvent("weChat", false);
                    JAnalyticsInterface.onEvent(LoginAccountActivity.this, event2);
                    Logger.debug("LoginAccountActivity", "handleMessage: 网络错误");
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        setContentView(R.layout.activity_login_account);
        Intent intent = getIntent();
        fromSource = intent.getStringExtra("key");
        Logger.info("LoginAccountActivity", "from_sdk: " + fromSource);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        businessId = getResources().getString(R.string.BUSINESS_ID);
        quickLogin =  QuickLogin.getInstance(this.getApplicationContext(), businessId);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        quickLogin.setUnifyUiConfig(LoginUiFactory.buildLoginUiConfig(this.getApplicationContext(), quickLogin,wxApi));
        account.addTextChangedListener(inputWatcher);
        password.addTextChangedListener(inputWatcher);
        openId = intent.getStringExtra("openid");
        unionId = intent.getStringExtra("unionid");
        nickName = intent.getStringExtra("nickname");
        // TextUtils.isEmpty treats null and "" alike, so if either extra is missing or blank the
        // screen goes to one-click login.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionId)){
            oneClickLogin();
        }else {
            loadingDialog = new WaitingDialog(this);
            loadingDialog.setMessage("登录中...");
            // An outside tap cannot dismiss the dialog while the binding check runs; weChatHandler
            // closes it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            Logger.debug("LoginAccountActivity", "user_openId:" + openId
                    + "---user_unionId:" + unionId
                    + "---user_nickname:" + nickName);
            HashMap<String,String> map = new HashMap<>();
            map.put("openid",openId);
            map.put("unionid",unionId);
            // Only openid and unionid are sent. nickName is kept for the unbound case, where it is
            // passed on.
            HttpCom.POST(weChatHandler,"http://api.example/app.php/WeChat/be_bond_WX_UserInfo",map,false);
        }

    }

    /**
     * One method serves all seven ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.login, R.id.jump,R.id.lookfor_password,R.id.delete_account,R.id.delete_password,R.id.weixin_login})
    public void onClick(View v) {

        switch (v.getId()) {
            //登录
            case R.id.login:
                login();
                break;
            //注册
            case R.id.jump:
                startActivity(new Intent(this, RegisterAccountActivity.class));
                AppUtils2.enterFromRight(LoginAccountActivity.this);
                // Finishing after the new screen starts removes this one from the back stack, so
                // leaving register or password recovery does not return here.
                finish();
                break;
            case R.id.lookfor_password:
                startActivity(new Intent(this, LookForPasswordActivity.class));
                AppUtils2.enterFromRight(LoginAccountActivity.this);
                finish();
                break;
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.delete_account:
                account.setText("");
                break;
            case R.id.delete_password:
                password.setText("");
                break;
            case R.id.weixin_login:
                // With no WeChat client installed, a toast is shown instead of sending the
                // request.
                boolean weChatInstalled = AppUtils2.isWeChatInstalled(this);
                if(weChatInstalled) {
                    SendAuth.Req req = new SendAuth.Req();
                    // Asks for authorization with the snsapi_userinfo scope. The result does not
                    // come back through this method.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxApi.sendReq(req);
                }else {
                    ToastUtil.showToast("未检测到微信客户端，请前往应用中心下载");
                }
                break;
        }
    }


    //登录
    private void login() {
        // Both fields must be non-empty. The first empty one stops the request with its own toast.
        if (account.getText().toString().equals("") || account.getText().toString() == null) {
             ToastUtil.showToast("请输入账号");
            return;
        }
        if (password.getText().toString().equals("") || password.getText().toString() == null) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account", account.getText().toString());
        params.put("password", password.getText().toString());
        // The dialog is shown after the POST call returns; loginHandler dismisses it on both
        // outcomes.
        HttpCom.POST(loginHandler, "https://api.example/app.php/user/user_login", params, false);
        loadingDialog = new WaitingDialog(this);
        loadingDialog.setMessage("登录中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    private void oneClickLogin(){
        // onePass asks the QuickLogin SDK for a token pair. On success, both tokens go to
        // tokenValidate, and the reply goes to oneClickHandler. An error only logs, and a cancel
        // logs and shows a toast. Neither touches a dialog or finishes the screen.
        quickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String ydToken, String accessCode) {
                String msg = "yd token received," + " imei:" + AppUtils2.getDeviceIdentifier(LoginAccountActivity.this);
                Logger.debug("LoginAccountActivity", msg);
                HashMap<String, String> map = new HashMap<>();
                map.put("accessToken", accessCode);
                map.put("token", ydToken);
                HttpCom.POST(oneClickHandler, "https://api.example/app.php/OneClick/tokenValidate", map, false);
            }

            @Override
            public void onGetTokenError(String ydToken, String errorMsg) {
                Log.d("LoginAccountActivity", "获取运营商token失败:" + errorMsg);
            }

            @Override
            public boolean onExtendMsg(JSONObject result) {
                return super.onExtendMsg(result);
            }

            @Override
            public void onCancelGetToken() {
                Log.d("LoginAccountActivity", "用户取消登录");
                com.weldatra.paysdk.common.ToastUtil.showMessage(LoginAccountActivity.this, "用户取消登录");
            }

        });
    }

    /**
     * 手机键盘的返回按钮的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here. The activity finishes with the slide-out animation and returns
        // true, so the default back handling never runs. Other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                {
                    finish();
                    overridePendingTransition(R.anim.anim_stay,
                            R.anim.anim_right_out);
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the current dialog avoids leaking its window when the activity is destroyed
        // while it is still showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
