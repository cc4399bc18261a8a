/*
 * Binds the user's vouchers into the gift-ticket layout with the claim button always hidden.
 * Vouchers with a gname show their expiry and either a fixed test label or the user introduction.
 * Those with an empty gname show the etime value and the name of the only game they can be used
 * for.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.campagin.MyVoucherBean;
import com.brilanex.yutang.R;

import java.util.List;

public class MyVoucherNewAdapter extends BaseQuickAdapter<MyVoucherBean.Data, BaseViewHolder> {

    public MyVoucherNewAdapter(List<MyVoucherBean.Data> data) {
        super(R.layout.listview_gift_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyVoucherBean.Data item) {
        convertVoucher(holder, item);
    }
    protected void convertVoucher(BaseViewHolder holder, MyVoucherBean.Data item) {
        // The claim button is hidden because these vouchers are already owned.
        holder.setVisible(R.id.lingqu, false);

        // A non-empty gname marks a general voucher, whose expiry comes from getExpire and is
        // normalized before display.
        if (!item.getGname().equals("")) {
            holder.setText(R.id.money, item.getReduction());
            holder.setText(R.id.enoughMoney, item.getFull());
            holder.setText(R.id.start, "限" + AppUtils2.normalizeDate(item.getExpire()) + "前使用");
            switch (item.getGname()) {
                // "ceshi" gets a fixed test-voucher label; any other gname shows the user
                // introduction text.
                case "ceshi":
                    //测试红包
                    holder.setText(R.id.gamename, "新人红包测试代金券");
                    break;
                default:
                    holder.setText(R.id.gamename, item.getUser_introduce());
                    break;
            }
        } else {

            holder.setText(R.id.money, item.getReduction());
            holder.setText(R.id.enoughMoney, item.getFull());
            // Here the expiry comes from etime, which is formatted to seconds first and then
            // normalized, before being wrapped as "限…前使用".
            holder.setText(R.id.start, "限" + AppUtils2.normalizeDate(AppUtils2.formatDateTimeSeconds(item.getEtime())) + "前使用");
            // e.g. game name "X" gives "仅限X使用".
            holder.setText(R.id.gamename, "仅限"+item.getGamename() + "使用");
        }
    }
}
