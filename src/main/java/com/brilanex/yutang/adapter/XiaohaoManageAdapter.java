/*
 * Binds one row per game in the sub-account management list, using BaseQuickAdapter. convert
 * forwards each row to bindManage. bindManage shows the game name with its parenthetical stripped
 * and the number of sub-accounts, and loads the game's icon URL with Glide.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.XiaohaoManageBean;
import com.brilanex.yutang.R;

import java.util.List;

public class XiaohaoManageAdapter extends BaseQuickAdapter<XiaohaoManageBean.DataBean, BaseViewHolder> {
    public XiaohaoManageAdapter(int layoutResId, @Nullable List<XiaohaoManageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaohaoManageBean.DataBean item) {
       bindManage(helper,item);
    }

    protected void bindManage(BaseViewHolder helper, XiaohaoManageBean.DataBean item) {
        helper.setText(R.id.game , AppUtils2.stripParenthetical(item.getGame_name()))
                .setText(R.id.num,String.valueOf(item.getSmall_account().size()));
        ImageView iconView = helper.getView(R.id.imageView);
        // Glide loads the icon asynchronously with the adapter's context, so the image may appear
        // after the text.
        Glide.with(getContext()).load(item.getUrl()).into(iconView);
    }
}
