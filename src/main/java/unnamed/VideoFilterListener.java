package unnamed;

import android.view.View;

import app.files.VideoAndImageFragment;

import com.app.core.model.Type;

/**
 * Kind 0 shows all videos and images. Kind 1 shows them by bucket. obj must be a
 * VideoAndImageFragment.
 */
public final class VideoFilterListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            // The guard checks type, but type is assigned only after updateContent.
            // selectedFilterType is set before it, and both fields end up holding the same value.
            if(((VideoAndImageFragment)this.obj).type != Type.GALLERY_VIDEOS_IMAGES) {
               // The paged adapter is attached to the list again before the content is updated.
               VideoAndImageFragment.getRecyclerView(((VideoAndImageFragment)this.obj)).setAdapter(VideoAndImageFragment.getItemPagedListAdapter(((VideoAndImageFragment)this.obj)));
               ((VideoAndImageFragment)this.obj).selectedFilterType = Type.GALLERY_VIDEOS_IMAGES;
               VideoAndImageFragment.updateContent(((VideoAndImageFragment)this.obj), ((VideoAndImageFragment)this.obj).selectedFilterType);
               ((VideoAndImageFragment)this.obj).type = ((VideoAndImageFragment)this.obj).selectedFilterType;
               ((VideoAndImageFragment)this.obj).eventTracker.logEvent("video_filter_selected");
            }
            break;
         case 1:
            if(((VideoAndImageFragment)this.obj).type != Type.GALLERY_VIDEOS_IMAGES_BUCKET) {
               VideoAndImageFragment.getRecyclerView(((VideoAndImageFragment)this.obj)).setAdapter(VideoAndImageFragment.getItemPagedListAdapter(((VideoAndImageFragment)this.obj)));
               ((VideoAndImageFragment)this.obj).selectedFilterType = Type.GALLERY_VIDEOS_IMAGES_BUCKET;
               VideoAndImageFragment.updateContent(((VideoAndImageFragment)this.obj), ((VideoAndImageFragment)this.obj).selectedFilterType);
               ((VideoAndImageFragment)this.obj).type = ((VideoAndImageFragment)this.obj).selectedFilterType;
               ((VideoAndImageFragment)this.obj).eventTracker.logEvent("video_bucket_selected");
            }
            break;
         default:
            throw null;
      }
   }

   public VideoFilterListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
