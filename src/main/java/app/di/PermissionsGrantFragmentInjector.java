/*
 * Declares the Dagger Android injector for PermissionsGrantFragment, with a nested abstract
 * Builder that creates it.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.app.login.PermissionsGrantFragment;

public interface PermissionsGrantFragmentInjector extends AndroidInjector<PermissionsGrantFragment> {

    abstract class Builder extends AndroidInjector.Builder<PermissionsGrantFragment> {

    }

}
