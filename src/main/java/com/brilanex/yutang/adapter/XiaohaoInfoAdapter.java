/*
 * Lists a user's accounts in BaseQuickAdapter rows. The main account is labelled "主号：" and each
 * other account "小号N：", numbered by its place among non-main entries in the data list. Each row
 * also shows the username and last login time, and a button reading "开始" for h5 accounts or "下载"
 * otherwise.
 */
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
     * Set before each non-main row is bound, from the non-main rows ahead of it in the data list,
     * so the numbers follow list order whatever order the rows are bound in.
     */
    private int subAccountIndex = 1;

    /**
     * Counts the non-main entries ahead of this item, matched by reference, plus one. For [main,
     * A, B], A gets 1 and B gets 2. An item not found in the data gets one more than the total
     * number of non-main entries.
     */
    private int subAccountNumber(AccountManageBean.DataBean item) {
        int number = 1;
        for (AccountManageBean.DataBean other : getData()) {
            if (other == item) {
                break;
            }
            if (!other.getMain_account().equals("1")) {
                number++;
            }
        }
        return number;
    }

    protected void bindAccount(BaseViewHolder helper, AccountManageBean.DataBean item) {
        // Only the string "1" marks the main account; any other value is treated as a sub-account
        // and numbered.
        if (item.getMain_account().equals("1")) {
            helper.setText(R.id.no, "主号：");
        } else {
            subAccountIndex = subAccountNumber(item);
            helper.setText(R.id.no, "小号" + subAccountIndex + "：");
            subAccountIndex++;
        }
        helper.setText(R.id.account, item.getUsername()).setText(R.id.time, item.getLogintime());
        // Only plat "h5" shows "开始"; every other platform value shows "下载".
        if (item.getPlat().equals("h5")) {
            helper.setText(R.id.start, "开始");
        } else {
            helper.setText(R.id.start, "下载");
        }
    }
}
