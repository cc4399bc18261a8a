package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 我的客服：三个入口——常见问题、人工客服（联系方式）、在线客服（聊天）。
 */
public class MyKfActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_kf);
        ((TextView) findViewById(R.id.title)).setText("我的客服");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        findViewById(R.id.kf_question).setOnClickListener(this);
        findViewById(R.id.kf_staff).setOnClickListener(this);
        findViewById(R.id.kf_online).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kf_question:
                startActivity(new Intent(this, MyKfHelpActivity.class));
                break;
            case R.id.kf_staff:
                startActivity(new Intent(this, StaffServiceActivity.class));
                break;
            case R.id.kf_online:
                startActivity(new Intent(this, MyChattingActivity.class));
                break;
        }
    }
}
