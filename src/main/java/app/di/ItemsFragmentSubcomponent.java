package app.di;

import com.app.itemslistui.ItemsFragment;

public interface ItemsFragmentSubcomponent extends w.b.a<ItemsFragment> {

    /**
     * ItemsFragmentSubcomponentAlt targets this same ItemsFragment type too.
     */
    abstract class Builder extends w.b.a.a_2<ItemsFragment> {
    }
}
