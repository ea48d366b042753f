/*
 * Handles taps on an item row of the label list, using the row's ItemTouchViewHolder (obj) and
 * Item (obj2). Kind 0 passes the tap straight to the holder's clickHandler. Kind 1 reports it
 * through onItemAction with Type.LABEL, choosing the action from selection mode and the row's
 * checkbox.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import app.main.label.adapter.ClickHandler;
import app.main.label.adapter.SelectionMode;
import com.app.label.LabelItemsAdapter.ItemTouchViewHolder;

import com.app.core.model.ActionType;
import com.app.core.model.Item;
import com.app.core.model.Type;
import com.wind.anyhide.R;

import kotlin.jvm.internal.Intrinsics;

public final class LabelToggleListener implements View.OnClickListener {
   public final int kind;
   public final Object obj;
   public final Object obj2;

   @Override
   public final void onClick(View view) {
      ItemTouchViewHolder holder = (ItemTouchViewHolder)this.obj;
      Item item = (Item)this.obj2;
      switch(this.kind) {
         case 0:
            ClickHandler clickHandler = holder.clickHandler;
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            clickHandler.onItemClick(item, view);
            break;
         case 1:
            // In selection mode, the action follows the checkbox state before the tap: checked
            // gives REMOVE and unchecked gives ADD. Outside selection mode, the action is CLICK
            // and the checkbox is left alone.
            if(SelectionMode.isEnabled()) {
               View view1 = view.findViewById(R.id.checkbox);
               Intrinsics.checkExpressionValueIsNotNull(view1, "it.findViewById<CheckBox>(R.id.checkbox)");
               boolean checked = ((CheckBox)view1).isChecked();
               if(checked) {
                  Intrinsics.checkExpressionValueIsNotNull(view, "it");
                  ItemTouchViewHolder.onItemAction(holder, item, Type.LABEL, ActionType.REMOVE, view);
               }
               else {
                  Intrinsics.checkExpressionValueIsNotNull(view, "it");
                  ItemTouchViewHolder.onItemAction(holder, item, Type.LABEL, ActionType.ADD, view);
               }
               // The checkbox is inverted after onItemAction runs, so during that call it still
               // shows the state that chose ADD or REMOVE. R.id.checkbox is looked up in the
               // clicked view itself, so the listener must be set on a view that contains it.
               View view2 = view.findViewById(R.id.checkbox);
               Intrinsics.checkExpressionValueIsNotNull(view2, "it.findViewById<CheckBox>(R.id.checkbox)");
               ((CheckBox)view2).setChecked(!checked);
            }
            else {
               Intrinsics.checkExpressionValueIsNotNull(view, "it");
               ItemTouchViewHolder.onItemAction(holder, item, Type.LABEL, ActionType.CLICK, view);
            }
            break;
         default:
            throw null;
      }
   }

   public LabelToggleListener(int kind, Object obj, Object obj2) {
      this.kind = kind;
      this.obj = obj;
      this.obj2 = obj2;
   }
}
