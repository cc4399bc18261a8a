/*
 * Lets the signed-in user reset the password after confirming the phone on record. Tapping the
 * verify control posts the account to the SMS endpoint and starts a 60-second countdown that keeps
 * the control disabled. Tapping ok checks the two password fields and the code before posting them
 * to the reset endpoint. Replies come back on two Handlers: one shows the SMS result as a toast,
 * the other either closes the screen or reports a wrong code. The userInfo read at construction
 * supplies the account for both requests, and onDestroy cancels the shared countdown field.
 */
package com.brilanex.yutang.activity.four;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dk.tools.dialog.WaitingDialog;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;
import com.vise.utils.text.StrUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPhone extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.information_modify)
    TextView tvInformation;
    @BindView(R.id.verificationCode)
    EditText edtCode;
    @BindView(R.id.verify)
    TextView tvVerify;
    @BindView(R.id.edt_new)
    EditText edtNew;
    @BindView(R.id.edt_agin)
    EditText edtAgin;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.delete_new_password)
    ImageView delete_new_password;
    @BindView(R.id.delete_confirm_password)
    ImageView delete_confirm_password;
    /**
     * Fetched once as the activity object is built, before initViews runs; both requests and the
     * phone text take their values from it.
     */
    private UserInfo userInfo = AppUtils2.getUserInfo();
    /**
     * Created on each submit and dismissed by resetPasswordHandler on message 1 or 2; any other
     * message leaves it showing.
     */
    private WaitingDialog progressDialog;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_modify_pwd_phone);
        // Binding must follow setContentView because it looks views up in the inflated layout; the
        // watcher and text calls below need the bound fields.
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, status_bar);
        // One watcher serves both fields, so it rechecks both fields on every edit to either.
        edtNew.addTextChangedListener(clearButtonWatcher);
        edtAgin.addTextChangedListener(clearButtonWatcher);
        tvInformation.setText("为了账号安全，需要验证您的手机：" + userInfo.phone);
    }

    @OnClick({R.id.back, R.id.ok, R.id.verify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                // The exit transition is applied after finish(), the same as the hardware back
                // handling in onKeyDown.
                AppUtils2.exitToRight(this);
                break;
            case R.id.verify:
                sendVerifyCode();
                break;
            case R.id.ok:
                submitNewPassword();
                break;
        }
    }

    /**
     * Disables the verify control for 60 seconds as soon as the request is posted, without waiting
     * for the server's reply; smsCodeHandler only shows that reply as a toast.
     */
    private void sendVerifyCode() {
        edtCode.requestFocus();
        Map<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        HttpCom.POST(smsCodeHandler, "https://api.example/app.php/user/forget_send_msg", params, false);
        tvVerify.setEnabled(false);
        // Ticks every 1000 ms. onTick shows whole seconds left by integer division, e.g. 42700 ms
        // shows 42, and onFinish enables the control again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerify.setText(String.format("重新发送(%d)", millisUntilFinished / 1000));
                tvVerify.setTextColor(Color.parseColor("#C5C5C5"));
            }

            @Override
            public void onFinish() {
                tvVerify.setEnabled(true);
                tvVerify.setText("重新发送");
                tvVerify.setTextColor(Color.parseColor("#12cdb0"));
            }
        }.start();
    }

    /**
     * Checks run in order: new password, match between the two fields, then code. The first check
     * that fails shows its toast and nothing is sent.
     */
    private void submitNewPassword() {
        if (edtNew.getText().toString().equals("") || edtAgin.getText().toString() == null) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        if (!edtNew.getText().toString().equals(edtAgin.getText().toString())) {
            ToastUtil.showToast("两次密码不一致");
            return;
        }
        if (StrUtils.isEmpty(edtCode.getText().toString())) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        progressDialog = new WaitingDialog(this);
        progressDialog.setMessage("努力加载中...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("account", userInfo.account);
        params.put("v_code", edtCode.getText().toString());
        // Only the new password is sent; the confirmation field is used only in the equality check
        // above.
        params.put("password", edtNew.getText().toString());
        HttpCom.POST(resetPasswordHandler, "https://api.example/app.php/user/forget_password", params, false);
    }

    /**
     * Message 1 carries the response body in obj, and the server's return_code text is shown as a
     * toast. Other message codes fall through the switch, so a failed send shows nothing here.
     */
    private Handler smsCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.d("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        json.getInt("status");
                        // A body that is not JSON, or that lacks either key, raises JSONException
                        // and is only logged.
                        ToastUtil.showToast(json.getString("return_code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("解析验证码异常",e.toString());
                    }
                    break;
            }
        }
    };

    /**
     * On message 1 the screen closes when HttpUtils.DNSForget returns "1" for the body, and a
     * wrong-code toast is shown otherwise. Message 2 only dismisses the dialog.
     */
    private Handler resetPasswordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (HttpUtils.DNSForget(msg.obj.toString()).equals("1")) {
                        finish();
                    } else {
                        ToastUtil.showToast("验证码错误");
                    }
                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };

    TextWatcher clearButtonWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        // Each clear icon is VISIBLE while its field has text and GONE when the field is empty,
        // e.g. emptying edtNew hides only delete_new_password.
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!edtNew.getText().toString().equals("")) {
                delete_new_password.setVisibility(View.VISIBLE);
            } else {
                delete_new_password.setVisibility(View.GONE);
            }
            if (!edtAgin.getText().toString().equals("")) {
                delete_confirm_password.setVisibility(View.VISIBLE);
            } else {
                delete_confirm_password.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tvVerify after the activity is destroyed;
        // the null check covers a visit where no code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the key, so the default back handling does not run on top of
            // this finish and transition.
            case KeyEvent.KEYCODE_BACK:
                finish();
                AppUtils2.exitToRight(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
