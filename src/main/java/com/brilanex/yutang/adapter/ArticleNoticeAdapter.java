/*
 * Binds activity notice beans into rows of the item_notice layout, showing each notice's title and
 * its creation time as formatted by AppUtils2.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.ActivityBean;
import com.brilanex.yutang.R;

import java.util.List;

public class ArticleNoticeAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

    public ArticleNoticeAdapter(List<ActivityBean> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        bindNotice(helper, item);
    }

    protected void bindNotice(BaseViewHolder helper, ActivityBean item) {
        // Each setText returns the same holder, so the two calls chain. create_time is handed to
        // formatDateTime as stored in the bean.
        helper.setText(R.id.title, item.title).setText(R.id.interval, AppUtils2.formatDateTime(item.create_time));
    }
}
