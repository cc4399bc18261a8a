/*
 * Shows one game category row with its icon, its name and a count line in which only the number is
 * coloured. createView inflates the row and binds the three views. bindView fills all of them for
 * each item.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GameFenHolder extends BaseViewHolder2 {
    @BindView(R.id.game_icon)
    FilletImageView gameIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;

    @Override
    protected void onBind(Object item, int position, Activity activity) {
        bindView((GameFenleiBean) item, position, activity);
    }

    protected void bindView(GameFenleiBean item, int position, Activity activity) {
        CommonUtils.loadImage(gameIcon, item.icon);
        name.setText(item.name);
        // all starts with the leading character, so start is 0 and end equals all.length(). For
        // num 12 the string has 4 characters, and the span runs from index 1 to 3 exclusive, which
        // covers exactly "12".
        String all = "共" + item.num + "款";
        int start = all.indexOf("共");
        int end = start + all.length();
        // colors the count between the leading and trailing character
        SpannableStringBuilder style = new SpannableStringBuilder(all);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncoloured.
        style.setSpan(new ForegroundColorSpan(x.app().getResources().getColor(R.color.zi_lan)), start + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setText(style);
    }

    @Override
    protected View createView() {
        View inflate = View.inflate(x.app(), R.layout.holder_game_fen, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
}
