/*
 * Hosts a three-page pager (Gallery, Music, Files) under a toolbar and ties those pages to
 * selection state held in activity-scoped view models. onCreateView sets up the toolbar and
 * onViewCreated builds the pages and tabs. Every onResume asks for storage write permission, and
 * only when onResult gets permissionDeniedMode 1 are the view models fetched, selection set to
 * SELECTED and the observers attached. Back presses clear any active selection, then move between
 * pages or leave the screen.
 */
package com.app.contents

import android.graphics.Typeface
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.app.base.ui.PermissionFragment
import app.layout.UIUtil
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.core.repository.dao.query.QueryFactory
import app.di.Injectable
import app.files.FilesFragment
import app.files.VideoAndImageFragment
import app.gallery.viewmodel.GalleryViewModel
import com.app.itemslistui.ItemStateViewModel
import com.app.label.util.LabelHelper
import app.music.MusicListFragment
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import javax.inject.Inject
import androidx.core.widget.TextViewCompat

class ContentsFragment : PermissionFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, because childFragmentManager is only usable once the fragment is attached. Its first
     * use is in onViewCreated.
     */
    private val adapter by lazy {
        ContentsViewPagerAdapter(childFragmentManager)
    }

    @Inject
    lateinit var queryFactory: QueryFactory

    @Inject
    lateinit var labelHelper: LabelHelper

    lateinit var galleryViewModel: GalleryViewModel

    lateinit var rootView: View
    lateinit var itemStateModel: ItemStateViewModel
    private lateinit var toolbar: Toolbar
    /**
     * Starts at 0, the Gallery page. onBackPress reads it to decide what Back does.
     */
    var viewPagerScrollPosition: Int = 0
    var actionMode: ActionMode? = null

    lateinit var hideButton: Button

    override fun onBackPress() {
        // itemStateModel is assigned only in onResult, so it is read here only while an action
        // mode exists.
        if (actionMode != null) {
            if (itemStateModel.selectionState.value == SelectionState.SELECTED) {
                itemStateModel.selectionState.value = SelectionState.UNSELECTED
            }
        }
        // Back handling follows the page order set in onViewCreated: from Music (1) it returns to
        // Gallery (0), and from Files (2) it returns to Gallery only when isBaseDir (at the root) is
        // set, otherwise FilesFragment handles the back press. Any other position leaves the
        // screen.
        when (viewPagerScrollPosition) {
            1 -> {
                val viewPager = requireView().findViewById<ContentsViewPager>(R.id.viewPager)
                viewPager.currentItem = 0
            }
            2 -> {
                val view = requireView().findViewById<ContentsViewPager>(R.id.viewPager)
                // Index 2 is the FilesFragment placed in the tab list in onViewCreated. Reordering
                // those entries breaks this cast.
                val filesFragment = adapter.instantiateItem(view, viewPagerScrollPosition) as FilesFragment
                if (filesFragment.isBaseDir) {
                    val viewPager = requireView().findViewById<ContentsViewPager>(R.id.viewPager)
                    viewPager.currentItem = 0
                } else {
                    filesFragment.onBackPress()
                }
            }
            else -> if (!findNavController().navigateUp()) requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The answer arrives in onResult. Because this runs on every resume, onResult can run many
        // times.
        requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Only ever holds an empty list here.
     */
    private var selectedItems: MutableList<Item> = mutableListOf()


    private inner class ActionModeCallbacks : ActionMode.Callback {
        override fun onCreateActionMode(
            mode: ActionMode?,
            menu: Menu
        ): Boolean {
            // Inflate a menu resource providing context menu items
            val inflater = mode?.menuInflater
            inflater?.inflate(R.menu.items_selection_menu, menu)
            return true
        }


        // Returning false means the menu built in onCreateActionMode is left as it is.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Only menu_cancel is handled. Any other item returns false and is left to the system.
            when (item?.itemId) {
                R.id.menu_cancel -> {
                    itemStateModel.selectionState.value = SelectionState.UNSELECTED
                    return true
                }
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Ending the mode by any route, including the back arrow, clears the selection. The
            // cancel item therefore and the system dismissal both end in UNSELECTED.
            itemStateModel.selectionState.value = SelectionState.UNSELECTED
        }
    }

    val actionModeCallbacks: ActionMode.Callback = ActionModeCallbacks()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_contents, container, false)
        hideButton = rootView.findViewById(R.id.hide_button)
        // The hide button starts dimmed at 30% opacity.
        hideButton.alpha = 0.3f
        toolbar = rootView.findViewById(R.id.toolbar)

        // Throws ClassCastException if the host is not an AppCompatActivity. The toolbar must be
        // set as the support action bar before the title and subtitle are applied to it.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.getSupportActionBar()?.setTitle("Select Contents")
        activity.getSupportActionBar()?.setSubtitle("Long press to select contents")


        UIUtil.setLightStatusBar(activity, true)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val analytics = getAnalytics()
        analytics.logPage(ContentsFragment::class.java.simpleName,Bundle())
        (activity as ContentsActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(false)
        // The order here sets the page indices that onBackPress and the tab labels below depend
        // on: Gallery 0, Music 1, Files 2.
        val tabs = listOf(
            ContentsTabEntry(ContentsTab.Gallery.toString(), VideoAndImageFragment()),
            ContentsTabEntry(ContentsTab.MUSIC.toString(), MusicListFragment()),
            ContentsTabEntry(ContentsTab.FILES.toString(), FilesFragment())
        )
        adapter.tabEntries = tabs.toTypedArray()
        adapter.notifyDataSetChanged()
        // With three pages, a limit of 3 keeps every page alive from any position. This is why
        // onBackPress can get the live FilesFragment at index 2.
        requireView().findViewById<ContentsViewPager>(R.id.viewPager).setOffscreenPageLimit(3)
        requireView().findViewById<ContentsViewPager>(R.id.viewPager)
            .addOnPageChangeListener(PageChangeListener(this))
        // The page listener is registered before the adapter is attached, so no page change goes
        // unobserved.
        requireView().findViewById<ContentsViewPager>(R.id.viewPager).adapter = adapter
        requireView().findViewById<TabLayout>(R.id.tabs).tabMode = TabLayout.MODE_FIXED
        requireView().findViewById<TabLayout>(R.id.tabs).tabGravity = TabLayout.GRAVITY_FILL
        // Creates one tab per adapter page, giving tabCount 3 for the loop below.
        requireView().findViewById<TabLayout>(R.id.tabs).setupWithViewPager(
            requireView().findViewById(R.id.viewPager)
        )
        for (i in (0 until requireView().findViewById<TabLayout>(R.id.tabs).tabCount)) {
            val tab = requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(i)

            if (tab != null) {
                val tabTextView = AppCompatTextView(context!!).apply {
                    gravity = Gravity.CENTER
                    TextViewCompat.setTextAppearance(this, R.style.TabTitleStyle)
                    setTypeface(typeface, Typeface.BOLD)
                    // The labels repeat the tab-list order. Index 0 gets the Gallery text, 1 Music
                    // and 2 Files.
                    when (i) {
                        0 -> text = ContentsTab.Gallery.toString()
                        1 -> text = ContentsTab.MUSIC.toString()
                        2 -> text = ContentsTab.FILES.toString()
                    }
                }
                tab.customView = tabTextView
            }
        }
        // Page 0 is shown first, so only the first tab's label is coloured white at start.
        UIUtil.setBoldTextColor(
            context!!
            , requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.customView, R.color.white
        )
        requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(
            TabSelectedListener(this)
        )
    }

    override fun onResult(
        requestCode: Int,
        permissions: Array<String>,
        hasPermission: Boolean,
        permissionDeniedMode: Int
    ) {
        // Any other mode skips all setup, leaving galleryViewModel and itemStateModel unassigned.
        if (permissionDeniedMode == 1) {
            // Scoping to the activity gives the same view model instances to every fragment of
            // that activity that uses the same factory.
            galleryViewModel =
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(GalleryViewModel::class.java)
            itemStateModel =
                ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(ItemStateViewModel::class.java)
            // Set before the observers attach. LiveData hands the latest value to an observer once
            // it is active, so ItemStateObserver receives SELECTED.
            itemStateModel.selectionState.value = SelectionState.SELECTED
            // Each resume runs this again, so the observers of the last run go first.
            itemStateModel.selectionState.removeObservers(this)
            itemStateModel.fetchState.removeObservers(this)
            itemStateModel.selectionState.observe(this, ItemStateObserver(this))
            itemStateModel.fetchState.observe(this, ContentsFetchObserver(this))
        }
    }


}
