/*
 * Shows a user's past vouchers in two pages, used and expired, under a title bar with a back
 * button. initViews sets the layout, fills fragments, then builds the pager. The adapter reads
 * fragments and tabTitles by the same index, so both must stay in the same order and length. A tab
 * selection moves the pager and a page change moves the tab, which keeps the two in step.
 */
package com.brilanex.yutang.activity.four.Vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.FragmentTabEntiy;
import com.brilanex.yutang.Fragment.vip.ExpiredVoucherFragment;
import com.brilanex.yutang.Fragment.vip.UsedVoucherFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;

public class MyHistoryVoucherActivity extends BaseFragmentActivity {
    private ImageView avatarView;
    private TextView titleView;
    private RelativeLayout backLayout;
    private CommonTabLayout tabLayout;

    /**
     * Index i here is page i, and the adapter hands back these same instances rather than creating
     * new ones.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles for the tab bar and for getPageTitle, indexed the same way as fragments.
     */
    private String[] tabTitles = {"已使用", "已过期"};
    /**
     * Appended to in initViewPager, one entry per title, and never reset.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_my_history_voucher);

        avatarView = findViewById(R.id.tou1);
        titleView = findViewById(R.id.title);
        backLayout = findViewById(R.id.back);

        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setText("历史代金券");
        AppUtils2.setStatusBarHeight(this, avatarView);

        // 添加Fragment
        fragments.add(new UsedVoucherFragment());
        fragments.add(new ExpiredVoucherFragment());

        tabLayout = findViewById(R.id.tablayout);
        // Runs after both fragments are added and tabLayout is found, because it reads the list
        // size, 2, and sets tabLayout's data and listener.
        initViewPager(); // 初始化分页
    }

    private void initViewPager() {
        ViewPager viewPager = findViewById(R.id.viewpager);

        // 设置适配器
        FragmentPagerAdapter adapter = new VoucherPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new FragmentTabEntiy(tabTitles[i]));
        }

        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab i and page i are the same page, so the position passes straight through.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Mirrors the tab listener so that a swipe also updates the highlighted tab.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Starts on the first page, the used vouchers.
        viewPager.setCurrentItem(0);
    }

    private class VoucherPagerAdapter extends FragmentPagerAdapter {
        public VoucherPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
