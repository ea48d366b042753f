package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Builder whose overrides return the superclass result cast to AppRequestBuilder. Chained calls
 * therefore keep this type, and any other returned type fails with ClassCastException. The
 * superclass is raw, so TranscodeType is not checked against transcodeClass.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

  public AppRequestBuilder(Glide glide, RequestManager requestManager,
                           Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public BaseRequestOptions b(boolean flag) {
    return (AppRequestBuilder) super.b(flag);
  }

  @Override
  public BaseRequestOptions c() {
    return (AppRequestBuilder) super.c();
  }

  @Override
  public BaseRequestOptions f() {
    return (AppRequestBuilder) super.f();
  }

  @Override
  public BaseRequestOptions g() {
    return (AppRequestBuilder) super.g();
  }

  @Override
  public BaseRequestOptions h() {
    return (AppRequestBuilder) super.h();
  }

  /**
   * The copy must stay an AppRequestBuilder; this relies on the superclass clone keeping the
   * runtime class.
   */
  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder) super.clone();
  }

  @Override
  public BaseRequestOptions sizeMultiplier(float multiplier) {
    return (AppRequestBuilder) super.sizeMultiplier(multiplier);
  }

  @Override
  public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public BaseRequestOptions priority(Priority priority) {
    return (AppRequestBuilder) super.priority(priority);
  }

  /**
   * The return type is narrowed so callers can keep chaining without a cast.
   */
  @Override
  public AppRequestBuilder<TranscodeType> a(int value) {
    return (AppRequestBuilder) super.a(value);
  }

  @Override
  public BaseRequestOptions a(boolean flag) {
    return (AppRequestBuilder) super.a(flag);
  }

  @Override
  public BaseRequestOptions override(int width, int height) {
    return (AppRequestBuilder) super.override(width, height);
  }

  @Override
  public AppRequestBuilder<TranscodeType> a(d.e.a.p.e value) {
    return (AppRequestBuilder) super.a(value);
  }

  @Override
  public BaseRequestOptions set(Option option, Object value) {
    return (AppRequestBuilder) super.set(option, value);
  }

  @Override
  public BaseRequestOptions decode(Class resourceClass) {
    return (AppRequestBuilder) super.decode(resourceClass);
  }

  @Override
  public BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestBuilder) super.downsample(strategy);
  }

  /**
   * Hands the model to b and returns this builder, ignoring whatever b returns, so the result is
   * always this instance.
   */
  @Override
  public RequestBuilder a(Object model) {
    b(model);
    return this;
  }

  public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    return (AppRequestBuilder) super.apply(options);
  }

  /**
   * Same pattern: the superclass result is dropped and this builder is returned for chaining.
   */
  @Override
  public RequestBuilder a(RequestListener listener) {
    super.a(listener);
    return this;
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    return (AppRequestBuilder) super.load(resourceId);
  }

  /**
   * Routes through the two-argument a with true, matching the options class.
   */
  @Override
  public BaseRequestOptions a(Transformation transformation) {
    return (AppRequestBuilder) a(transformation, true);
  }

}
