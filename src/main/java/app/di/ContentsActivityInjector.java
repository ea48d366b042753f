package app.di;

import com.app.contents.ContentsActivity;

/**
 * Specializes w.b.a for ContentsActivity; the nested Builder uses the same type argument.
 */
public interface ContentsActivityInjector extends w.b.a<ContentsActivity> {

    abstract class Builder extends w.b.a.a_2<ContentsActivity> {
    }
}
