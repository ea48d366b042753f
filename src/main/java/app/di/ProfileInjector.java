package app.di;

import dagger.android.AndroidInjector;
import app.label.LabelSelectionFragment;

/**
 * Specializes AndroidInjector for LabelSelectionFragment; the nested Builder uses the same type argument.
 */
public interface ProfileInjector extends AndroidInjector<LabelSelectionFragment> {

    abstract class Builder extends AndroidInjector.Builder<LabelSelectionFragment> {
    }
}
