/*
 * Handles three buttons of the item list hosted by an ItemsHost, each delegating to the host's
 * ItemsFragment. Kind 0 opens the label bottom sheet and logs it, kind 1 unhides the selected
 * items, and kind 2 shows the delete dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.analytics2.LabelAnalytics;
import app.ui.toast.ToastHelper;
import com.app.label.model.LabelWrapper;

import com.app.core.model.Item;
import com.app.itemslistui.ItemsFragment;
import com.app.itemslistui.ItemsHost;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsClickListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            ItemsFragment fragment = ((ItemsHost)this.obj).fragment;
            fragment.showLabelBottomSheet(fragment.labelWrapperList);
            // The analytics call receives the same labelWrapperList that was passed to the sheet,
            // plus the fragment's simple class name and the fixed text Bottom Sheet.
            LabelAnalytics labelAnalytics = ((ItemsHost)this.obj).fragment.labelAnalytics;
            List<LabelWrapper> labelWrapperList = ((ItemsHost)this.obj).fragment.labelWrapperList;
            String simpleName = ItemsFragment.class.getSimpleName();
            Intrinsics.checkExpressionValueIsNotNull(simpleName, "ItemsFragment::class.java.simpleName");
            labelAnalytics.logAddLabel(labelWrapperList, simpleName, "Bottom Sheet");
            return;
         case 1:
            List<Item> selectedItems = ((ItemsHost)this.obj).fragment.getItemStateModel().getSelectedItems();
            // With nothing selected, a toast asks the user to pick an item instead of unhiding. If
            // the fragment has no context at that point, NullPointerException is thrown.
            if(selectedItems.size() > 0) {
               ((ItemsHost)this.obj).fragment.unhideItems(selectedItems);
               return;
            }
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = ((ItemsHost)this.obj).fragment.getContext();
            if(context != null) {
               Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
               toastHelper.show(context, "please select atleast one item.");
               return;
            }
            Intrinsics.throwNpe();
            throw null;
         case 2:
            ((ItemsHost)this.obj).fragment.showDeleteDialog();
            return;
         // Kinds other than 0 to 2 throw NullPointerException.
         default:
            throw null;
      }
   }

   public ItemsClickListener(int kind, Object obj) {
      this.kind = kind;
      this.obj = obj;
   }
}
