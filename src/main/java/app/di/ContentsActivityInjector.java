package app.di;

import dagger.android.AndroidInjector;
import com.app.contents.ContentsActivity;

/**
 * Specializes AndroidInjector for ContentsActivity; the nested Builder uses the same type argument.
 */
public interface ContentsActivityInjector extends AndroidInjector<ContentsActivity> {

    abstract class Builder extends AndroidInjector.Builder<ContentsActivity> {
    }
}
