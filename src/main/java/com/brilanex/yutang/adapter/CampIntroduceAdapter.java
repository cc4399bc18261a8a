/*
 * Renders numbered campaign introduction cards. Each row gets a two-digit ordinal label from its
 * adapter position, plus title, content and tips text and two images taken from the bean.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.campagin.CampIntroduceBean;
import com.brilanex.yutang.R;

import java.util.List;

public class CampIntroduceAdapter extends BaseQuickAdapter<CampIntroduceBean, BaseViewHolder> {

    public CampIntroduceAdapter(int layoutResId, List<CampIntroduceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampIntroduceBean item) {
        bindIntroduce(helper, item);
    }

    protected void bindIntroduce(BaseViewHolder helper, CampIntroduceBean item){
        // Positions 0 to 8 get a leading zero and become 01 to 09. From position 9 on, the plain
        // number is used, so position 9 shows 10 and position 99 shows 100.
        if (helper.getAdapterPosition() < 9) {
            helper.setText(R.id.label, "0" + (helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.label, String.valueOf(helper.getAdapterPosition() + 1));
        }
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent())
                .setText(R.id.tips, item.getTips())
                .setImageResource(R.id.left, item.getLeft_img())
                .setImageResource(R.id.right, item.getRight_img());
    }
}
