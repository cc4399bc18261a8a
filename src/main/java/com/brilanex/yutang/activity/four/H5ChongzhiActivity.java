package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.H5PayBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * H5游戏代充：填写充值账号、游戏、区服、金额与联系方式，选微信或支付宝后交给 MCWapPayActivity 的网页支付。
 */
public class H5ChongzhiActivity extends BaseFragmentActivity {

    /** 为 true 表示已打开网页支付、尚未离开；网页支付页 onPause 时置回 false，返回本页后清空金额。 */
    public static boolean needRefresh = false;

    private EditText account, game, server, money, qq, wx;
    private RadioGroup payType;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_h5_chongzhi);
        ((TextView) findViewById(R.id.title)).setText("H5游戏代充");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        account = (EditText) findViewById(R.id.account);
        game = (EditText) findViewById(R.id.gamename);
        server = (EditText) findViewById(R.id.server);
        money = (EditText) findViewById(R.id.money);
        qq = (EditText) findViewById(R.id.qq);
        wx = (EditText) findViewById(R.id.wx);
        payType = (RadioGroup) findViewById(R.id.pay_type);
        RadioButton wechat = (RadioButton) findViewById(R.id.wechat);
        RadioButton alipay = (RadioButton) findViewById(R.id.alipay);
        payType.check(wechat.getId());
        UserInfo user = AppUtils2.getUserInfo();
        if (user != null) {
            account.setText(user.account);
        }
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String a = account.getText().toString().trim();
        String g = game.getText().toString().trim();
        String m = money.getText().toString().trim();
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(g) || TextUtils.isEmpty(m)) {
            ToastUtil.showToast("请填写账号、游戏和充值金额");
            return;
        }
        H5PayBean bean = new H5PayBean(a, g, m, qq.getText().toString().trim(), wx.getText().toString().trim(),
                server.getText().toString().trim(), payType.getCheckedRadioButtonId() == R.id.alipay ? "zfb" : "wx");
        Intent intent = new Intent(this, MCWapPayActivity.class);
        intent.putExtra("H5PayBean", bean);
        startActivity(intent);
        needRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!needRefresh && money != null) {
            money.setText("");
        }
    }
}
