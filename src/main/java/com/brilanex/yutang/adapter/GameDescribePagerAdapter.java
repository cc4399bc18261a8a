/*
 * Supplies the two tabs of a game description pager: a discussion fragment at position 0 and a
 * notice fragment at position 1. Each is created on its first request, given the game id under the
 * key "id", and cached in a field so later calls return the same instance.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.Tools.MyViewPager;
import com.brilanex.yutang.Fragment.game.DiscussFragment;
import com.brilanex.yutang.Fragment.game.NoticeFragment;

public class GameDescribePagerAdapter extends FragmentPagerAdapter {
    private NoticeFragment noticeFragment;
    private DiscussFragment discussFragment;
    private  String gameId;
    /**
     * This custom pager is handed to both fragments' constructors.
     */
    private MyViewPager viewPager;

    /**
     * Protected, so only subclasses or classes in this package can build it.
     */
    protected GameDescribePagerAdapter(FragmentManager fm, String gameId, MyViewPager viewPager) {
        super(fm);
        this.gameId = gameId;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (discussFragment == null) {
                discussFragment = new DiscussFragment(viewPager);
                Bundle bundle = new Bundle();
                bundle.putString("id", gameId);
                discussFragment.setArguments(bundle);
            }
            return discussFragment;
        } else if (position == 1){
            if (noticeFragment == null) {
                noticeFragment = new NoticeFragment(viewPager);
                Bundle bundle = new Bundle();
                bundle.putString("id", gameId);
                noticeFragment.setArguments(bundle);
            }
            return noticeFragment;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
