/*
 * Wraps a single payment page in a fragment pager. Position 0 returns one lazily created payment
 * fragment that is reused on later calls, and getCount fixes the pager at one page.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.H5PayPtbFragment;

public class H5PtbPayAdapter extends FragmentPagerAdapter {
    private H5PayPtbFragment payPtbFragment;

    public H5PtbPayAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (payPtbFragment == null) {
                payPtbFragment = new H5PayPtbFragment();
            }
            return payPtbFragment;
        } else {
            return null;
        }
    }


    @Override
    public int getCount() {
        return 1;
    }
}
