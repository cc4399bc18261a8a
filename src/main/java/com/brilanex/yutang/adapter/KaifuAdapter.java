/*
 * Binds each start-time group of a server-opening list. A row shows the group's start time and
 * fills an inner two-column grid with that group's games through a nested KaifuAdapter2. Tapping a
 * game opens either the H5 detail page or the native detail page, depending on the game's tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.campagin.kaifu.KaifuBean;
import com.brilanex.bean.campagin.kaifu.KaifuResultBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;

import java.util.List;

public class KaifuAdapter extends BaseQuickAdapter<KaifuResultBean.DataBean, BaseViewHolder> {
    private android.app.Activity activity;
    public KaifuAdapter(int layoutResId, List<KaifuResultBean.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, KaifuResultBean.DataBean item) {
        // Bind and process data
        convertGameList(holder, item);

    }
    /**
     * A new inner adapter and layout manager are built on every bind, so a recycled row always
     * shows the games of the item it is currently bound to.
     */
    protected void convertGameList(BaseViewHolder holder, KaifuResultBean.DataBean item) {
        holder.setText(R.id.time, item.getStart_time());
        RecyclerView recyclerView = holder.getView(R.id.items_recycler);
        KaifuAdapter2 adapter = new KaifuAdapter2(R.layout.item_kaifu_game, item.getGame());

        // Set item click listener for recycler view
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onGameClick(item, baseQuickAdapter, view, i));

        if (recyclerView != null) {
            // Two columns per row in the inner grid.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(adapter);
        }

    }


    /**
     * position indexes into item.getGame() and must lie inside that list.
     */
    private void onGameClick(KaifuResultBean.DataBean item, BaseQuickAdapter adapter, View view, int position) {
        // 通过 item 获取你需要的数据
        KaifuBean clickedItem = item.getGame().get(position);

        // Any tag other than the empty string, including null, takes the H5 branch and adds the
        // tag as an extra; only an empty tag opens the native page.
        if (!"".equals(clickedItem.getTag())) {
            Intent intent = new Intent(activity, H5GameDescribeActivity.class);
            intent.putExtra("id", clickedItem.getGame_id());
            intent.putExtra("tag", clickedItem.getTag());
            intent.putExtra("category", clickedItem.getCategory());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, GameDescribeActivity.class);
            intent.putExtra("id", clickedItem.getGame_id());
            intent.putExtra("category", clickedItem.getCategory());
            activity.startActivity(intent);
        }
        // Applies the slide-in transition after whichever detail page was started.
        AppUtils2.enterFromRight(activity);
    }

}
