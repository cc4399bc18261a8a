/*
 * Configures Glide's disk cache to live in a GlideDisk folder under the app's external cache
 * directory, limited to 100 MB.
 */
package com.brilanex.Tools;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class MyGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        //以下为修改内置磁盘缓存路径为私有路径
        String downloadDirectoryPath = context.getExternalCacheDir().getAbsolutePath() + "/GlideDisk";
        //设置磁盘缓存大小
        int cacheSize = 100 * 1024 * 1024;//100MB大小
        builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, cacheSize));
    }
}
