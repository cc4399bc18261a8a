/*
 * Shows one gift-bag entry in a list and opens that game's gift list when its look button is
 * tapped. createView inflates and binds the row, and onBind fills it from a GiftInfo. The click
 * handler reads the gift and activity saved by the latest bind, so bind must run before a click is
 * handled.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GiftListActivity;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GiftHolder extends BaseViewHolder2 {
    @BindView(R.id.gift_icon)
    FilletImageView giftIcon;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.gift_num)
    TextView giftNum;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.jieshao)
    TextView jieshao;

    private GiftInfo giftInfo;
    private Activity activity;

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift, null);
        ButterKnife.bind(this, view);
        // The tag lets code that holds only the recycled row view get this holder back.
        view.setTag(this);
        return view;
    }

    @Override
    protected void onBind(Object data, int position, Activity activity) {

        bind((GiftInfo) data, position, activity);
    }

    protected void bind(GiftInfo data, int position, Activity activity) {

        giftInfo = data;
        // The gift and activity are kept for onClick, which runs later and has no access to the
        // bind arguments.
        this.activity = activity;
        look.setText("查看");
        AppUtils2.showImage(giftIcon,data.icon);
        String name = AppUtils2.removeAndroidSuffix(data.giftbag_name);
        giftName.setText(name);
        giftNum.setText(data.num + "种");
        // The description is filled in but its view is hidden, so it takes no space in the row.
        jieshao.setText(data.jieshao);
        jieshao.setVisibility(View.GONE);

    }

    @OnClick(R.id.look)
    public void onClick() {
        Intent intent = new Intent(activity, GiftListActivity.class);
        // The id travels as a String, built by concatenating it onto an empty string.
        intent.putExtra("id", "" + giftInfo.id);
        intent.putExtra("name", giftInfo.giftbag_name);
        activity.startActivity(intent);
    }
}
