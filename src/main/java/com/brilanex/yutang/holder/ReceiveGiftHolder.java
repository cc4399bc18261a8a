package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

/**
 * 领取代金券列表的一行：面额、满减条件、游戏名与有效期。
 */
public class ReceiveGiftHolder extends BaseViewHolder2<GiftTicket> {
    private TextView reduction, full, gname, etime;
    private GiftTicket ticket;

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.listview_receive_gift, null);
        reduction = (TextView) view.findViewById(R.id.reduction);
        full = (TextView) view.findViewById(R.id.full);
        gname = (TextView) view.findViewById(R.id.gname);
        etime = (TextView) view.findViewById(R.id.etime);
        return view;
    }

    public void updateView(GiftTicket item, int position, Activity activity) {
        bind(item, position, activity);
    }

    @Override
    protected void onBind(GiftTicket item, int position, Activity activity) {
        reduction.setText(String.valueOf(item.reduction));
        full.setText("满" + item.full + "元可用");
        gname.setText(item.gname);
        etime.setText(CommonUtils.formatDate(item.stime) + " - " + CommonUtils.formatDate(item.etime));
    }

    public void setTicket(GiftTicket ticket) {
        this.ticket = ticket;
    }
}
