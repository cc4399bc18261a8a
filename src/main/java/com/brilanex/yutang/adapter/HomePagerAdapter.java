/*
 * Supplies the two home pages: the H5 fragment at position 0 and the Home fragment at position 1.
 * Each is built on first request and cached in a field, so later calls return the same instance.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.home.HFiveFragment;
import com.brilanex.yutang.Fragment.home.Home;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private HFiveFragment hFiveFragment;
    private Home       home;
    private Fragment   hostFragment;

    public HomePagerAdapter(FragmentManager fm, Fragment hostFragment) {
        super(fm);
        this.hostFragment = hostFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (hFiveFragment == null) {
                    hFiveFragment = new HFiveFragment();
                }
                return hFiveFragment;
            case 1:
                if (home == null) {
                    home = new Home();
                }
                return home;

        }
        // Positions other than 0 and 1 return null; getCount limits the pager to two pages.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
