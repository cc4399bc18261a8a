// Stand-in for ViewPagerIndicator's IndicatorView (com.zhpan.indicator): a row of page dots.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int normalColor = 0xFFCCCCCC, checkedColor = 0xFF666666, pageSize, current;

    public IndicatorView(Context context) { this(context, null); }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setSliderColor(int normal, int checked) {
        normalColor = normal;
        checkedColor = checked;
        return this;
    }

    public IndicatorView setPageSize(int size) {
        pageSize = size;
        return this;
    }

    public void setCurrentPosition(int position) { current = position; }

    /** Redraws with the current settings. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        int w = (int) (pageSize * 12 * dp) + getPaddingLeft() + getPaddingRight();
        int h = (int) (6 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, wSpec), resolveSize(h, hSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 3 * dp, step = 12 * dp;
        float x = (getWidth() - pageSize * step) / 2 + step / 2, y = getHeight() / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(x + i * step, y, r, paint);
        }
    }
}
