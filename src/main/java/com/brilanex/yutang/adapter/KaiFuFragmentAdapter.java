/*
 * Supplies two pages, the JJ and YK start-server fragments, to a ViewPager. Each fragment is
 * created lazily on its first request and kept in a field, so repeated calls return the same
 * object.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.StartServerJJFragment;
import com.brilanex.yutang.Fragment.StartServerYKFragment;

public class KaiFuFragmentAdapter extends FragmentStatePagerAdapter {


    private StartServerJJFragment jjFragment;
    private StartServerYKFragment ykFragment;

    public KaiFuFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0 and 1 are the only ones that return a fragment; anything else returns null.
        if (position == 0) {
            if (jjFragment == null) {
                jjFragment = new StartServerJJFragment();
            }
            return jjFragment;

        } else if (position == 1) {
            if (ykFragment == null) {
                ykFragment = new StartServerYKFragment();
            }
            return ykFragment;
        } else {
            return null;

        }
    }

    @Override
    public int getCount() {
        // Kept equal to the number of pages getItem can build.
        return 2;
    }
}
