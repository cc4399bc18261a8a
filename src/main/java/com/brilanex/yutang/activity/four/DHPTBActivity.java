/*
 * Lets the user trade points for platform coins. initViews binds the views and attaches a watcher
 * that shows the points cost while the amount is typed. onResume and a successful exchange both
 * call loadUserInfo, whose reply handler writes the current balance. The exchange button posts the
 * session token and the typed amount, and exchangeHandler then either clears the input and
 * refreshes the balance or shows the server's return code. Both handlers act only on messages
 * whose what is 1.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DHPTBActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.bili)
    TextView bili;
    @BindView(R.id.shuliang)
    EditText shuliang;
    @BindView(R.id.xhjifen)
    TextView xhjifen;
    @BindView(R.id.duihuan)
    TextView duihuan;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dhptb);
        // Binding must follow setContentView so the annotated fields resolve to views in this
        // layout; every bound field is null before this call.
        ButterKnife.bind(this);

        AppUtils2.setStatusBarHeight(this,tou);

        // The watcher fires after every edit, including edits made by code, such as the setText
        // calls in this class.
        shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                if (num != null && !num.equals("")) {
                    if (num.equals("0")) {
                        // Clearing the box re-enters this watcher with empty text, which takes the
                        // else branch and blanks the cost; the return stops this pass from going
                        // on to parse the 0.
                        shuliang.setText("");
                        ToastUtil.showToast("不能以0开头");
                        return;
                    }
                    BigInteger integer = new BigInteger(num);
                    // Example: typing 25 gives 25 × 100 = 2500. BigInteger keeps long inputs
                    // exact, so they cannot overflow an int or long.
                    String score = integer.multiply(BigInteger.valueOf(100)).toString();//"一个平台币消耗100积分"
                    xhjifen.setText(score);
                } else {
                    xhjifen.setText("");
                }

            }
        });

    }

    @OnClick({R.id.back, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                // The amount is sent exactly as typed; the cost preview is not read here.
                String num = shuliang.getText().toString();
                HashMap<String, String> params = new HashMap<String, String>();
                String token = AppUtils2.getUserInfo().token;
                params.put("token", token);
                params.put("num", num);
                HttpCom.POST(exchangeHandler, "https://app.example/app.php/PointShop/point_convert_coin", params, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the balance each time the screen comes back to the foreground, so points spent
        // elsewhere are shown.
        loadUserInfo();
    }

    //获取用户信息(刷新积分)
    public void loadUserInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        String token = AppUtils2.getUserInfo().token;
        params.put("token", token);
        HttpCom.POST(userInfoHandler, "https://app.example/app.php/user/get_user_info", params, false);
    }

    Handler userInfoHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String result = msg.obj.toString();
                // A null parse result leaves the previous balance on screen.
                UserInfo userInfo = HttpUtils.DNSUser(result);
                if (userInfo != null) {
                    jifen.setText(userInfo.jifen);
                }
            }
        }
    };
    //平台币兑换
    Handler exchangeHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String result = msg.obj.toString();
                Logger.d("兑换结果json",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        ToastUtil.showToast("兑换成功");
                        // Clearing the input also blanks the cost through the watcher, and the
                        // re-fetch then shows the balance after the deduction.
                        shuliang.setText("");
                        loadUserInfo();
                    } else {
                        // On any status other than 1, the server's return_code text is shown as
                        // is; a missing key throws JSONException, which is only logged.
                        String return_code = jsonObject.getString("return_code");
                        ToastUtil.showToast(return_code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d("解析兑换结果异常",e.toString());
                }

            }
        }
    };
}
