/*
 * Shows the appointment phone screen. ButterKnife binds the status bar image and routes clicks on
 * the back view to onClick, which closes the screen with a right-exit animation.
 */
package com.brilanex.yutang.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class AppointmentPhoneActivity extends BaseFragmentActivity {
    @BindView(R.id.status_bar)
    ImageView status_bar;
    @Override
    public void initViews() {
        setContentView(R.layout.activity_appointment_phone);
        // Binding must follow setContentView because the views are looked up in that layout.
        // Before this call, status_bar is null.
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(AppointmentPhoneActivity.this, status_bar);
    }

    @OnClick({R.id.back})
    public void onClick(View v){
        // Only the back view is registered via @OnClick, so other ids never reach this switch.
        switch (v.getId()){
            case R.id.back:
                finish();
                AppUtils2.exitToRight(this);
                break;
        }
    }
}
