package com.brilanex.yutang.activity.four;

import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PayAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.TitleBar;

/**
 * 平台币充值（安卓）：与 H5 版同一布局，页面为 PayAdapter 里的平台币充值页（PayPtbFragment）。
 */
public class ChongActivity extends BaseFragmentActivity {

    @Override
    public void initViews() {
        setContentView(R.layout.activity_chong);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        AppUtils2.setStatusBarHeight(this, (ImageView) findViewById(R.id.tou1));
        TitleBar titleBar = TitleBar.getInstance();
        titleBar.setActivity(this);
        titleBar.showBackButton();
        titleBar.setTitle("平台币充值");
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp);
        viewPager.setAdapter(new PayAdapter(getSupportFragmentManager()));
    }
}
