package app.di;

import dagger.android.AndroidInjector;
import app.job.JobFragment;

/**
 * Specializes AndroidInjector for JobFragment; the nested Builder uses the same type argument.
 */
public interface JobInjector extends AndroidInjector<JobFragment> {

    abstract class Builder extends AndroidInjector.Builder<JobFragment> {
    }
}
