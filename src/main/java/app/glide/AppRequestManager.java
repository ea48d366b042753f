package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out AppRequestBuilder instances.
 */
public class AppRequestManager extends RequestManager {

  public AppRequestManager(
      Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public RequestBuilder b() {
    return (AppRequestBuilder) super.b();
  }
  @Override
  public RequestBuilder c() {
    return (AppRequestBuilder) super.c();
  }

  /**
   * Every builder built here is an AppRequestBuilder tied to this manager. The casts in this class
   * throw if super returns any other builder type.
   */
  @Override
  public RequestBuilder as(Class resourceClass) {
    return new AppRequestBuilder<>(f, this, resourceClass, g);
  }

  // Wraps foreign options so that only AppRequestOptions are handed on.
  @Override public void b(RequestOptions options) {
    if (options instanceof AppRequestOptions) {
      super.b(options);
    } else {
      super.b(new AppRequestOptions().apply(options));
    }
  }

  /**
   * Returns this manager rather than the superclass result, so chaining keeps this type.
   */
  @Override public synchronized AppRequestManager a(RequestOptions options) {
    super.a(options);
    return this;
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    return (AppRequestBuilder) c().load(resourceId);
  }

  /**
   * Goes through c() and then AppRequestBuilder.a, which stores the model via b.
   */
  @Override
  public RequestBuilder load(Object model) {
    return (AppRequestBuilder) c().a(model);
  }

}
