package app.di;

import com.app.detail.DetailPageActivity;

/**
 * Specializes w.b.a for DetailPageActivity; the nested Builder uses the same type argument.
 */
public interface DetailPageActivityInjector extends w.b.a<DetailPageActivity> {

    abstract class Builder extends w.b.a.a_2<DetailPageActivity> {
    }
}
