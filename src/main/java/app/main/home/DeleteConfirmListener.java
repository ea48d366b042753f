package app.main.home;

import android.content.DialogInterface;

import com.app.core.model.SelectionState;
import com.app.home.HomeFragment;

/**
 * "YES" in the delete question: Home's observer of the DELETE state removes the selected items.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
   private final HomeFragment fragment;

   public DeleteConfirmListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      HomeItemsHolder.viewModel(fragment).getSelectionState().setValue(SelectionState.DELETE);
   }
}
