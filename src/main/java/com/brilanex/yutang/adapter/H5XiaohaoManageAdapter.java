/*
 * Lists games with their small-account counts. Each row shows the game name with its parenthetical
 * part stripped, the size of the item's getSmall_account list, and the game image loaded by Glide.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.H5XiaohaoManageBean;
import com.brilanex.yutang.R;

import java.util.List;

public class H5XiaohaoManageAdapter extends BaseQuickAdapter<H5XiaohaoManageBean.DataBean, BaseViewHolder> {

    public H5XiaohaoManageAdapter(int layoutResId, List<H5XiaohaoManageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, H5XiaohaoManageBean.DataBean item) {
        bindAccount(helper, item);
    }

    protected void bindAccount(BaseViewHolder helper, H5XiaohaoManageBean.DataBean item) {
        helper.setText(R.id.game, AppUtils2.stripParenthetical(item.getGame_name()));

        // The count is converted to a string so that setText uses its text overload; a bare int
        // would be read as a string resource id.
        helper.setText(R.id.num, String.valueOf(item.getSmall_account().size()));

        ImageView iv = helper.getView(R.id.imageView);
        // Glide is tied to the adapter's context, and loading into the recycled ImageView replaces
        // any earlier request on that view.
        Glide.with(getContext()).load(item.getUrl()).into(iv);
    }
}
