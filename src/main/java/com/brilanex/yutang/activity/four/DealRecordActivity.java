/*
 * Hosts the user's trade records in three pages (bought, on sale, sold), switched by a segment tab
 * bar or by swiping. initViews builds the three fragments, finds the tab bar and calls
 * setupViewPager, which installs the adapter and keeps tab and page selection in step in both
 * directions. After that it reads the account from the stored user info or, when there is none,
 * opens the login screen.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ViewUtils;
import com.brilanex.yutang.Fragment.deal.DealRecordFirstFragment;
import com.brilanex.yutang.Fragment.deal.DealRecordSecondFragment;
import com.brilanex.yutang.Fragment.deal.DealRecordThirdFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;

public class DealRecordActivity extends BaseFragmentActivity {
    private RelativeLayout backLayout;
    private TextView titleView;
    private ImageView avatarView;
    private SegmentTabLayout tabLayout;
    /**
     * Index order must match tabTitles, because the adapter reads both lists by the same position.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private String[] tabTitles={"已购买","出售中","已出售"};
    private View decorView;
    int pageIndex=0;
    private String account;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dealrecord);
        avatarView=findViewById(R.id.tou1);
        titleView=findViewById(R.id.title);
        backLayout=findViewById(R.id.back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.setText("交易记录");
        AppUtils2.setStatusBarHeight(this, avatarView);

        // The fragments are created before setupViewPager because the adapter's getCount reads
        // this list as soon as the adapter is set.
        fragments.add(new DealRecordFirstFragment());
        fragments.add(new DealRecordSecondFragment());
        fragments.add(new DealRecordThirdFragment());

        decorView = getWindow().getDecorView();
        // The tab bar must be found before setupViewPager, which sets its data and its listener.
        tabLayout = (SegmentTabLayout) ViewUtils.findView(decorView, R.id.tl_3);

        setupViewPager();
        // The pager is already set up when this check runs, and without user info the login screen
        // opens over this one without finishing it.
        if (AppUtils2.getUserInfo() != null) {
            account = AppUtils2.getUserInfo().account;
            Logger.log("DealRecordActivity", "initView:username: "+account);
        } else {
            startActivity(new Intent(this, LoginAccountActivity.class));
            AppUtils2.enterFromRight(this);
        }
    }

    private void setupViewPager() {
        final ViewPager viewPager = (ViewPager) ViewUtils.findView(decorView, R.id.vp_2);
        viewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; the page listener below then selects the same tab
                // again, which leaves it unchanged.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes update the highlighted tab.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

        });
        // Starts on the first page, the bought records.
        viewPager.setCurrentItem(0);
    }

    /**
     * getItem hands out the three instances built in initViews rather than creating new ones.
     */
    private class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads tabTitles by position; with three titles and three fragments, every valid
            // position has a title.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
