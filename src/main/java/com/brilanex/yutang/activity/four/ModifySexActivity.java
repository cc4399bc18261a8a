/*
 * Lets the user pick a sex with two check boxes that behave as a pair, and saves the choice to the
 * server. initViews checks the box that matches the stored userInfo.sex: 0 selects the boy box and
 * any other value the girl box. It also installs listeners that uncheck the other box. Tapping ok
 * posts the token with "1" or "0", and saveSexHandler closes the screen when the reply is
 * accepted.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.util.HashMap;
import java.util.Map;

public class ModifySexActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    /**
     * Set in initViews; onClick reads its token when building the save request.
     */
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_modifysex);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        userInfo = AppUtils2.getUserInfo();
        if (userInfo.sex == 0) {
            checkBoy.setChecked(true);
            checkGirl.setChecked(false);
        } else {
            checkBoy.setChecked(false);
            checkGirl.setChecked(true);
        }
        // Checking a box unchecks the other. That fires the other listener with false, which does
        // nothing, so the two listeners do not loop. Unchecking a box by hand leaves both
        // unchecked, and onClick then asks for a choice.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBoy.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Map<String, String> params = new HashMap<>();
                params.put("token", userInfo.token);
                // The listeners keep at most one box checked, so testing the girl box first cannot
                // hide a double selection.
                if (checkGirl.isChecked()) {
                    params.put("sex", "1");
                } else if (checkBoy.isChecked()) {
                    params.put("sex", "0");
                } else {
                    ToastUtil.showToast("请选择性别");
                    return;
                }
                // the token is left out of the log
                Logger.d("请求参数", "sex=" + params.get("sex"));
                HttpCom.POST(saveSexHandler, "https://api.example/app.php/user/update_user", params, false);
                break;
        }
    }

    /**
     * Message 1 finishes only when HttpUtils.DNSGengxin returns true for the body; otherwise the
     * screen stays open. Message 2 shows a network-error toast.
     */
    Handler saveSexHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if (HttpUtils.DNSGengxin(msg.obj.toString())) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
