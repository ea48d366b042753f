/*
 * Declares the Dagger Android injector for ContentsFragment, with an abstract builder that creates
 * it.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.contents.ContentsFragment;

public interface ContentsFragmentInjector extends AndroidInjector<ContentsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ContentsFragment> { }
}
