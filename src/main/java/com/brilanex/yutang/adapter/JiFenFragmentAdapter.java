/*
 * Supplies two pages to a ViewPager through a FragmentStatePagerAdapter, creating each fragment on
 * first request and caching it in a field so later requests return the same instance.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.my.JiFenHuoquFragment;
import com.brilanex.yutang.Fragment.my.JiFenShiYongFragment;

public class JiFenFragmentAdapter extends FragmentStatePagerAdapter {

    private JiFenHuoquFragment huoquFragment;
    private JiFenShiYongFragment shiyongFragment;
    public JiFenFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Position 0 is the huoqu page and 1 the shiyong page; any other position yields null.
        if (position == 0) {
            if (huoquFragment == null) {
                huoquFragment = new JiFenHuoquFragment();
            }
            return huoquFragment;

        } else if (position == 1) {
            if (shiyongFragment == null) {
                shiyongFragment = new JiFenShiYongFragment();
            }
            return shiyongFragment;
        } else {
            return null;

        }
    }
    @Override
    public int getCount() {
        // Matches the two branches in getItem that return a fragment.
        return 2;
    }
}
