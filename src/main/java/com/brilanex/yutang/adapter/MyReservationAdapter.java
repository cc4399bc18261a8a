/*
 * Binds the user's reserved games, one AppInfo per row. A row shows the icon, name with suffix,
 * type, features, discount and size, and sets the action button from whether the first-publish
 * time is still in the future. It shows the publish date unless it is "0" or the features say
 * "九游端", and shows welfare, gift and voucher badges from the game's fields.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;
import android.widget.TextView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.DateUtil;
import com.weldatra.paysdk.common.Logger;

import java.util.List;

public class MyReservationAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public MyReservationAdapter(List<AppInfo> data) {
        super(R.layout.item_shouyougame, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfo item) {
        convertReservation(holder, item);
    }
    protected void convertReservation(BaseViewHolder holder, AppInfo item) {

        ImageView icon = holder.getView(R.id.icon);

        Glide.with(getContext()).load(item.iconurl) .into(icon);

        // Strips any bracketed part from the name and then appends game_suffix in brackets, so the
        // suffix shown always comes from game_suffix.
        String gamename = AppUtils2.stripParenthetical(item.name);
        holder.setText(R.id.game_name,AppUtils2.appendParenthetical(gamename,item.game_suffix));
        holder.setText(R.id.type,item.game_type_name);
        holder.setText(R.id.introduction,item.features);
        // The badge is hidden only when the discount's string form is exactly "10.0", meaning no
        // discount; e.g. 8.5 stays visible as "8.5折".
        if((""+item.continue_discount).equals("10.0")){
            holder.setVisible(R.id.discount,false);
        }else{
            holder.setVisible(R.id.discount,true);
        }
        // Text is set even when hidden, so the view is ready if a recycled row later needs it.
        holder.setText(R.id.discount,item.continue_discount+"折");

        holder.setText(R.id.size,item.size);

        TextView TvStart = holder.getView(R.id.start);
        // Fixed to 12 for every row so both button states use the same text size.
        TvStart.setTextSize(12);

        // A future publish time means the game is still pending: the button offers "取消预约" and is
        // enabled in red. Otherwise it shows a disabled green "已预约".
        boolean isFutureTime = DateUtil.isFutureTimestamp(item.first_publish);
        if(isFutureTime){
            holder.setText(R.id.start,"取消预约");
            holder.setEnabled(R.id.start,true);
            holder.setTextColorRes(R.id.start,R.color.red);
            holder.setBackgroundResource(R.id.start,R.drawable.button_red_style);
        }else{
            holder.setText(R.id.start,"已预约");
            holder.setEnabled(R.id.start,false);
            holder.setTextColorRes(R.id.start,R.color.deep_green);
            holder.setBackgroundResource(R.id.start,R.drawable.button_bg_style);
        }

        // Clearing the text as well as hiding it prevents a recycled row from keeping an older
        // date.
        if (item.first_publish.equals("0") || item.features.equals("九游端")) {
            holder.setVisible(R.id.first_publish,false);
            holder.setText(R.id.first_publish,"");
        } else {
            holder.setVisible(R.id.first_publish,true);
            // Formats the publish timestamp as month and day only.
            String FormatDate = DateUtil.formatTimestampWithPattern(item.first_publish, "MM月dd日");
            holder.setText(R.id.first_publish, FormatDate);
        }
        // An empty or null welfare string removes the badge background (resource 0) and clears the
        // text.
        if(TextUtils.isEmpty(item.game_welfare)){
            holder.setBackgroundResource(R.id.tv_welfare,0) ;
            holder.setText(R.id.tv_welfare, "");
        }else{
            holder.setBackgroundResource(R.id.tv_welfare, R.drawable.kaifu_btn);
            holder.setText(R.id.tv_welfare, item.game_welfare);
        }
        // label "0" shows no badges, "1" only the gift badge, "2" only the voucher badge, and any
        // other value, null included, shows both.
        if("0".equals(item.label)){
            holder.setBackgroundResource(R.id.tv_gift,0) ;
            holder.setBackgroundResource(R.id.tv_voucher,0) ;
            holder.setText(R.id.tv_gift, "");
            holder.setText(R.id.tv_voucher, "");
        }else if("1".equals(item.label)){
            holder.setText(R.id.tv_gift, "礼包");
            holder.setBackgroundResource(R.id.tv_gift, R.drawable.kaifu_btn);
            holder.setBackgroundResource(R.id.tv_voucher,0) ;
            holder.setText(R.id.tv_voucher, "");
        }else if("2".equals(item.label)){
            holder.setText(R.id.tv_voucher, "代金券");
            holder.setBackgroundResource(R.id.tv_voucher, R.drawable.kaifu_btn);
            holder.setBackgroundResource(R.id.tv_gift,0) ;
            holder.setText(R.id.tv_gift, "");
        }else{
            holder.setText(R.id.tv_gift, "礼包");
            holder.setText(R.id.tv_voucher, "代金券");
            holder.setBackgroundResource(R.id.tv_gift, R.drawable.kaifu_btn);
            holder.setBackgroundResource(R.id.tv_voucher, R.drawable.kaifu_btn);
        }
        Logger.d("MyReservationAdapter", "绘图完成");
    }

}
