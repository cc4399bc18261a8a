/*
 * Supplies an H5 page and a client-game page to a ViewPager, building each fragment on first
 * request and returning the cached one after that. The constructor is protected, so only
 * subclasses or classes in this package can create the adapter.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.kaifu.ClientGameKaifuFragment;
import com.brilanex.yutang.Fragment.kaifu.H5KaifuFragment;

public class KaifuPagerAdapter extends FragmentPagerAdapter {

    private H5KaifuFragment h5Fragment;//H5
    private ClientGameKaifuFragment clientFragment;//客户端

    protected KaifuPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // 0 gives the H5 page and 1 the client page; other positions return null.
        if (position == 0) {
            if (h5Fragment == null) {
                h5Fragment = new H5KaifuFragment();
            }
            return h5Fragment;

        } else if (position == 1) {
            if (clientFragment == null) {
                clientFragment = new ClientGameKaifuFragment();
            }
            return clientFragment;

        } else {
            return null;

        }
    }

    @Override
    public int getCount() {
        // Two pages, matching the two fragment branches in getItem.
        return 2;
    }
}
