package app.main.home;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.app.home.HomeFragment;
import com.app.secure.viewmodel.SecuredViewModel;
import com.wind.anyhide.R;

import java.util.List;

import app.label.secure.SecuredItem;
import unnamed.ItemActionListener;

/**
 * Joins Home's selection sheet for hidden items to its actions: unhide (kind 0) and delete
 * (kind 1). Home creates the activity's SecuredViewModel before the sheet can show.
 */
public final class HomeItemsHolder {
   public final HomeFragment fragment;

   public HomeItemsHolder(HomeFragment fragment, View sheet) {
      this.fragment = fragment;
      sheet.findViewById(R.id.container_unhide).setOnClickListener(new ItemActionListener(0, this));
      sheet.findViewById(R.id.container_delete).setOnClickListener(new ItemActionListener(1, this));
   }

   public static SecuredViewModel viewModel(HomeFragment fragment) {
      return new ViewModelProvider(fragment.requireActivity()).get(SecuredViewModel.class);
   }

   public SecuredViewModel getViewModel() {
      return viewModel(fragment);
   }

   public List<SecuredItem> selectedItems() {
      return getViewModel().selectedItems();
   }
}
