package com.brilanex.yutang.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.SettingInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.SettingSwitchListener;

/**
 * 设置：安装提示、安装后删除安装包、网络切换提醒三个开关，存入 SettingInfo（1 开 / 2 关）。
 */
public class SetActivity extends BaseFragmentActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_set);
        ((TextView) findViewById(R.id.title)).setText("设置");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                AppUtils2.exitToRight(SetActivity.this);
            }
        });
        Switch anzhuang = (Switch) findViewById(R.id.anzhuang);
        Switch delete = (Switch) findViewById(R.id.delete);
        Switch wangluo = (Switch) findViewById(R.id.wangluo);
        SettingInfo info = AppUtils2.getSettingInfo();
        if (info != null) {
            // set the stored states before the listener, so opening the screen saves nothing
            anzhuang.setChecked(info.tan == 1);
            delete.setChecked(info.delete == 1);
            wangluo.setChecked(info.wlti == 1);
        }
        CompoundButton.OnCheckedChangeListener listener = new SettingSwitchListener(this);
        anzhuang.setOnCheckedChangeListener(listener);
        delete.setOnCheckedChangeListener(listener);
        wangluo.setOnCheckedChangeListener(listener);
    }
}
