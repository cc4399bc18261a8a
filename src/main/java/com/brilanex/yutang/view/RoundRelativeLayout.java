/*
 * RelativeLayout that clips itself and all its children to a rounded rectangle chosen by
 * `roundMode`. `draw` rebuilds the clip path only when the size or radius has changed since the
 * last build, then clips the canvas around the normal drawing. Mode 0 skips clipping entirely.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * <p/>
 * 根据每个角的半径显示圆角的RelativeLayout
 *
 * 默认为1，四个角都实现圆角
 * 设为2： 仅左上、左下角为圆角
 * 设为3：仅左上、右上角为圆角
 * 设为4：仅右上、右下角为圆角
 * 设为5： 仅左下、右下角为圆角
 * 设为0:隐藏圆角值
 *
 */
public class RoundRelativeLayout extends RelativeLayout {
    private int roundMode=1;       //圆角模式
    private int cornerRadius;   //圆角半径
    private Path clipPath;      //裁剪路径
    /**
     * These three values record the inputs behind the current clipPath; they start at 0, so the
     * first draw always builds the path.
     */
    private int lastWidth;     //上次更新裁剪区域时的宽
    private int lastHeight;     //上次更新裁剪区域时的高
    private int lastCornerRadius;   //上次的圆角半径
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClipPath();
    }


    private void initClipPath(){
        clipPath=new Path();
        // With even-odd filling, any area that overlapping contours cover twice is left out of the
        // clip.
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        // The default radius is 30 raw pixels; it is not scaled for screen density.
        setCornerRadius(30);
    }

    /**
     * 设置圆角模式
     * @param roundMode 模式-模式值为1（四角圆角）、2（左上、左下圆角）、3（左上、右上）、4（右上、右下）、5（左下、右下）、0（无圆角）
     */
    public void setRoundMode(int roundMode){
        // Changing the mode does not trigger a redraw, and it is not one of the values the path
        // cache compares.
        this.roundMode=roundMode;
    }

    /**
     * 设置上下左右的圆角半径
     * @param radiusInPixel 圆角半径-像素
     */
    public void setCornerRadius(int radiusInPixel){
        this.cornerRadius =radiusInPixel;
    }
    /**
     * 更新裁剪区域
     */
    private void updateClipPath(){
        // Skips rebuilding when width, height and radius all match the last build.
        if(getWidth()==lastWidth&&getHeight()==lastHeight&& lastCornerRadius ==cornerRadius){
            return;
        }else {
            lastWidth=getWidth();
            lastHeight=getHeight();
            lastCornerRadius= cornerRadius;
            clipPath.reset();
            switch (roundMode){
                case 1: //设置为上下左右都添加圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), cornerRadius, cornerRadius, Path.Direction.CW);
                    break;
                case 2: //设置左上、左下为圆角
                    // The radii array holds x,y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, so {r,r,0,0,0,0,r,r} rounds the two left corners.
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius}, Path.Direction.CW);
                    break;
                case 3: //设置左上、右上为圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CW);
                    break;
                case 4: //设置右上、右下为圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0}, Path.Direction.CW);
                    break;
                case 5: //设置左下、右下为圆角
                    clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight), new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
                    break;
                // For mode 0, and for any value not listed, the path stays empty after reset; a
                // nonzero mode with an empty path would clip away everything.
                case 0: //设置为直角
            }
        }
    }


    @Override
    public void draw(Canvas canvas) {

        if(roundMode==0){
            super.draw(canvas);
        }else {
            int saveCount=0;
            // Overriding draw rather than onDraw means the clip also covers the children;
            // restoring to the saved count removes the clip afterwards.
            saveCount = canvas.save();
            updateClipPath();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

}
