/*
 * A second AndroidInjector declaration for ItemsFragment, with the same shape as
 * ItemsFragmentSubcomponent.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.itemslistui.ItemsFragment;

public interface ItemsFragmentSubcomponentAlt extends AndroidInjector<ItemsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ItemsFragment> {
    }
}
