/*
 * Screen that confirms a coin top-up. It reads the account, amount and coin count from the
 * launching Intent, shows them, and lets the user pick one of two payment options before
 * confirming. onCreate must call initView, which binds the views, fills them and saves their
 * displayed text into titleText, coinsText and amountText. Those saved strings, plus the raw coin
 * and account, are what pay() passes to either PayHelper or AlipayHelper. The check-box listeners
 * keep the two options mutually exclusive, and the canPay flag lets the confirm button start a
 * payment only once per activity instance.
 */
package com.brilanex.yutang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;

public class PayActivity extends Activity implements View.OnClickListener {

    private TextView titleView,coinsView,amountView;
    private View confirmButton,wechatOption,alipayOption;
    private CheckBox alipayCheck,wechatCheck;
    private String account;
    /**
     * Cleared by pay() once it gets past the no-option check, so later taps on the confirm button
     * do nothing until the activity is created again.
     */
    private Boolean canPay = true;
    /**
     * The *Text fields hold the text as displayed, saved once in initView; the payment requests
     * use these rather than the raw extras.
     */
    private String coin,amount,titleText,coinsText,amountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // A missing extra gives null; account is later compared with equals, and coin and amount
        // are concatenated into view text.
        account = getIntent().getStringExtra("zhanghao");
        amount = getIntent().getStringExtra("jine");
        coin = getIntent().getStringExtra("jinbi");
        initView();
    }
    private void initView() {
        titleView = findViewById(R.id.mc);
        coinsView = findViewById(R.id.js);
        amountView = findViewById(R.id.zj);
        alipayOption = findViewById(R.id.popo);
        wechatOption = findViewById(R.id.wowo);
        confirmButton = findViewById(R.id.queren);
        alipayCheck = findViewById(R.id.zfb);
        wechatCheck = findViewById(R.id.wxzf);
        // Checking one box unchecks the other. Unchecking does not check the other, so both can
        // end up cleared, which pay() reports with a toast.
        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wechatCheck.setChecked(false);
                }
            }
        });
        wechatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayCheck.setChecked(false);
                }
            }
        });

        titleView.setText("平台币充值");
        coinsView.setText(coin + "平台币");
        // Concatenating with an empty string turns a null amount into the text "null" instead of
        // throwing.
        amountView.setText(amount + "");
        // Reading back from the views after setText makes the stored strings match what the user
        // saw; for example, coin "100" gives a coinsText of "100" followed by the suffix.
        titleText = titleView.getText().toString();
        coinsText = coinsView.getText().toString();
        amountText = amountView.getText().toString();
        alipayOption.setOnClickListener(this);
        wechatOption.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popo:
                // Tapping a whole option row selects it; the explicit setChecked(false) on the
                // other box does the same as the listener already does.
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                break;
            case R.id.wowo:
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(true);
                break;
            case R.id.queren:
                if(canPay){
                    pay();
                }
                break;
            default:
                break;
        }
    }

    private void pay() {
        // Returns before canPay is touched, so the user can still pick an option and confirm
        // again.
        if (!alipayCheck.isChecked() && !wechatCheck.isChecked()) {
            AppUtils2.showToast("未选择支付方式");
            return;
        }
        // The listeners keep at most one box checked, so each call starts at most one of these two
        // helpers.
        if(alipayCheck.isChecked()){
            payByAlipay();
        }
        if(wechatCheck.isChecked()){
            payByWechat();
        }
        // Reached after either branch, even when the payment method showed the failure toast
        // instead of sending a request, so the button is greyed out and ignored from then on.
        confirmButton.setBackgroundColor(getResources().getColor(R.color.gray1));
        canPay = false;
    }
    private void payByWechat() {
        // A request is sent only when the saved display texts are present and the account is
        // non-empty; otherwise a toast with a fixed failure code is shown.
        if(titleText!=null&&coinsText!=null&&amountText!=null&&!account.equals("")){
            new PayHelper(this).requestPayOrder(
                    titleText,
                    coinsText,
                    amountText,
                    coin,
                    account);
        }else{
            AppUtils2.showToast("支付失败 代码：154");
        }
    }
    private void payByAlipay() {
        // Same guard and arguments as payByWechat; only the helper class that receives the order
        // differs.
        if(titleText!=null&&coinsText!=null&&amountText!=null&&!account.equals("")){
            new AlipayHelper(this).requestPayOrder(
                    titleText,
                    coinsText,
                    amountText,
                    coin,
                    account);
        }else{
            AppUtils2.showToast("支付失败 代码：154");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
