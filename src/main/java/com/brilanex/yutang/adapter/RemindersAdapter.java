/*
 * Lists server-opening reminders, each row filled by bindReminderItem from a
 * RemindersBean.DataBean: an icon loaded with Glide, the game name with its suffix, the server
 * name, the start time, a discount and a cancel button. The start time is a seconds timestamp
 * string. It is compared with the clock by calendar day for the label, and through
 * DateUtil.isFutureTimestamp for the button.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.RemindersBean;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.DateUtil;

import java.util.List;

public class RemindersAdapter extends BaseQuickAdapter<RemindersBean.DataBean, BaseViewHolder> {
    public RemindersAdapter(List<RemindersBean.DataBean> data){
        super(R.layout.item_remind_server,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindersBean.DataBean item) {
        bindReminderItem(helper, item);
    }

    protected void bindReminderItem(BaseViewHolder helper, RemindersBean.DataBean item) {
        // 加载游戏的图标图片
        ImageView imageView = helper.getView(R.id.imageView2);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);
        // 设置游戏名称
            String gameName = AppUtils2.appendParenthetical(item.getGame_name(), item.getGame_suffix());
            helper.setText(R.id.tv_game_name, gameName);

        // 设置服务器名称
        helper.setText(R.id.tv_server_name, item.getServer_name());

        // 设置开始时间
        if (AppUtils2.formatMonthDay(item.getStart_time()).equals(AppUtils2.formatMonthDay(String.valueOf(System.currentTimeMillis()).toString().substring(0,10)))) {
            // Chosen when the month-day of the start time equals the month-day of the current
            // seconds, taken from the leading ten digits of the millisecond clock.
            helper.setText(R.id.tv_start_time, "今天 "+AppUtils2.formatHourMinute(item.getStart_time()));
        } else {
            // On other days, the dash becomes 月 and the space before the time becomes "日 ", as in
            // "05-20 14:30" to "05月20日 14:30".
            helper.setText(R.id.tv_start_time, AppUtils2.formatMonthDayTime(item.getStart_time()).replace("-","月").replace(" ","日 "));
        }
        //设置折扣信息
        if (item.getContinue_discount().equals("10.00")){
            helper.setVisible(R.id.tv_discount,false);
        }else {
            helper.setVisible(R.id.tv_discount,true);
            helper.setText(R.id.tv_discount, item.getContinue_discount());
        }
        // Once the start time has passed, the cancel button is disabled and relabelled 已开服 instead
        // of offering cancellation.
        if (DateUtil.isFutureTimestamp(item.getStart_time())) {
            helper.setEnabled(R.id.tv_cancel,true);
            helper.setText(R.id.tv_cancel, "取消提醒");
            helper.setTextColorRes(R.id.tv_cancel,R.color.zi_hui);
            helper.setBackgroundResource(R.id.tv_cancel,R.drawable.dialog_quxiao);
        } else {
            helper.setEnabled(R.id.tv_cancel,false);
            helper.setText(R.id.tv_cancel, "已开服");
            helper.setTextColorRes(R.id.tv_cancel,R.color.white);
            helper.setBackgroundResource(R.id.tv_cancel,R.drawable.btn_queren_hui);
        }

    }
}
