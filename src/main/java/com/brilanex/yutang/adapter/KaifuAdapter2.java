/*
 * Binds KaifuBean rows in a BaseQuickAdapter. The row layout and the initial data come from the
 * constructor. convert forwards each row to bindKaifu, which fills the name, type and server text
 * views and loads the icon URL with Glide.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.campagin.kaifu.KaifuBean;
import com.brilanex.yutang.R;

import java.util.List;

 class KaifuAdapter2 extends BaseQuickAdapter<KaifuBean, BaseViewHolder> {
    public KaifuAdapter2(int layoutResId, @Nullable List<KaifuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KaifuBean item) {
        bindKaifu(helper,item);
    }

    protected void bindKaifu(BaseViewHolder helper, KaifuBean item) {
        // The setText calls chain on the helper; only the game name passes through
        // AppUtils2.stripParenthetical before display.
        helper.setText(R.id.game_name, AppUtils2.stripParenthetical(item.getGame_name()))
                .setText(R.id.feature,item.getGame_type_name())
                .setText(R.id.server,item.getServer_name());
        ImageView iconView = helper.getView(R.id.icon);
        // Glide loads the icon asynchronously against the adapter's context, so the image can
        // arrive after the row's text is shown.
        Glide.with(getContext()).load(item.getIcon()).into(iconView);
    }
}
