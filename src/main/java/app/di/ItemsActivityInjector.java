package app.di;

import dagger.android.AndroidInjector;
import com.app.itemslistui.ItemsActivity;

/**
 * Specializes AndroidInjector for ItemsActivity; the nested Builder uses the same type argument.
 */
public interface ItemsActivityInjector extends AndroidInjector<ItemsActivity> {

    abstract class Builder extends AndroidInjector.Builder<ItemsActivity> {
    }
}
