/*
 * Pager adapter with a single page, the PayPtbFragment. It is created lazily on the first getItem
 * call for position 0 and returned again on later calls; any other position yields null.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.PayPtbFragment;

public class PayAdapter extends FragmentPagerAdapter {
    private PayPtbFragment payPtbFragment;
    public PayAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0){
            if (payPtbFragment==null){
                payPtbFragment=new PayPtbFragment();
            }
            return payPtbFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
