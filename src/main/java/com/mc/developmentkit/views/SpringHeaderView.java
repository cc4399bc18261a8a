package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SpringView 的下拉刷新头部：提示文字（下拉刷新 / 松开刷新），刷新中显示转圈。
 */
public class SpringHeaderView extends SpringViewBlankAdapter {

    private final Context context;
    private TextView titleView;
    private ProgressBar progressBar;

    public SpringHeaderView(Context context) {
        this.context = context;
    }

    @Override
    public View createHeaderView(LayoutInflater inflater, ViewGroup container) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        titleView = new TextView(context);
        titleView.setPadding(pad, 0, 0, 0);
        layout.addView(progressBar);
        layout.addView(titleView);
        container.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void onReset(View headerView) {
    }

    @Override
    public void onOffsetChanged(View headerView, int offset) {
    }

    @Override
    public void updateHint(View headerView, boolean overCoefficient) {
        titleView.setText(overCoefficient ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void showLoading() {
        titleView.setText("正在刷新...");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIdle() {
        titleView.setText("下拉刷新");
        progressBar.setVisibility(View.GONE);
    }
}
