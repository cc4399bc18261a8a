/*
 * Provides the six pages of the game section pager, in this order: selection, H5, recommend, hot,
 * new and BT game fragments. Each page is created on its first getItem call and kept in a field,
 * so the same instance is returned afterwards. Only the selection page is built with the radio
 * button and view pager given to this adapter, so that fragment holds references to the host's
 * controls.
 */
package com.brilanex.yutang.adapter;

import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilanex.yutang.Fragment.game.BTGameFragment;
import com.brilanex.yutang.Fragment.game.H5GameFragment;
import com.brilanex.yutang.Fragment.game.HotGameFragment;
import com.brilanex.yutang.Fragment.game.NewGameFragment;
import com.brilanex.yutang.Fragment.game.RecommendGameFragment;
import com.brilanex.yutang.Fragment.game.SellectionGameFragment;

public class GamePagerAdapter extends FragmentPagerAdapter {
    /**
     * Held only to be passed to the selection fragment's constructor.
     */
    private RadioButton   radioButton;
    private ViewPager     viewPager;
    private HotGameFragment     hotFragment;
    private BTGameFragment      btFragment;
    private H5GameFragment      h5Fragment;
    private NewGameFragment     newFragment;
    private SellectionGameFragment selectionFragment;
    private RecommendGameFragment  recommendFragment;

    public GamePagerAdapter(FragmentManager fm, RadioButton radioButton, ViewPager viewPager) {
        super(fm);
        this.radioButton = radioButton;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        // The case order sets the tab order. Index 2 shows the recommend list and index 3 the hot
        // list, so reordering cases changes which tab shows which list.
        switch (position) {
            case 0:
                if (selectionFragment == null) {
                    selectionFragment = new SellectionGameFragment(radioButton, viewPager);
                }
                return selectionFragment;
            case 1:
                if (h5Fragment == null) {
                    h5Fragment = new H5GameFragment();
                }
                return h5Fragment;
            case 2:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendGameFragment();
                }
                return recommendFragment;
            case 3:
                if (hotFragment == null) {
                    hotFragment = new HotGameFragment();
                }
                return hotFragment;
            case 4:
                if (newFragment == null) {
                    newFragment = new NewGameFragment();
                }
                return newFragment;
            case 5:
                if (btFragment == null) {
                    btFragment = new BTGameFragment();
                }
                return btFragment;
        }
        // Reached only for positions outside 0 to 5, which the pager does not request because
        // getCount returns 6.
        return null;
    }

    @Override
    public int getCount() {
        return 6;
    }
}
