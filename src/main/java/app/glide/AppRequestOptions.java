/*
 * Subclasses Glide's RequestOptions so that every option call made on it returns an
 * AppRequestOptions, which keeps chains typed without casts at the call sites. Every override
 * except lock() forwards to super and casts what super returns, while lock() calls super and then
 * returns this. AppRequestManager.setRequestOptions relies on apply() here to copy foreign options
 * into a new instance. The class is final, so no subclass can change these return types.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable {

  @Override
  public AppRequestOptions skipMemoryCache(boolean flag) {
    // The cast throws ClassCastException if super ever returns a different RequestOptions
    // subclass, and each casting override below shares that condition.
    return (AppRequestOptions) super.skipMemoryCache(flag);
  }

  @Override
  public AppRequestOptions clone() {
    // Narrowed so that a copy can go on being configured without a cast at the call site.
    return (AppRequestOptions) super.clone();
  }

  /**
   * Unlike the other overrides, this one locks this same instance through super and returns
   * it without copying.
   */
  @Override
  public AppRequestOptions lock() {
    super.lock();
    return this;
  }

  @Override
  public AppRequestOptions fitCenter() {
    return (AppRequestOptions) super.fitCenter();
  }

  @Override
  public AppRequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @Override
  public AppRequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  @Override
  public AppRequestOptions sizeMultiplier(float multiplier) {
    return (AppRequestOptions) super.sizeMultiplier(multiplier);
  }

  @Override
  public AppRequestOptions dontTransform() {
    return (AppRequestOptions) super.dontTransform();
  }

  @Override
  public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public AppRequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public AppRequestOptions placeholder(int value) {
    return (AppRequestOptions) super.placeholder(value);
  }

  @Override
  public AppRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (AppRequestOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public AppRequestOptions override(int width, int height) {
    // Passes width and height to super unchanged, with no range check made here.
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public AppRequestOptions signature(com.bumptech.glide.load.Key value) {
    return (AppRequestOptions) super.signature(value);
  }

  @Override
  public AppRequestOptions set(Option option, Object value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public AppRequestOptions decode(Class resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  @Override
  public AppRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> options) {
    // AppRequestManager.setRequestOptions calls this on a fresh instance. The settings of options
    // are merged through super, and the result is cast back to the app type.
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public AppRequestOptions dontAnimate() {
    return (AppRequestOptions) super.dontAnimate();
  }

  /**
   * Delegates to super.transform, so both classes take the same path for a single
   * transformation.
   */
  @Override
  public AppRequestOptions transform(Transformation transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

}
