/*
 * Lets a signed-in user change the password after local checks of the inputs and of a captcha
 * drawn by CaptchaGenerator. A valid form is posted as JSON to the change-password URL through
 * HttpHelper.post2, and the reply arrives in handler. When code 1 carries a result that
 * ResponseParser.checkResult accepts, the screen closes any open UserCenterActivity, clears the
 * stored UserInfo2 rows, opens LoginActivity and finishes itself.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.http.HttpHelper;
import com.mc.developmentkit.parser.ResponseParser;
import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.utils.CaptchaGenerator;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.utils.DatabaseProvider;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class AccountSecurityActivity extends Activity implements View.OnClickListener {
    private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    private EditText codeInput;
    private ImageView captchaImage;
    private Button submitButton;
    /**
     * Lower-cased captcha answer; the typed code is lower-cased too, so the check ignores case. It
     * is replaced each time the image is tapped.
     */
    private String captchaText;
    private DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        TitleBarHelper helper = TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle("");
        initViews();
    }

    private void initViews() {
        oldPasswordInput = (EditText) findViewById(R.id.yuanmima);
        newPasswordInput = (EditText) findViewById(R.id.xinmima);
        confirmPasswordInput = (EditText) findViewById(R.id.querenxinmima1);
        codeInput = (EditText) findViewById(R.id.yanzhengma);
        captchaImage = (ImageView) findViewById(R.id.suijiyanzhengma);
        submitButton = (Button) findViewById(R.id.xiugaimima);
        captchaImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        captchaImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());
        captchaText = CaptchaGenerator.getInstance().getCode().toLowerCase();
    }

    /**
     * Built as a field initializer, so it is bound to the looper of the thread that creates the
     * activity; replies from HttpHelper.post2 are handled here.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (ResponseParser.checkResult("", msg.obj.toString())) {
                        if (UserCenterActivity.activity != null) {
                            UserCenterActivity.activity.finish();
                        }
                        // Removes every saved UserInfo2 row. A DbException is only printed, and
                        // the switch to LoginActivity still happens.
                        try {
                            dbManager = DatabaseProvider.getDb();
                            dbManager.delete(UserInfo2.class);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        ToastUtil.showToast("");
                        Intent intent = new Intent(AccountSecurityActivity.this, LoginActivity.class);
                        startActivity(intent);
                        AccountSecurityActivity.this.finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("");
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // All four fields are read on every click, including a tap on the captcha image, where the
        // values go unused.
        String Oldpassword = oldPasswordInput.getText().toString().trim();
        String Newpassword = newPasswordInput.getText().toString().trim();
        String Newpassword1 = confirmPasswordInput.getText().toString().trim();
        String CHaPTCha = codeInput.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.suijiyanzhengma) {
            captchaImage.setImageBitmap(CaptchaGenerator.getInstance().createBitmap());
            captchaText = CaptchaGenerator.getInstance().getCode().toLowerCase();
        } else if (id == R.id.xiugaimima) {
            // Accepts the form only when old and new are both at least six characters, new and
            // confirm match and both differ from the old one, and the captcha matches.
            if ((Oldpassword.length() > 5) && (Newpassword.length() > 5) && (!Oldpassword.equals(Newpassword)) && (!Oldpassword.equals(Newpassword1)) && (Newpassword.equals(Newpassword1)) && (CHaPTCha.toLowerCase().equals(captchaText))) {
                try {
                    JSONObject params = new JSONObject();
                    // The captcha answer is not sent; code goes out empty.
                    params.put("user_id", CommonUtils.getCurrentUser().id);
                    params.put("code", "");
                    params.put("password", Newpassword);
                    params.put("old_password", Oldpassword);
                    HttpHelper.post2(handler, AppConfig.getChangePasswordUrl(), params.toString(), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!CHaPTCha.toLowerCase().equals(captchaText)) {
                ToastUtil.showToast("验证码输入有误");
            } else if ((Oldpassword.length() < 6) || (Newpassword.length() < 6) || (Newpassword1.length() < 6)) {
                ToastUtil.showToast("密码长度应大于六位");
            } else if (!Newpassword.equals(Newpassword1)) {
                ToastUtil.showToast("新密码和确认密码输入不一致");
            } else if (Oldpassword.equals(Newpassword)) {
                ToastUtil.showToast("旧密码与新密码不能一致");
            }
        }
    }
}
