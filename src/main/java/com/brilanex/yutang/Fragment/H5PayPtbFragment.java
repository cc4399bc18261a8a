/*
 * Shows a top-up form for H5 platform currency and sends the order to a payment SDK. onCreateView
 * inflates the layout, wires the views and fills in the current user's account. As the amount is
 * typed, a watcher shows ten times its value as the currency to receive. The confirm button
 * validates the amount, builds a PayOrderInfo from the amount and the user's token, and hands it
 * to the Alipay or WeChat path depending on which check box is on.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.mc.developmentkit.callback.StringCallback;
import com.mc.developmentkit.model.PayOrderInfo;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.PaySdk;
import com.weldatra.paysdk.common.Logger;

/**
 * Acts as its own click listener for the confirm button and as the string callback that receives
 * the Alipay result.
 */
public class H5PayPtbFragment extends Fragment implements View.OnClickListener,StringCallback{

    private CheckBox alipayCheck;
    private CheckBox wechatCheck;
    private EditText amountInput;
    private TextView accountText;
    private TextView ptbText;
    private TextView confirmButton;
    private TextView typeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_h5ptb, null);
        Logger.log("H5平台币充值","onCreateView: ");
        initViews(view);
        // Reads the stored user each time the view is created, so the account shown matches the
        // current login.
        UserInfo userInfo= AppUtils2.getUserInfo();
        accountText.setText(userInfo.account);
        return view;
    }

    private void initViews(View view){
        typeText=view.findViewById(R.id.type);
        typeText.setText("H5平台币");
        accountText=view.findViewById(R.id.zhanghu);
        amountInput=view.findViewById(R.id.jine);
        ptbText= view.findViewById(R.id.ptb);
        confirmButton=view.findViewById(R.id.queren);
        alipayCheck = view.findViewById(R.id.zfb);
        wechatCheck = view.findViewById(R.id.wx);
        confirmButton.setOnClickListener(this);
        // Alipay is checked before the listeners are attached, so this default does not clear the
        // WeChat box through the listener.
        alipayCheck.setChecked(true);
        // The two listeners make the boxes behave like radio buttons: checking one unchecks the
        // other, but unchecking one leaves both off, which submitRecharge reports to the user.
        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    wechatCheck.setChecked(false);
                }
            }
        });
        wechatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    alipayCheck.setChecked(false);
                }
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The received amount is ten times the input: typing "5" shows "50.0", typing "0"
                // clears the field, and text that does not parse as a number also clears it.
                try {
                    Double amount = Double.parseDouble(s.toString());
                    if (amount != 0) {
                        ptbText.setText("" + amount * 10);
                    } else {
                        ptbText.setText("");
                    }
                } catch (Exception e) {
                    Logger.d("afterTextChanged异常",e.toString());
                    ptbText.setText("");
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.queren) {
            submitRecharge();
        }
    }

    /**
     * Checks run in order: empty input, then the first-digit check, then that a payment method is
     * chosen; only after all three pass is an order built.
     */
    private void submitRecharge() {
        String temp = amountInput.getText().toString();
        if (temp.equals("")) {
            ToastUtil.showToast("请输入充值金额");
            return;
        } else if (isValidAmount(temp) == false) {
            ToastUtil.showToast("充值金额不正确");
            return;
        }
        if (alipayCheck.isChecked() || wechatCheck.isChecked()) {
            UserInfo userInfo= AppUtils2.getUserInfo();
            PayOrderInfo info = new PayOrderInfo();
            // The amount is sent as the raw text the user typed, not the parsed number.
            info.payAmount =temp;
            info.quantity =3;
            // The user's token signs the order, so a user must be logged in before this runs.
            info.userSign = userInfo.token;
            info.promoteId = "1";
            // payType "1" marks Alipay and "2" WeChat; Alipay is tested first, though the
            // check-box listeners keep at most one box on.
            if (alipayCheck.isChecked()) {
                info.payType = "1";
                payWithAlipay(info);
            } else if (wechatCheck.isChecked()) {
                info.payType = "2";
                payWithWechat(info);
            }

        } else {
            ToastUtil.showToast("请选择一种支付方式");
        }
    }

    /**
     * Tests only the first character, parsed as an integer; every later character is not checked
     * here.
     */
    public boolean isValidAmount(String s) {
        if (Integer.parseInt(s.substring(0, 1)) >= 1) {
            return true;
        } else {
            return false;
        }
    }

    private void payWithWechat(PayOrderInfo info) {
        // The WeChat call passes no callback, so its result does not reach onText.
        PaySdk.getInstance().payByWechat(getActivity(), "http://games.example/app.php/Pay/recharge", info, "YOUR_WECHAT_APP_ID");
    }
    private void payWithAlipay(PayOrderInfo info) {
        // Passes this fragment as the callback, so the Alipay result arrives in onText.
        PaySdk.getInstance().payByAlipay(getActivity(), "http://games.example/app.php/Pay/recharge", info, this);
    }

    /**
     * Only logs the Alipay result; the form and the user get no feedback from it.
     */
    @Override
    public void onText(String result) {
        Logger.d("支付宝返回",result);
    }
}
