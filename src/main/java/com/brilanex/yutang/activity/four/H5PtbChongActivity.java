/*
 * Builds the platform-currency top-up screen: a translucent status bar with a spacer sized to it,
 * a title bar with a back button, a ViewPager of fragments from H5PtbPayAdapter, a tab RadioGroup
 * and an indicator image that slides as the pages scroll. initViews inflates the layout and then
 * calls initViews4, which looks up every view, loads the tab colours and sizes the indicator.
 * bindListeners runs after that and wires the pager and the tabs. The views, colours and screen
 * width are kept in fields so that the listeners can reach them later.
 */
package com.brilanex.yutang.activity.four;

import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.H5PtbPayAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.TitleBar;

import org.xutils.x;

public class H5PtbChongActivity extends BaseFragmentActivity {
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private RadioButton ptbButton;
    private RadioButton discountButton;
    private ImageView indicator;
    /**
     * Text colour for the active tab, taken from app resources in initViews4.
     */
    private int selectedColor;
    private int unselectedColor;
    /**
     * Screen width in pixels, read once in initViews4; it sets the indicator's width and its
     * scroll offset.
     */
    private int screenWidth;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_chong);
        // With a translucent status bar the content draws under it, so the spacer image below is
        // sized to the status bar height to push the layout down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImageView statusBarSpacer = findViewById(R.id.tou1);
        AppUtils2.setStatusBarHeight(this, statusBarSpacer);

        TitleBar titleBar = TitleBar.getInstance();
        titleBar.setActivity(this);
        titleBar.showBackButton();
        titleBar.setTitle("平台币充值");

        // initViews4 must run first, because bindListeners dereferences viewPager and tabGroup,
        // which are null until then.
        initViews4();
        bindListeners();
    }

    private void initViews4() {
        viewPager = findViewById(R.id.vp);
        tabGroup = findViewById(R.id.group);
        ptbButton = findViewById(R.id.ptb);
        discountButton = findViewById(R.id.zhekou);
        indicator = findViewById(R.id.xian);
        selectedColor = x.app().getResources().getColor(R.color.juhuang);
        unselectedColor = x.app().getResources().getColor(R.color.zi_hei);
        // The first tab starts highlighted, matching page 0, which the pager shows first.
        ptbButton.setTextColor(selectedColor);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The cast requires the indicator's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        lp.width = screenWidth;
        indicator.setLayoutParams(lp);
    }

    private void bindListeners() {
        viewPager.setAdapter(new H5PtbPayAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the ptb tab is handled, so checking discountButton does not move the pager.
                if (checkedId == R.id.ptb) {
                    viewPager.setCurrentItem(0, false);
                    ptbButton.setTextColor(selectedColor);
                }
            }
        });
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            // Margin = (position + offset) × width / 2, cast to int; with width 1080, position 0
            // and offset 0.5 it gives 270 px, and with position 1 and offset 0 it gives 540 px.
            lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
            indicator.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            // Reaching page 0 checks the ptb tab, which fires the group listener and recolours its
            // text; other positions leave the tabs unchanged.
            if (position == 0) {
                ptbButton.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
