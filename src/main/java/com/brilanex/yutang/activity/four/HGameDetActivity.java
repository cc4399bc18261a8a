package com.brilanex.yutang.activity.four;

import com.brilanex.yutang.adapter.HGameDetFragmentAdapter;

/**
 * H5 game detail (old style): the header and four tabs of GameDetActivity, with the H5 pages of
 * HGameDetFragmentAdapter for the "id" and "tag" extras.
 */
public class HGameDetActivity extends GameDetActivity {

    @Override
    public void initViews() {
        super.initViews();
        kfViewpager.setAdapter(new HGameDetFragmentAdapter(getSupportFragmentManager(),
                getIntent().getStringExtra("id"), getIntent().getStringExtra("tag")));
    }
}
