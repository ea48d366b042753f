package unnamed;

import android.view.View;

import com.app.label.dialog.LabelCreationBottomSheetDialog;

/**
 * Kind 0 hands the click to the dialog's cancel handler. Kind 1 dismisses the dialog itself and
 * then notifies its listener. obj must be a LabelCreationBottomSheetDialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            LabelCreationBottomSheetDialog.onCancelClick((LabelCreationBottomSheetDialog)this.obj);
            break;
         case 1:
            LabelCreationBottomSheetDialog dialog = (LabelCreationBottomSheetDialog)this.obj;
            // The dismiss is skipped when the dialog is already hidden, but onCancel still runs.
            if(dialog.isShowing()) {
               dialog.dismiss();
            }
            LabelCreationBottomSheetDialog.Listener listener = dialog.listener;
            if(listener != null) {
               listener.onCancel();
            }
            break;
         default:
            throw null;
      }
   }

   public DismissDialogListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
