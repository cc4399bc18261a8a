/*
 * Shows a rebate payment form where the user picks one of two payment methods and confirms.
 * initViews finds the form's views, wires the confirm button to onClick and makes the two
 * checkboxes exclude each other. Confirming calls submitPayment, which only checks the chosen
 * method and shows a toast for it. The amount and the other text fields are looked up but never
 * read.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilanex.yutang.R;
import com.brilanex.Tools.ToastUtil;

public class PayFanliFragment extends Fragment implements View.OnClickListener {
    private TextView nameText;//用户名
    private TextView gameNameText;  //游戏名称
    private TextView eduText;
    private View selectView;//选择
    private EditText amountEdit;//金额
    private TextView hdptbText;
    private TextView bbfanliText;
    private CheckBox alipayBox;
    private CheckBox wechatBox;
    private TextView confirmText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_pay_fanli, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        nameText = view.findViewById(R.id.name);
        gameNameText = view.findViewById(R.id.gamename);
        eduText = view.findViewById(R.id.edu);
        selectView = view.findViewById(R.id.xuanze);
        amountEdit = view.findViewById(R.id.qian);
        hdptbText = view.findViewById(R.id.hdptb);
        bbfanliText = view.findViewById(R.id.bbfanli);
        alipayBox = view.findViewById(R.id.zfb);
        wechatBox = view.findViewById(R.id.wx);
        confirmText = view.findViewById(R.id.queren);
        //设置监听器
        confirmText.setOnClickListener(this);
        // Checking one box unchecks the other, so at most one is ever checked; tapping a checked
        // box can still leave both unchecked.
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a check acts, so the unchecked callback fired by the other box's
                // setChecked(false) does not loop back.
                if (b) {
                    wechatBox.setChecked(false);
                }
            }
        });
        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    alipayBox.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queren:
                submitPayment();
                break;
            default:
                break;
        }
    }

    /**
     * Both boxes can be off, so that case is caught first; if Alipay is checked it wins, else
     * WeChat, and nothing beyond a toast happens.
     */
    private void submitPayment() {
        if (!alipayBox.isChecked() && !wechatBox.isChecked()) {
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        if (alipayBox.isChecked()) {
            ToastUtil.showToast("支付宝支付");
        } else if (wechatBox.isChecked()) {
            ToastUtil.showToast("微信支付");
        }
    }

}
