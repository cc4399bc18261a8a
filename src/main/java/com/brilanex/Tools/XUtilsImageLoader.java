/*
 * Implements the image picker's ImageLoader with xUtils: both methods load a local file path sized
 * to the given width and height, in RGB_565, without cropping and with the memory cache on. Only
 * displayImage sets a default drawable for loading and failure.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.brilanex.h5.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XUtilsImageLoader implements ImageLoader {

    /**
     * 加载图片
     *
     * @param activity  当前的activity
     * @param path      图片地址
     * @param imageView 需要加载图片的ImageView
     * @param width     ImageView的宽
     * @param height    ImageView的高
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // RGB_565 keeps 2 bytes per pixel and no alpha, half the memory of ARGB_8888.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.ic_default_image)
                .setFailureDrawableId(R.drawable.ic_default_image)
                .setConfig(Bitmap.Config.RGB_565)
                .setSize(width, height)
                .setCrop(false)
                .setUseMemCache(true)
                .build();
        x.image().bind(imageView, Uri.fromFile(new File(path)).toString(), imageOptions);
    }

    /**
     * 加载图片，不设置占位图
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setConfig(Bitmap.Config.RGB_565)
                .setSize(width, height)
                .setCrop(false)
                .setUseMemCache(true)
                .build();
        x.image().bind(imageView, Uri.fromFile(new File(path)).toString(), imageOptions);
    }
}
