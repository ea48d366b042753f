/*
 * Switches the file filter of a FilesFragment: kinds 0, 1 and 2 select SD card, downloads and
 * documents files. The chosen type is stored on the fragment before resetFilter is called with it.
 */
package unnamed;

import android.view.View;

import app.files.FilesFragment;

import com.app.core.model.Type;

public final class FileFilterListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      FilesFragment fragment = (FilesFragment)this.obj;
      switch(this.kind) {
         case 0:
            // Tapping the filter that is already selected does nothing, so resetFilter runs only
            // on an actual change.
            if(fragment.selectedFilterType != Type.SD_CARD_FILES) {
               fragment.selectedFilterType = Type.SD_CARD_FILES;
               FilesFragment.resetFilter(fragment, fragment.selectedFilterType);
            }
            break;
         case 1:
            if(fragment.selectedFilterType != Type.DOWNLOADS_FILES) {
               fragment.selectedFilterType = Type.DOWNLOADS_FILES;
               FilesFragment.resetFilter(fragment, fragment.selectedFilterType);
            }
            break;
         case 2:
            if(fragment.selectedFilterType != Type.DOCUMENTS_FILES) {
               fragment.selectedFilterType = Type.DOCUMENTS_FILES;
               FilesFragment.resetFilter(fragment, fragment.selectedFilterType);
            }
            break;
         // Kinds outside 0 to 2 throw NullPointerException.
         default:
            throw null;
      }
   }

   public FileFilterListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
