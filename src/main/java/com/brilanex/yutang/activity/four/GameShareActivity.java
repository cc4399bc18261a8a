/*
 * Hosts two swipeable pages in a ViewPager and keeps them in step with a pair of radio buttons.
 * Tapping a button jumps the pager to page 0 or 1 without animation, and swiping the pager checks
 * the matching button through onPageSelected. initViews builds the fragments list before
 * installing GameSharePagerAdapter, which reads that same list, so the list must be filled before
 * the adapter is set. A text link opens a rules dialog, and the back arrow and the hardware back
 * key both finish the activity with an exit animation.
 */
package com.brilanex.yutang.activity.four;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.Fragment.BottomOneFragment;
import com.brilanex.yutang.Fragment.BottomTwoFragment;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏免单页面
 */
public class GameShareActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.status_bar)
    ImageView status_bar;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rad_nosingleGame)
    RadioButton rad_nosingleGame;
    @BindView(R.id.rad_myNosingle)
    RadioButton rad_myNosingle;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    /**
     * Page fragments in pager order: index 0 is BottomOneFragment and index 1 is
     * BottomTwoFragment. The adapter, onClick and onPageSelected all rely on this order.
     */
    public List<Fragment> fragments;

    @Override
    public void initViews() {
        // ButterKnife.bind must follow setContentView because binding looks the views up in the
        // layout just set. Every bound field is null until it runs.
        setContentView(R.layout.activity_gameshare);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this,status_bar);
        back.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
        fragments = new ArrayList<>();
        fragments.add(new BottomOneFragment());
        fragments.add(new BottomTwoFragment());

        // Button taps drive the pager through onClick, and the page listener below handles the
        // reverse direction.
        rad_myNosingle.setOnClickListener(this);
        rad_nosingleGame.setOnClickListener(this);

        // The adapter reads fragments, so the list is filled first. With two pages and an
        // offscreen limit of 1, both pages stay created once either is shown.
        vp_content.setAdapter(new GameSharePagerAdapter(getSupportFragmentManager()));
        vp_content.setCurrentItem(0,true);
        vp_content.setOffscreenPageLimit(1);
        // The page listener is registered only after this point, so the button for the initial
        // page is checked by hand.
        rad_nosingleGame.setChecked(true);

        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. Any other value would leave both buttons
                // unchanged.
                switch (position){
                    case 0: /*免单游戏*/
                        rad_nosingleGame.setChecked(true);
                        break;
                    case 1: /*我的免单*/
                        rad_myNosingle.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // The toolbar arrow exits through AppUtils2.exitToRight. The hardware back key
                // takes its own path in onKeyDown with overridePendingTransition.
                finish();
                AppUtils2.exitToRight(this);
                break;
            case R.id.rad_nosingleGame: /*免单游戏*/
                // Jumps without smooth scrolling. If the page changes, onPageSelected still fires
                // and checks the same button again, which leaves it checked.
                vp_content.setCurrentItem(0,false);
                break;
            case R.id.rad_myNosingle: /*我的免单*/
                vp_content.setCurrentItem(1,false);
                break;
            case R.id.tv_rule: /*免单规则*/
                // Opens a new modal dialog on every tap of the rule text. The rule text is fixed
                // in code here and not fetched.
                new SweetAlertDialog(this).setTitleText("助力免单规则")
                        .setContentText("•邀请好友助力,达到人数,即可享受免单.\n" +
                                "•一个手机号仅可助力一次.\n" +
                                "•若用户存违规手段刷单,则失去免单机会.\n" +
                                "•邀请好友累计充值达到100,送88元福利免单.\n" +
                                "•达到目标后,联系客服（QQ：123456789）获取免单.")
                        .show();
                break;
        }
    }
    /**
     * Inner class so it can read the activity's fragments list. FragmentPagerAdapter keeps created
     * fragments in the FragmentManager, so getItem is called only the first time a position is
     * needed.
     */
    class GameSharePagerAdapter extends FragmentPagerAdapter {


        public GameSharePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built instance rather than creating one. i stays within 0..1 because
            // getCount bounds it to the list size.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not run again
        // after finish. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
