package com.app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.di.ViewModelFactory;
import app.layout.LocalCacheManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * The activity every screen host extends. AppComponent sets the fields when the activity is created
 * (REApplication injects it); the fragments it hosts are injected through its androidInjector.
 */
public abstract class BaseActivity extends AppCompatActivity {
  public DispatchingAndroidInjector<Fragment> androidInjector;
  public ViewModelFactory viewModelFactory;
  public LocalCacheManager localCacheManager;

  /** The injector of this activity's fragments (dagger-android's HasSupportFragmentInjector role). */
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return androidInjector;
  }

  public LocalCacheManager getAppPreferences() {
    return localCacheManager;
  }

  public void loadBanner(AdView adView) {
    adView.loadAd(new AdRequest.Builder().build());
  }
}
