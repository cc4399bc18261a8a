package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.VipSysBean.MyMessageBean;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.DataBean.MessageBean, BaseViewHolder> {

    public MyMessageAdapter(List<MyMessageBean.DataBean.MessageBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMessageBean.DataBean.MessageBean item) {
        // Bind and process data
        convertMessage(holder, item);
    }

    /**
     * The title, content and time are set in one chained call.
     */
    protected void convertMessage(BaseViewHolder holder, MyMessageBean.DataBean.MessageBean item) {
        Logger.log("MyMessageAdapter", "convert: "+item.getTitle());
        holder.setText(R.id.title, item.getTitle()).setText(R.id.content, item.getContent()).setText(R.id.date, item.getTime());
        // An r_id of "0" marks an unread message and shows the unread dot; getR_id must not be
        // null.
        if (item.getR_id().equals("0")) {
            //未读
            holder.setVisible(R.id.read, true);
        }
    }

}
