package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Mirrors AppRequestOptions for the request builder. Overrides route to the named methods, and the
 * named methods call super to avoid recursion.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.j implements Cloneable {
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
    public com.bumptech.glide.j a() {
        return cloneBuilder();
    }

    @Override
    public com.bumptech.glide.j a(com.bumptech.glide.d.a_2 requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public com.bumptech.glide.j a(com.bumptech.glide.d.f requestListener) {
        return listener(requestListener);
    }

    @Override
    public com.bumptech.glide.j a(Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    public com.bumptech.glide.j a(Object model) {
        return loadModel(model);
    }

    @Override
    public com.bumptech.glide.j a(String string) {
        return loadString(string);
    }

    @Override
    public com.bumptech.glide.d.a_2 b() {
        return cloneBuilder();
    }

    @Override
    public com.bumptech.glide.d.a_2 b(com.bumptech.glide.d.a_2 requestOptions) {
        return apply(requestOptions);
    }

    @Override
    public com.bumptech.glide.d.a_2 b(boolean onlyFromCache) {
        return onlyRetrieveFromCache(onlyFromCache);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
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

    AppRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.k requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (AppRequestBuilder<TranscodeType>) super.a(multiplier);
    }

    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.a(skip);
    }

    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.a.j strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.h level) {
        return (AppRequestBuilder<TranscodeType>) super.a(level);
    }

    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyFromCache) {
        return (AppRequestBuilder<TranscodeType>) super.b(onlyFromCache);
    }

    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.a(width, height);
    }

    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.g transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    public <Y> AppRequestBuilder<TranscodeType> setOption(com.bumptech.glide.load.h<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.a(option, value);
    }

    public AppRequestBuilder<TranscodeType> resourceClass(Class<?> type) {
        return (AppRequestBuilder<TranscodeType>) super.a(type);
    }

    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.a.m strategy) {
        return (AppRequestBuilder<TranscodeType>) super.a(strategy);
    }

    public AppRequestBuilder<TranscodeType> copyCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.e();
    }

    public AppRequestBuilder<TranscodeType> copyFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.f();
    }

    public AppRequestBuilder<TranscodeType> copyCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.g();
    }

    public AppRequestBuilder<TranscodeType> copyCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.h();
    }

    public AppRequestBuilder<TranscodeType> bitmapTransform(com.bumptech.glide.load.m<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.a(transformation);
    }

    public AppRequestBuilder<TranscodeType> copyNoTransform() {
        return (AppRequestBuilder<TranscodeType>) super.i();
    }

    public AppRequestBuilder<TranscodeType> copyNoAnimation() {
        return (AppRequestBuilder<TranscodeType>) super.j();
    }

    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.d.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * Listener type must match TranscodeType; the raw override above drops that check.
     */
    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.d.f<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    public AppRequestBuilder<TranscodeType> loadModel(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.a(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String string) {
        return (AppRequestBuilder<TranscodeType>) super.a(string);
    }

    public AppRequestBuilder<TranscodeType> loadResourceId(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.a();
    }
}
