/*
 * Binds voucher rows whose data arrive as untyped objects, each a list of strings holding the
 * reduction, the minimum spend, the expiry and the voucher type. Birthday and VIP types get their
 * own labels.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.bean.Enum.WhetherTicketUsedTypeEnum;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private WhetherTicketUsedTypeEnum ticketType;

    public MyVoucherAdapter(int dataResId, List<Object> dataList, WhetherTicketUsedTypeEnum ticketType) {
        super(dataResId, dataList);
        this.ticketType = ticketType;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // 绑定数据
        List<String> itemList = new ArrayList<>();
        // Each item must be a List<String> with at least four entries in the order reduction,
        // full, expire, type; anything else fails on the cast or on get.
        List<String> objList = (List<String>)item;
        String reduction = objList.get(0);
        String full = objList.get(1);
        String expire = objList.get(2);
        String type = objList.get(3);

        // e.g. full "50" shows "满50元可用"; expire is shown as given, inside "限…前使用".
        holder.setText(R.id.value, reduction)
                .setText(R.id.request, "满" + full + "元可用")
                .setText(R.id.timeLimit, "限" + expire + "前使用");
        // Only "birthday" and "vip" set the type label; any other value leaves R.id.type
        // unchanged, and a null type throws in the switch.
        switch (type) {
            //生日代金券
            case "birthday":
                holder.setText(R.id.type, "生日代金券");
                break;
            case "vip":
                holder.setText(R.id.type, "VIP尊享代金券");
                break;
        }
    }
}
