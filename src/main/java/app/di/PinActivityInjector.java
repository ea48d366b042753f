package app.di;

import com.app.login.PinActivity;

/**
 * Specializes w.b.a for PinActivity; the nested Builder uses the same type argument.
 */
public interface PinActivityInjector extends w.b.a<PinActivity> {

    abstract class Builder extends w.b.a.a_2<PinActivity> {
    }
}
