package app.di;

import com.app.home.HomeActivity;

/**
 * Specializes w.b.a for HomeActivity; the nested Builder uses the same type argument.
 */
public interface HomeActivityInjector extends w.b.a<HomeActivity> {

    abstract class Builder extends w.b.a.a_2<HomeActivity> {
    }
}
