/*
 * Supplies three tab pages, for news, notices and events, to a ViewPager. Each fragment is created
 * the first time its position is requested, and the same instance is returned afterwards.
 */
package com.brilanex.yutang.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilanex.yutang.Fragment.information.Fragment_Act;
import com.brilanex.yutang.Fragment.information.Fragment_Information;
import com.brilanex.yutang.Fragment.information.Fragment_Notice;

public class InformationAdapter extends FragmentPagerAdapter {
    private Fragment_Information informationFragment;//资讯
    private Fragment_Notice noticeFragment;//公告
    private Fragment_Act actFragment;//活动

    public InformationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to the information, notice and activity fragments in that
        // order; each field stays null until its page is first requested.
        if (position == 0) {
            if (informationFragment == null) {
                informationFragment = new Fragment_Information();
            }
            return informationFragment;

        } else if (position == 1) {
            if (noticeFragment == null) {
                noticeFragment = new Fragment_Notice();
            }
            return noticeFragment;
        } else if (position == 2) {
            if (actFragment == null) {
                actFragment = new Fragment_Act();
            }
            return actFragment;

        } else {
            // No page exists outside 0 to 2; getCount limits the positions the pager asks for.
            return null;

        }
    }

    @Override
    public int getCount() {
        // Must equal the number of non-null branches in getItem.
        return 3;
    }
}
