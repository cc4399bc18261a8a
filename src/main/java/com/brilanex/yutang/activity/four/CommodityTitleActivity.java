package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 出售小号时填写商品标题（最多 30 字）。确定后带回卖号页收到的全部填写内容与 "title"，
 * 重新打开卖号页（它在 onNewIntent / onResume 中回显）。CommodityDescribeActivity 以另一字段复用它。
 */
public class CommodityTitleActivity extends BaseFragmentActivity {
    private final int layout;
    private final String name;
    private final String field;
    private final int maxLength;
    private EditText input;
    private TextView count;

    public CommodityTitleActivity() {
        this(R.layout.activity_commodity_title, "商品标题", "title", 30);
    }

    protected CommodityTitleActivity(int layout, String name, String field, int maxLength) {
        this.layout = layout;
        this.name = name;
        this.field = field;
        this.maxLength = maxLength;
    }

    @Override
    public void initViews() {
        setContentView(layout);
        ((TextView) findViewById(R.id.title)).setText(name);
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        input = (EditText) findViewById(R.id.content);
        count = (TextView) findViewById(R.id.count);
        CharSequence old = getIntent().getCharSequenceExtra(field);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {}
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                }
                count.setText(s.length() + "/" + maxLength);
            }
        });
        if (old != null) {
            input.setText(old);
        }
        count.setText(input.length() + "/" + maxLength);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入" + name);
                    return;
                }
                Intent intent = new Intent(CommodityTitleActivity.this, SellAccountActivity.class);
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        // the sell page reads every field back with getStringExtra
                        if (value instanceof CharSequence) {
                            intent.putExtra(key, value.toString());
                        }
                    }
                }
                intent.putExtra(field, text);
                intent.putExtra("dialog", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
