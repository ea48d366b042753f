package app.di;

import dagger.android.AndroidInjector;
import com.app.detail.DetailPageActivity;

/**
 * Specializes AndroidInjector for DetailPageActivity; the nested Builder uses the same type argument.
 */
public interface DetailPageActivityInjector extends AndroidInjector<DetailPageActivity> {

    abstract class Builder extends AndroidInjector.Builder<DetailPageActivity> {
    }
}
