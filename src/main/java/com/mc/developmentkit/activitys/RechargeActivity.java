/*
 * Runs the recharge screen: the user types an amount or checks a preset in the VHRadioGroup, and
 * each cancels the other, while a text watcher mirrors the typed amount into the hb view. On the
 * recharge click the checked payment radio picks WeChat or Alipay; both paths call prepareOrder to
 * read the amount and hb text into fields, then build a PayOrderInfo with the current user's id
 * and hand it to PayManager. Only the Alipay path passes a callback, which logs the returned text.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mc.developmentkit.callback.StringCallback;
import com.mc.developmentkit.config.AppConfig;
import com.mc.developmentkit.model.PayOrderInfo;
import com.mc.developmentkit.pay.PayManager;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.TitleBarHelper;
import com.mc.developmentkit.views.VHRadioGroup;
import com.quatadex.android.R;

public class RechargeActivity extends Activity implements View.OnClickListener, VHRadioGroup.OnCheckedChangeListener {
    private TextView tv_nickName, cz_ye, hb;
    private EditText tv_czje;
    private RadioButton radio_button_wx, radio_button_zfb;
    private Button btn_cz;

    private VHRadioGroup rg_bnnum;

    /**
     * Amount text captured by prepareOrder; the pay methods send it as goodPrice.
     */
    private String chongzhiJinE;
    private String bonusNum;
    /**
     * Set to null at the start of prepareOrder and filled only after the amount check passes, so
     * the pay methods use it as the sign that an order was prepared.
     */
    public String orderTitle = null;
    public String orderBody = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        TitleBarHelper helper = TitleBarHelper.getInstance();
        helper.init(this);
        helper.setTitle("");
        initView();

        showNickname();
    }

    private void initView() {
        //充值账号
        tv_nickName = (TextView) findViewById(R.id.cz_zh);

        //充值金额
        tv_czje = (EditText) findViewById(R.id.tv_czje);

        //账号余额
        cz_ye = (TextView) findViewById(R.id.cz_ye);

        //红包
        hb = (TextView) findViewById(R.id.hb);

        //充值金额的选择
        rg_bnnum = (VHRadioGroup) findViewById(R.id.rg_bnnum);

        //微信支付的选择
        radio_button_wx = (RadioButton) findViewById(R.id.radio_button_wx);

        //支付宝支付的选择
        radio_button_zfb = (RadioButton) findViewById(R.id.radio_button_zfb);

        //充值
        btn_cz = (Button) findViewById(R.id.btn_cz);


        /**
         * 控件注册
         */
        //充值金额的选择
        rg_bnnum.setOnCheckedChangeListener(this);
        //充值
        btn_cz.setOnClickListener(this);
        /**
         * 输入框内容动态显示
         */
        tv_czje.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An amount typed in replaces the chosen preset; clearing the field for a preset keeps it.
                if (s.length() > 0) rg_bnnum.clearCheck();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same clearing as onTextChanged, repeated once the edit has landed.
                if (s.length() > 0) rg_bnnum.clearCheck();
                try {
                    // hb mirrors the parsed amount: a non-zero value is shown as Double's string,
                    // so typing 50 shows 50.0, while a zero value such as 0.00 is shown as typed.
                    if(!s.toString().equals("")){
                        Double aDouble = Double.parseDouble(s.toString());
                        if(aDouble==0){
                            hb.setText(s);
                        }else {
                            hb.setText(""+aDouble);
                        }
                    }else {
                        hb.setText("");
                    }
                } catch (Exception e) {
                    // Text that Double.parseDouble rejects, such as a lone dot, lands here and
                    // blanks hb.
                    ToastUtil.showToast("");
                    hb.setText("");
                }
            }
        });
    }

    /**
     * 显示账号
     */
    private void showNickname() {
        // getCurrentUser is called twice; an empty nickname only logs and leaves the account view
        // as laid out.
        if (TextUtils.isEmpty(CommonUtils.getCurrentUser().nickname)) {
            Log.e("", "----");
        } else {
            tv_nickName.setText(CommonUtils.getCurrentUser().nickname);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the recharge button is handled; with neither payment radio checked the click does
        // nothing.
        if (view.getId() == R.id.btn_cz) {//点击充值
            if (radio_button_wx.isChecked()) {
                //微信充值
                rechargeWithWechat();
            } else if (radio_button_zfb.isChecked()) {
                //支付宝充值
                rechargeWithAlipay();
            }
        }
    }

    /**
     * 微信充值
     */
    private void rechargeWithWechat() {
        prepareOrder();
        // An order goes out only when prepareOrder set title and body, an amount was read and the
        // current user's id is non-zero; otherwise a toast is shown.
        if (orderTitle != null && orderBody != null && chongzhiJinE != null && (CommonUtils.getCurrentUser().id != 0)) {
            PayOrderInfo info = new PayOrderInfo();
            info.goodTitle = orderTitle;
            info.body = orderBody;
            info.goodPrice = chongzhiJinE;
            info.code = "";
            info.userId = CommonUtils.getCurrentUser().id + "";
            info.extend = "";
            Context context = RechargeActivity.this;
            String url = AppConfig.getWechatPayUrl();
            // No result callback is passed on this path, unlike the Alipay one.
            PayManager.getInstance().payBySwiftpass(RechargeActivity.this, url, info);
        } else {
            ToastUtil.showToast("");
        }

    }


    /**
     * 支付回调
     */
    StringCallback callback = new StringCallback() {
        // Only logs the text the Alipay flow returns; nothing on screen changes.
        @Override
        public void onText(String text) {
            Log.e("", text.toString());
        }
    };


    /**
     * 支付宝充值
     */
    private void rechargeWithAlipay() {
        prepareOrder();
        if (orderTitle != null && orderBody != null && chongzhiJinE != null && (CommonUtils.getCurrentUser().id != 0)) {
            PayOrderInfo info = new PayOrderInfo();
            info.goodTitle = orderTitle;
            info.body = orderBody;
            info.goodPrice = chongzhiJinE;
            info.code = "";
            info.userId = CommonUtils.getCurrentUser().id + "";
            info.extend = "";
            PayManager.getInstance().payByAlipay(RechargeActivity.this, AppConfig.getAlipayUrl(), info, callback);
        } else {
            ToastUtil.showToast("");
        }

    }



    /**
     * 金额的选择，与显示
     */
    @Override
    public void onCheckedChanged(VHRadioGroup group, int checkedId) {
        // Each preset id clears the typed amount and hb; that empty text fires the watcher, which
        // leaves the preset checked because it clears only on non-empty text.
        if (checkedId == R.id.rb_1) {
            //清空充值金额
            tv_czje.setText("");
            //清空红包数量
            hb.setText("");
        } else if (checkedId == R.id.rb_2) {
            //清空充值金额
            tv_czje.setText("");
            //清空红包数量
            hb.setText("");
        } else if (checkedId == R.id.rb_3) {
            //清空充值金额
            tv_czje.setText("");
            //清空红包数量
            hb.setText("");
        } else if (checkedId == R.id.rb_4) {
            //清空充值金额
            tv_czje.setText("");
            //清空红包数量
            hb.setText("");
        }
    }

    /**
     * Reads both views into fields that the pay methods test right after, so it must run first on
     * each recharge.
     */
    public void prepareOrder() {
        //充值金额
        chongzhiJinE = tv_czje.getText().toString();
        //红包数量
        bonusNum = hb.getText().toString();
        // No order is made until the amount below is checked, so an earlier order's title can't pass it.
        orderTitle = null;
        //判断金额是否有值
        if (chongzhiJinE.equals("")) {
            ToastUtil.showToast("");
            return;
        } else if (chongzhiJinE.equals("")) {
            ToastUtil.showToast("");
            return;
        }
        //品相名称
        orderBody = ""+bonusNum+"";
        //商品标题
        orderTitle = "";
    }

}
