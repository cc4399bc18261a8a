/*
 * Runs the account-and-password login screen. initViews inflates the layout, binds views through
 * ButterKnife, sizes the wave header once from the measured height of toubu, and installs text
 * watchers that show each field's delete icon only while it has text. Tapping te_login validates
 * both fields in doLogin and posts them with HttpCom. The reply arrives in loginHandler, which
 * finishes the screen on success or shows an error toast. onResume and onDestroy pair up: the
 * first starts the wave animation a second after resuming, and the second stops it when the
 * activity is destroyed.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.WaveAnimator;
import com.brilanex.yutang.view.WaveView;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class LoginActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.hao_delete)
    ImageView haoDelete;
    @BindView(R.id.pass_delete)
    ImageView passDelete;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.te_login)
    TextView teLogin;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.ed_hao)
    EditText edHao;
    @BindView(R.id.ed_pass)
    EditText edPass;

    private boolean sizeAdjusted = false; // 标志位，用于确保尺寸调整逻辑只执行一次
    private WaveAnimator waveAnimator;
    /**
     * Posted on the wave view rather than run directly so it can be delayed and later cancelled
     * with removeCallbacks. It relies on initViews having already created waveAnimator.
     */
    private final Runnable startWave = new Runnable() {
        @Override
        public void run() {
            waveAnimator.start();
        }
    };

    @Override
    public void initViews() {

        setContentView(R.layout.activity_login_sy);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        // 使用 ViewTreeObserver 来监听视图树的改变
        toubu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener stays registered and fires before every frame. Only the first pass
                // copies toubu's measured height onto wave, e.g. a 480 px toubu makes wave 480 px
                // tall.
                if (!sizeAdjusted) {
                    int toubuHeight = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams waveParams = wave.getLayoutParams();
                    Logger.d("toubu的高", toubuHeight+"");
                    waveParams.height = toubuHeight;
                    wave.setLayoutParams(waveParams);
                    wave.setBorder(0, 0);
                    sizeAdjusted = true; // 设置标志位，防止后续执行
                }
                // Returning true lets the pending draw go ahead; false would cancel that frame.
                return true;
            }
        });
          setting.setText("用户登录");


          // Created after binding because the animator is given the wave view. startWave and
          // onDestroy both rely on this field.
          waveAnimator = new WaveAnimator(wave);

        addTextWatchers();
    }

    private void addTextWatchers() {
        edHao.addTextChangedListener(new AccountTextWatcher());
        edPass.addTextChangedListener(new PasswordTextWatcher());
    }

    /**
     * The listed ids must match the ones wired in LoginActivity_ViewBinding. An id handled in the
     * switch but not wired there would never reach this method.
     */
    @OnClick({R.id.back, R.id.hao_delete, R.id.pass_delete, R.id.xieyi, R.id.te_login, R.id.zhuce, R.id.forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hao_delete:
                // Hiding the icon here agrees with what AccountTextWatcher does when setText
                // empties the field.
                haoDelete.setVisibility(View.GONE);
                edHao.setText("");
                break;
            case R.id.pass_delete:
                passDelete.setVisibility(View.GONE);
                edPass.setText("");
                break;
            case R.id.xieyi:
                startActivity(new Intent(this,XieYiActivity.class));
                break;
            case R.id.te_login:
              doLogin();
                break;
            case R.id.zhuce:
               // Registration replaces this screen, so the screen is finished. The forget-password
               // screen below is stacked on top instead.
               Intent zhuce=new Intent(this,RegisterActivity.class);
               startActivity(zhuce);
               finish();
                break;
            case R.id.forget_password:
               Intent forget=new Intent(this,ForgetPassActivity.class);
               startActivity(forget);
                break;
        }
    }

    /**
     * Receives the HTTP reply and acts only on what == 1, with msg.obj holding the response text.
     * HttpUtils.DNSLogin turns that text into a code. Code 1 closes the screen, and each listed
     * negative code shows its error toast (no such user, disabled, wrong account or password,
     * wrong password, unknown error). Any other code is ignored.
     */
    Handler loginHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    int i = HttpUtils.DNSLogin(msg.obj.toString());
                    switch (i) {
                        case 1:
                            finish();
                            break;
                        case -1000:
                            ToastUtil.showToast("用户不存在");
                            break;
                        case -1001:
                            ToastUtil.showToast("被禁用");
                            break;
                        case -1002:
                            ToastUtil.showToast("账号或密码错误");
                            break;
                        case -10021:
                            ToastUtil.showToast("密码错误");
                            break;
                        case -1100:
                            ToastUtil.showToast("未知错误");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * The account is checked before the password, so with both empty only the account prompt
     * appears and nothing is sent. Values are sent as typed, without trimming, so spaces count as
     * input.
     */
    private void doLogin() {
        String username = edHao.getText().toString();
        String password = edPass.getText().toString();
        if (username.equals("")) {
            ToastUtil.showToast("请输入账号");
            return;
        }
        if (password.equals("")) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account", username);
        params.put("password", password);
        // The reply is delivered later to loginHandler; this method does not wait for it.
        HttpCom.POST(loginHandler, "https://app-server.example/app.php/user/user_login", params, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    
        // Each resume schedules a start one second later on the wave view's message queue.
        wave.postDelayed(startWave, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews created the animator. Removing the
        // pending startWave keeps it from running after the animator is cancelled.
        if (waveAnimator != null) {
            wave.removeCallbacks(startWave);
            waveAnimator.cancel();
        }
    }

    /**
     * Shows the password clear icon only while the field holds text. It runs after every change,
     * including setText from onClick.
     */
    class PasswordTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("")) { // 如果编辑框中没有内容
                passDelete.setVisibility(View.GONE); // 隐藏清除按钮
            } else { // 如果编辑框中有内容
                passDelete.setVisibility(View.VISIBLE); // 显示清除按钮
            }
        }
    }

    /**
     * Same rule as PasswordTextWatcher, applied to the account field and haoDelete.
     */
    class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().equals("")){
                haoDelete.setVisibility(View.GONE);
            }else {
                haoDelete.setVisibility(View.VISIBLE);
            }
        }
    }

}
