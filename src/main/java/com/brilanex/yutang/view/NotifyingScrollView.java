/*
 * ScrollView that passes each change of scroll position to a single registered listener, along
 * with itself and the new and old offsets.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrollChanged2(ScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs after the ScrollView's own handling, so it sees the updated scroll
        // state.
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any previous listener; null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
