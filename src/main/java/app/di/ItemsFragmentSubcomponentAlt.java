package app.di;

import com.app.itemslistui.ItemsFragment;

public interface ItemsFragmentSubcomponentAlt extends w.b.a<ItemsFragment> {

    /**
     * Same target type as ItemsFragmentSubcomponent; both declare a Builder for it.
     */
    abstract class Builder extends w.b.a.a_2<ItemsFragment> {
    }
}
