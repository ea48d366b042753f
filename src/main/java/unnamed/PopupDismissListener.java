/*
 * Handles the two buttons of a PermissionGrantBottomSheetDialog. Kind 0 forwards to the listener's
 * onApply without closing the dialog. Kind 1 dismisses the dialog if it is showing, then calls
 * onCancel.
 */
package unnamed;

import android.view.View;

import app.login.PermissionGrantBottomSheetDialog;

public final class PopupDismissListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            PermissionGrantBottomSheetDialog.PermissionGrantBottomSheetListener applyListener = ((PermissionGrantBottomSheetDialog)this.obj).listener;
            // With a null listener, neither button does anything beyond the dismissal in kind 1.
            if(applyListener != null) {
               applyListener.onApply();
            }
            break;
         case 1:
            PermissionGrantBottomSheetDialog dialog = (PermissionGrantBottomSheetDialog)this.obj;
            if(dialog.isShowing()) {
               dialog.dismiss();
            }
            PermissionGrantBottomSheetDialog.PermissionGrantBottomSheetListener cancelListener = dialog.listener;
            if(cancelListener != null) {
               cancelListener.onCancel();
            }
            break;
         // Other kinds throw NullPointerException.
         default:
            throw null;
      }
   }

   public PopupDismissListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
