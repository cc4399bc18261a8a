/*
 * Draws a rounded rectangle outline around a text view, by default in the current text color. The
 * constructor sets stroke width, corner radius, color and the follow-text-color switch from layout
 * attributes, with density-scaled defaults. It also widens any unset padding so the text clears
 * the outline. onDraw then strokes the outline over the drawn text on every pass.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;

public class BorderTextView extends AppCompatTextView {

    private Paint borderPaint;

    private RectF  rect;

    private int strokeWidth;

    private int cornerRadius;

    private int borderColor;

    private boolean followTextColor;

    public BorderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint = new Paint();

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Defaults are a 1dp stroke and a 2dp radius; at density 2.0 these become 2px and 4px
        // before layout attributes may override them.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, d);
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, d);

        // Attributes are read by position in the BorderTextView styleable array: 3 is the stroke
        // width, 0 the corner radius, 2 the color (default 0) and 1 the follow-text-color switch
        // (default true).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        strokeWidth = a.getDimensionPixelSize(3, strokeWidth);
        cornerRadius = a.getDimensionPixelSize(0, cornerRadius);
        borderColor = a.getColor(2, 0);
        followTextColor = a.getBoolean(1, true);
        a.recycle();

        rect  = new RectF();

        // Only sides with zero padding are changed, to 6dp left and right and 2dp top and bottom;
        // explicit padding is kept.
        int left = getPaddingLeft() == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, d) : getPaddingLeft();
        int right = getPaddingRight() == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, d) : getPaddingRight();
        int top = getPaddingTop() == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, d) : getPaddingTop();
        int bottom = getPaddingBottom() == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, d) : getPaddingBottom();
        setPadding(left, top, right, bottom);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // super runs first so the outline is painted on top of the background and text.
        super.onDraw(canvas);
        // With followTextColor on, the border tracks the text's current state color on every draw,
        // overriding any color set by attribute.
        if (followTextColor && borderColor != getCurrentTextColor()) {
            borderColor = getCurrentTextColor();
        }
        Logger.log("BorderTextView", "getCurrentTextColor: " + getTextColors());
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(strokeWidth);

        // The stroke is centred on the path, so insetting by half its width keeps the whole line
        // inside the view; a 2px stroke on a 100px-wide view gives a rect from 1 to 99.
        rect.left = rect.top = strokeWidth * 0.5F;
        rect.right = getMeasuredWidth() - strokeWidth * 0.5F;
        rect.bottom = getMeasuredHeight() - strokeWidth * 0.5F;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
    }

}
