/*
 * Handles taps on the lock-type banner of a SecuredFragment, which obj must be. Both kinds record
 * in preferences that the banner was shown and hide the banner layout. Kind 1 then navigates to
 * the settings destination.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.app.secure.ui.SecuredFragment;
import com.wind.anyhide.R;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDismissListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      SecuredFragment fragment = (SecuredFragment)this.obj;
      // The preference is written before the layout check, so it is saved even when bannerLayout
      // is unset and the click then throws UninitializedPropertyAccessException.
      switch(this.kind) {
         case 0:
            fragment.getPreferences().putBoolean("is_lock_type_banner_shown", true);
            FrameLayout bannerLayout = fragment.bannerLayout;
            if(bannerLayout != null) {
               bannerLayout.setVisibility(View.GONE);
               return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bannerLayout");
            throw null;
         case 1:
            fragment.getPreferences().putBoolean("is_lock_type_banner_shown", true);
            FrameLayout layout = fragment.bannerLayout;
            if(layout != null) {
               layout.setVisibility(View.GONE);
               androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.settingsActivity, null, null);
               return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bannerLayout");
            throw null;
         // Any kind other than 0 or 1 throws NullPointerException.
         default:
            throw null;
      }
   }

   public BannerDismissListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
