/*
 * Image view that clips its drawing to a rectangle with rounded corners of 12 pixels. Layout
 * stores the current size, and each draw builds a path from it and clips the canvas before the
 * image is painted.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        applyLayerWorkaround(context,attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLayerWorkaround(context,attrs);
    }

    private void applyLayerWorkaround(Context context, AttributeSet attrs) {
        // 低版本clipPath不支持硬件加速，改用软件绘制
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    /**
     * Copied from the view size on each layout, so onDraw uses the latest size without querying it
     * again.
     */
    float viewWidth;
    float viewHeight;
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Views narrower than 12 or no taller than 12 are drawn without clipping, since the
        // corners would not fit.
        if(viewWidth>=12 &&viewHeight>12) {
            Path path = new Path();
            // For a 100 by 50 view, the top edge runs from (12,0) to (88,0), then curves with
            // control point (100,0) to (100,12), and so on around all four corners.
            float r = 12;
            path.moveTo(r, 0);
            path.lineTo(viewWidth - r, 0);
            path.quadTo(viewWidth, 0, viewWidth, r);//-----右上角圆弧
            path.lineTo(viewWidth, viewHeight - r);
            path.quadTo(viewWidth, viewHeight, viewWidth - r, viewHeight);//---右下角圆弧
            path.lineTo(r, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - r);//---左下角圆弧
            path.lineTo(0, r);
            path.quadTo(0, 0, r, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
