package unnamed;

import android.view.View;

import app.label.dialog.ActionDialog;

/**
 * Kind 0 hands the click to the dialog's cancel handler. Kind 1 dismisses the dialog itself and
 * then notifies its listener. obj must be an ActionDialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            ActionDialog.onCancelClick((ActionDialog)this.obj);
            break;
         case 1:
            ActionDialog dialog = (ActionDialog)this.obj;
            // The dismiss is skipped when the dialog is already hidden, but onCancel still runs.
            if(dialog.isShowing()) {
               dialog.dismiss();
            }
            ActionDialog.Listener listener = dialog.listener;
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
