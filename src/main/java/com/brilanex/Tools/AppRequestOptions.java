/*
 * A final RequestOptions subclass that uses the same two-layer forwarding as AppRequestBuilder:
 * most library-facing overrides call a public method, which calls super and casts back to
 * AppRequestOptions. This keeps chained option calls in the subclass.
 * AppRequestManager.setRequestOptions copies plain options into this type before storing them.
 */
package com.brilanex.Tools;

import android.graphics.Bitmap;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    /**
     * Calls the transform(Key) overload below, which sets the signature. Because the argument is
     * typed as Key, the Transformation overload is not chosen.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions signature(com.bumptech.glide.load.Key transformation) {
        return transform(transformation);
    }

    @Override
    public <Y> com.bumptech.glide.request.RequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return setOption(option, value);
    }

    /**
     * Unlike the other overrides, this one calls super.transform directly, with a covariant
     * AppRequestOptions return.
     */
    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions decode(Class<?> type) {
        return resourceClass(type);
    }

    /**
     * cloneOptions assumes that super.clone keeps the AppRequestOptions class, so the copy can
     * still be chained through these methods.
     */
    @Override
    public AppRequestOptions clone() {
        return cloneOptions();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions centerCrop() {
        return copyCenterCrop();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions fitCenter() {
        return copyFitCenter();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions centerInside() {
        return copyCenterInside();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions circleCrop() {
        return copyCircleCrop();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions dontTransform() {
        return copyNoTransform();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions dontAnimate() {
        return copyNoAnimation();
    }

    public AppRequestOptions sizeMultiplier(float multiplier) {
        return (AppRequestOptions) super.sizeMultiplier(multiplier);
    }

    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }

    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    public AppRequestOptions priority(com.bumptech.glide.Priority level) {
        return (AppRequestOptions) super.priority(level);
    }

    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    public AppRequestOptions onlyRetrieveFromCache(boolean onlyFromCache) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(onlyFromCache);
    }

    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    /**
     * Despite its name, this sets the signature used in cache keys and applies no transformation.
     */
    public AppRequestOptions transform(com.bumptech.glide.load.Key transformation) {
        return (AppRequestOptions) super.signature(transformation);
    }

    public AppRequestOptions cloneOptions() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Generic, so option and value types match at the call site.
     */
    public <Y> AppRequestOptions setOption(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * Wraps super.decode; the decode override routes here.
     */
    public AppRequestOptions resourceClass(Class<?> type) {
        return (AppRequestOptions) super.decode(type);
    }

    public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    /**
     * The crop, no-transform and no-animation overrides call the copy-prefixed methods. Each of
     * these casts the result from super, assuming it is this object or a clone of it.
     */
    public AppRequestOptions copyCenterCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    public AppRequestOptions copyFitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    public AppRequestOptions copyCenterInside() {
        return (AppRequestOptions) super.centerInside();
    }

    public AppRequestOptions copyCircleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    /**
     * Merges another options object into this one. AppRequestManager calls it on a fresh instance
     * to convert plain RequestOptions.
     */
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    public AppRequestOptions copyNoTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    public AppRequestOptions copyNoAnimation() {
        return (AppRequestOptions) super.dontAnimate();
    }
}
