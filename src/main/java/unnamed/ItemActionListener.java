/*
 * Acts on the items currently selected in a HomeItemsHolder. Kind 0 sends them to
 * EncryptionActivity for decryption, and kind 1 asks for confirmation before deleting them. Both
 * do nothing when no item is selected. The holder's fragment supplies the activity or context, the
 * strings and the host for startActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.secure.encryption.ProcessType;
import app.main.home.CancelListener;
import app.main.home.DeleteConfirmListener;
import app.main.home.HomeItemsHolder;
import app.label.secure.SecuredItem;

import com.app.core.model.SelectionState;
import com.app.home.HomeFragment;
import com.app.secure.ui.EncryptionActivity;
import com.wind.anyhide.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      HomeItemsHolder holder = (HomeItemsHolder)this.obj;
      switch(this.kind) {
         case 0:
            if(holder.selectedItems().size() > 0) {
               // Each selected SecuredItem is converted through SecuredItem.converter and bundled
               // under itemsToProcessed, with processType set to Decryption.
               ArrayList items = new ArrayList();
               for(SecuredItem item: holder.selectedItems()) {
                  items.add(SecuredItem.converter.convert(item));
               }
               Bundle bundle = new Bundle();
               bundle.putParcelableArrayList("itemsToProcessed", items);
               bundle.putParcelable("processType", ProcessType.Decryption);
               FragmentActivity activity = holder.fragment.getActivity();
               // A fragment detached from its activity throws NullPointerException here instead of
               // starting the screen.
               if(activity == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }
               Intent intent = new Intent(activity, EncryptionActivity.class);
               intent.putExtras(bundle);
               holder.fragment.startActivity(intent);
               // Selection is cleared only after the activity has been started, and only on this
               // path.
               holder.getViewModel().getSelectionState().setValue(SelectionState.UNSELECTED);
            }
            break;
         case 1:
            if(holder.selectedItems().size() > 0) {
               Context context = holder.fragment.getContext();
               if(context != null) {
                  AlertDialog.Builder builder = new AlertDialog.Builder(context);
                  builder.setTitle(holder.fragment.getString(R.string.delete_secure_items_title));
                  builder.setCancelable(true);
                  // The YES button hands the fragment to DeleteConfirmListener, and NO uses the
                  // shared CancelListener instance. Because the dialog is cancelable, back also
                  // closes it.
                  DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(holder.fragment);
                  builder.setPositiveButton("YES", deleteConfirmListener);
                  builder.setNegativeButton("NO", CancelListener.INSTANCE);
                  builder.create().show();
                  return;
               }
               // Reached only when items are selected but the fragment has no context, and it
               // throws NullPointerException.
               Intrinsics.throwNpe();
               throw null;
            }
            break;
         default:
            throw null;
      }
   }

   public ItemActionListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
