/*
 * Fills FAQ list rows with question text: the caller chooses the row layout, and each bound item
 * shows only its getZititle value.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.FAQBean;
import com.brilanex.yutang.R;

import java.util.List;

public class AutoHelperAdapter extends BaseQuickAdapter<FAQBean.DataBean.QaBean, BaseViewHolder> {

    /**
     * The layout passed in must contain a view with id question, because bindQuestion writes to
     * it.
     */
    public AutoHelperAdapter(int layoutResId, List<FAQBean.DataBean.QaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FAQBean.DataBean.QaBean item) {
        bindQuestion(helper,item);
    }

    protected void bindQuestion(BaseViewHolder helper, FAQBean.DataBean.QaBean item){
        helper.setText(R.id.question, item.getZititle());
    }
}
