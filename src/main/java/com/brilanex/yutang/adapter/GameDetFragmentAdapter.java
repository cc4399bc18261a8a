/*
 * Backs a four-tab game detail pager with a state-saving fragment adapter: introduction, gift,
 * kaifu and comment fragments sit at positions 0 to 3. Each fragment is built once, receives the
 * game key in its arguments, and is kept in a field, so repeated getItem calls return the same
 * object. Only the introduction page also gets the isDjj value, under is_djj.
 */
package com.brilanex.yutang.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilanex.yutang.Fragment.home.GameDetCommentFragment;
import com.brilanex.yutang.Fragment.home.GameDetGiftFragment;
import com.brilanex.yutang.Fragment.home.GameDetIntroductionFragment;
import com.brilanex.yutang.Fragment.home.GameDetKaifuFragment;

public class GameDetFragmentAdapter extends FragmentStatePagerAdapter {
    private GameDetIntroductionFragment introductionFragment;
    private GameDetGiftFragment giftFragment;
    private GameDetKaifuFragment kaifuFragment;
    private GameDetCommentFragment commentFragment;
    /**
     * Both values are fixed at construction, so every fragment created later reads the values
     * given here.
     */
    private final String key;
    private final String isDjj;

    public GameDetFragmentAdapter(FragmentManager fm, String key, String isDjj) {
        super(fm);
        this.key = key;
        this.isDjj = isDjj;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (introductionFragment == null) {
                introductionFragment = new GameDetIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                // is_djj goes only to the introduction page; the other three pages get the key
                // alone.
                bundle.putString("is_djj", isDjj);
                introductionFragment.setArguments(bundle);
            }
            return introductionFragment;
        }
        if (position == 1) {
            if (giftFragment == null) {
                giftFragment = new GameDetGiftFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                giftFragment.setArguments(bundle);
            }
            return giftFragment;
        }
        if (position == 2) {
            if (kaifuFragment == null) {
                kaifuFragment = new GameDetKaifuFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                kaifuFragment.setArguments(bundle);
            }
            return kaifuFragment;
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
        // Positions outside 0 to 3 yield null; getCount keeps the pager within that range.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
