/*
 * Shows campaign coupons: each row displays the reduction amount, a minimum-spend line, the usage
 * note and a use-before line built from the coupon's end time.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;

public class CampVoucherAdapter extends BaseQuickAdapter<PointInfoBean.DataBean.CouponBean, BaseViewHolder> {
    /**
     * The constructor is protected, so instances come only from subclasses or this package, and
     * the adapter starts without a data list.
     */
    protected CampVoucherAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointInfoBean.DataBean.CouponBean item) {
        bindVoucher(helper, item);
    }

    protected void bindVoucher(BaseViewHolder helper, PointInfoBean.DataBean.CouponBean item){
        helper.setText(R.id.value, item.getReduction())
                .setText(R.id.request, "满" + item.getFull() +"元可用")
                .setText(R.id.type, item.getUser_introduce())
                .setText(R.id.timeLimit, "限"+ AppUtils2.formatDateTimeSeconds(String.valueOf(item.getEtime())) +"前使用");
    }
}
