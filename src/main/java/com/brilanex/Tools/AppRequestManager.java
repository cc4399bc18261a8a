/*
 * A Glide request manager that hands out AppRequestBuilder instances and stores its default
 * options as AppRequestOptions. The as(Class) override routes to asType, which builds an
 * AppRequestBuilder from the inherited glide and context fields. As a result, library calls that
 * go through as() return that type. setRequestOptions converts plain RequestOptions, so later
 * option calls keep the subclass.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AppRequestManager extends com.bumptech.glide.RequestManager {
    @Override
    public com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    public com.bumptech.glide.RequestBuilder load(String string) {
        return loadString(string);
    }

    @Override
    public com.bumptech.glide.RequestManager applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        return applyOptions(options);
    }

    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
                             com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    /**
     * Synchronized; the cast assumes super.applyDefaultRequestOptions returns this manager.
     */
    public synchronized AppRequestManager applyOptions(com.bumptech.glide.request.RequestOptions options) {
        return (AppRequestManager) super.applyDefaultRequestOptions(options);
    }

    /**
     * Cast holds only while super.asBitmap() returns a builder made through asType.
     */
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.asGif();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * The cast relies on super.load building through asDrawable, which reaches the as() override
     * and therefore asType.
     */
    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    public AppRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options that are already AppRequestOptions are stored as given. Any other RequestOptions
        // is copied into a fresh AppRequestOptions through apply. For example, a plain
        // RequestOptions with a placeholder becomes an AppRequestOptions carrying that same
        // placeholder.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }
}
