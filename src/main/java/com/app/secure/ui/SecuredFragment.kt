/*
 * Shows the secured items in a grid, loading them only after the storage permission check in
 * onResult reports mode 1. onCreateView builds the views and may show a one-time login-type
 * banner. onViewCreated gets a SecuredViewModel scoped to the activity and attaches the adapter;
 * both must exist before initData runs, since initData and the click handler use them. initData
 * observes the items and the selection state. The inner listener turns taps into either selection
 * changes or opening DetailPageActivity, then copies the selected set into the adapter's static
 * state.
 */
package com.app.secure.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.app.base.ui.PermissionFragment
import app.gallery.model.ViewHolderFactory
import app.ui.action.CheckSelectionListener as SelectionChecker
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.core.model.Type
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.LocalCacheManager
import app.layout.Orientation
import com.app.detail.DetailPageActivity
import com.app.detail.DetailPageFragment
import app.di.Injectable
import app.files.VideoAndImageFragment
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdManager
import app.label.secure.SecuredItem
import com.app.secure.viewmodel.SecuredViewModel
import com.google.android.material.card.MaterialCardView
import com.wind.anyhide.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_secured.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import unnamed.BannerDismissListener

class SecuredFragment : PermissionFragment(), Injectable {

    private lateinit var loader: ProgressBar
    /**
     * Assigned, along with the other banner views, only when the banner branch in onCreateView
     * runs; reading it otherwise throws, because it is lateinit.
     */
    lateinit var bannerLayout: MaterialCardView
    private lateinit var bannerTitle: TextView
    private lateinit var bannerSubTitle: TextView
    private lateinit var bannerIcon: ImageView
    private lateinit var bannerPositiveButton: Button
    private lateinit var bannerNegativeButton: Button

    /**
     * Matches the size of the latest list emitted by the items observer, and stays 0 until the
     * first emission.
     */
    var securedItemsSize = 0

    /**
     * Set only by the items observer. The adapter's rows come from that same emission, so the
     * click handler reads a list that has already been set.
     */
    private lateinit var secureItemsList: List<SecuredItem>

    @Inject
    lateinit var viewHolderFactory: ViewHolderFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var fireBaseAuthManager: FireBaseAuthManager

    private lateinit var securedViewModel: SecuredViewModel

    lateinit var sharedRecyclerView: RecyclerView
    private lateinit var containerEmptyLabelList: View

    private lateinit var parentView: View

    /**
     * Null until onViewCreated, so the items observer reaches it with a safe call.
     */
    private var securedItemsAdapter: SecuredItemsAdapter? = null
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    fun initData() {
        // Each resume runs this again: the observers of the last run go first, and all are bound
        // to this view, so they leave with it.
        securedViewModel.items.removeObservers(viewLifecycleOwner)
        securedViewModel.selectionState.removeObservers(viewLifecycleOwner)
        securedViewModel.items.observe(
            viewLifecycleOwner,
            Observer { it ->
                secureItemsList = it
                securedItemsSize = it.size

                loader.visibility = View.GONE
                securedItemsAdapter?.setItems(it)
                if (secureItemsList.isEmpty()) {
                    containerEmptyLabelList.visibility = View.VISIBLE
                } else {
                    containerEmptyLabelList.visibility = View.GONE
                }
            })

        securedViewModel.selectionState.observe(
            viewLifecycleOwner,
            Observer {
                // Selection mode is on for every state except UNSELECTED. The full notify then
                // rebinds every row so the changed static flag takes effect.
                SecuredItemsAdapter.setSelectionEnabled(it != SelectionState.UNSELECTED)
                securedItemsAdapter!!.notifyDataSetChanged()
            })


        // Handler() binds to the looper of the calling thread, here the main thread. The runnable
        // is posted to run 300 ms later.
        val handler = Handler()
        handler.postDelayed(DelayedRunnable(this, handler, 300), 300)


    }

    override fun onResume() {
        super.onResume()
        // The storage check repeats on every resume, so revoking the permission in settings is
        // caught when the user returns.
        askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun showPermissionStorageAlert(permissionCode: Int) {
        // The permission prompt replaces the whole main view until mode 1 reverses this in
        // onResult.
        storage_permission_container.visibility = View.VISIBLE
        secured_main_view.visibility = View.GONE

        // onResult passes 0, 2, 3 or 4. Mode 2 matches no branch, so the message and button keep
        // whatever text they already had.
        when (permissionCode) {
            0, 1, 3 -> {
                permission_message.text =
                    resources.getText(R.string.secured_read_permission_message)
            }
            4 -> {
                action_permission.text =
                    resources.getText(R.string.read_permission_app_settings)
                permission_message.text =
                    resources.getText(R.string.secured_read_permission_app_settings_message)
            }
        }

        // The listener is replaced on each call. Each press asks again with request code 25.
        action_permission.setOnClickListener {
            requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, 25
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        parentView = inflater.inflate(R.layout.fragment_secured, container, false)
        containerEmptyLabelList = parentView.findViewById(R.id.empty_playlist_container)

        sharedRecyclerView = parentView.findViewById(R.id.shared_recycler_view) as RecyclerView

        // Builds a grid layout manager with no orientation and the argument 4.
        sharedRecyclerView.layoutManager =
            layoutManagerFactory.createLayoutManager(LayoutType.GRID, Orientation.NONE, 4)
        loader = parentView.findViewById(R.id.loader) as ProgressBar
        // Stays visible until the first items emission hides it in initData.
        loader.visibility = View.VISIBLE

        // A stored login option of 2 or 3 counts as fingerprint or smart login. For example, a
        // stored 3 makes this true, so the banner is skipped.
        val isLoginWithFingerPrintOrSmart =
            LocalCacheManager.getInt(requireContext(), "loginOptionsPreferencesKey") == 2 ||
                    LocalCacheManager.getInt(requireContext(), "loginOptionsPreferencesKey") == 3

        // The banner shows only while the shown flag is unset and the login option is neither 2
        // nor 3.
        if (!LocalCacheManager.getBoolean(requireContext(), "is_lock_type_banner_shown") && !isLoginWithFingerPrintOrSmart) {
            bannerLayout = parentView.findViewById(R.id.banner_layout)
            bannerIcon = parentView.findViewById(R.id.banner_icon) as ImageView
            bannerTitle = parentView.findViewById(R.id.banner_title) as TextView
            bannerSubTitle = parentView.findViewById(R.id.banner_sub_title) as TextView
            bannerPositiveButton = parentView.findViewById(R.id.banner_btn_positive) as Button
            bannerNegativeButton = parentView.findViewById(R.id.banner_btn_negative) as Button

            bannerIcon.setImageResource(R.drawable.ic_lock_open)
            bannerTitle.text = "App Login Type"
            bannerSubTitle.text = "Login with smart pin or Fingerprint? setup now."

            // The two buttons share the same listener type, told apart by code 0 for the negative
            // button and 1 for the positive one, and both get this fragment.
            bannerNegativeButton.setOnClickListener(BannerDismissListener(0, this))
            bannerPositiveButton.setOnClickListener(BannerDismissListener(1, this))
            bannerLayout.visibility = View.VISIBLE
        }

        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping to the activity means fragments of the same activity share this instance, and it
        // outlives this fragment's view.
        securedViewModel = ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(SecuredViewModel::class.java)

        // One inner object acts as both the selection checker and the action listener for the
        // adapter.
        securedItemsAdapter = SecuredItemsAdapter(
            context!!,
            itemActionListener = OnClickListener()
        )
        sharedRecyclerView.adapter = securedItemsAdapter
    }

    override fun onResult(
        requestCode: Int,
        permissions: Array<String>,
        hasPermission: Boolean,
        permissionDeniedMode: Int
    ) {

        // Only mode 1 loads data. Any mode outside 0 to 4 leaves the screen unchanged.
        when (permissionDeniedMode) {
            1 -> {
                initData()
                storage_permission_container.visibility = View.GONE
                secured_main_view.visibility = View.VISIBLE
            }
            0, 2, 3, 4 -> {
                showPermissionStorageAlert(permissionDeniedMode)
            }
        }

    }


    private inner class OnClickListener : CheckSelectionListener, SelectionChecker {
        /**
         * Throws ClassCastException for anything that is not a SecuredItem. Items match by id
         * alone, so distinct objects with the same id count as selected.
         */
        override fun isItemSelected(any: Any): Boolean {
            val securedItem = any as SecuredItem
            return securedViewModel.selectedItems().firstOrNull {
                it.id == securedItem.id
            } != null
        }

        override fun onItemAction(
            item: SecuredItem?,
            type: Type,
            actionType: ActionType,
            view: View
        ) {

            // A null item ends the call before the selected set is copied to the adapter.
            if (item == null) return
            when (actionType) {
                ActionType.CLICK -> {
                    // While in SELECTED state, a tap adds to the selection instead of opening the
                    // item. A tap on an already selected item calls select again.
                    if (securedViewModel.selectionState.value == SelectionState.SELECTED) {
                        securedViewModel.select(item)
                    } else {
                        // The whole list is converted so the detail page can page through every
                        // item. The start position comes from indexOf, which compares by equals
                        // and gives -1 when nothing matches.
                        val items = arrayListOf<Item>()
                        secureItemsList.forEach {
                            items.add(SecuredItem.toItem(it))
                        }
                        val bundle = DetailPageFragment.createArgsForItems(
                            items, Type.SECURED_ITEM, null, secureItemsList.indexOf(item)
                        )

                        // The ad is requested before the detail activity starts.
                        interstitialAdManager.showAd()
                        val intent = Intent(activity, DetailPageActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
                ActionType.ADD -> {
                    securedViewModel.select(item)
                }
                ActionType.REMOVE -> {
                    securedViewModel.deselect(item)
                }
                ActionType.LONG_PRESS -> {
                    // The state changes before selecting, so the selectionState observer enables
                    // selection mode and later taps select instead of opening.
                    securedViewModel.selectionState.value = SelectionState.SELECTED
                    securedViewModel.select(item)
                    longPressTracker.logLongPress(
                        VideoAndImageFragment::class.java.simpleName, "", Bundle()
                    )
                }
                else -> {
                }
            }

            // Runs after every action on a non-null item, including unmatched types. The value may
            // be null if the view model has not set it yet.
            SecuredItemsAdapter.setSelectedItems(securedViewModel.selectedItemsData.value)
        }

    }


    /**
     * Back presses get no handling here.
     */
    override fun onBackPress() {

    }


}
