/*
 * Shows newly released games as list rows. BaseQuickAdapter calls convert for each visible
 * AppInfo, and convert hands off to bindGameItem. That method fills the icon, release date,
 * trimmed name and a weekday label, taking both the date and the weekday from the same
 * first_publish value.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.DateUtil;

import java.text.ParseException;
import java.util.List;

public class NewGameAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    public NewGameAdapter(List<AppInfo> data){
        super(R.layout.item_new_game,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
            bindGameItem(helper, item);
    }

    /**
     * 绑定游戏数据到指定的 ViewHolder
     */
    protected void bindGameItem(BaseViewHolder helper, AppInfo item) {
        ImageView imageView =helper.getView(R.id.game_icon);
        // The icon path from AppInfo is relative, so it is appended to a fixed host prefix before
        // the rounded load.
        ImageLoader2.loadRounded(getContext(),"http://games.example" + item.iconurl,imageView,0);
        String formattedDate = DateUtil.formatTimestampWithPattern(item.first_publish, "MM.dd");
        helper.setText(R.id.first_time, formattedDate);
        String bgameName = AppUtils2.stripParenthetical(item.name);
        helper.setText(R.id.game_name,bgameName);
        String dayOfWeek = "";
        // If parsing fails, the weekday stays the empty string and the label shows only the " 首发"
        // suffix.
        try {
            dayOfWeek = DateUtil.getRelativeWeekday(item.first_publish, "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
         helper.setText(R.id.day_of_week, dayOfWeek + " 首发");
    }
}
