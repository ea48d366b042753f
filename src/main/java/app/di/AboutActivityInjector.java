package app.di;

import com.app.About.AboutActivity;

/**
 * Specializes w.b.a for AboutActivity; the nested Builder uses the same type argument.
 */
public interface AboutActivityInjector extends w.b.a<AboutActivity> {

    abstract class Builder extends w.b.a.a_2<AboutActivity> {
    }
}
