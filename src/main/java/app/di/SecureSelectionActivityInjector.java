package app.di;

import com.app.label.SecureSelectionActivity;

/**
 * Specializes w.b.a for SecureSelectionActivity; the nested Builder uses the same type argument.
 */
public interface SecureSelectionActivityInjector extends w.b.a<SecureSelectionActivity> {

    abstract class Builder extends w.b.a.a_2<SecureSelectionActivity> {
    }
}
