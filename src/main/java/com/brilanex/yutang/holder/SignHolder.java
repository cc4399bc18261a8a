package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilanex.bean.SignBean;
import com.brilanex.yutang.R;

/**
 * 签到日历的一格：显示第几天与积分，已签的格子换成已签样式。
 */
public class SignHolder {
    private View rootView;
    private TextView day;
    private TextView point;

    public void updateView(SignBean bean, int position, Activity activity) {
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.holder_sign, null);
            day = (TextView) rootView.findViewById(R.id.sign_day);
            point = (TextView) rootView.findViewById(R.id.sign_point);
            rootView.setTag(this);
        }
        day.setText("第" + bean.day + "天");
        point.setText("+" + bean.point);
        rootView.setSelected(bean.signed);
        day.setEnabled(!bean.signed);
    }

    public View getRootView() {
        return rootView;
    }
}
