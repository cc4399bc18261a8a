/*
 * Draws a column of filled white circles down the right edge of a RelativeLayout, giving a punched
 * coupon edge. onSizeChanged works out how many circles of radius 6 with 4-pixel gaps fit the
 * height, and how much space is left over. onDraw then spreads that leftover evenly above and
 * below the column. Each circle is centred on x = width, so its right half lies outside the view.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 优惠券样式修改的自定义view
 */

public class CouponView extends RelativeLayout {

    private Paint paint;
    private float circleGap = 4;//圆之间的间隙
    private float circleOffset;//绘制一边的圆时产生的最后一个圆和底边之间的间隙
    private float circleRadius = 6;//圆的半径
    private int circleCount;//绘制圆的数量
    private float centerX;

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Anti-aliased opaque white fill, shared by every circle drawn in onDraw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
    }

    public CouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //确定要绘制的圆心的x坐标
        centerX = w;
        //确定绘制一边的圆时产生的最后一个圆和底边之间的间隙
        if (circleOffset == 0) {
            // The cast applies only to (h - circleGap), then a float remainder is taken: h = 105
            // gives 101 % 16 = 5. The offset is computed only while it is still 0, so a later
            // resize keeps the first non-zero value.
            circleOffset = (int) (h - circleGap) % (circleRadius * 2 + circleGap);
        }
        //确定绘制一边的圆的数量
        circleCount = (int) ((h - circleGap) / (circleRadius * 2 + circleGap));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制右边的圆
        for (int i = 0; i < circleCount; i++) {
            // With offset 5, circle 0 sits at y = 4 + 6 + 2.5 = 12.5, and each next circle is 16
            // lower (one gap plus one diameter).
            float y = (circleGap + circleRadius) + circleOffset / 2 + (circleGap + 2 * circleRadius) * i;
            canvas.drawCircle(centerX, y, circleRadius, paint);
        }
    }
}
