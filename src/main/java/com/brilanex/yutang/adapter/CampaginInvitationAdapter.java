/*
 * Lists users invited through a campaign. Each row shows the invitee's account and registration
 * time, and two pairs of status views switch between done and not-yet states from two string flags
 * on the bean.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.campagin.InviteListBean;
import com.brilanex.yutang.R;

import java.util.List;

public class CampaginInvitationAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder> {

    public CampaginInvitationAdapter(int layoutResId, List<InviteListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.DataBean item) {
        bindInvitation(helper, item);
    }

    protected void bindInvitation(BaseViewHolder helper, InviteListBean.DataBean item){
        helper.setText(R.id.account, item.getAccount())
                .setText(R.id.time, item.getRegister_time());
        // Only the exact string "1" counts as earned; any other value shows the not-yet view. Each
        // branch shows one view and removes its partner, which matters because recycled rows keep
        // the visibility set for an earlier item.
        if(item.getTen_vocher().equals("1")){
            helper.setVisible(R.id.already_voucher, true);
            helper.setGone(R.id.not_yet_voucher, true);
        } else {
            helper.setVisible(R.id.not_yet_voucher, true);
            helper.setGone(R.id.already_voucher, true);
        }
        // Same pattern for the pay flag: "1" shows already and removes not_yet, and any other
        // value does the reverse.
        if(item.getPay_hundred().equals("1")){
            helper.setVisible(R.id.already, true);
            helper.setGone(R.id.not_yet, true);
        } else {
            helper.setVisible(R.id.not_yet, true);
            helper.setGone(R.id.already, true);
        }

    }
}
