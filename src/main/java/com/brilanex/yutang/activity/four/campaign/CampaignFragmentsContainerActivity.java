/*
 * Shows either a single new-player page or a four-tab team section, chosen by the "title" string
 * extra in the launching intent. initViews inflates the layout, makes the back area close the
 * screen, and then hands the extra to showContent, which picks the branch. In the team branch the
 * fragments list is filled before setupTabsAndPager installs ContainerPagerAdapter, because that
 * adapter reads its page count and pages from the list. Two listeners keep the tab strip and the
 * pager in step in both directions. The same extra then chooses which page opens first.
 */
package com.brilanex.yutang.activity.four.campaign;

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
import com.brilanex.yutang.Fragment.EmptyFragment;
import com.brilanex.yutang.Fragment.campaign.FirstFragment;
import com.brilanex.yutang.Fragment.campaign.NewPlayerFragment;
import com.brilanex.yutang.Fragment.campaign.SecondFragment;
import com.brilanex.yutang.Fragment.campaign.ThirdFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;

public class CampaignFragmentsContainerActivity extends BaseFragmentActivity {

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the order in which showContent adds fragments, since getPageTitle and
     * the tab strip both index by position; the last three titles are also the strings that the
     * switch in setupTabsAndPager matches.
     */
    private String[] tabTitles = {"邀请教程", "玩家列表", "规则说明", "特殊任务"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    TextView titleView;
    private View decorView;
    private String currentTitle = null;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_campagin_fragment_container);
        ImageView header = (ImageView) findViewById(R.id.tou1);

        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView = (TextView) findViewById(R.id.title);

        AppUtils2.setStatusBarHeight(this, header);

        // CampaignHomeActivity sends either a team button's label or the literal "newPlayer" here.
        String from = getIntent().getStringExtra("title");
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        showContent(from);

    }

    private void showContent(String s) {
        // The new-player branch uses its own adapter and never fills fragments or looks up
        // tabLayout, so setupTabsAndPager is reached only from the else branch, where both exist.
        if (s.equals("newPlayer")) {
            titleView.setText("新手任务");
            viewPager.setAdapter(new NewPlayerPagerAdapter(getSupportFragmentManager()));
            viewPager.setCurrentItem(0);
        } else {
            titleView.setText("我的团队");
            // The four fragments are added in the same order as tabTitles, so tab i shows
            // fragments.get(i).
            fragments.add(new FirstFragment());
            fragments.add(new SecondFragment());
            fragments.add(new ThirdFragment());
            fragments.add(new EmptyFragment());

            decorView = getWindow().getDecorView();
            tabLayout = ViewUtils.findView(decorView, R.id.tablayout);
            setupTabsAndPager();
        }
    }

    private void setupTabsAndPager() {
        // The adapter is set before any setCurrentItem call below, because the pager needs its
        // pages before it can select one.
        viewPager.setAdapter(new ContainerPagerAdapter(getSupportFragmentManager()));

        for (String title : tabTitles) {
            tabEntities.add(new FragmentTabEntiy(title));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selecting a tab moves the pager, and swiping the pager moves the tab highlight, so the
        // two never show different positions.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        String from = getIntent().getStringExtra("title");
        currentTitle = from;

        // The extra must equal a tab title exactly: the third title selects page 2, for example,
        // while the first title or any other text falls to default and opens page 0.
        switch (from){
            case "玩家列表":
                viewPager.setCurrentItem(1);
                break;
            case "规则说明":
                viewPager.setCurrentItem(2);
                break;
            case "特殊任务":
                viewPager.setCurrentItem(3);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;

        }

    }

    /**
     * Page data comes from the outer fragments list and tabTitles, so getCount is 4 after
     * showContent runs.
     */
    private class ContainerPagerAdapter extends FragmentPagerAdapter {


        public ContainerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //选项数据
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    private class NewPlayerPagerAdapter extends FragmentPagerAdapter{

        public NewPlayerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position, so this creates the single page once per fresh pager.
            return new NewPlayerFragment();
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
}
