/*
 * Lets the user type a new nickname and posts it with their token, then closes when the reply
 * parses. Save calls submitNickname, which sends the request through HttpCom.POST with the
 * handler. The handler passes the response text from what == 1 messages to HttpUtils.DNSUser and
 * finishes only on a non-null result. Other message codes are ignored.
 */
package com.brilanex.yutang.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 修改昵称界面
 */
public class ModifyNickName extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.Save)
    TextView Save;
    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * The no-argument Handler constructor ties it to the looper of the thread that builds the
     * activity, so handleMessage runs on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.d("修改昵称json", msg.obj.toString());
                Object mLoginBean = HttpUtils.DNSUser(msg.obj.toString());
                if (mLoginBean != null) {
                    finish();
                }
            }
        }
    };
    @Override
    public void initViews() {
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
    }
    @OnClick({R.id.Save, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Save:
                submitNickname();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    private void submitNickname() {
        String nickName = edtName.getText().toString();
        // An empty field is refused with a toast; text made only of spaces is still sent.
        if (nickName.equals("")) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("nickname", nickName);
        map.put("token", AppUtils2.getUserInfo().token);
        HttpCom.POST(handler, "https://api.gamebox.example/app.php/user/update_user", map, false);
    }
}
