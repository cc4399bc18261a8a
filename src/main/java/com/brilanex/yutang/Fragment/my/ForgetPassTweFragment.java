/*
 * Second step of a password reset: it requests an SMS code for an account, then posts the account,
 * the code and a password to the reset endpoint. HttpCom.POST delivers results to two Handlers,
 * with what 1 carrying the response body. canSendCode gates code requests. It goes false as a
 * request is sent and returns to true on any failure or when the 60-second SmsCountDownTimer
 * finishes. A reset response of "1" closes the host activity.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ForgetPassActivity;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassTweFragment extends Fragment {

    @BindView(R.id.yanzheng)
    TextView yanzheng;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * Created only after a code request returns status 1; onDestroyView cancels it.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * True when a new code request is allowed; it stays false while a request is in flight and for
     * the whole countdown.
     */
    private boolean canSendCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgetpasstwe, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.yanzheng, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yanzheng:
                sendVerifyCode();
                break;
            case R.id.ok:
                //收起软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Uses the decor view's window token, so the keyboard hides whichever field
                    // has focus.
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                }
                String phoneStrr = phone.getText().toString();
                String yanzhengmaStr = yanzhengma.getText().toString();
                if (phoneStrr.equals("")) {
                    ToastUtil.showToast("请输入账号");
                } else if (yanzhengmaStr.equals("")) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    ForgetPassActivity activity = (ForgetPassActivity) getActivity();
                    Map<String, String> pram = new HashMap<>();
                    pram.put("account", phoneStrr);
                    pram.put("v_code", yanzhengmaStr);
                    // The password sent comes from the activity's phoneNumber field, not from this
                    // screen.
                    pram.put("password", activity.phoneNumber);
                    HttpCom.POST(resetHandler, "https://api.example/app.php/user/forget_password", pram, false);
                }
                break;
        }
    }

    public void sendVerifyCode() {
        String phoneStrr = phone.getText().toString();
        if (phoneStrr.equals("")) {
            ToastUtil.showToast("请输入账号");
        } else {
            // While a request or countdown is running, a tap does nothing and shows no toast.
            if (canSendCode) {
                Map<String, String> pram = new HashMap<>();
                pram.put("account", phoneStrr);
                // Cleared before posting, so a second tap while the request is in flight cannot
                // send another one.
                canSendCode = false;
                HttpCom.POST(sendCodeHandler, "http://api.example/app.php/user/forget_send_msg", pram, false);
            }
        }
    }

    Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String re = HttpUtils.DNSForget(msg.obj.toString());
                    // The activity finishes only when DNSForget returns "1" and the fragment is
                    // still attached. Any other result, and any what other than 1, leaves the
                    // screen open.
                    if (re.equals("1") && getActivity() != null) {
                        getActivity().finish();
                    }
                    break;
            }
        }
    };

    Handler sendCodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Logger.d("发送验证码json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // status and return_code must both be present; a missing key throws
                        // JSONException, which re-enables sending. return_code is shown as a toast
                        // whatever the status.
                        int status = jsonObject.getInt("status");
                        ToastUtil.showToast(jsonObject.getString("return_code"));
                        if (status == 1) {
                            // 60000 ms in 1000 ms steps counts down for a minute, showing the
                            // seconds left on each tick.
                            countDownTimer = new SmsCountDownTimer(60000, 1000);
                            countDownTimer.start();
                        } else {
                            canSendCode = true;
                        }
                    } catch (JSONException e) {
                        canSendCode = true;
                        e.printStackTrace();
                        Logger.d("解析验证码异常", e.toString());
                    }
                    break;
                case 2:
                    // A failed request re-enables sending without a toast.
                    canSendCode = true;
                    break;
            }
        }
    };

    /**
     * 定义发送验证码倒计时类
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long
                countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Keeps the button inert during the countdown. The text shows whole seconds left, e.g.
            // 59999 ms shows 59.
            canSendCode = false;
            yanzheng.setClickable(false);//防止重复点击
            yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {//计时完毕时触发
            canSendCode = true;
            yanzheng.setText("重新获取验证码");
            // Setting a listener makes the view clickable again. From here on, taps call
            // sendVerifyCode directly instead of going through onClick and its debounce.
            yanzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendVerifyCode();
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops onTick and onFinish from touching views after the view is gone. The
        // timer is null if no code request ever succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
