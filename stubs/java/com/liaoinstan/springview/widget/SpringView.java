// Stand-in for SpringView (com.liaoinstan.springview): a pull-to-refresh container with a header and a footer.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

/**
 * Holds one content view. Dragging down while the content is at its top reveals the header; letting go past
 * the header's height calls {@link OnFreshListener#onRefresh()}. Dragging up at the end reveals the footer and
 * calls {@link OnFreshListener#onLoadmore()}. The header or footer stays shown until {@link #onFinishFreshAndLoad()}.
 */
public class SpringView extends FrameLayout {
    /** FOLLOW: the header moves with the content; OVERLAP: the content slides over a fixed header. */
    public enum Type { OVERLAP, FOLLOW }

    /** Both callbacks default to doing nothing. */
    public interface OnFreshListener {
        default void onRefresh() { }
        default void onLoadmore() { }
    }

    private DefaultHeader header;
    private DefaultFooter footer;
    private OnFreshListener listener;
    private boolean follow;
    private final int slop;
    private float downY, lastY;
    private int offset; // > 0 shows the header, < 0 the footer
    private boolean dragging, busy;

    public SpringView(Context context) { this(context, null); }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) { follow = type == Type.FOLLOW; requestLayout(); }

    public void setListener(OnFreshListener l) { listener = l; }

    public void setHeader(DefaultHeader h) {
        if (header != null) removeView(header);
        header = h;
        addView(h, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        move(offset);
    }

    public void setFooter(DefaultFooter f) {
        if (footer != null) removeView(footer);
        footer = f;
        addView(f, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        move(offset);
    }

    /** Ends a refresh or a load: hides the header/footer. */
    public void onFinishFreshAndLoad() {
        busy = false;
        move(0);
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
        if (header != null) {
            int hh = header.getMeasuredHeight();
            header.layout(0, follow ? -hh : 0, w, follow ? 0 : hh);
        }
        if (footer != null) {
            int fh = footer.getMeasuredHeight();
            footer.layout(0, follow ? h : h - fh, w, follow ? h + fh : h);
        }
        move(offset);
    }

    private void move(int o) {
        offset = o;
        View c = content();
        if (follow) {
            scrollTo(0, -o);
            if (c != null) c.setTranslationY(0);
        } else {
            scrollTo(0, 0);
            if (c != null) c.setTranslationY(o);
        }
        if (header != null) {
            header.setVisibility(o > 0 ? VISIBLE : INVISIBLE);
            if (!busy) header.state(o >= header.getHeight() ? 1 : 0);
        }
        if (footer != null) {
            footer.setVisibility(o < 0 ? VISIBLE : INVISIBLE);
            if (!busy) footer.state(-o >= footer.getHeight() ? 1 : 0);
        }
    }

    /** Whether a drag by dy may start pulling the header (dy > 0) or the footer (dy < 0). */
    private boolean canPull(float dy) {
        View c = content();
        if (busy || c == null || Math.abs(dy) <= slop) return false;
        return dy > 0 ? header != null && !c.canScrollVertically(-1) : footer != null && !c.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull(e.getY() - downY)) {
                    dragging = true;
                    lastY = e.getY();
                }
                break;
            default:
                break;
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
                    int o = offset + (int) ((e.getY() - lastY) / 2); // resistance: half the finger's travel
                    lastY = e.getY();
                    if (header == null || offset < 0) o = Math.min(o, 0);
                    if (footer == null || offset > 0) o = Math.max(o, 0);
                    move(o);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (listener != null && header != null && offset > 0 && offset >= header.getHeight()) {
            busy = true;
            header.state(2);
            move(header.getHeight());
            listener.onRefresh();
        } else if (listener != null && footer != null && offset < 0 && -offset >= footer.getHeight()) {
            busy = true;
            footer.state(2);
            move(-footer.getHeight());
            listener.onLoadmore();
        } else {
            move(0);
        }
    }
}
