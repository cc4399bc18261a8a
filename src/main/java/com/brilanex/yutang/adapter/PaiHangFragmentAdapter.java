/*
 * Supplies four ranking pages to a pager. Each page is a PaiHangFragment that is told which list
 * to show through a "key" argument. getItem builds each fragment once, on first request, and keeps
 * it in a field, so later calls for the same position return the same instance.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.PaiHangFragment;

public class PaiHangFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * One cached fragment per page; each field is named after the key it carries, not after its
     * position.
     */
    private PaiHangFragment keyOneFragment, keyTwoFragment, keyThreeFragment, keyFourFragment;
    public PaiHangFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override

    public Fragment getItem(int position) {
        // Page order differs from key order: positions 0, 1, 2 and 3 carry keys "3", "1", "2" and
        // "4".
        if (position == 0) {
            if (keyThreeFragment == null) {
                keyThreeFragment = new PaiHangFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", "3");
                keyThreeFragment.setArguments(bundle);
            }
            return keyThreeFragment;
        } else if (position == 1) {
            if (keyOneFragment == null) {
                keyOneFragment = new PaiHangFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", "1");
                keyOneFragment.setArguments(bundle);
            }
            return keyOneFragment;
        } else if (position == 2) {
            if (keyTwoFragment == null) {
                keyTwoFragment = new PaiHangFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", "2");
                keyTwoFragment.setArguments(bundle);
            }
            return keyTwoFragment;
        }else if (position == 3) {
            if (keyFourFragment == null) {
                keyFourFragment = new PaiHangFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", "4");
                keyFourFragment.setArguments(bundle);
            }
            return keyFourFragment;
        }
        // Not reached while getCount returns 4, because the pager asks only for positions 0 to 3.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
