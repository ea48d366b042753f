/*
 * Subclasses Glide's RequestManager so that the requests it starts are built as AppRequestBuilder
 * and its options are AppRequestOptions. as() constructs the builder directly, while asBitmap,
 * asDrawable and both load overloads cast to it. setRequestOptions rewraps any other options type
 * before handing it to super.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {

  public AppRequestManager(
      Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public RequestBuilder asBitmap() {
    return (AppRequestBuilder) super.asBitmap();
  }
  @Override
  public RequestBuilder asDrawable() {
    return (AppRequestBuilder) super.asDrawable();
  }

  @Override
  public RequestBuilder as(Class resourceClass) {
    // Builds the app builder from the manager's glide and context fields, with this manager as its
    // owner.
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  // Wraps foreign options so that only AppRequestOptions are handed on.
  @Override protected synchronized void setRequestOptions(RequestOptions options) {
    if (options instanceof AppRequestOptions) {
      super.setRequestOptions(options);
    } else {
      // apply merges the given options into a fresh AppRequestOptions. An argument that is already
      // an AppRequestOptions skips this copy and is passed on as is.
      super.setRequestOptions(new AppRequestOptions().apply(options));
    }
  }

  @Override public synchronized AppRequestManager applyDefaultRequestOptions(RequestOptions options) {
    super.applyDefaultRequestOptions(options);
    return this;
  }

  @Override
  public RequestBuilder load(Integer resourceId) {
    return (AppRequestBuilder) asDrawable().load(resourceId);
  }

  /**
   * Goes through asDrawable() and then AppRequestBuilder.load.
   */
  @Override
  public RequestBuilder load(Object model) {
    return (AppRequestBuilder) asDrawable().load(model);
  }

}
