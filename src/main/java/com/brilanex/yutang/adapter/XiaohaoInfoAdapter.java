package com.brilanex.yutang.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.AccountManageBean;
import com.brilanex.yutang.R;

import java.util.List;

public class XiaohaoInfoAdapter extends BaseQuickAdapter<AccountManageBean.DataBean, BaseViewHolder> {
    public XiaohaoInfoAdapter(int layoutResId, @Nullable List<AccountManageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountManageBean.DataBean item) {
        bindAccount(helper, item);
    }

    /**
     * Starts at 1 and advances once for each non-main row bound, so the numbers follow bind order.
     * It is never reset in this class.
     */
    private int subAccountIndex = 1;

    protected void bindAccount(BaseViewHolder helper, AccountManageBean.DataBean item) {
        // A main_account of "1" marks the main account, which gets no number.
        if (item.getMain_account().equals("1")) {
            helper.setText(R.id.no, "主号：");
        } else {
            helper.setText(R.id.no, "小号" + subAccountIndex + "：");
            subAccountIndex++;
        }
        helper.setText(R.id.account, item.getUsername()).setText(R.id.time, item.getLogintime());
        // h5 accounts get 开始; every other platform gets 下载.
        if (item.getPlat().equals("h5")) {
            helper.setText(R.id.start, "开始");
        } else {
            helper.setText(R.id.start, "下载");
        }
    }
}
