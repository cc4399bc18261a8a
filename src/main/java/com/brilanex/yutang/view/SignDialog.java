package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilanex.yutang.R;

/**
 * 签到成功对话框：显示基础积分、累进积分与连续签到天数，点确定关闭。
 */
public class SignDialog extends Dialog {
    private final int basePoint;
    private final int incPoint;
    private final int continueDays;

    public SignDialog(Context context, int themeResId, int basePoint, int incPoint, int continueDays) {
        super(context, themeResId);
        this.basePoint = basePoint;
        this.incPoint = incPoint;
        this.continueDays = continueDays;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ((TextView) findViewById(R.id.sign_total)).setText("+" + (basePoint + incPoint));
        ((TextView) findViewById(R.id.sign_base)).setText("基础积分 +" + basePoint);
        ((TextView) findViewById(R.id.sign_increase)).setText("累进积分 +" + incPoint);
        ((TextView) findViewById(R.id.sign_days)).setText("已连续签到" + continueDays + "天");
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
