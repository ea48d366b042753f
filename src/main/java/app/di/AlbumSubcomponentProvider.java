package app.di;

import javax.inject.Provider;
import app.di.AppComponent.ContentsActivitySubcomponentImpl;

public class AlbumSubcomponentProvider implements Provider {
    public final ContentsActivitySubcomponentImpl subcomponent;

    public AlbumSubcomponentProvider(ContentsActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Each call builds a new MusicListFragmentSubcomponentBuilder tied to the given
        // ContentsActivitySubcomponentImpl instance.
        return subcomponent.new MusicListFragmentSubcomponentBuilder(null);
    }
}
