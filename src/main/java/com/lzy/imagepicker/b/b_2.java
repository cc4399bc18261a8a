/*
 * Listens to global layout passes of a root view and compares the view's height (mode 1) or width
 * (mode 2) with the window's visible display frame. The static a factories create a listener and
 * register it on the view's ViewTreeObserver. A callback set through setListener then gets a(mode,
 * size) when the gap enters the accepted range, and a(mode) when it leaves that range.
 */
package com.lzy.imagepicker.b;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class b_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private View b;
    private Rect a;
    /**
     * True after a pass found the gap in range, so each callback fires once per change rather than
     * on every layout pass.
     */
    private boolean c = false;
    private int d_3;
    private a_2 e;

    public b_2(View activityRootView, int mode) {
        b = activityRootView;
        this.d_3 = mode;
        a = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        a.setEmpty();
        b.getWindowVisibleDisplayFrame(a);

        // mode 1 measures the hidden height, mode 2 the hidden width; any other mode measures nothing
        int keyboardHeight = 0;
        switch (d_3) {
            case 1:
                keyboardHeight = b.getHeight() - (a.bottom - a.top);
                break;

            case 2:
                keyboardHeight = b.getWidth() - (a.right - a.left);
                break;
        }

        int threashold = (d.b(b.getContext())) ? d.c(b.getContext()) : 0;
        // The accepted range is threshold <= gap < 2 * threshold, so a threshold of 200 accepts
        // 200 to 399; a threshold of 0 accepts nothing.
        if ((keyboardHeight >= threashold) && (keyboardHeight < (threashold * 2))) {
            if (!c && e != null) {
                e.a(d_3, keyboardHeight);
            }
            c = true;
        } else {
            if (c && e != null) {
                e.a(d_3);
            }
            c = false;
        }
    }

    public void setListener(a_2 listener) {
        this.e = listener;
    }

    public static b_2 a(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        return a(contentView, 1);
    }

    public static b_2 a(View activityRootView, int mode) {
        b_2 listener = new b_2(activityRootView, mode);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    public static b_2 a(Activity activity, int mode) {
        View contentView = activity.findViewById(android.R.id.content);
        return a(contentView, mode);
    }

    public interface a_2 {
        public void a(int mode);

        public void a(int mode, int size);
    }
}
