// Stand-in for ImagePicker's ImageLoader interface (com.lzy.imagepicker.loader).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;


/**
 * Implementations may override either name: the real-named defaults forward to the obfuscated ones
 * (a = displayImage, b = displayImagePreview), whose defaults do nothing. Callers use the real names.
 */
public interface ImageLoader {
    default void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        a(activity, path, imageView, width, height);
    }

    default void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        b(activity, path, imageView, width, height);
    }

    default void a(Activity activity, String path, ImageView imageView, int width, int height) { }

    default void b(Activity activity, String path, ImageView imageView, int width, int height) { }
}
