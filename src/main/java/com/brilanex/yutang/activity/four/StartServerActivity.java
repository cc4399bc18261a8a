/*
 * Shows a two-tab screen titled "开服表" made of a ViewPager fed by KaiFuFragmentAdapter, a
 * RadioGroup with two buttons, and an ImageView used as an indicator line under the buttons.
 * initViews inflates the layout, binds views through ButterKnife and then calls initPagerAndLine.
 * initPagerAndLine sizes the line to half the screen width and links the pager and radio group in
 * both directions. Tapping a button moves the pager, and swiping the pager slides the line and
 * checks the matching button.
 */
package com.brilanex.yutang.activity.four;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.KaiFuFragmentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

/**
 * 开服表
 */
public class StartServerActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_hq)
    RadioButton btnJJ;
    @BindView(R.id.btn_sy)
    RadioButton btnYK;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;

    @BindView(R.id.line)
    ImageView line;
    /**
     * Pixel width of the default display, read once in initPagerAndLine; both the line's width and
     * its left margin are derived from it, so the indicator math assumes exactly two pages.
     */
    private int screenWidth;

    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_startserver);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; every later use of tou, title, back, line and the pager depends on it.
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);
        title.setText("开服表");
        back.setVisibility(View.VISIBLE);
        //初始化适配器和 pageView
        initPagerAndLine();
    }

    private void initPagerAndLine() {
        /**
         * 获取屏幕的宽度  条线 其实是imageView
         */
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // The line covers one of the two tabs, e.g. a 1080 px screen gives a 540 px line.
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);
        KaiFuFragmentAdapter fragmentStateAdapter = new KaiFuFragmentAdapter(getSupportFragmentManager());
        //设置适配器
        kfViewpager.setAdapter(fragmentStateAdapter);
        // Radio checks drive the pager: btn_hq selects page 0 and btn_sy page 1; any other id is
        // ignored.
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_hq:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_sy:
                        kfViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //设置线的位置  1/2
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The margin tracks the swipe continuously: position 0 with offset 0.5 on a 1080
                // px screen gives (0 + 0.5) * 1080 / 2 = 270 px, halfway between the tabs, and
                // position 1 with offset 0 gives 540 px.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons in step with swipes; checking a button re-enters
                // onCheckedChanged, which calls setCurrentItem with the page index already
                // selected.
                switch (position) {
                    case 0:
                        btnJJ.setChecked(true);
                        break;
                    case 1:
                        btnYK.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        // Reached through @OnClick(R.id.back); closing the activity is the only action.
        finish();
    }
}
