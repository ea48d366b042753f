package com.app.secure.ui

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.action.model.SecuredItemRepository
import app.analytics.FirebaseTracker
import app.analytics.LongPressTracker
import app.content.BrowseHost
import app.gallery.model.ViewHolderFactory
import app.label.secure.SecuredItem
import app.label.secure.SecuredItemDaoImpl
import app.layout.LayoutManagerFactory
import app.layout.LocalCacheManager
import app.showcase.AppGuiderManager
import com.app.core.model.SelectionState
import com.app.label.database.AppDatabase
import com.app.secure.viewmodel.SecuredViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.wind.anyhide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: the Secured page lists the signed-in user's hidden items; a long press selects; the banner. */
@RunWith(RobolectricTestRunner::class)
class SecuredFragmentTest {

    @Test
    fun listsTheUsersHiddenItemsAndLongPressSelects() {
        val app = BrowseHost.app
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "AppDb").allowMainThreadQueries().build()
        val dao = db.securedItemDao() as SecuredItemDaoImpl
        listOf("a" to "u1", "b" to "u1", "c" to "u2").forEachIndexed { i, (name, user) ->
            dao.insertionAdapter.insert(SecuredItem().also { it.id = i + 1; it.name = name; it.userId = user })
        }
        val cache = LocalCacheManager(PreferenceManager.getDefaultSharedPreferences(app), Gson())
        cache.putString("userId", "u1")
        val viewModel = SecuredViewModel(SecuredItemRepository(dao), cache)
        val fragment = SecuredFragment()
        val activity = BrowseHost.show(fragment) {
            viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(c: Class<T>) = viewModel as T
            }
            localCacheManager = cache
            viewHolderFactory = ViewHolderFactory()
            layoutManagerFactory = LayoutManagerFactory(app)
            appGuiderManager = AppGuiderManager(cache)
            longPressTracker = LongPressTracker(FirebaseTracker(FirebaseAnalytics.getInstance(app), MixpanelAPI.getInstance(app, "t", false)))
        }
        val grid = activity.findViewById<RecyclerView>(R.id.shared_recycler_view)
        BrowseHost.await(viewModel.items)
        assertEquals(2, grid.adapter!!.itemCount)

        grid.getChildAt(0).performLongClick()
        assertEquals(SelectionState.SELECTED, viewModel.selectionState.value)
        assertEquals(listOf("a"), viewModel.selectedItems().map { it.name })

        val banner = activity.findViewById<View>(R.id.banner_layout)
        assertEquals(View.VISIBLE, banner.visibility)
        activity.findViewById<View>(R.id.banner_btn_negative).performClick()
        assertEquals(View.GONE, banner.visibility)
        assertTrue(LocalCacheManager.getBoolean(app, "is_lock_type_banner_shown"))
    }
}
