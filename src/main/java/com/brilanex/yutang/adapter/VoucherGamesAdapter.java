/*
 * Binds AppInfo rows for games that accept vouchers, using BaseQuickAdapter; convert forwards each
 * row to bindGame. bindGame loads the icon with Glide and builds the display name from name and
 * game_suffix. It then fills the type, features and voucher label, and switches the discount
 * badge, size or play count, action button text, release date, server line and the welfare and
 * gift badges according to the item's fields. Each badge branch sets both visibility or background
 * and text, so a recycled row never keeps the previous game's state.
 */
package com.brilanex.yutang.adapter;

import android.widget.ImageView;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.DateUtil;
import com.weldatra.paysdk.common.Logger;

import java.util.List;

public class VoucherGamesAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
    public VoucherGamesAdapter(int layoutResId, @Nullable List<AppInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        bindGame(helper, item);
    }

    protected void bindGame(BaseViewHolder helper, AppInfo item) {
        ImageView iconView = helper.getView(R.id.icon);
        Glide.with(getContext()).load(item.iconurl).into(iconView);
        // Strips the parenthetical from the raw name, then appends game_suffix through AppUtils2.
        String name = AppUtils2.stripParenthetical(item.name);
        name = AppUtils2.appendParenthetical(name, item.game_suffix);
        helper.setText(R.id.game_name, name).setText(R.id.type, item.game_type_name).setText(R.id.introduction, item.features).setText(R.id.tv_voucher, "代金券");

        // The discount is compared through its string form: a value that prints as "10.0" hides
        // the badge, while for example 8.5 shows "8.5折". The text is written either way.
        if (("" + item.continue_discount).equals("10.0")) {
            helper.setVisible(R.id.discount, false);
        } else {
            helper.setVisible(R.id.discount, true);
        }
        helper.setText(R.id.discount, item.continue_discount + "折");
        // A non-empty tag shows the play count with "开始"; an empty tag shows the size with "下载".
        if (!"".equals(item.tag)) {
            helper.setText(R.id.size, item.PlayNum + "人在玩");
            helper.setText(R.id.start, "开始");
        } else {
            helper.setText(R.id.size, item.size);
            helper.setText(R.id.start, "下载");
        }
        // This runs after the tag check, so category "1" always overrides the button text with
        // "预约".
        if (item.category.equals("1")) {
            helper.setText(R.id.start, "预约");
        }
        if (!TextUtils.isEmpty(item.first_publish)) {
            helper.setVisible(R.id.first_publish, true);
            helper.setText(R.id.first_publish, DateUtil.formatReleaseDate(item.first_publish));
        } else {
            helper.setVisible(R.id.first_publish, false);
        }
        // new_server_time takes priority and is formatted as HH:mm with " 新服" appended; otherwise
        // open_suit_law is shown raw; with neither, the view is hidden.
        if (!TextUtils.isEmpty(item.new_server_time)) {
            helper.setText(R.id.new_server_time, DateUtil.formatTimestampWithPattern(item.new_server_time, "HH:mm") + " 新服");
            helper.setVisible(R.id.new_server_time, true);
        } else if (!TextUtils.isEmpty(item.open_suit_law)) {
            helper.setText(R.id.new_server_time, item.open_suit_law);
            helper.setVisible(R.id.new_server_time, true);
        } else {
            helper.setVisible(R.id.new_server_time, false);
        }


        // Passing 0 as the resource removes the badge background, so an empty welfare value leaves
        // a blank, unstyled view.
        if (TextUtils.isEmpty(item.game_welfare)) {
            helper.setBackgroundResource(R.id.tv_welfare, 0);
            helper.setText(R.id.tv_welfare, "");
        } else {
            helper.setBackgroundResource(R.id.tv_welfare, R.drawable.kaifu_btn);
            helper.setText(R.id.tv_welfare, item.game_welfare);
        }
        // Only label "1" clears the gift badge; any other value, null included, shows "礼包" with
        // the badge background.
        if ("1".equals(item.label)) {
            helper.setBackgroundResource(R.id.tv_gift, 0);
            helper.setText(R.id.tv_gift, "");
        } else {
            helper.setBackgroundResource(R.id.tv_gift, R.drawable.kaifu_btn);
            helper.setText(R.id.tv_gift, "礼包");
        }
        Logger.logDebug("VoucherGamesAdapter","绘图完成");
    }
}
