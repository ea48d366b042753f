package app.di;

import com.app.REApplication;

/**
 * The application's graph: AppComponent implements it, REApplication builds it and is injected by
 * it.
 */
public interface ApplicationComponent {
  void inject(REApplication application);

  interface Builder {
    Builder application(REApplication application);

    Builder appModule(AppModule appModule);

    ApplicationComponent build();
  }
}
