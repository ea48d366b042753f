/*
 * Runs the home screen: a drawer with a navigation menu, a toolbar, and a two-page view pager with
 * position 0 for secured items and position 1 for labels, plus a floating button whose action
 * depends on the current page. Selection on either page goes through the selectionState LiveData
 * of its view model. SELECTED starts one shared ActionMode, shows an action bottom sheet and locks
 * swiping. UNSELECTED undoes all three, and DELETE opens a confirmation dialog. The view models
 * and observers exist only after onResult first reports permissionDeniedMode 1, following the
 * storage permission request in onResume. Handlers that read the view models rely on that having
 * happened. Inserts, deletions and label updates run on uiScope with the IO dispatcher, and
 * onDestroy cancels that scope's job.
 */
package com.app.home

import android.Manifest
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.app.base.ui.PermissionFragment
import com.app.core.model.SelectionState
import com.app.core.repository.dao.query.QueryFactory
import app.layout.AppLogger
import app.main.home.HomeItemsHolder
import app.layout.ImageUtil
import app.layout.UIUtil
import app.di.Injectable
import com.app.firebase.FireBaseAuthManager
import com.app.firebase.InterstitialAdListener
import com.app.firebase.InterstitialAdManager
import com.app.label.LabelFragment
import app.label.adapter.LabelWrapperListAdapter
import app.label.dialog.LabelBottomSheetDialog
import com.app.label.dialog.LabelCreationBottomSheetDialog
import com.app.label.dialog.LabelDeleteDialog
import com.app.label.model.Label
import com.app.label.model.LabelWrapper
import app.label.secure.SecuredItem
import app.label.usecase.AddLabelUseCase
import com.app.label.util.LabelHelper
import com.app.label.viewmodel.LabelItemViewModel
import com.app.label.viewmodel.LabelViewModel
import com.app.secure.ui.SecuredFragment
import com.app.secure.viewmodel.SecuredViewModel
import app.ui.toast.ToastHelper
import com.beautycoder.pflockscreen.security.PFSecurityManager
import com.beautycoder.pflockscreen.security.PFSecurityUtils
import com.beautycoder.pflockscreen.security.PFSecurityUtilsOld
import com.beautycoder.pflockscreen.viewmodels.PFPinCodeViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.wind.anyhide.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment implements these listener interfaces itself, so it passes `this` as the label sheet
 * listener, the navigation item listener and the app bar offset listener.
 */
class HomeFragment : PermissionFragment(), Injectable,
    LabelBottomSheetDialog.LabelBottomSheetListener,
    NavigationView.OnNavigationItemSelectedListener, AppBarLayout.OnOffsetChangedListener {

    /**
     * Index of the last page selected in the view pager: 0 is secured items and 1 is labels. It
     * starts at 0 to match setCurrentItem(0) in onViewCreated, and it decides both the floating
     * button action and the back press behaviour.
     */
    private var viewPagerScrollPosition = 0
    /**
     * One ActionMode is shared by both pages, and non-null means a selection is in progress. Both
     * SELECTED observers start a mode only while this is null, so a repeated SELECTED never stacks
     * a second mode.
     */
    private var actionMode: ActionMode? = null
    private lateinit var drawerLayout: CustomDrawerLayout
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    private lateinit var navigationView: NavigationView
    private lateinit var toolbar: Toolbar
    private lateinit var userName: TextView
    private lateinit var userImage: ImageView
    private lateinit var floatingButton: ExtendedFloatingActionButton
    /**
     * Reassigned on every createNewLabel call. The dialog listener refers to this field, so
     * dismiss always acts on the most recently created dialog.
     */
    private lateinit var labelCreationBottomSheetDialog: LabelCreationBottomSheetDialog
    private lateinit var appBar: AppBarLayout


    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var queryFactory: QueryFactory

    @Inject
    lateinit var addLabelUseCase: AddLabelUseCase

    @Inject
    lateinit var labelHelper: LabelHelper

    @Inject
    lateinit var fireBaseAuthManager: FireBaseAuthManager

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    lateinit var rootView: View
    private lateinit var actionBottomSheet: ConstraintLayout
    private lateinit var actionSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var actionBottomSheetLabels: ConstraintLayout
    private lateinit var actionSheetLabelsBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var labelWrapperListAdapter: LabelWrapperListAdapter

    private lateinit var labelViewModel: LabelViewModel
    private lateinit var securedViewModel: SecuredViewModel
    private lateinit var labelItemsViewModel: LabelItemViewModel
    /**
     * Rebuilt from each labels emission. It is handed to the label sheet, and its isSelected flags
     * are cleared after the sheet is applied or cancelled.
     */
    private var labelWrapperList: MutableList<LabelWrapper> = mutableListOf()
    /**
     * Holds the last non-empty list passed to onApply. The IO coroutine there reads this field
     * when it runs.
     */
    private var selectedWrapperList: List<LabelWrapper> = mutableListOf()
    private var selectedLabels: MutableList<Label> = mutableListOf()
    private var selectedSecuredItems: MutableList<SecuredItem> = mutableListOf()
    /**
     * Latest label list from the view model, used for the duplicate-name check in createNewLabel.
     * Before the first emission it is empty, so every name is accepted.
     */
    private var labelsList: List<Label>? = emptyList()


    private val viewModelJob = Job()
    /**
     * The scope runs on the main thread unless a launch names another dispatcher. Because every
     * launch is a child of viewModelJob, cancelling that job in onDestroy cancels all pending
     * work.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Lazy, so childFragmentManager is read only when onViewCreated first touches the adapter,
     * after the fragment is attached.
     */
    private val adapter: HomeViewPagerAdapter by lazy {
        HomeViewPagerAdapter(
            childFragmentManager
        )
    }

    /**
     * A selection is cleared first, but the method does not return there. The same press then also
     * runs the drawer, page or finish branch below. For example, with items selected on page 0 and
     * the drawer closed, one back press clears the selection and also finishes the activity.
     */
    override fun onBackPress() {
        if (actionMode != null) {
            if (securedViewModel.selectionState.value == SelectionState.SELECTED) {
                securedViewModel.selectionState.value = SelectionState.UNSELECTED
            }
            if (labelViewModel.selectionState.value == SelectionState.SELECTED) {
                labelViewModel.selectionState.value = SelectionState.UNSELECTED
            }
        }

        // Priority order: an open drawer is closed first. Otherwise the labels page (position 1)
        // returns to page 0. The activity finishes only from page 0.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (viewPagerScrollPosition > 0) {
            requireView().findViewById<HomeViewPager>(R.id.viewPager).setCurrentItem(0)
        } else {
            activity!!.finish()
        }
    }

    /**
     * Shows a non-cancelable creation dialog, so only its listener closes it. A name is a
     * duplicate when it matches an existing label case-insensitively after trimming. For example,
     * " Work " matches a stored "work" and the dialog shows an error instead of inserting.
     */
    private fun createNewLabel() {
        labelCreationBottomSheetDialog =
            LabelCreationBottomSheetDialog(context!!, R.style.BottomSheetDialogTheme, "", "APPLY")
        labelCreationBottomSheetDialog.setCancelable(false)
        labelCreationBottomSheetDialog.show()

        labelCreationBottomSheetDialog.listener = object :
            LabelCreationBottomSheetDialog.Listener {
            override fun onApply(bundle: Bundle) {
                // The bundle must contain "Name", because `!!` throws otherwise. Existing labels
                // with a null name never match.
                val newName = bundle.getString("Name")!!.toLowerCase().trim()
                val result =
                    labelsList?.firstOrNull { it.name?.toLowerCase()?.trim() == newName }
                if (result == null) {
                    val label = Label()
                    // The stored name is the raw bundle value, untrimmed and in its original case.
                    // Only the comparison above is normalised.
                    label.name = bundle.getString("Name")!!
                    label.userId = fireBaseAuthManager.userId

                    // The insert runs on IO and the dialog is dismissed without waiting for it.
                    // The new label reaches labelsList through the labels observer set up in
                    // onResult.
                    uiScope.launch(Dispatchers.IO) {
                        addLabelUseCase.insert(label)
                    }
                    labelCreationBottomSheetDialog.dismiss()
                } else {
                    // The error is posted to the UI thread and the dialog stays open, so the user
                    // can correct the name. The return leaves the listener without inserting
                    // anything.
                    activity!!.runOnUiThread {
                        labelCreationBottomSheetDialog.showError("'" + bundle.getString("Name") + "' " + this@HomeFragment.getString(R.string.already_label_exist_message))
                    }
                    return
                }
            }

            override fun onCancel() {
                labelCreationBottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Called when the label sheet is cancelled. It clears every wrapper's selection flag so the
     * next sheet opens with nothing checked.
     */
    override fun onCancel() {
        resetLabelWrapperList(labelWrapperList)
    }

    override fun onResume() {
        super.onResume()
        // The permission is requested on every resume. The answer arrives in onResult, which
        // builds the view models only the first time.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onDestroy() {
        // Cancelling the job before super stops pending IO work, such as label inserts and
        // deletions, from running on after the fragment is destroyed.
        viewModelJob.cancel()
        super.onDestroy()
    }

    private fun resetActionMode() {
        // finish() triggers onDestroyActionMode, which sets both selection states to UNSELECTED.
        // Setting the field to null afterwards lets the next SELECTED start a fresh mode.
        actionMode?.finish()
        actionMode = null
    }

    private fun resetLabelWrapperList(wrapperList: MutableList<LabelWrapper>) {
        wrapperList.forEach { it.isSelected = false }
    }

    private fun setSwipingBehaviour(isSwipeLocked: Boolean) {
        // Paging is locked while a selection is active and unlocked when it is cleared, so the
        // user cannot switch pages mid-selection.
        requireView().findViewById<HomeViewPager>(R.id.viewPager).setSwipeLocked(isSwipeLocked)
    }

    /**
     * One callback object serves both pages, because there is only one actionMode at a time.
     */
    private val actionModeCallbacks = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menu_cancel -> {
                    // Only the label state is set here. The label observer then finishes the mode,
                    // and onDestroyActionMode clears the secured state as well.
                    labelViewModel.selectionState.value = SelectionState.UNSELECTED
                    return true
                }
                else -> return false
            }
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.items_selection_menu, menu)

            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            labelViewModel.selectionState.value = SelectionState.UNSELECTED
            securedViewModel.selectionState.value = SelectionState.UNSELECTED
        }

        // Returning false means the menu inflated in onCreateActionMode is never refreshed
        // afterwards.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    }

    /**
     * Asks for confirmation before deleting. Confirming deletes the labels, then sets UNSELECTED,
     * which ends the action mode and hides the label action sheet. Cancelling only dismisses the
     * dialog and leaves the selection state as it is.
     */
    private fun deleteLabels(labels: List<Label>) {
        val labelDeleteDialog = LabelDeleteDialog(labels, requireContext())
        labelDeleteDialog.listener = object : LabelDeleteDialog.Listener {
            override fun onCancel(dialogDelete: LabelDeleteDialog) {
                dialogDelete.dismiss()
            }

            override fun onDelete(dialogDelete: LabelDeleteDialog) {
                labelViewModel.deleteLabels(labels)
                labelDeleteDialog.dismiss()
                labelViewModel.selectionState.value = SelectionState.UNSELECTED
            }

        }
        labelDeleteDialog.isCancelable = false
        labelDeleteDialog.show(activity!!.supportFragmentManager, "Dialog Delete Label")
    }

    /**
     * The whole body runs on IO and every item must have a non-null id. Steps in order: delete the
     * database rows, remove the items from labels, launch a label JSON refresh without awaiting
     * it, then delete the files. The last step switches to Main, because a LiveData value may only
     * be set on the main thread.
     */
    private fun deleteSecuredItems(decryptedItems: MutableList<SecuredItem>) = uiScope.launch(Dispatchers.IO) {
        val list = mutableListOf<Int>()
        decryptedItems.forEach { securedItem ->
            list.add(securedItem.id!!)
        }
        securedViewModel.deleteItemsByIds(list.toList())

        labelItemsViewModel.deleteItemsFromLabelsByIds(list.toList())

        uiScope.launch(Dispatchers.IO) {
            labelHelper.updateLabelsJson()
        }
        deleteFilesFromStorage(decryptedItems)

        withContext(Dispatchers.Main) {
            securedViewModel.selectionState.value = SelectionState.UNSELECTED
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means the app bar is fully expanded, so the button shows its text. Any
        // collapse shrinks it to the icon.
        if (verticalOffset == 0) {
            floatingButton.extend()
        } else {
            floatingButton.shrink()
        }
    }

    /**
     * Wires the views before the view models exist. The two bottom sheet click handlers read the
     * view models only when clicked. When the signed-in account differs from the cached one, the
     * cache is rewritten, a stored PIN is removed, and option 3 is reset to 1.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_drawer, container, false)
        actionBottomSheet = rootView.findViewById(R.id.secure_bottom_sheet)
        actionBottomSheetLabels = rootView.findViewById(R.id.action_bottom_sheet_labels)
        actionSheetLabelsBehavior = BottomSheetBehavior.from(actionBottomSheetLabels)
        actionSheetBehavior = BottomSheetBehavior.from(actionBottomSheet)
        HomeItemsHolder(this, actionBottomSheetLabels)
        // The current secured selection is copied into labelHelper before the sheet opens.
        // isFromLabel is false, so the sheet's static label list is not replaced.
        actionBottomSheetLabels.findViewById<View>(R.id.container_label_add).setOnClickListener {
            labelHelper.selectedItems = securedViewModel.selectedItems()
            showLabelBottomSheet(labelWrapperList, false)
        }
        actionBottomSheet.findViewById<View>(R.id.container_delete_label).setOnClickListener {
            // This does not delete anything directly. Setting DELETE makes the label observer open
            // the confirmation dialog in deleteLabels.
            labelViewModel.selectionState.value = SelectionState.DELETE
        }

        UIUtil.setLightStatusBar(activity!!, true)
        // The cache is updated first, so this block runs only once per account change.
        // profileImage must be non-null here, because `!!` throws otherwise.
        if (fireBaseAuthManager.userId != localCacheManager().getString("userId", "")) {
            localCacheManager().putString("userId", fireBaseAuthManager.userId)
            localCacheManager().putString("userEmail", fireBaseAuthManager.userEmail)
            localCacheManager().putString("userProfileImage", fireBaseAuthManager.profileImage!!)

            // API 23 (M) and above uses PFSecurityUtils, and older devices use PFSecurityUtilsOld.
            // Either one is used only for the alias check below.
            val securityUtils = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PFSecurityUtils.getInstance()
            } else {
                PFSecurityUtilsOld.getInstance()
            }
            PFSecurityManager.getInstance().pinCodeHelper

            // A PIN stored for the previous account is removed
            if (securityUtils.isKeystoreContainAlias("fp_pin_lock_screen_key_store")) {
                PFPinCodeViewModel().delete()
                ToastHelper.show(context!!, getString(R.string.login_with_different_email_msg))
            }
            // A stored option of 3 is replaced by 1 for the new account, and the same toast is
            // shown.
            if (localCacheManager().getInt("loginOptionsPreferencesKey") == 3) {
                localCacheManager().putInt("loginOptionsPreferencesKey", 1)
                ToastHelper.show(context!!, getString(R.string.login_with_different_email_msg))
            }
        }

        // The ad is requested once when the view is created. Each floating button click later
        // calls showAd.
        interstitialAdManager.interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAdManager.interstitialAd.adListener = InterstitialAdListener(interstitialAdManager)

        toolbar = rootView.findViewById(R.id.toolbar)
        (activity as HomeActivity).setSupportActionBar(toolbar)
        (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))

        drawerLayout = rootView.findViewById<View>(R.id.drawer_layout) as CustomDrawerLayout
        appBar = rootView.findViewById(R.id.appBarLayout)
        navigationView = rootView.findViewById(R.id.navigationView)
        actionBarDrawerToggle = ActionBarDrawerToggle(
            activity,
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The drawer listener is added before syncState, so the toggle indicator matches the
        // drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        floatingButton = rootView.findViewById(R.id.floating_button)
        // Position 0 opens the contents screen and position 1 opens label creation. The ad is
        // shown after either action.
        floatingButton.setOnClickListener {
            when (viewPagerScrollPosition) {
                0 -> {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.contentsActivity, null)
                }
                1 -> {
                    createNewLabel()
                }
            }
            interstitialAdManager.showAd()
        }
        // Name and image come from the first header view. When the profile image is null or empty,
        // the layout's default background stays in place.
        userName = navigationView.getHeaderView(0).findViewById(R.id.user_name)
        userName.text = fireBaseAuthManager.userEmail
        userImage = navigationView.getHeaderView(0).findViewById(R.id.user_image)
        val userProfileImage = fireBaseAuthManager.profileImage
        if (!userProfileImage.isNullOrEmpty()) {
            userImage.background = null
            ImageUtil.loadImage(
                context!!,
                userProfileImage.toString(),
                userImage,
                R.drawable.ic_person,
                70
            )
        }
        navigationView.setNavigationItemSelectedListener(this)
        appBar.addOnOffsetChangedListener(this)
        return rootView
    }

    /**
     * When isFromLabel is true, labels.value must already be non-null and is set as the sheet's
     * static label list. The fragment is passed as the listener, so onApply and onCancel come back
     * to this class.
     */
    private fun showLabelBottomSheet(list: List<LabelWrapper>, isFromLabel: Boolean) {
        if (isFromLabel) {
            val labelList = labelViewModel.labels.value!!
            LabelBottomSheetDialog.setListOfLabel(labelList)
        }
        val labelBottomSheetDialog = LabelBottomSheetDialog(
            context!!,
            R.style.BottomSheetDialogTheme,
            this,
            isFromLabel,
            this.analyticsHolder()
        )
        labelBottomSheetDialog.setLabelWrapperList(list)
        labelBottomSheetDialog.setCancelable(false)
        labelBottomSheetDialog.show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as HomeActivity).showHomeAd()

        // This order fixes the page positions used elsewhere: 0 is secured items and 1 is tags.
        // The tab texts in the loop below follow the same indices.
        val pagesList = listOf(
            HomePage(
                PageType.Secured.toString(), SecuredFragment()
            ),
            HomePage(
                PageType.Tags.toString(),
                LabelFragment()
            )
        )
        // Pages are assigned and refreshed before the adapter is attached to the pager below.
        adapter.pages = pagesList.toTypedArray()
        adapter.refresh()
        requireView().findViewById<HomeViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Stores the position and swaps the floating button's icon and text for the new
                // page. show() brings the button back in case a selection had hidden it.
                override fun onPageSelected(position: Int) {
                    viewPagerScrollPosition = position
                    if (viewPagerScrollPosition == 0) {
                        floatingButton.setIconResource(R.drawable.ic_add)
                        floatingButton.setText(R.string.action_new_entry)
                    } else {
                        floatingButton.setIconResource(R.drawable.ic_tag)
                        floatingButton.setText(R.string.action_new_label)
                    }
                    floatingButton.show()
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // The adapter is attached after the page listener is added, then page 0 is selected to
        // match the initial viewPagerScrollPosition.
        requireView().findViewById<HomeViewPager>(R.id.viewPager).setAdapter(adapter)
        requireView().findViewById<HomeViewPager>(R.id.viewPager).setCurrentItem(0)

        val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
        tabs.setTabMode(TabLayout.MODE_FIXED)
        tabs.setTabGravity(TabLayout.GRAVITY_FILL)
        tabs.setupWithViewPager(requireView().findViewById<HomeViewPager>(R.id.viewPager))
        val tabCount = tabs.tabCount
        for (i in 0 until tabCount) {
            val tab = tabs.getTabAt(i)
            if (tab?.customView is AppCompatTextView) {
                (tab.customView as AppCompatTextView).setTypeface(
                    (tab.customView as AppCompatTextView).typeface,
                    Typeface.BOLD
                )
            }
            // Each tab gets a new centered, bold text view styled by TabTitleStyle. Index 0 is
            // labelled Secured and index 1 Tags, matching pagesList.
            tab?.customView = AppCompatTextView(context!!).also {
                it.gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(
                    it,
                    R.style.TabTitleStyle
                )
                it.setTypeface(
                    it.typeface,
                    Typeface.BOLD
                )
                if (i == 0) {
                    it.text = PageType.Secured.toString()
                } else if (i == 1) {
                    it.text = PageType.Tags.toString()
                }
            }
        }
        // Tab 0 starts selected, so its label gets the selected white style up front. The listener
        // below only reacts to later changes.
        UIUtil.setBoldTextColor(
            context!!, tabs.getTabAt(
                0
            )?.customView, R.color.white
        )

        // A selected tab's label becomes white and bold, and an unselected one becomes lightWhite
        // and regular. Selecting a tab also shows the floating button again.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    UIUtil.setBoldTextColor(
                        context!!, tab.customView,
                        R.color.white
                    )
                }
                floatingButton.show()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    UIUtil.setRegularTextColor(
                        context!!, tab.customView,
                        R.color.lightWhite
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * About and settings navigate directly, while logout asks for confirmation first. The drawer
     * closes after any item, and returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawer_about -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.aboutActivity, null)
            }
            R.id.drawer_logout -> {
                val alertDialog = AlertDialog.Builder(context!!)
                    .setTitle(getString(R.string.logout_user_title))
                    .setMessage(getString(R.string.logout_user_subtitle))
                    .setCancelable(true)
                    .setPositiveButton("YES", LogoutListener(this))
                    .setNegativeButton("NO", NoOpClickListener.instance)
                    .create()
                alertDialog.show()
            }
            R.id.drawer_settings -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.settingsActivity, null)
            }
        }
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Runs on IO from deleteSecuredItems, and each item's path must be non-null. A thumbnail is
     * deleted only if it exists. The count includes only source files whose delete succeeded, so
     * if three items are passed and one file is already gone, 2 is logged.
     */
    private fun deleteFilesFromStorage(decryptedItems: MutableList<SecuredItem>) {
        var count = 0
        decryptedItems.forEach { securedItem ->
            val path = securedItem.path!!
            val source = File(path)
            val sourceThumbnail = File(securedItem.thumbnailLocalPath)
            if (sourceThumbnail.exists()) {
                sourceThumbnail.delete()
            }
            if (source.delete()) {
                ++count
            }
        }
        AppLogger.logInfo("Items Deleted From Storage", count.toString())
    }

    /**
     * The view models and observers are set up once, when permissionDeniedMode is first 1. Until then the lateinit
     * view model fields are unset, and the floating button keeps its layout visibility.
     */
    override fun onResult(
        requestCode: Int,
        permissions: Array<String>,
        hasPermission: Boolean,
        permissionDeniedMode: Int
    ) {

        // The isInitialized check makes this block run once. Later results do nothing, so
        // observers are never registered twice.
        if (permissionDeniedMode == 1 && !::labelViewModel.isInitialized) {
            floatingButton.setVisibility(View.VISIBLE)
            // The view models come from the activity's ViewModelProvider, so they are scoped to
            // the activity and outlive this fragment's view.
            labelViewModel =
                ViewModelProviders.of(
                    activity!!, viewModelFactory
                ).get(LabelViewModel::class.java)

            securedViewModel =
                ViewModelProviders.of(
                    activity!!, viewModelFactory
                ).get(SecuredViewModel::class.java)

            labelItemsViewModel =
                ViewModelProviders.of(
                    activity!!, viewModelFactory
                ).get(LabelItemViewModel::class.java)


            // Observed with the fragment as lifecycle owner. DELETE passes a callback that the
            // dialog invokes to delete the decrypted items.
            securedViewModel.selectionState.observe(this, Observer {
                when (it) {
                    SelectionState.UNSELECTED -> {
                        resetActionMode()
                        securedViewModel.unSelectAllItems()
                        actionBottomSheetLabels.visibility = View.INVISIBLE
                        floatingButton.show()
                        setSwipingBehaviour(false)
                    }
                    SelectionState.SELECTED -> {
                        if (actionMode == null) {
                            actionMode = activity!!.startActionMode(actionModeCallbacks)
                            actionBottomSheetLabels.visibility = View.VISIBLE
                            floatingButton.hide()
                            setSwipingBehaviour(true)
                        }
                    }
                    SelectionState.DELETE -> {
                        DeleteItemsDialog.delete(
                            securedViewModel.toDeleteSecuredItems,
                            activity!!, true,
                            securedViewModel, requireContext()
                        ) {
                            deleteSecuredItems(securedViewModel.getDecryptedItems())
                        }
                    }
                    else -> {
                    }
                }
            })

            // Every emission clears isSelected on each item, so a refreshed list always arrives
            // unselected.
            securedViewModel.securedItems.observe(this, Observer {
                it.forEach { item ->
                    item.isSelected = false
                }
            })

            // Observed with the activity as lifecycle owner, so this observer stays active as long
            // as the activity does, unlike the fragment-owned observers here.
            labelViewModel.selectionState.observe(activity!!, Observer {
                when (it) {
                    SelectionState.UNSELECTED -> {
                        resetActionMode()
                        labelViewModel.unSelectAllLabels()
                        actionBottomSheet.visibility = View.INVISIBLE
                        floatingButton.show()
                        setSwipingBehaviour(false)
                    }
                    SelectionState.SELECTED -> {
                        if (actionMode == null) {
                            actionMode = activity!!.startActionMode(actionModeCallbacks)
                            actionBottomSheet.visibility = View.VISIBLE
                            floatingButton.hide()
                            setSwipingBehaviour(true)
                        }
                    }
                    SelectionState.DELETE -> {
                        deleteLabels(labelViewModel.selectedLabels)
                    }
                    else -> {
                    }
                }
            })

            // Each emission rebuilds the wrapper list used by the label sheet. An empty list hides
            // the add-label action sheet entirely with GONE.
            labelViewModel.labels.observe(this, Observer {
                labelWrapperList = labelHelper.toLabelWrappers(it)
                labelsList = it
                if (labelsList!!.isEmpty()) actionBottomSheetLabels.visibility = View.GONE
            })

            labelViewModel.labelStatus.observe(this, Observer {
                // A status of -1L shows the "same entry already exists" toast. Any other value is
                // ignored.
                if (it == -1L) {
                    ToastHelper.showShort(
                        context!!,
                        this.getString(R.string.entry_with_the_same_already_exist)
                    )
                }
            })
        }
    }

    /**
     * An empty list is ignored. The label update runs off the main thread, and the wrapper flags
     * are cleared once it has read them.
     */
    override fun onApply(updatedList: List<LabelWrapper>, isFromLabels: Boolean) {
        if (updatedList.isEmpty()) return
        selectedWrapperList = updatedList

        uiScope.launch(Dispatchers.IO) {
            // The coroutine reads the field when it runs, not the argument. It then clears the
            // flags on the full labelWrapperList, not only on updatedList.
            labelHelper.updateLabels(selectedWrapperList)
            resetLabelWrapperList(labelWrapperList)
        }
    }
}
