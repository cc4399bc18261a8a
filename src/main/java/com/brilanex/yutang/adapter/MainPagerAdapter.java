/*
 * Supplies the four main tab pages to a ViewPager: game, server opening, trading and the user's
 * own page. Each fragment is created the first time its position is asked for and kept in a field,
 * so switching back to a tab returns the same instance.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.deal.DealFragment;
import com.brilanex.yutang.Fragment.game.GameFragment;
import com.brilanex.yutang.Fragment.kaifu.KaifuFragment;
import com.brilanex.yutang.Fragment.my.NewMyFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private GameFragment gameFragment;//游戏
    private KaifuFragment kaifuFragment;//开服
    private DealFragment dealFragment;//交易
    private NewMyFragment myFragment;//我的

    private Activity activity;

    public MainPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity=activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map in order to game, kaifu, deal and my fragments; a position of 4 or
        // more, or a negative one, falls through to null.
        if (position == 0) {
            if (gameFragment == null) {
                gameFragment = new GameFragment();
            }
            return gameFragment;

        } else if (position == 1) {
            if (kaifuFragment == null) {
                kaifuFragment = new KaifuFragment();
            }
            return kaifuFragment;

        } else if (position == 2) {
            if (dealFragment == null) {
                dealFragment = new DealFragment();
            }
            return dealFragment;

        }else if (position == 3) {
            if (myFragment == null) {
                myFragment = new NewMyFragment();
            }
            return myFragment;

        } else {
            return null;

        }
    }

    @Override
    public int getCount() {
        // Must equal the number of tabs handled in getItem; raising it without a new branch would
        // make getItem return null for that page.
        return 4;
    }
}
