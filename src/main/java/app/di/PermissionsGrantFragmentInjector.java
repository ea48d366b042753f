package app.di;

import com.app.login.PermissionsGrantFragment;

/**
 * Injector for PermissionsGrantFragment; its Builder declares nothing of its own.
 */
public interface PermissionsGrantFragmentInjector extends w.b.a<PermissionsGrantFragment> {

    abstract class Builder extends w.b.a.a_2<PermissionsGrantFragment> {

    }

}
