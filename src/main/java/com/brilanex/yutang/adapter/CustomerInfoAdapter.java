/*
 * Builds customer contact rows for the item_customer_info layout. The item's type string chooses
 * an icon, a label and a button caption, and the contact text itself comes from getInfo. Each
 * binding first logs the item's toString through the payment SDK's Logger.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.CustomerInfoBean;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

import java.util.List;

public class CustomerInfoAdapter extends BaseQuickAdapter<CustomerInfoBean.Data, BaseViewHolder> {

    public CustomerInfoAdapter(List<CustomerInfoBean.Data> data) {
        super(R.layout.item_customer_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoBean.Data item) {
        bindContact(helper, item);
    }

    protected void bindContact(BaseViewHolder helper, CustomerInfoBean.Data item) {
        Logger.print("CustomerInfoAdapter", item.toString());
        // Matching is case-sensitive on the exact strings qq, group, wx and tel. The qq and group
        // rows share the same icon and differ only in label and button text.
        switch (item.getType()) {
            case "qq":
                helper.setImageResource(R.id.image, R.mipmap.qq);
                helper.setText(R.id.textView, "金牌客服 QQ：");
                helper.setText(R.id.textInfo, item.getInfo());
                helper.setText(R.id.button, "戳我");
                break;
            case "group":
                helper.setImageResource(R.id.image, R.mipmap.qq);
                helper.setText(R.id.textView, "加入玩家QQ群：");
                helper.setText(R.id.textInfo, item.getInfo());
                helper.setText(R.id.button, "申请");
                break;
            case "wx":
                helper.setImageResource(R.id.image, R.mipmap.weixin);
                helper.setText(R.id.textView, "客服微信 WeChat：");
                helper.setText(R.id.textInfo, item.getInfo());
                helper.setText(R.id.button, "复制");
                break;
            case "tel":
                helper.setImageResource(R.id.image, R.mipmap.tell);
                helper.setText(R.id.textView, "电话 Phone：");
                helper.setText(R.id.textInfo, item.getInfo());
                helper.setText(R.id.button, "CALL");
                break;
            // An unrecognised type sets nothing, so the row keeps whatever icon and text its views
            // already hold: layout defaults on first use, or the values of the item it showed
            // before recycling.
            default:
                break;
        }
    }
}
