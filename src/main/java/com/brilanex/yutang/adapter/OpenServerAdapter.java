/*
 * Lists game server openings, each from a StartFuBean whose time is a seconds timestamp string.
 * bindServerItem compares that time to the current clock twice: by calendar day for the label and
 * colours, and by instant for the remind button. The remind button is first styled from getRemind,
 * then overridden when the opening has already passed.
 */
package com.brilanex.yutang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.StartFuBean;
import com.brilanex.yutang.R;

import java.util.List;

public class OpenServerAdapter extends BaseQuickAdapter<StartFuBean, BaseViewHolder> {
    public OpenServerAdapter(List<StartFuBean> data) {
        super(R.layout.item_openserver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartFuBean item) {
        bindServerItem(helper, item);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * 绑定开服数据到指定的 ViewHolder
     */
    protected void bindServerItem(BaseViewHolder helper, StartFuBean item) {
        //显示区服名称
        helper.setText(R.id.server,item.getQu());
        String startTime = item.getTime();
        String formattedTime = AppUtils2.formatMonthDayTime(startTime);
        String today = AppUtils2.formatMonthDay(item.getTime());
        // Current timestamp in seconds
        String currentTimestamp = String.valueOf(System.currentTimeMillis()).toString().substring(0,10);
        String currentDate = AppUtils2.formatMonthDay(currentTimestamp);
        if (today.equals(currentDate)){
            helper.setText(R.id.interval, "今天 "+AppUtils2.formatHourMinute(startTime)) ;
            helper.setTextColorRes(R.id.interval, R.color.kf_today_start) ;
            helper.setTextColorRes(R.id.server, R.color.kf_today_start) ;
        }else {
            // For a value such as "05-20 14:30", the dash becomes 月 and the space before the time
            // becomes "日 ", giving "05月20日 14:30".
            helper.setText(R.id.interval,formattedTime.replace("-","月").replace(" ","日 "));
            helper.setTextColorRes(R.id.interval, R.color.zi_hei) ;
            helper.setTextColorRes(R.id.server, R.color.zi_hui) ;
        }
        if (item.getRemind().equals("1")) {
            helper.setBackgroundResource(R.id.remind,R.drawable.dialog_quxiao);
            helper.setText(R.id.remind,"取消提醒");
            helper.setTextColorRes(R.id.remind,R.color.zi_hui);

        }else {
            helper.setBackgroundResource(R.id.remind,R.drawable.btn_queren);
            helper.setText(R.id.remind,"提醒");
            helper.setTextColorRes(R.id.remind,R.color.white);
        }
        // This runs after the remind block, so a past opening is always disabled and labelled
        // 不可提醒, whatever getRemind returned.
        if (Long.valueOf(item.getTime()) < System.currentTimeMillis()/1000){
            helper.setBackgroundResource(R.id.remind,R.drawable.btn_queren_hui);
            helper.setText(R.id.remind,"不可提醒");
            helper.setTextColorRes(R.id.remind,R.color.white);
            helper.setEnabled(R.id.remind,false);
        }else {
            helper.setEnabled(R.id.remind,true);
        }
    }

}
