package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Request manager whose builders and stored options are the App* subclasses, so their typed
 * methods are available.
 */
public class AppRequestManager extends com.bumptech.glide.k {
    @Override
    public com.bumptech.glide.j a(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public com.bumptech.glide.j a(Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    public com.bumptech.glide.j a(String string) {
        return loadString(string);
    }

    @Override
    public com.bumptech.glide.k b(com.bumptech.glide.d.g options) {
        return applyOptions(options);
    }

    @Override
    public com.bumptech.glide.j h() {
        return asBitmap();
    }

    @Override
    public com.bumptech.glide.j i() {
        return asGif();
    }

    @Override
    public com.bumptech.glide.j j() {
        return asDrawable();
    }

    public AppRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.l lifecycle,
                             com.bumptech.glide.manager.q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds the typed builder directly with this manager, so the result is always an
     * AppRequestBuilder.
     */
    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    public synchronized AppRequestManager applyOptions(com.bumptech.glide.d.g options) {
        return (AppRequestManager) super.b(options);
    }

    /**
     * Cast holds only while super.h() returns a builder made through asType.
     */
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.h();
    }

    public AppRequestBuilder<GifDrawable> asGif() {
        return (AppRequestBuilder<GifDrawable>) super.i();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.j();
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder<Drawable>) super.a(string);
    }

    public AppRequestBuilder<Drawable> loadResourceId(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.a(resourceId);
    }

    /**
     * Keeps stored options always an AppRequestOptions. Other options are copied onto a fresh
     * AppRequestOptions so later casts to that class hold.
     */
    @Override
    protected void a(com.bumptech.glide.d.g options) {
        if (options instanceof AppRequestOptions) {
            super.a(options);
        } else {
            super.a(new AppRequestOptions().apply(options));
        }
    }
}
