/*
 * Shows one discounted game row from an AppInfo: icon, name, rating, size, feature text, download
 * count and discount. createView inflates the row and binds the seven views once. bindView
 * overwrites all seven on every bind, so a reused row shows nothing from the previous item.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class DiscountHolder extends BaseViewHolder2 {
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.home_game_zhekou)
    TextView homeGameZhekou;

    @Override
    protected void onBind(Object item, int position, Activity activity) {
        bindView((AppInfo) item, position, activity);
    }

    protected void bindView(AppInfo item, int position, Activity activity) {
        CommonUtils.loadImage(homeGameIcon, item.iconurl);
        homeGameName.setText(AppUtils2.removeAndroidSuffix(item.name));
        homeGameRatingBar.setRating(item.rating);
        gameSize.setText(item.size);
        jianjie.setText(item.features);
        // Numbers are joined to fixed suffixes: DownNum 300 gives "300" followed by the download
        // label, and discount 5 gives "5" followed by the discount character.
        downNum.setText(item.DownNum + "人下载");
        homeGameZhekou.setText(item.discount + "折");
    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_discount, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
}
