/*
 * Backs the four-tab detail pager for H5 games with a state-saving adapter: H5 introduction, H5
 * gift, H5 kaifu and a comment fragment sit at positions 0 to 3. Each page is created once, given
 * its arguments, and cached in a field for reuse. The three H5 pages receive both key and tag,
 * while the comment page receives only key.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.home.GameDetCommentFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetGiftFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetIntroductionFragment;
import com.brilanex.yutang.Fragment.home.H5GameDetKaifuFragment;

public class HGameDetFragmentAdapter extends FragmentStatePagerAdapter {
    private H5GameDetIntroductionFragment h5IntroductionFragment;
    private H5GameDetGiftFragment h5GiftFragment;
    private H5GameDetKaifuFragment h5KaifuFragment;
    /**
     * This is the same comment fragment class the non-H5 detail pager uses, and here too it is
     * given only the key argument.
     */
    private GameDetCommentFragment commentFragment;
    private final String key;
    /**
     * Unlike key it is not final, but it is assigned only in the constructor, so every page built
     * later uses that value.
     */
    private String tag;

    public HGameDetFragmentAdapter(FragmentManager fm, String key, String tag) {
        super(fm);
        this.key = key;
        this.tag = tag;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (h5IntroductionFragment == null) {
                h5IntroductionFragment = new H5GameDetIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("tag", tag);
                h5IntroductionFragment.setArguments(bundle);
            }
            return h5IntroductionFragment;
        }
        if (position == 1) {
            if (h5GiftFragment == null) {
                h5GiftFragment = new H5GameDetGiftFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("tag", tag);
                h5GiftFragment.setArguments(bundle);
            }
            return h5GiftFragment;
        }
        if (position == 2) {
            if (h5KaifuFragment == null) {
                h5KaifuFragment = new H5GameDetKaifuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                bundle.putString("tag", tag);
                h5KaifuFragment.setArguments(bundle);
            }
            return h5KaifuFragment;
        }
        if (position == 3) {
            if (commentFragment == null) {
                commentFragment = new GameDetCommentFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                commentFragment.setArguments(bundle);
            }
            return commentFragment;
        }
        // Any index beyond 3 returns null; getCount caps the pager at four pages.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
