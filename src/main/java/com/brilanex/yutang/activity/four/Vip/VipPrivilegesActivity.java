/*
 * Tabbed screen of VIP privileges with four pages: discount, birthday, upgrade and invite gift.
 * The fragments list and tabTitle are parallel by index, and the pager adapter serves the fragment
 * and title for each position. Listeners keep the tab strip and the ViewPager in step in both
 * directions, and the "type" intent extra chooses the page that opens first.
 */
package com.brilanex.yutang.activity.four.Vip;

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
import com.brilanex.Tools.ViewUtils;
import com.brilanex.bean.FragmentTabEntiy;
import com.brilanex.yutang.Fragment.campaign.CampaginGiftFragment;
import com.brilanex.yutang.Fragment.vip.VipBirthdayFragment;
import com.brilanex.yutang.Fragment.vip.VipDiscountFragment;
import com.brilanex.yutang.Fragment.vip.VipUpgradeFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;

public class VipPrivilegesActivity extends BaseFragmentActivity {
    private ImageView ImageTitle;
    private TextView title;
    private RelativeLayout back;
    /**
     * Index order must match tabTitle, because getCount uses this list while getPageTitle reads
     * tabTitle at the same position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The titles are exclusive discount, birthday privilege, upgrade reward and invite benefit, in
     * the same order as the fragments.
     */
    private String[] tabTitle = {"尊享折扣", "生日特权", "升级奖励", "邀请福利"};
    private View decorView;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private CommonTabLayout tabLayout;
    private String typeExtra = null;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_vip_privileges);
        ImageTitle = (ImageView) findViewById(R.id.tou1);
        title = (TextView) findViewById(R.id.title);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("VIP等级特权");
        AppUtils2.setStatusBarHeight(this, ImageTitle);
        fragments.add(new VipDiscountFragment());
        fragments.add(new VipBirthdayFragment());
        fragments.add(new VipUpgradeFragment());
        fragments.add(new CampaginGiftFragment());
        decorView = getWindow().getDecorView();
        // Both the tab layout and the pager are found through the window's decor view with
        // ViewUtils.
        tabLayout = (CommonTabLayout) ViewUtils.findView(decorView, R.id.tablayout);
        // Runs after all four fragments are added and the tab layout is bound, since the pager
        // adapter and tab data depend on both.
        initPager();
    }

    private void initPager() {
        final ViewPager viewPager = (ViewPager) ViewUtils.findView(decorView, R.id.viewpager);
        viewPager.setAdapter(new PrivilegePagerAdapter(getSupportFragmentManager()));
        // Adds one tab entity per title, so the tab count equals the page count.
        for (String title : tabTitle) {
            tabEntities.add(new FragmentTabEntiy(title));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab moves the pager, and onPageSelected below moves the tab indicator
                // when the page is swiped.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Callers must supply the "type" extra, because a switch on a null String throws
        // NullPointerException.
        typeExtra = getIntent().getStringExtra("type");
        switch (typeExtra) {
            // "birthday" opens page 1, "upgrade" page 2 and "campagin" page 3. Any other value,
            // for example "discount", opens page 0.
            case "birthday":
                viewPager.setCurrentItem(1);
                break;
            case "upgrade":
                viewPager.setCurrentItem(2);
                break;
            case "campagin":
                viewPager.setCurrentItem(3);
                break;
            default:
                viewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves the fragments already built in initViews by position instead of creating new ones.
     */
    private class PrivilegePagerAdapter extends FragmentPagerAdapter {
        public PrivilegePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitle directly, so a position past its four entries would throw
            // ArrayIndexOutOfBoundsException.
            return tabTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
