package com.mc.developmentkit.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉刷新 / 上拉加载容器。包住一个内容视图（列表、ScrollView 等）：
 * 内容已滚到顶时下拉露出头部，拉过头部高度（或 getTopOffset）后松手，调用 OnFreshListener.onRefresh；
 * 内容已滚到底时上拉露出尾部，拉过尾部高度（或 getBottomOffset）后松手，调用 onLoadMore。
 * 数据返回后调用 onFinishFreshAndLoad() 收起头部 / 尾部。
 */
public class SpringView extends ViewGroup {

    /** FOLLOW：头部跟着内容一起移动；OVERLAP：头部固定在顶部，被内容盖住、下拉时露出 */
    public enum Type { OVERLAP, FOLLOW }

    public enum SpringViewType { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnRefreshListener extends OnFreshListener {
    }

    public interface SpringViewListener extends OnFreshListener {
    }

    public interface Listener extends OnFreshListener {
    }

    /** 头部 / 尾部的外观与状态回调 */
    public interface DragHandler {
        /** 返回的视图若未加入 container，由 SpringView 加入 */
        default View createHeaderView(LayoutInflater inflater, ViewGroup container) {
            return null;
        }

        default View createFooterView(LayoutInflater inflater, ViewGroup container) {
            return null;
        }

        /** 触发刷新需要下拉的距离，0 表示头部高度 */
        int getTopOffset(View headerView);

        /** 触发加载需要上拉的距离，0 表示尾部高度 */
        int getBottomOffset(View footerView);

        /** 刷新 / 加载时保持露出的高度，0 表示头部（尾部）高度 */
        int getHeaderOffset(View headerView);

        void onReset(View view);

        void onOffsetChanged(View view, int offset);

        /** overCoefficient：已拉过触发距离，松手即刷新 / 加载 */
        void updateHint(View view, boolean overCoefficient);

        void showLoading();

        void showIdle();
    }

    private static final int IDLE = 0, DRAGGING = 1, REFRESHING = 2, LOADING = 3;
    private static final float DAMPING = 0.5f;

    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private DragHandler header, footer;
    private FrameLayout headerHolder, footerHolder;
    private View content;
    private int offset;       // >0 露出头部，<0 露出尾部
    private int state = IDLE;
    private float lastY, downY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setType(Type type) {
        this.type = type;
        requestLayout();
    }

    public void setType(SpringViewType type) {
        setType(type == SpringViewType.FOLLOW ? Type.FOLLOW : Type.OVERLAP);
    }

    public void setHeader(DragHandler handler) {
        if (headerHolder != null) removeView(headerHolder);
        header = handler;
        headerHolder = new FrameLayout(getContext());
        View view = handler.createHeaderView(LayoutInflater.from(getContext()), headerHolder);
        if (view != null && view != headerHolder && view.getParent() == null) headerHolder.addView(view);
        addView(headerHolder, 0);  // 画在内容下面
        handler.showIdle();
    }

    public void setFooter(DragHandler handler) {
        if (footerHolder != null) removeView(footerHolder);
        footer = handler;
        footerHolder = new FrameLayout(getContext());
        View view = handler.createFooterView(LayoutInflater.from(getContext()), footerHolder);
        if (view != null && view != footerHolder && view.getParent() == null) footerHolder.addView(view);
        addView(footerHolder, 0);
        handler.showIdle();
    }

    /** 刷新 / 加载结束，收起头部和尾部 */
    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) header.showIdle();
        if (state == LOADING && footer != null) footer.showIdle();
        state = IDLE;
        animateTo(0);
    }

    public void finishRefreshAndLoad() {
        onFinishFreshAndLoad();
    }

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerHolder && child != footerHolder) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    // 内容视图的 LayoutParams 为 MarginLayoutParams（调用方按它设置边距）
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int exactW = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        View c = content();
        int h;
        if (c != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 高度不固定时随内容
            c.measure(exactW, heightMeasureSpec);
            h = c.getMeasuredHeight();
        } else {
            h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            if (c != null) {
                c.measure(exactW, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(w, h);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerHolder != null) headerHolder.measure(exactW, unspecified);
        if (footerHolder != null) footerHolder.measure(exactW, unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View c = content();
        if (c != null) c.layout(0, offset, w, h + offset);
        if (headerHolder != null) {
            int hh = headerHolder.getMeasuredHeight();
            int top = type == Type.FOLLOW ? offset - hh : 0;
            headerHolder.layout(0, top, w, top + hh);
        }
        if (footerHolder != null) {
            int fh = footerHolder.getMeasuredHeight();
            int top = type == Type.FOLLOW ? h + offset : h - fh;
            footerHolder.layout(0, top, w, top + fh);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state != IDLE || Math.abs(dy) < touchSlop) return false;
                if (canPull(dy)) {
                    lastY = ev.getY();
                    state = DRAGGING;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private boolean canPull(float dy) {
        View c = content();
        if (dy > 0) return header != null && (c == null || !c.canScrollVertically(-1));
        return footer != null && (c == null || !c.canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && Math.abs(ev.getY() - downY) >= touchSlop && canPull(ev.getY() - downY)) {
                    state = DRAGGING;
                }
                if (state != DRAGGING) return true;
                int next = offset + (int) ((ev.getY() - lastY) * DAMPING);
                lastY = ev.getY();
                // 开始方向决定露出头部还是尾部，不越过 0
                if (offset > 0 || (offset == 0 && next > 0)) next = header == null ? 0 : Math.max(next, 0);
                else next = footer == null ? 0 : Math.min(next, 0);
                setOffset(next);
                if (offset > 0) header.updateHint(headerHolder, offset >= trigger(true));
                else if (offset < 0) footer.updateHint(footerHolder, -offset >= trigger(false));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == DRAGGING) release();
                return true;
            default:
                return true;
        }
    }

    private int trigger(boolean top) {
        int set = top ? header.getTopOffset(headerHolder) : footer.getBottomOffset(footerHolder);
        int size = (top ? headerHolder : footerHolder).getMeasuredHeight();
        return set > 0 ? set : Math.max(size, 1);
    }

    private int holdHeight(boolean top) {
        DragHandler handler = top ? header : footer;
        View holder = top ? headerHolder : footerHolder;
        int set = handler.getHeaderOffset(holder);
        return set > 0 ? set : holder.getMeasuredHeight();
    }

    private void release() {
        if (offset > 0 && offset >= trigger(true) && listener != null) {
            state = REFRESHING;
            header.showLoading();
            animateTo(holdHeight(true));
            listener.onRefresh();
        } else if (offset < 0 && -offset >= trigger(false) && listener != null) {
            state = LOADING;
            footer.showLoading();
            animateTo(-holdHeight(false));
            listener.onLoadMore();
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private void setOffset(int value) {
        offset = value;
        if (offset > 0 && header != null) header.onOffsetChanged(headerHolder, offset);
        if (offset < 0 && footer != null) footer.onOffsetChanged(footerHolder, -offset);
        if (offset == 0) {
            if (header != null) header.onReset(headerHolder);
            if (footer != null) footer.onReset(footerHolder);
        }
        requestLayout();
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        if (offset == target) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
