/*
 * Second step of phone registration: it shows the phone number held by the host RegisterActivity,
 * runs a 60-second countdown label and, on next, posts the collected registration fields with the
 * typed code. A wait dialog stays up until registerHandler gets the reply. The countdown label
 * also serves as state: when the timer finishes, its text becomes the resend prompt, register
 * refuses to submit while that text shows, and tapping it sends a new code and restarts the timer.
 * The timer is created in onResume and cancelled in onPause, so each return to the screen restarts
 * a full 60 seconds.
 */
package com.brilanex.yutang.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.PromoteInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RegisterActivity;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterVerificationCode extends Fragment {

  @BindView(R.id.phone)
  TextView phone;

  @BindView(R.id.interval)
  TextView time;

  @BindView(R.id.ed_code)
  EditText edCode;

  @BindView(R.id.next)
  TextView next;

  private RegisterActivity hostActivity; // 宿主Activity

  private Dialog waitDialog; // 加载dialog

  private CodeCountDownTimer timer; // 定时器

  /**
   * Set true on every tick and false on finish.
   */
  private boolean counting; // 正在计数

  /**
   * Assigned in onResume; register and sendVerificationCode read phone and invitation from it, so
   * both depend on onResume having run first.
   */
  private RegisterActivity registerActivity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_register_code,null);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    registerActivity = (RegisterActivity) getActivity();

    phone.setText(registerActivity.phone);

    // 60000 ms total with 1000 ms steps; a fresh timer object replaces any earlier one on each
    // resume.
    timer = new CodeCountDownTimer(60 * 1000, 1000);
    timer.start();
  }

  @OnClick(R.id.next)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.next: //下一步
        register();
        break;

    }
  }

  /**
   * 注册
   */
  private void register() {
    String code = edCode.getText().toString();
    // This is the countdown label's current text; it equals the resend prompt only after onFinish
    // has run.
    String s = time.getText().toString();

    // An empty code is rejected first, then an expired countdown; the request is sent only when
    // both checks pass.
    if (code.equals("")) {
      ToastUtil.showToast("请输入验证码");
    } else if (s.equals("重新获取验证码")) {
      ToastUtil.showToast("请重新获取验证码");
    } else {

      hostActivity = (RegisterActivity) getActivity();

      PromoteInfo promote = new PromoteInfo();
      String promote_id = promote.getPromoteId();
      String promote_account = promote.getPromoteAccount();

      // hostActivity and registerActivity both come from getActivity, so they are the same
      // activity instance feeding this map.
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("nickname", hostActivity.nickname);                // 用户名
      map.put("password", hostActivity.password);                // 密码
      map.put("sex", hostActivity.sex);                          // 性别
      map.put("phone", hostActivity.phone);                      // 手机号
      map.put("invitation", registerActivity.invitation);       // 邀请码
      map.put("v_code", code);                                   // 验证码
      map.put("promote_id", promote_id);                        // 推广id
      map.put("promote_account", promote_account);              // 推广账号
      map.put("imei", AppUtils2.getDeviceIdentifier(registerActivity));  // 手机标示

      // The reply goes to registerHandler, which dismisses the wait dialog before acting on the
      // result.
      HttpCom.POST(registerHandler, "https://api.example/app.php/user/user_phone_register", map, false);

      // Each submit builds a new dialog, and the field keeps only the newest one for later
      // dismissal.
      waitDialog = new Dialog(hostActivity, R.style.progress_dialog);
      waitDialog.setContentView(R.layout.dialog_wait);
      waitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      TextView msg = (TextView) waitDialog.findViewById(R.id.id_tv_loadingmsg);
      msg.setText("卖力加载中");
      waitDialog.show();
    }
  }

  // 定时器
  public class CodeCountDownTimer extends CountDownTimer {

    /**
     * @param millisInFuture    总共允许倒计时多久
     * @param countDownInterval 每次间隔多久
     */

    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 45800 ms left shows 45秒; the label cannot be clicked while
      // ticks arrive.
      counting = true;
      time.setClickable(false);
      time.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
      // setOnClickListener also makes the label clickable again, undoing setClickable(false) from
      // onTick.
      counting = false;
      time.setText("重新获取验证码");
      time.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          sendVerificationCode();
          // Restarting the same timer brings ticks back, which disable clicks on the label again
          // until the next finish.
          timer.start();
        }
      });

    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // cancel does not call onFinish, so the label keeps its last seconds text until onResume
    // starts a new timer.
    timer.cancel();
  }


  /**
   * 手机验证码
   */
  private void sendVerificationCode() {
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("phone", registerActivity.phone);
    map.put("type", "2");
    HttpCom.POST(sendCodeHandler, "http://api.example/app.php/user/send_msg", map, false);
  }

  // 发送验证码
  Handler sendCodeHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // what 1 carries the response body in msg.obj; other codes are ignored, and only return_code
      // is shown as a toast.
      if (msg.what == 1) {
        Logger.debug("发送验证码json",msg.obj.toString());

        try {
          JSONObject json = new JSONObject(msg.obj.toString());
          json.getInt("status");
          ToastUtil.showToast(json.getString("return_code"));
        } catch (JSONException e) {
          e.printStackTrace();
          Logger.debug("解析验证码异常", e.toString());
        }
      }
    }
  };

  // 注册返回
  Handler registerHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Dismissed before the result is checked, so the dialog closes for failure codes and failed
      // requests too.
      if (waitDialog != null) {
        waitDialog.dismiss();
      }
      if (msg.what == 1) {

        // The parsed code 1 moves the host to step 3; -1, -2 and -3 show the invalid-name,
        // sensitive-character and user-exists toasts; any other value does nothing.
        int i = HttpUtils.DNSRegister(msg.obj.toString());
        switch (i) {
          case 1:
            // Skips the step change if the fragment is no longer attached when the reply arrives.
            if (getActivity() != null) {
              hostActivity.showStep(3);
            }
            break;
          case -1:
            ToastUtil.showToast("用户名不合法");
            break;
          case -2:
            ToastUtil.showToast("包含敏感字符");
            break;
          case -3:
            ToastUtil.showToast("用户已存在");
            break;
        }
      }
    }
  };

  @Override
  public void onStop() {
    super.onStop();
    // 只有提交过注册才会创建加载dialog
    if (waitDialog != null) {
      // Keeps the dialog from outliving the visible screen while a request is still pending.
      waitDialog.dismiss();
    }
  }
}
