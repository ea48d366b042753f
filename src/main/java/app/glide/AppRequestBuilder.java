/*
 * Subclasses Glide's RequestBuilder so that its fluent option calls keep handing back an
 * AppRequestBuilder. Each option override forwards to the same method on super and casts the
 * result, so a chain such as centerCrop() followed by override(w, h) stays on this type.
 * load(Object) and listener() instead return this directly, while load(Integer), apply and the
 * remaining overrides rely on the cast. AppRequestManager.as creates instances through the
 * constructor, and AppRequestManager's load overloads call load here on the builder that its
 * asDrawable() returns.
 */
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

public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

  /**
   * AppRequestManager.as is the caller shown; it passes itself as the manager and the requested
   * resource class as transcodeClass.
   */
  public AppRequestBuilder(Glide glide, RequestManager requestManager,
                           Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public BaseRequestOptions skipMemoryCache(boolean flag) {
    // The cast throws ClassCastException if super returns anything other than an
    // AppRequestBuilder, and every casting override below shares that condition.
    return (AppRequestBuilder) super.skipMemoryCache(flag);
  }

  @Override
  public BaseRequestOptions centerCrop() {
    return (AppRequestBuilder) super.centerCrop();
  }

  @Override
  public BaseRequestOptions fitCenter() {
    return (AppRequestBuilder) super.fitCenter();
  }

  @Override
  public BaseRequestOptions centerInside() {
    return (AppRequestBuilder) super.centerInside();
  }

  @Override
  public BaseRequestOptions circleCrop() {
    return (AppRequestBuilder) super.circleCrop();
  }

  /**
   * Returns the narrowed type so that a cloned builder can be configured further without a cast at
   * the call site.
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

  @Override
  public AppRequestBuilder<TranscodeType> placeholder(int value) {
    return (AppRequestBuilder) super.placeholder(value);
  }

  @Override
  public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (AppRequestBuilder) super.onlyRetrieveFromCache(flag);
  }

  @Override
  public BaseRequestOptions override(int width, int height) {
    return (AppRequestBuilder) super.override(width, height);
  }

  @Override
  public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key value) {
    return (AppRequestBuilder) super.signature(value);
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
   * Hands the model to super.load and returns this builder, ignoring what it returns, so the result is
   * always this instance.
   */
  @Override
  public RequestBuilder load(Object model) {
    super.load(model);
    return this;
  }

  public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
    return (AppRequestBuilder) super.apply(options);
  }

  @Override
  public RequestBuilder listener(RequestListener listener) {
    // Like load(Object), this returns this rather than super's result, so it needs no cast.
    super.listener(listener);
    return this;
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    // Unlike load(Object), this overload returns whatever super.load produced, cast to this type.
    // AppRequestManager.load(Integer) then casts that result again.
    return (AppRequestBuilder) super.load(resourceId);
  }

  /**
   * Routes through super.transform, matching the options class.
   */
  @Override
  public BaseRequestOptions transform(Transformation transformation) {
    return (AppRequestBuilder) super.transform(transformation);
  }

}
