package app.main.home;

import android.content.DialogInterface;

/**
 * "NO" in the delete question: closes it and keeps the selection.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
   public static final CancelListener INSTANCE = new CancelListener();

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
