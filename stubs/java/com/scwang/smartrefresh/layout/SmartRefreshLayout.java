// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): a pull-to-refresh / pull-to-load-more container.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view with a text header above it and a text footer below it. Dragging down while the
 * content is at its top and letting go past the header calls the refresh listener; dragging up at the end and
 * letting go past the footer calls the load-more listener. Each stays shown until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final TextView header, footer;
    private final int slop, barHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true, noMoreData, dragging;
    private int state = IDLE, offset;
    private float downY, lastY;

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = bar(context);
        footer = bar(context);
        show(0);
    }

    private TextView bar(Context c) {
        TextView t = new TextView(c);
        t.setGravity(Gravity.CENTER);
        addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        return t;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View c = content();
        if (c != null) c.layout(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        header.layout(0, -barHeight, w, 0);
        footer.layout(0, h, w, h + barHeight);
    }

    private void show(int o) {
        offset = o;
        scrollTo(0, -o);
        if (state == REFRESHING) header.setText("正在刷新...");
        else header.setText(o >= barHeight ? "释放立即刷新" : "下拉可以刷新");
        if (noMoreData) footer.setText("没有更多数据了");
        else if (state == LOADING) footer.setText("正在加载...");
        else footer.setText(-o >= barHeight ? "释放立即加载" : "上拉加载更多");
    }

    private boolean canLoadMore() { return loadMoreEnabled && loadMoreListener != null; }

    private boolean canPull(float dy) {
        View c = content();
        if (state != IDLE || c == null || Math.abs(dy) <= slop) return false;
        return dy > 0 ? refreshListener != null && !c.canScrollVertically(-1) : canLoadMore() && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && canPull(e.getY() - downY)) {
            dragging = true;
            lastY = e.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull(e.getY() - downY)) {
                    dragging = true;
                    lastY = e.getY();
                }
                if (dragging) {
                    int o = offset + (int) ((e.getY() - lastY) / 2);
                    lastY = e.getY();
                    if (refreshListener == null || offset < 0) o = Math.min(o, 0);
                    if (!canLoadMore() || offset > 0) o = Math.max(o, 0);
                    show(o);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (offset >= barHeight) startRefresh();
                    else if (-offset >= barHeight && !noMoreData) startLoad();
                    else show(0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        noMoreData = false;
        show(barHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoad() {
        state = LOADING;
        show(-barHeight);
        loadMoreListener.onLoadMore(this);
    }

    private void finish(int which) {
        if (state == which) {
            state = IDLE;
            show(0);
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        finish(REFRESHING);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayMs) {
        postDelayed(() -> finish(REFRESHING), delayMs);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        finish(LOADING);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE) return false;
        post(() -> {
            if (state == IDLE && refreshListener != null) startRefresh();
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finish(LOADING);
        show(offset);
        return this;
    }
}
