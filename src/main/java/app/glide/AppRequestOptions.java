package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Subclass whose overrides keep the superclass behaviour but check at run time that each result is
 * still an AppRequestOptions. If a call ever returns another options type, the cast throws
 * ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

  @Override
  public BaseRequestOptions b(boolean flag) {
    return (AppRequestOptions) super.b(flag);
  }

  @Override
  public BaseRequestOptions clone() {
    // The cast holds only while the superclass clone keeps the runtime class of this object.
    return (AppRequestOptions) super.clone();
  }

  /**
   * Unlike the other overrides, this one skips super. It sets y on this same instance and returns
   * it without copying.
   */
  @Override
  public BaseRequestOptions e() {
    y = true;
    return this;
  }

  @Override
  public BaseRequestOptions f() {
    return (AppRequestOptions) super.f();
  }

  @Override
  public BaseRequestOptions g() {
    return (AppRequestOptions) super.g();
  }

  @Override
  public BaseRequestOptions h() {
    return (AppRequestOptions) super.h();
  }

  @Override
  public BaseRequestOptions sizeMultiplier(float multiplier) {
    return (AppRequestOptions) super.sizeMultiplier(multiplier);
  }

  @Override
  public BaseRequestOptions b() {
    return (AppRequestOptions) super.b();
  }

  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public BaseRequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public BaseRequestOptions a(int value) {
    return (AppRequestOptions) super.a(value);
  }

  @Override
  public BaseRequestOptions a(boolean flag) {
    return (AppRequestOptions) super.a(flag);
  }

  @Override
  public BaseRequestOptions override(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public BaseRequestOptions a(d.e.a.p.e value) {
    return (AppRequestOptions) super.a(value);
  }

  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public BaseRequestOptions decode(Class resourceClass) {
    return (AppRequestOptions) super.decode(resourceClass);
  }

  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  /**
   * The return type is narrowed so callers get AppRequestOptions without a cast of their own.
   */
  @Override
  public AppRequestOptions apply(BaseRequestOptions<?> options) {
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public BaseRequestOptions a() {
    return (AppRequestOptions) super.a();
  }

  /**
   * Delegates to the two-argument a with true, so both overloads take the same path for a single
   * transformation.
   */
  @Override
  public BaseRequestOptions a(Transformation transformation) {
    return (AppRequestOptions) a(transformation, true);
  }

}
