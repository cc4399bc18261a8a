/*
 * Runs a four-step password reset on one screen by hiding and showing stepCheckLayout,
 * stepVerifyLayout, stepResetLayout and stepDoneLayout. The current step's title turns theme_red
 * and finished ones turn black. The phone number is only format-checked locally, and a code is
 * requested from the phone-code URL. The entered code is only checked for being non-empty, and the
 * reset request then sends phone, code and new password together. Only a reply that
 * ResponseParser.checkResult accepts on resetHandler moves the screen to the done step.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

import org.json.JSONObject;
import org.xutils.x;

public class ForgetPasswordActivity extends Activity implements View.OnClickListener {
	private EditText phoneInput, codeInput, newPasswordInput, confirmInput;
	private TextView accountTitle, securityTitle, resetTitle, finishTitle;
	private Button checkButton, codeSubmitButton, resetButton, backToLoginButton;
	private TextView accountHint, phoneHint, getCodeText;
	private RelativeLayout stepCheckLayout, stepVerifyLayout, stepResetLayout, stepDoneLayout;
	/**
	 * Rewritten from phoneInput on every click. The countdown's own listener also reads it, so it
	 * holds the number from the last click.
	 */
	private String phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		TitleBarHelper helper = TitleBarHelper.getInstance();
		helper.init(this);
		helper.setTitle("");
		initViews();
	}

	private void initViews() {
		accountTitle = (TextView) findViewById(R.id.querenzhanghao);
		securityTitle = (TextView) findViewById(R.id.yanzhenganquanshezhi);
		resetTitle = (TextView) findViewById(R.id.chongzhimima);
		finishTitle = (TextView) findViewById(R.id.wancheng);
		phoneInput = (EditText) findViewById(R.id.et_find_qrzhtj);
		checkButton = (Button) findViewById(R.id.btn_find_qrzhtj);
		accountHint = (TextView) findViewById(R.id.nindezhangha);
		phoneHint= (TextView) findViewById(R.id.yzaqsz_sjhm);
		getCodeText = (TextView) findViewById(R.id.yzaqsz_hqyzm);
		codeInput = (EditText) findViewById(R.id.et_hqyzm);
		codeSubmitButton = (Button) findViewById(R.id.btn_tijiao_yanzhengma);
		newPasswordInput = (EditText) findViewById(R.id.et_stpassword);
		confirmInput = (EditText) findViewById(R.id.et_setpassword_agi);
		resetButton = (Button) findViewById(R.id.czmitj);
		backToLoginButton = (Button) findViewById(R.id.upsucToLogin);
		stepCheckLayout = (RelativeLayout) findViewById(R.id.re_qr);
		stepVerifyLayout = (RelativeLayout) findViewById(R.id.re_yz);
		stepDoneLayout = (RelativeLayout) findViewById(R.id.re_wc);
		stepResetLayout = (RelativeLayout) findViewById(R.id.re_cz1);

		checkButton.setOnClickListener(this);
		getCodeText.setOnClickListener(this);
		codeSubmitButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		backToLoginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Inputs from earlier steps stay in their hidden layouts, so each click still reads the
		// phone and code typed before.
		phone = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();
		String newPwd = newPasswordInput.getText().toString().trim();
		String confirm=confirmInput.getText().toString().trim();
		int id = view.getId();
		if (id == R.id.btn_find_qrzhtj) {
			if (CommonUtils.isValidPhone(phone)) {
				accountTitle.setTextColor(x.app().getResources().getColor(R.color.black));
				securityTitle.setTextColor(x.app().getResources().getColor(R.color.theme_red));
				stepCheckLayout.setVisibility(View.GONE);
				stepVerifyLayout.setVisibility(View.VISIBLE);
				accountHint.setText(phone);
				phoneHint.setText(CommonUtils.maskPhone(phone));
			} else {
				ToastUtil.showToast("输入手机号有误");
			}

		} else if (id == R.id.yzaqsz_hqyzm) {
			// The countdown starts before the request and does not depend on its reply.
			new CodeCountDownTimer(60000, 1000).start();
			try {
				JSONObject param = new JSONObject();
				param.put("phone", phone);
				HttpHelper.post2(codeHandler, AppConfig.getPhoneCodeUrl(), param.toString(), true);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (id == R.id.btn_tijiao_yanzhengma) {
			// The code is not sent here; it is only sent later with the reset request.
			if (!code.isEmpty()) {
				securityTitle.setTextColor(x.app().getResources().getColor(R.color.black));
				resetTitle.setTextColor(x.app().getResources().getColor(R.color.theme_red));
				stepVerifyLayout.setVisibility(View.GONE);
				stepResetLayout.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.showToast("验证码不能为空");
			}

		} else if (id == R.id.czmitj) {
			// Six characters is the shortest new password accepted. Empty is reported before
			// length, and length before mismatch.
			if (newPwd.isEmpty() || (newPwd.length() <= 5) || !newPwd.equals(confirm)) {
				if (newPwd.isEmpty()) {
					ToastUtil.showToast("输入密码不能为空");
				} else if ((newPwd.length() <= 5) || (confirm.length() <= 5)) {
					ToastUtil.showToast("密码长度不得小于六位");
				} else if (!newPwd.equals(confirm)) {
					ToastUtil.showToast("两次密码输入不一致");
				}

			} else {
				try {
					JSONObject param = new JSONObject();
					param.put("phone", phone);
					param.put("code", code);
					param.put("password", newPwd);
					HttpHelper.post2(resetHandler, AppConfig.getForgotPasswordUrl(), param.toString(), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (id == R.id.upsucToLogin) {
			// Closes the screen from the done step.
			finish();
		}
	}

	/**
	 * Only reports whether a code request succeeded; it does not change the step.
	 */
	Handler codeHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (ResponseParser.checkResult("", msg.obj.toString())) {
						ToastUtil.showToast("验证码获取成功");
					}
					break;

				case 2:
					ToastUtil.showToast("");
					break;
			}
		}
	};

	Handler resetHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (ResponseParser.checkResult("", msg.obj.toString())) {
						ToastUtil.showToast("找回密码成功");
						resetTitle.setTextColor(x.app().getResources().getColor(R.color.black));
						finishTitle.setTextColor(x.app().getResources().getColor(R.color.theme_red));
						stepResetLayout.setVisibility(View.GONE);
						stepDoneLayout.setVisibility(View.VISIBLE);
					}
					break;

				case 2:
					ToastUtil.showToast("");
					break;
			}
		}
	};

	/**
	 * Counts down 60 s in 1 s ticks on getCodeText and blocks taps on it until the count finishes.
	 */
	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			getCodeText.setClickable(false);//设置不能点击
			// Shows whole seconds by integer division, so 59,987 ms shows 59.
			getCodeText.setText(millisUntilFinished / 1000 + "");//设置倒计时时间
		}

		@Override
		public void onFinish() {
			getCodeText.setText("");
			getCodeText.setClickable(true);//重新获得点击
			// After the first countdown, this listener replaces the activity's onClick for
			// getCodeText. Later taps request a code with the stored phone field and start a new
			// countdown.
			getCodeText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						JSONObject param = new JSONObject();
						param.put("phone", phone);
						HttpHelper.post2(codeHandler, AppConfig.getPhoneCodeUrl(), param.toString(), true);
					} catch (Exception e) {
						e.printStackTrace();
					}
					new CodeCountDownTimer(60000, 1000).start();
				}
			});
		}
	}
}
