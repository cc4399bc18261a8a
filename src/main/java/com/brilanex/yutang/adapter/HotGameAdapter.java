/*
 * Binds game entries into item_shouyougame rows: an icon loaded by Glide, a display name, type,
 * features, start button text and several badges. Some steps override earlier ones, so the start
 * label and the voucher text depend on the order of the checks. Each visibility and badge check
 * sets its views in every branch, so recycled rows do not keep the previous game's state.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;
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

public class HotGameAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public HotGameAdapter(List<AppInfo> data) {
        super(R.layout.item_shouyougame, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        bindGame(helper, item);
    }

    protected void bindGame(BaseViewHolder helper, AppInfo item) {
        ImageView iv = helper.getView(R.id.icon);
        Glide.with(getContext()).load(item.iconurl).into(iv);
        // The name is passed through stripParenthetical before appendParenthetical adds
        // game_suffix, so the order of these two calls matters.
        helper.setText(R.id.game_name, AppUtils2.appendParenthetical(AppUtils2.stripParenthetical(item.name), item.game_suffix));
        helper.setText(R.id.type, item.game_type_name);
        helper.setText(R.id.introduction, item.features);
        // This default is overwritten by the label checks below, which decide whether the voucher
        // badge keeps its text.
        helper.setText(R.id.tv_voucher, "代金券");
        // The discount is compared by its string form, so only a value that prints exactly as 10.0
        // hides the badge. For example, 8.5 stays visible and shows as 8.5折.
        String s = item.continue_discount + "";
        if (s.equals("10.0")) {
            helper.setVisible(R.id.discount, false);
        } else {
            helper.setVisible(R.id.discount, true);
        }
        // The text is set even when the view is hidden, so visibility alone decides whether it
        // shows.
        helper.setText(R.id.discount, item.continue_discount + "折");
        // A non-empty tag switches the row to the play count and the 开始 label, and an empty tag
        // shows the size and 下载. A null tag also takes the first branch, because "".equals(null)
        // is false.
        if (!"".equals(item.tag)) {
            helper.setText(R.id.size, item.PlayNum + "人在玩");
            helper.setText(R.id.start, "开始");
        } else {
            helper.setText(R.id.size, item.size);
            helper.setText(R.id.start, "下载");
        }
        // Runs after the tag check, so category "1" replaces either start label with 预约.
        if (item.category.equals("1")) {
            helper.setText(R.id.start, "预约");
        }
        // first_publish is optional; when present it is formatted by DateUtil.formatReleaseDate
        // and shown.
        if (!TextUtils.isEmpty(item.first_publish)) {
            helper.setVisible(R.id.first_publish, true);
            helper.setText(R.id.first_publish, DateUtil.formatReleaseDate(item.first_publish));
        } else {
            helper.setVisible(R.id.first_publish, false);
        }

        // new_server_time takes priority. When set, it is shown as HH:mm followed by 新服, so a
        // timestamp at 14:30 shows "14:30 新服". Otherwise the open_suit_law text is shown as is,
        // and with neither value the view is hidden.
        if (!TextUtils.isEmpty(item.new_server_time)) {
            String time = DateUtil.formatTimestampWithPattern(item.new_server_time, "HH:mm");
            helper.setText(R.id.new_server_time, time + " 新服");
            helper.setVisible(R.id.new_server_time, true);
        } else if (!TextUtils.isEmpty(item.open_suit_law)) {
            helper.setText(R.id.new_server_time, item.open_suit_law);
            helper.setVisible(R.id.new_server_time, true);
        } else {
            helper.setVisible(R.id.new_server_time, false);
        }
        // Background id 0 removes the badge drawable; clearing it together with the text stops a
        // recycled row from keeping the previous game's welfare badge.
        if (TextUtils.isEmpty(item.game_welfare)) {
            helper.setBackgroundResource(R.id.tv_welfare, 0);
            helper.setText(R.id.tv_welfare, "");
        } else {
            helper.setBackgroundResource(R.id.tv_welfare, R.drawable.kaifu_btn);
            helper.setText(R.id.tv_welfare, item.game_welfare);
        }

        // label "0" clears both badges, "1" shows only the gift badge, and "2" shows only the
        // voucher badge. Any other value, including null, shows both.
        if ("0".equals(item.label)) {
            helper.setText(R.id.tv_gift, "");
            helper.setBackgroundResource(R.id.tv_gift, 0);
            helper.setText(R.id.tv_voucher, "");
            helper.setBackgroundResource(R.id.tv_voucher, 0);
        } else if ("1".equals(item.label)) {
            helper.setText(R.id.tv_gift, "礼包");
            helper.setBackgroundResource(R.id.tv_gift, R.drawable.kaifu_btn);
            helper.setText(R.id.tv_voucher, "");
            helper.setBackgroundResource(R.id.tv_voucher, 0);
        } else if ("2".equals(item.label)) {
            helper.setText(R.id.tv_voucher, "代金券");
            helper.setBackgroundResource(R.id.tv_voucher, R.drawable.kaifu_btn);
            helper.setText(R.id.tv_gift, "");
            helper.setBackgroundResource(R.id.tv_gift, 0);
        } else {
            helper.setText(R.id.tv_gift, "礼包");
            helper.setBackgroundResource(R.id.tv_gift, R.drawable.kaifu_btn);
            helper.setText(R.id.tv_voucher, "代金券");
            helper.setBackgroundResource(R.id.tv_voucher, R.drawable.kaifu_btn);
        }
        Logger.log("HotGameAdapter", "绘图完成");
    }
}
