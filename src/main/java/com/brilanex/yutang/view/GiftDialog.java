package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;

/**
 * 领取礼包结果对话框：显示激活码（可复制），或只显示一条提示（如"已领取"）。
 */
public class GiftDialog extends Dialog {
    ImageView close;
    TextView jihuoma;
    TextView fuzhi;
    private String giftCode;
    private String message;

    public GiftDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift);
        ButterKnife.bind(this);
        if (giftCode != null) {
            jihuoma.setText(giftCode);
            fuzhi.setVisibility(View.VISIBLE);
        } else {
            jihuoma.setText(message);
            fuzhi.setVisibility(View.GONE);
        }
    }

    /** 显示激活码，复制按钮把它放入剪贴板 */
    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    /** 只显示提示文字，不显示复制按钮 */
    public void setMessage(String message) {
        this.message = message;
    }

    void onClick(View view) {
        if (view.getId() == R.id.fuzhi) {
            AppUtils2.copyToClipboard(giftCode);
        }
        dismiss();
    }
}
