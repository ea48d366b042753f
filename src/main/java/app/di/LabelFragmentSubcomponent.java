/*
 * Declares the AndroidInjector for LabelFragment, with the abstract Builder that dagger.android
 * uses.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.label.LabelFragment;

public interface LabelFragmentSubcomponent extends AndroidInjector<LabelFragment> {

    abstract class Builder extends AndroidInjector.Builder<LabelFragment> {
    }
}
