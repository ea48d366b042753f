/*
 * Gives every screen one place to read its analytics trackers, its cache manager and its guide
 * manager. The twelve fields are public and this class assigns none of them, so each stays null
 * until it is set from outside. The accessors are plain aliases that return a field as it stands:
 * five names return the cache manager and five return the tab tracker.
 */
package com.app.base.ui;

import androidx.fragment.app.Fragment;

import app.analytics.AppTracker;
import app.analytics.EventTracker;
import app.analytics.LabelTracker;
import app.analytics.LongPressTracker;
import app.analytics.ScreenTracker;
import app.analytics.SearchTracker;
import app.analytics.ShareTracker;
import app.analytics.TabTracker;
import app.analytics2.LabelAnalytics;
import app.label.tracking.InAppTracker;
import app.layout.LocalCacheManager;
import app.showcase.AppGuiderManager;

/**
 * The fragment every screen extends. AppComponent sets the trackers, the cache manager and the guide
 * manager when the fragment attaches; the accessors below are the names the screens read them by.
 */
public abstract class BaseFragment extends Fragment {
  /**
   * Public and mutable, so any caller may read or replace them, and nothing here checks that they
   * were set.
   */
  public SearchTracker searchTracker;
  public TabTracker tabTracker;
  public InAppTracker inAppTracker;
  public LabelAnalytics labelAnalytics;
  public AppTracker analyticsHolder;
  public EventTracker eventTracker;
  public LongPressTracker longPressTracker;
  public LabelTracker labelTracker;
  public ShareTracker shareTracker;
  public LocalCacheManager localCacheManager;
  public AppGuiderManager appGuiderManager;
  public ScreenTracker screenTracker;

  /** Called by the host activity on a device back press. */
  public void onBackPress() {
  }

  public LocalCacheManager localCacheManager() {
    return localCacheManager;
  }

  public LocalCacheManager getPreferences() {
    return localCacheManager;
  }

  public LocalCacheManager getPrefs() {
    return localCacheManager;
  }

  public LocalCacheManager preferenceHelper() {
    return localCacheManager;
  }

  public LocalCacheManager getPreferenceStore() {
    return localCacheManager;
  }

  /**
   * Returns the EventTracker, not the TabTracker that the names below return.
   */
  public EventTracker getAnalyticsManager() {
    return eventTracker;
  }

  public TabTracker getTabTracker() {
    return tabTracker;
  }

  public TabTracker tabTracker() {
    return tabTracker;
  }

  public TabTracker pageTracker() {
    return tabTracker;
  }

  public TabTracker getPageLoadTracker() {
    return tabTracker;
  }

  /**
   * Another alias of the TabTracker.
   */
  public TabTracker getAnalytics() {
    return tabTracker;
  }

  public AppTracker analyticsHolder() {
    return analyticsHolder;
  }

  public AppGuiderManager getShowCaseManager() {
    return appGuiderManager;
  }
}
