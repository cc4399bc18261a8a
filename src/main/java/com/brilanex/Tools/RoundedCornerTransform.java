/*
 * A Glide bitmap transformation that center-crops each image to the requested size, then paints it
 * through a bitmap shader into a rounded rectangle. The corner radius is fixed in pixels when the
 * transform is built.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

public class RoundedCornerTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float cornerRadius;

    /**
     * Converts dp to pixels with the system display density. For example, 8 dp at density 3.0
     * gives a radius of 24 pixels.
     */
    public RoundedCornerTransform(Context context, int cornerRadiusDp) {
        // context is unused; the density comes from the system resources.
        this.cornerRadius = cornerRadiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded rectangle
        // spans the whole output.
        Bitmap scaled = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, scaled);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bmp) {
        if (bmp == null) return null;
        // Reuses a pooled ARGB_8888 bitmap of the cropped size when one is available. The alpha
        // channel lets the corners stay transparent.
        Bitmap result = pool.get(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rect matches the bitmap's size, so the shader maps source pixels one to one.
        paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        return result;
    }
}
