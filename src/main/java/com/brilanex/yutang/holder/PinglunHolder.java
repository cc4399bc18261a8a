package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.PinglunBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

/**
 * 游戏评论列表的一行：头像、昵称、时间、内容。
 */
public class PinglunHolder extends BaseViewHolder2<PinglunBean> {
    private ImageView icon;
    private TextView name, time, conte;

    @Override
    protected View createView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_pinglun, null);
        icon = (ImageView) view.findViewById(R.id.icon);
        name = (TextView) view.findViewById(R.id.name);
        time = (TextView) view.findViewById(R.id.interval);
        conte = (TextView) view.findViewById(R.id.conte);
        return view;
    }

    public void bindView(PinglunBean item, int position, Activity activity) {
        bind(item, position, activity);
    }

    @Override
    protected void onBind(PinglunBean item, int position, Activity activity) {
        if (item.icon != null && !item.icon.equals("")) {
            CommonUtils.loadImage(icon, item.icon);
        } else {
            icon.setImageDrawable(null);
        }
        name.setText(item.name);
        conte.setText(item.conte);
        time.setText(CommonUtils.formatTimestamp(item.time, "yyyy-MM-dd HH:mm"));
    }
}
