/*
 * Handles the apply and cancel buttons of a LabelBottomSheetDialog. Kind 0 applies through
 * applyFromDialog, then dismisses. Kind 1 dismisses the dialog and notifies the listener's
 * onCancel.
 */
package unnamed;

import android.view.View;

import app.label.dialog.LabelBottomSheetDialog;

public final class SheetDismissListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            LabelBottomSheetDialog.applyFromDialog(((LabelBottomSheetDialog)this.obj));
            ((LabelBottomSheetDialog)this.obj).dismiss();
            break;
         case 1:
            LabelBottomSheetDialog dialog = (LabelBottomSheetDialog)this.obj;
            if(dialog.isShowing()) {
               dialog.dismiss();
               // If the dialog is showing, the list is already empty when onCancel runs. If it is
               // not showing, onCancel still sees the entries, which are cleared right after.
               dialog.labelWrapperList.clear();
            }
            LabelBottomSheetDialog.LabelBottomSheetListener listener = dialog.listener;
            if(listener != null) {
               listener.onCancel();
               dialog.labelWrapperList.clear();
            }
            break;
         default:
            throw null;
      }
   }

   public SheetDismissListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
