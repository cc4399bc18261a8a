/*
 * Shows a four-tab ranking screen in which a radio group of tabs, a ViewPager and a sliding
 * indicator image under the tabs stay in step. initViews inflates the layout, binds the views,
 * sets the title, builds the pager and then picks the starting page from the "type" intent extra.
 * Checking a tab moves the pager. Scrolling the pager slides the indicator by quarter-screen
 * steps, and selecting a page checks the matching tab. The screenWidth field is shared state:
 * setupViewPager sets it before the scroll listener reads it.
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
import com.brilanex.yutang.adapter.PaiHangFragmentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;

public class RankingActivity extends BaseFragmentActivity {

    /**
     * Display width in pixels, set in setupViewPager. Each of the four tab slots, and the
     * indicator, is a quarter of this width.
     */
    private int screenWidth;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_new)
    RadioButton btnNew;
    @BindView(R.id.btn_tuijian)
    RadioButton btnTuijian;
    @BindView(R.id.btn_hot)
    RadioButton btnHot;

    @BindView(R.id.btn_down)
    RadioButton btnDown;

    @BindView(R.id.btn_group)
    RadioGroup btnGroup;

    @BindView(R.id.line)
    ImageView line;

    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;

    @BindView(R.id.tou)
    ImageView tou;

    @Override
    public void initViews() {

        setContentView(R.layout.activity_ranking);
        // Binding must follow setContentView so the annotated views exist; until then every bound
        // field is null.
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this,tou);

        // Type 1 opens page 1, type 2 opens page 2 and type 3 opens page 0. Any other value,
        // including the default 0, leaves the pager on its first item.
        int type = getIntent().getIntExtra("type",0);
        title.setText("排行榜");
        back.setVisibility(View.VISIBLE);
        // The adapter and listeners must be attached before setCurrentItem below. Otherwise there
        // is no page to select, and the matching tab would not be checked through onPageSelected.
        setupViewPager();
        switch (type){
            case 1:
                kfViewpager.setCurrentItem(1);
                break;
            case 2:
                kfViewpager.setCurrentItem(2);
                break;
            case 3:
                kfViewpager.setCurrentItem(0);
                break;
        }
    }

    /**
     * 初始化ViewPager
     */
    private void setupViewPager() {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        // The cast assumes the indicator's parent is a LinearLayout. A 1080px-wide screen gives a
        // 270px indicator.
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) line.getLayoutParams();
        ps.width = screenWidth / 4;
        line.setLayoutParams(ps);

        // A limit of 3 keeps the other three pages alive, so switching among the four tabs never
        // rebuilds a fragment.
        kfViewpager.setOffscreenPageLimit(3);
        kfViewpager.setAdapter(new PaiHangFragmentAdapter(getSupportFragmentManager()));
        // Maps tab ids to page indices 0 to 3 in the same order that onPageSelected uses to map
        // back. Both switches must change together.
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_new:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_tuijian:
                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_hot:
                        kfViewpager.setCurrentItem(2);
                        break;
                    case R.id.btn_down:
                        kfViewpager.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }
        });
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The offset runs from 0 to 1 during a swipe, so the indicator follows the finger.
                // For example, position 1 with offset 0.5 on a 1080px screen gives (1.5 × 1080) /
                // 4 = 405px.
                ps.leftMargin = (int) ((position + positionOffset) * screenWidth / 4);
                line.setLayoutParams(ps);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        btnNew.setChecked(true);
                        break;
                    case 1:
                        btnTuijian.setChecked(true);
                        break;
                    case 2:
                        btnHot.setChecked(true);
                        break;
                    case 3:
                        btnDown.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The back view only closes the activity.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
