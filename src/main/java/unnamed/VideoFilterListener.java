/*
 * Switches a VideoAndImageFragment between its videos-and-images view (kind 0) and its bucket view
 * (kind 1). On a real change, it reattaches the paged list adapter to the recycler view, sets
 * selectedFilterType, reloads with updateContent, copies the value into type, and logs an
 * analytics event.
 */
package unnamed;

import android.view.View;

import app.files.VideoAndImageFragment;

import com.app.core.model.Type;

public final class VideoFilterListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      VideoAndImageFragment fragment = (VideoAndImageFragment)this.obj;
      switch(this.kind) {
         case 0:
            // The guard compares against type, which is written only after updateContent. So
            // during updateContent, type still holds the previous filter while selectedFilterType
            // holds the new one.
            if(fragment.type != Type.GALLERY_VIDEOS_IMAGES) {
               VideoAndImageFragment.getRecyclerView(fragment).setAdapter(VideoAndImageFragment.getItemPagedListAdapter(fragment));
               fragment.selectedFilterType = Type.GALLERY_VIDEOS_IMAGES;
               VideoAndImageFragment.updateContent(fragment, fragment.selectedFilterType);
               fragment.type = fragment.selectedFilterType;
               fragment.eventTracker.logEvent("video_filter_selected");
            }
            break;
         case 1:
            if(fragment.type != Type.GALLERY_VIDEOS_IMAGES_BUCKET) {
               VideoAndImageFragment.getRecyclerView(fragment).setAdapter(VideoAndImageFragment.getItemPagedListAdapter(fragment));
               fragment.selectedFilterType = Type.GALLERY_VIDEOS_IMAGES_BUCKET;
               VideoAndImageFragment.updateContent(fragment, fragment.selectedFilterType);
               fragment.type = fragment.selectedFilterType;
               fragment.eventTracker.logEvent("video_bucket_selected");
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
