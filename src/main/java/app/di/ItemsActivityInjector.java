package app.di;

import com.app.itemslistui.ItemsActivity;

/**
 * Specializes w.b.a for ItemsActivity; the nested Builder uses the same type argument.
 */
public interface ItemsActivityInjector extends w.b.a<ItemsActivity> {

    abstract class Builder extends w.b.a.a_2<ItemsActivity> {
    }
}
