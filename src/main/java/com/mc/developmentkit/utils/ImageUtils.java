package com.mc.developmentkit.utils;

import android.widget.ImageView;

import org.xutils.x;

/**
 * 网络图片加载（xUtils）
 */
public class ImageUtils {

    public static void loadImage(ImageView imageView, String url) {
        x.image().bind(imageView, url);
    }
}
