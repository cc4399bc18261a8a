// Stand-in for SpringView's DefaultHeader (com.liaoinstan.springview.container): the pull-down indicator.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A row with a spinner and a text that follows the pull: 0 pulling, 1 ready to let go, 2 working. */
public class DefaultHeader extends LinearLayout {
    private final ProgressBar spinner;
    private final TextView text;
    private final String[] texts;

    public DefaultHeader(Context context) { this(context, "下拉刷新", "松开刷新", "正在刷新..."); }

    protected DefaultHeader(Context context, String... texts) {
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        float dp = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * dp));
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        text = new TextView(context);
        text.setPadding((int) (8 * dp), 0, 0, 0);
        addView(text);
        state(0);
    }

    private int shown = -1;

    /** Called by SpringView as the pull changes. */
    public void state(int s) {
        // only on a change: SpringView reports the state on every layout, and a setText there would ask for another layout
        if (s == shown) return;
        shown = s;
        spinner.setVisibility(s == 2 ? VISIBLE : GONE);
        text.setText(texts[s]);
    }
}
