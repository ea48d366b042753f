/*
 * Sets up dependency injection and the night mode when the process starts. onCreate builds
 * AppComponent and injects this object, which fills the two injector fields that activityInjector
 * and serviceInjector return. It then registers lifecycle callbacks so each BaseActivity is
 * injected as it is created. Each Injectable fragment that activity hosts is injected before it
 * attaches.
 */
package com.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.base.BaseActivity;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.Injectable;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

/**
 * The application: builds AppComponent, which hands it the activity and service injectors, and
 * injects every app activity ({@link BaseActivity}) as it is created and every {@link Injectable}
 * fragment it hosts as it attaches (through that activity's injector).
 */
public class REApplication extends Application implements HasActivityInjector, HasServiceInjector {
  public DispatchingAndroidInjector<Activity> activityInjector;
  public DispatchingAndroidInjector<Service> serviceInjector;

  @Override
  public void onCreate() {
    super.onCreate();
    AppComponent component = (AppComponent) AppComponent.builder().application(this).appModule(new AppModule()).build();
    // Injection must come before the lifecycle callbacks are registered, because they read
    // activityInjector.
    component.inject(this);
    // The dark mode that Settings saved is applied again at each start.
    AppCompatDelegate.setDefaultNightMode(component.getLocalCacheManager().getBoolean("keyDarkMode", false)
        ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Only BaseActivity subclasses are injected. onActivityCreated is dispatched from the
        // activity's super.onCreate, so its fields are set before the activity's own code that
        // follows that call.
        if (activity instanceof BaseActivity) {
          activityInjector.inject(activity);
          ((BaseActivity) activity).getSupportFragmentManager()
              .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                // The callbacks are registered with recursive set to true, so nested child
                // fragments are injected too. Pre-attach runs before the fragment's onAttach.
                @Override
                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                  if (f instanceof Injectable) {
                    ((BaseActivity) activity).supportFragmentInjector().inject(f);
                  }
                }
              }, true);
        }
      }

      // The remaining callbacks are required by the interface and do nothing.
      @Override
      public void onActivityStarted(@NonNull Activity activity) {
      }

      @Override
      public void onActivityResumed(@NonNull Activity activity) {
      }

      @Override
      public void onActivityPaused(@NonNull Activity activity) {
      }

      @Override
      public void onActivityStopped(@NonNull Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(@NonNull Activity activity) {
      }
    });
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }

  @Override
  public AndroidInjector<Service> serviceInjector() {
    return serviceInjector;
  }
}
