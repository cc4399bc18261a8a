/*
 * A Glide request builder whose library-facing overrides each forward to a public method of
 * similar purpose. That method calls super and casts the result back to AppRequestBuilder, so
 * chained calls keep this type. Because the overrides reach super only through this second layer,
 * changing one method changes both entry points. The package-private constructor is used by
 * AppRequestManager.asType, which is how the manager hands out these builders.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.graphics.Bitmap;

public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * This calls the transform(Key) overload further down, which sets the signature. Java picks
     * between transform(Key) and transform(Transformation<Bitmap>) by the static type of the
     * argument.
     */
    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key transformation) {
        return transform(transformation);
    }

    @Override
    public <Y> com.bumptech.glide.RequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return setOption(option, value);
    }

    /**
     * Forwards to bitmapTransform, which applies the pixel transformation through super.transform.
     */
    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> decode(Class<?> type) {
        return resourceClass(type);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(Integer resourceId) {
        return loadResourceId(resourceId);
    }

    /**
     * Overloads are chosen at compile time, so an argument whose static type is Object lands here
     * even when it holds a String or an Integer at runtime.
     */
    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(Object model) {
        return loadModel(model);
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> load(String string) {
        return loadString(string);
    }

    /**
     * The covariant return lets callers copy a builder without a cast. cloneBuilder assumes that
     * super.clone keeps the AppRequestBuilder class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> centerCrop() {
        return copyCenterCrop();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> fitCenter() {
        return copyFitCenter();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> centerInside() {
        return copyCenterInside();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> circleCrop() {
        return copyCircleCrop();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> dontTransform() {
        return copyNoTransform();
    }

    @Override
    public com.bumptech.glide.RequestBuilder<TranscodeType> dontAnimate() {
        return copyNoAnimation();
    }

    /**
     * Package-private, so only code in this package can construct one directly, as
     * AppRequestManager.asType does.
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        // This cast, like the cast in each wrapper below, assumes the superclass returns this
        // builder or a clone of it, either of which is still an AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority level) {
        return (AppRequestBuilder<TranscodeType>) super.priority(level);
    }

    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyFromCache) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyFromCache);
    }

    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * Despite its name, this sets the request signature that Glide folds into cache keys; it
     * applies no pixel transformation.
     */
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Key transformation) {
        return (AppRequestBuilder<TranscodeType>) super.signature(transformation);
    }

    /**
     * The generic Y ties the type of the value to the type of the Option at the call site.
     */
    public <Y> AppRequestBuilder<TranscodeType> setOption(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * Sets the class to decode into, through super.decode; the decode override routes here.
     */
    public AppRequestBuilder<TranscodeType> resourceClass(Class<?> type) {
        return (AppRequestBuilder<TranscodeType>) super.decode(type);
    }

    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    public AppRequestBuilder<TranscodeType> copyCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    public AppRequestBuilder<TranscodeType> copyFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    public AppRequestBuilder<TranscodeType> copyCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }

    public AppRequestBuilder<TranscodeType> copyCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * Applies a Bitmap Transformation through super.transform. It is reached both directly and
     * from the transform(Transformation) override.
     */
    public AppRequestBuilder<TranscodeType> bitmapTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    public AppRequestBuilder<TranscodeType> copyNoTransform() {
        return (AppRequestBuilder<TranscodeType>) super.dontTransform();
    }

    public AppRequestBuilder<TranscodeType> copyNoAnimation() {
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Merges the settings of another options object into this builder and keeps the
     * AppRequestBuilder type for further chaining.
     */
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Listener type must match TranscodeType.
     */
    public AppRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    public AppRequestBuilder<TranscodeType> loadModel(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> loadString(String string) {
        return (AppRequestBuilder<TranscodeType>) super.load(string);
    }

    public AppRequestBuilder<TranscodeType> loadResourceId(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    public AppRequestBuilder<TranscodeType> cloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }
}
