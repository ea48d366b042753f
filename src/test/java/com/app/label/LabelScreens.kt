package com.app.label

import android.Manifest
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.analytics.AppTracker
import app.analytics.FirebaseTracker
import app.analytics.LabelTracker
import app.analytics.LongPressTracker
import app.analytics.TabTracker
import app.analytics2.LabelAnalytics
import app.content.ContentRepository
import app.gallery.viewmodel.GalleryViewModel
import app.label.repository.LabelDataSource
import app.label.repository.LabelFactory
import app.label.repository.LabelItemRepository
import app.label.repository.LabelRepository
import app.label.usecase.AddLabelUseCase
import app.label.usecase.DeleteLabelsUseCase
import app.label.usecase.LabelSyncUseCase
import app.layout.LayoutManagerFactory
import app.layout.LocalCacheManager
import app.showcase.AppGuiderManager
import com.app.base.ui.BaseFragment
import com.app.detail.DetailPageFragment
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdManager
import com.app.itemslistui.ItemStateViewModel
import com.app.itemslistui.ItemsFragment
import com.app.label.database.AppDatabase
import com.app.label.viewmodel.LabelItemViewModel
import com.app.label.viewmodel.LabelViewModel
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.wind.anyhide.R
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Gives the label screens, as they attach, the members AppComponent gives them, over one
 * in-memory database.
 */
class LabelScreens {
    val app = RuntimeEnvironment.getApplication()
    val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    val cache = LocalCacheManager(app.getSharedPreferences("labels", 0), Gson())
    val labelRepository = LabelRepository(db.labelDao(), LabelFactory(LabelDataSource(db.labelDao(), cache)))
    val labelItemRepository = LabelItemRepository(db.labelItemDao())
    private val tracker = FirebaseTracker(FirebaseAnalytics.getInstance(app), MixpanelAPI.getInstance(app, "token", false))
    private val deleteLabelsUseCase = DeleteLabelsUseCase(labelRepository, labelItemRepository, cache)
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            LabelViewModel::class.java -> LabelViewModel(labelRepository, deleteLabelsUseCase,
                LabelSyncUseCase(labelRepository, labelItemRepository), cache)
            LabelItemViewModel::class.java -> LabelItemViewModel(labelItemRepository)
            ItemStateViewModel::class.java -> ItemStateViewModel()
            else -> GalleryViewModel(object : ContentRepository {})
        } as T
    }

    private fun inject(fragment: Fragment) {
        if (fragment !is BaseFragment) return
        fragment.tabTracker = TabTracker(tracker)
        fragment.longPressTracker = LongPressTracker(tracker)
        fragment.labelTracker = LabelTracker(tracker)
        fragment.labelAnalytics = LabelAnalytics(tracker)
        fragment.analyticsHolder = AppTracker(tracker)
        fragment.localCacheManager = cache
        fragment.appGuiderManager = AppGuiderManager(cache)
        val layouts = LayoutManagerFactory(app)
        val ads = InterstitialAdManager(PublisherInterstitialAd(app), cache)
        when (fragment) {
            is ItemsFragment -> {
                fragment.viewModelFactory = factory
                fragment.layoutManagerFactory = layouts
                fragment.interstitialAdManager = ads
                fragment.deleteLabelsUseCase = deleteLabelsUseCase
                fragment.addLabelUseCase = AddLabelUseCase(labelRepository, labelItemRepository, cache)
                fragment.fireBaseAuthManager = FireBaseAuthManager(FirebaseAuth.getInstance(), cache)
            }
            is LabelFragment -> {
                fragment.viewModelFactory = factory
                fragment.layoutManagerFactory = layouts
                fragment.interstitialAdManager = ads
                fragment.firebaseAuthManager = FireBaseAuthManager(FirebaseAuth.getInstance(), cache)
            }
            is DetailPageFragment -> {
                fragment.viewModelFactory = factory
                fragment.layoutManagerFactory = layouts
            }
        }
    }

    fun <A : FragmentActivity> launch(activityClass: Class<A>, extras: Bundle): ActivityController<A> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(activityClass, Intent(app, activityClass).putExtras(extras))
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = inject(f)
            }, true)
        return controller.setup()
    }

    /** Shows the fragment alone in a plain activity. */
    fun show(fragment: Fragment): FragmentActivity {
        val controller = launch(FragmentActivity::class.java, Bundle())
        controller.get().setTheme(R.style.AppTheme)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
