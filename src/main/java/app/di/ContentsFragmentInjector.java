package app.di;

import com.app.contents.ContentsFragment;

/**
 * Injector for ContentsFragment; the Builder adds no members.
 */
public interface ContentsFragmentInjector extends w.b.a<ContentsFragment> {

    abstract class Builder extends w.b.a.a_2<ContentsFragment> { }
}
