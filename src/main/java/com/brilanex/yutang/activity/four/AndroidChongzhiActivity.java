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
 * 手游代充：填写充值账号、游戏、区服、金额与联系方式，选微信或支付宝后交给 AndroidWapPayActivity 的网页支付。
 * H5ChongzhiActivity 以自己的布局、标题与网页支付页沿用此页。
 */
public class AndroidChongzhiActivity extends BaseFragmentActivity {

    protected EditText account, game, server, money, qq, wx;
    private RadioGroup payType;
    private final int layout;
    private final String titleText;
    private final Class<?> payPage;

    public AndroidChongzhiActivity() {
        this(R.layout.activity_android_chongzhi, "手游代充", AndroidWapPayActivity.class);
    }

    protected AndroidChongzhiActivity(int layout, String titleText, Class<?> payPage) {
        this.layout = layout;
        this.titleText = titleText;
        this.payPage = payPage;
    }

    @Override
    public void initViews() {
        setContentView(layout);
        ((TextView) findViewById(R.id.title)).setText(titleText);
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

    /** 填写完整时打开网页支付并返回 true */
    protected boolean submit() {
        String a = account.getText().toString().trim();
        String g = game.getText().toString().trim();
        String m = money.getText().toString().trim();
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(g) || TextUtils.isEmpty(m)) {
            ToastUtil.showToast("请填写账号、游戏和充值金额");
            return false;
        }
        H5PayBean bean = new H5PayBean(a, g, m, qq.getText().toString().trim(), wx.getText().toString().trim(),
                server.getText().toString().trim(), payType.getCheckedRadioButtonId() == R.id.alipay ? "zfb" : "wx");
        Intent intent = new Intent(this, payPage);
        intent.putExtra("H5PayBean", bean);
        startActivity(intent);
        return true;
    }
}
