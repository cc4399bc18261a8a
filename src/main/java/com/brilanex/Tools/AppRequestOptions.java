package com.brilanex.Tools;

import android.graphics.Bitmap;

public final class AppRequestOptions extends com.bumptech.glide.d.g implements Cloneable {
    @Override
    public com.bumptech.glide.d.a_2 a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(int width, int height) {
        return override(width, height);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(com.bumptech.glide.h level) {
        return priority(level);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(com.bumptech.glide.load.a.j strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(com.bumptech.glide.load.g transformation) {
        return transform(transformation);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(com.bumptech.glide.load.h option, Object value) {
        return setOption(option, value);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(com.bumptech.glide.load.m transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(com.bumptech.glide.load.resource.a.m strategy) {
        return downsample(strategy);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(Class type) {
        return resourceClass(type);
    }

    @Override
    public com.bumptech.glide.d.a_2 a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public com.bumptech.glide.d.a_2 b() {
        // Both b() and clone() end in super.b(), so they produce the same kind of copy.
        return cloneOptions();
    }

    @Override
    public com.bumptech.glide.d.a_2 b(com.bumptech.glide.d.a_2 options) {
        return apply(options);
    }

    @Override
    public com.bumptech.glide.d.a_2 b(boolean onlyFromCache) {
        return onlyRetrieveFromCache(onlyFromCache);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Never actually throws CloneNotSupportedException; it delegates to cloneOptions.
        return cloneOptions();
    }

    @Override
    public com.bumptech.glide.d.a_2 e() {
        return copyCenterCrop();
    }

    @Override
    public com.bumptech.glide.d.a_2 f() {
        return copyFitCenter();
    }

    @Override
    public com.bumptech.glide.d.a_2 g() {
        return copyCenterInside();
    }

    @Override
    public com.bumptech.glide.d.a_2 h() {
        return copyCircleCrop();
    }

    @Override
    public com.bumptech.glide.d.a_2 i() {
        return copyNoTransform();
    }

    @Override
    public com.bumptech.glide.d.a_2 j() {
        return copyNoAnimation();
    }

    public AppRequestOptions sizeMultiplier(float multiplier) {
        return (AppRequestOptions) super.a(multiplier);
    }

    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.a(skip);
    }

    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.a.j strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    public AppRequestOptions priority(com.bumptech.glide.h level) {
        return (AppRequestOptions) super.a(level);
    }

    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.a(resourceId);
    }

    public AppRequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
        return (AppRequestOptions) super.b(onlyFromCache);
    }

    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    public AppRequestOptions transform(com.bumptech.glide.load.g transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    public AppRequestOptions cloneOptions() {
        return (AppRequestOptions) super.b();
    }

    /**
     * Generic, so option and value types match at the call site. The raw override above gives up
     * that check.
     */
    public <Y> AppRequestOptions setOption(com.bumptech.glide.load.h<Y> option, Y value) {
        return (AppRequestOptions) super.a(option, value);
    }

    public AppRequestOptions resourceClass(Class<?> type) {
        return (AppRequestOptions) super.a(type);
    }

    public AppRequestOptions downsample(com.bumptech.glide.load.resource.a.m strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    public AppRequestOptions copyCenterCrop() {
        return (AppRequestOptions) super.e();
    }

    public AppRequestOptions copyFitCenter() {
        return (AppRequestOptions) super.f();
    }

    public AppRequestOptions copyCenterInside() {
        return (AppRequestOptions) super.g();
    }

    public AppRequestOptions copyCircleCrop() {
        return (AppRequestOptions) super.h();
    }

    public AppRequestOptions bitmapTransform(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    /**
     * Used by AppRequestManager to wrap plain options so stored options stay AppRequestOptions.
     */
    public AppRequestOptions apply(com.bumptech.glide.d.a_2<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    public AppRequestOptions copyNoTransform() {
        return (AppRequestOptions) super.i();
    }

    public AppRequestOptions copyNoAnimation() {
        return (AppRequestOptions) super.j();
    }
}
