/*
 * Declares an AndroidInjector for ItemsFragment. ItemsFragmentSubcomponentAlt declares a second
 * one for the same type.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.itemslistui.ItemsFragment;

public interface ItemsFragmentSubcomponent extends AndroidInjector<ItemsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ItemsFragment> {
    }
}
