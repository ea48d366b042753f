/*
 * Shows a browser for shared storage files with three filters (the storage root, Downloads and
 * Documents), lets the user enter folders, and lets them pick files into a selection kept in an
 * activity-scoped ItemStateViewModel. Nothing is listed until the permission result passes mode 1
 * to onResult; that call wires the view model, the back button and the first listing. Navigation
 * always runs loadDirectory, which fills directoryFiles and the breadcrumb label, and then
 * refreshList, which turns those files into Items and feeds them to a new paged adapter. Clicks on
 * rows come back through OnClickListener, which either changes the selection or descends into a
 * folder.
 */
package app.files

import android.Manifest
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.wind.anyhide.R.id.action_permission
import com.wind.anyhide.R.id.files_mainView
import com.wind.anyhide.R.id.no_content_icon
import com.wind.anyhide.R.id.no_content_subtitle
import com.wind.anyhide.R.id.no_content_title
import com.wind.anyhide.R.id.permission_message
import com.wind.anyhide.R.id.storage_permission_container
import com.app.base.ui.PermissionFragment
import app.gallery.model.ViewHolderFactory
import app.ui.paging.ItemPagedAdapter
import com.app.core.model.ActionType
import com.app.core.model.Item
import com.app.core.model.SelectionState
import com.app.core.model.Type
import com.app.core.repository.dao.query.QueryFactory
import app.layout.DateUtil
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.Orientation
import app.core.viewholder.BaseViewHolder
import app.core.viewholder.ItemAdapterCallbacks
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener
import app.di.Injectable
import app.explorer.FileNameComparator
import com.app.firebase.InterstitialAdManager
import com.app.itemslistui.ItemStateViewModel
import com.app.ui.paging.ItemDataSourceProvider
import com.google.android.material.button.MaterialButton
import com.wind.anyhide.R
import java.io.File
import java.util.Collections
import javax.inject.Inject
import unnamed.FileFilterListener

class FilesFragment : PermissionFragment(), Injectable, ItemAdapterCallbacks {

    private lateinit var filesFilterButtonsContainer: CardView

    //sd card
    private lateinit var sdCardTextView: TextView
    private lateinit var sdCardIcon: ImageView

    //download
    private lateinit var downloadsTextView: TextView
    private lateinit var downloadsIcon: ImageView

    //document
    private lateinit var documentsTextView: TextView
    private lateinit var documentsIcon: ImageView

    /**
     * Root folder of the active filter. Back navigation stops here, and the breadcrumb shows the
     * path relative to it, so it must be set before loadDirectory runs.
     */
    private var baseDir: File? = null
    private lateinit var folderParentName: TextView

    /**
     * Filter that is highlighted and listed. It picks the root folder, the breadcrumb prefix and
     * the empty-state texts.
     */
    @JvmField var selectedFilterType = Type.SD_CARD_FILES

    /**
     * Holds only the most recently created view holder; every holder shares the same
     * actionListener.
     */
    private var baseViewHolder : BaseViewHolder? = null
    private lateinit var itemPagedListAdapter: ItemPagedAdapter
    private val actionListener = OnClickListener()
    private lateinit var backButton: ImageView
    /**
     * Lazily created id-to-view map used by findCachedView; it is emptied in onDestroyView so
     * views from a destroyed hierarchy are not handed back.
     */
    private var viewCache: HashMap<Int, View?> ?= null

    @Inject
    lateinit var viewHolderFactory: ViewHolderFactory

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    @Inject
    lateinit var queryFactory: QueryFactory

    private lateinit var recyclerView: RecyclerView

    private lateinit var rootView: View
    private lateinit var noItemFound: View
    /**
     * When true, the next onResume skips the permission check; every onResume sets it back to
     * false.
     */
    private var isFromNextActivity: Boolean = false
    /**
     * Folder whose contents are on screen; the back button moves from here to its parent.
     */
    private var currentShownDir: File? = null
    lateinit var itemStateViewModel: ItemStateViewModel
    // 1 = folders only, 3 = files only, any other value shows both
    private var showContentOption = 2
    /**
     * Output of loadDirectory and input of refreshList: sorted folders first, then sorted files,
     * after hidden and excluded names are dropped.
     */
    private val directoryFiles = ArrayList<File>(5)
    /**
     * Live paged list of the folder on screen; kept so its observer can be removed when another
     * folder is shown.
     */
    private var pagedItems: LiveData<PagedList<Item>>? = null
    /**
     * True while the filter's root folder is shown. onResult uses it to decide between reloading
     * the root and reloading the current folder.
     */
    var isBaseDir: Boolean = true

    /**
     * Rebuilds the list from directoryFiles. A fresh adapter is attached on every call, so
     * loadDirectory must have run first or the old contents are shown again.
     */
    private fun refreshList() {
        recyclerView.removeAllViews()
        // A new adapter drops the rows of the previous folder before the new paged list arrives.
        itemPagedListAdapter = ItemPagedAdapter(Type.TYPE_FILES, this)
        recyclerView.adapter = itemPagedListAdapter

        // An empty folder, or one whose listing failed, shows the no-content panel with an icon
        // and texts that match the active filter.
        if (directoryFiles.isEmpty()) {
            when (selectedFilterType) {
                Type.SD_CARD_FILES -> {
                    (findCachedView(no_content_icon) as ImageView)
                        .setImageResource(R.drawable.ic_sdcard)
                    (findCachedView(no_content_title) as TextView).text = getString(R.string.no_content_found_msg)
                    (findCachedView(no_content_subtitle) as TextView).text = getString(R.string.no_content_found_detail)
                }
                Type.DOWNLOADS_FILES -> {
                    (findCachedView(no_content_icon) as ImageView)
                        .setImageResource(R.drawable.ic_download)
                    (findCachedView(no_content_title) as TextView).text = getString(R.string.no_downloads_msg)
                    (findCachedView(no_content_subtitle) as TextView).text = getString(R.string.no_downloads_detail)
                }
                Type.DOCUMENTS_FILES -> {
                    (findCachedView(no_content_icon) as ImageView)
                        .setImageResource(R.drawable.ic_documents)
                    (findCachedView(no_content_title) as TextView).text = getString(R.string.no_document_msg)
                    (findCachedView(no_content_subtitle) as TextView).text = getString(R.string.no_document_detail)
                }
                else -> {}
            }
            // Only this path shows the panel; the non-empty path below hides it again.
            noItemFound.visibility = View.VISIBLE
        } else {
            val itemDataSourceProvider = ItemDataSourceProvider()
            val itemEntity = ArrayList<Item>()
            // Each file becomes an Item. Its type comes from the folder check and the MIME type
            // guessed from the file extension, and media files get their MediaStore id and content
            // uri.
            directoryFiles.forEach { file ->
                var type: Int
                var id: Int
                var duration: Long = 0
                // Starts as the file path and is replaced by a content uri only for image, video
                // and audio files that have a MediaStore row.
                var path = file.absolutePath
                when {
                    file.isDirectory -> {
                        // 11 = directory
                        type = 11
                        id = 0
                    }
                    else -> {
                        val ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                        if (mimeType != null) {
                            when {
                                // Checked in the order image, video, audio; the first match wins,
                                // and only video and audio files have their duration read.
                                mimeType.contains("image") -> {
                                    type = 0
                                    val contentUriAndId = getContentUriAndId(file.path)
                                    // With no MediaStore row, getContentUriAndId returns (0,
                                    // null), so the item keeps the plain file path and gets id 0.
                                    path = contentUriAndId.second?.toString() ?: path
                                    id = contentUriAndId.first
                                }
                                mimeType.contains("video") -> {
                                    type = 1
                                    duration = getMediaDuration(file)
                                    val contentUriAndId = getContentUriAndId(file.path)
                                    path = contentUriAndId.second?.toString() ?: path
                                    id = contentUriAndId.first
                                }
                                mimeType.contains("audio") -> {
                                    type = 2
                                    duration = getMediaDuration(file)
                                    val contentUriAndId = getContentUriAndId(file.path)
                                    path = contentUriAndId.second?.toString() ?: path
                                    id = contentUriAndId.first
                                }
                                else -> {
                                    // Other known MIME types keep the file path but still take the
                                    // MediaStore id when a row exists.
                                    type = 12
                                    id = getContentUriAndId(file.path).first
                                }
                            }
                        } else {
                            // With no MIME type for the extension, no MediaStore lookup is made
                            // and the id stays 0.
                            type = 12
                            id = 0
                        }
                    }
                }

                // The same trimmed name fills two Item fields; the duration in milliseconds is
                // formatted for display, and it stays 0 for anything that is not video or audio.
                val name = DateUtil.trimAfterDot(file.name)
                itemEntity.add(
                   Item(
                       id,
                       name,
                       DateUtil.trimAfterDot(file.name),
                       null,
                       false,
                       null,
                       DateUtil.formatDuration(duration),
                       type,
                       12,
                       null,
                       "",
                       path,
                       path,
                       path,
                       null,
                       null,
                       "",
                       0,
                       0,
                       MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()),
                       false
                   )
                )
            }
            // The very large page and prefetch sizes let any folder with at most 10000 entries fit
            // in a single page, so the list loads in one go and placeholders are off.
            val pageSize = 10000
            val prefetchDistance = 10000
            val config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setPrefetchDistance(prefetchDistance)
                .setEnablePlaceholders(false).build()
            // The last folder's list is let go, and this one is bound to the view.
            pagedItems?.removeObservers(viewLifecycleOwner)
            pagedItems = LivePagedListBuilder(itemDataSourceProvider.ItemListDataSourceFactory(itemEntity), config)
                .build()
            // Each new PagedList from the builder is handed to the adapter created at the top of
            // this call.
            pagedItems!!.observe(viewLifecycleOwner, Observer<PagedList<Item>> { itemPagedListAdapter.submitList(it) })
            noItemFound.visibility = View.GONE
        }
    }

    /**
     * Looks up the MediaStore id and content uri of a file path.
     */
    fun getContentUriAndId(path: String): Pair<Int, Uri?> {
        // Queries the external Files collection for the row whose DATA column equals the given
        // path exactly. The first match gives the id, and the uri is that id appended to the
        // collection uri. With no match or a null cursor the result is (0, null). context!! throws
        // if the fragment is detached.
        val filesUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns._ID
        )
        val cursor = context!!.contentResolver.query(
            filesUri,
            projection,
            MediaStore.Files.FileColumns.DATA + "=? ",
            arrayOf(path),
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
            // The cursor is closed on both the found and the not-found return paths.
            cursor.close()
            return Pair(id,Uri.withAppendedPath(filesUri, "" + id))
        }
        cursor?.close()
        return Pair(0, null)
    }

    /**
     * Every row gets the same files-type holder whatever itemType is, and all holders report
     * actions to the shared actionListener.
     */
    override fun createViewHolder(itemType: Int): BaseViewHolder {
        baseViewHolder = viewHolderFactory.create(Type.TYPE_FILES, context!!, actionListener)
        return baseViewHolder!!
    }

    /**
     * The current selection is passed with each bind so the holder can show its checked state; it
     * is read from the view model at bind time.
     */
    override fun onBind(holder: BaseViewHolder, item: Item?, position: Int) {
        holder.onBind(
            item,
            position,
            itemStateViewModel.selectedItemsLiveData().value
        )
    }

    /**
     * helper find view by id and store in local cache for future use.
     *
     * @param id view id
     * @return cached view based on id
     */
    private fun findCachedView(id: Int): View? {
        // A null lookup result is stored as null and looked up again on the next call, because
        // only non-null cached views return early.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (null != view) return view
        // Before onCreateView has returned, or after the view is gone, this returns null without
        // caching anything.
        val fragmentView = this.view ?: return null
        view = fragmentView.findViewById(id)
        viewCache!![id] = view
        return view
    }

    /**
     * Hides the file list and shows the permission panel. Modes 1 and 3 and mode 4 get different
     * message texts, mode 4 also gets a different button label, and any other mode keeps the
     * layout's default texts. In every mode the button requests storage permission again.
     */
    private fun showPermissionPanel(permissionDeniedMode:Int) {
        val filesMainView = findCachedView(files_mainView) as ConstraintLayout
        filesMainView.visibility = View.GONE
        val storagePermissionContainer = findCachedView(storage_permission_container)!!
        storagePermissionContainer.visibility = View.VISIBLE
        when(permissionDeniedMode) {
            1, 3 -> {
                (findCachedView(permission_message) as TextView?)?.let {
                    it.text = resources.getText(R.string.album_read_permission_message)
                }
            }
            4 -> {
                (findCachedView(action_permission) as MaterialButton?)?.let {button ->
                    button.text = resources.getText(R.string.read_permission_app_settings)
                }
                (findCachedView(permission_message) as TextView?)?.let {
                    it.text = resources.getText(R.string.albums_read_permission_app_settings_message)
                }
            }
        }
        (findCachedView(action_permission) as MaterialButton).setOnClickListener { requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 25) }
    }

    /**
     * The permission check is what eventually calls onResult, so each resume redraws the screen
     * unless isFromNextActivity was set.
     */
    override fun onResume() {
        super.onResume()
        if (!isFromNextActivity) checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        isFromNextActivity = false
    }

    /**
     * First sets all three filter labels and icons to the unselected color, then recolors only the
     * chosen filter. A type other than the three filters leaves all of them unselected.
     */
    private fun updateFilterColors(filterType: Type) {
        val context: Context = this.context!!
        val selectedColor = ContextCompat.getColor(context, R.color.colorFilterSelected)
        val unSelectedColor = ContextCompat.getColor(this.context!!, R.color.colorFilterUnselected)

        // Helper function to set color and filter for all items
        fun setColors(sdCardColor: Int, sdCardFilter: Int?,
                      downloadsColor: Int, downloadsFilter: Int?,
                      documentsColor: Int, documentsFilter: Int?) {
            sdCardTextView.setTextColor(sdCardColor)
            downloadsTextView.setTextColor(downloadsColor)
            documentsTextView.setTextColor(documentsColor)
            sdCardFilter?.let { sdCardIcon.setColorFilter(it) }
            downloadsFilter?.let { downloadsIcon.setColorFilter(it) }
            documentsFilter?.let { documentsIcon.setColorFilter(it) }
        }

        // Reset all items to unselected color
        setColors(unSelectedColor, unSelectedColor,
            unSelectedColor, unSelectedColor,
            unSelectedColor, unSelectedColor)

        when (filterType) {
            Type.SD_CARD_FILES -> {
                sdCardTextView.setTextColor(selectedColor)
                sdCardIcon.setColorFilter(selectedColor)
            }
            Type.DOWNLOADS_FILES -> {
                downloadsTextView.setTextColor(selectedColor)
                downloadsIcon.setColorFilter(selectedColor)
            }
            Type.DOCUMENTS_FILES -> {
                documentsTextView.setTextColor(selectedColor)
                documentsIcon.setColorFilter(selectedColor)
            }
            else -> { /* No action for unknown filter type */ }
        }
    }

    /**
     * Inflates the layout, stores the views used later and attaches an empty adapter. The three
     * filter containers get listeners built with indexes 0, 1 and 2 in the order storage root,
     * downloads, documents. Listing does not start here but in onResult.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_files, container, false)
        noItemFound = rootView.findViewById(R.id.no_data_found_infoView)
        recyclerView = rootView.findViewById(R.id.recycler_view_files)
        backButton = rootView.findViewById(R.id.back_button)
        folderParentName = rootView.findViewById(R.id.folder_parent_name)
        recyclerView.layoutManager = layoutManagerFactory.createLayoutManager(
            LayoutType.GRID,
            Orientation.NONE,
            1
        )

        itemPagedListAdapter = ItemPagedAdapter(Type.TYPE_FILES, this)
        recyclerView.adapter = itemPagedListAdapter

        filesFilterButtonsContainer = rootView.findViewById(R.id.files_filter_buttons_container)

        val sdCardContainer = filesFilterButtonsContainer.findViewById<View>(R.id.filter_sd_card_container)
        val downloadsContainer = filesFilterButtonsContainer.findViewById<View>(R.id.filter_downloads_container)
        val documentsContainer = filesFilterButtonsContainer.findViewById<View>(R.id.filter_documents_container)

        sdCardTextView = rootView.findViewById(R.id.text_sd_card)
        downloadsTextView = rootView.findViewById(R.id.text_download)
        documentsTextView = rootView.findViewById(R.id.text_documents)

        sdCardIcon = rootView.findViewById(R.id.icon_sd_card)
        downloadsIcon = rootView.findViewById(R.id.icon_download)
        documentsIcon = rootView.findViewById(R.id.icon_documents)

        sdCardContainer.setOnClickListener(FileFilterListener(0, this))
        downloadsContainer.setOnClickListener(FileFilterListener(1, this))
        documentsContainer.setOnClickListener(FileFilterListener(2, this))
        return rootView
    }

    /**
     * Returns the duration metadata in milliseconds. It returns 0 when the retriever throws, when
     * the key is missing, or when the value is not a number. The retriever is released on every
     * path after the try.
     */
    fun getMediaDuration(file: File): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // A corrupt, empty or unreadable file makes setDataSource throw; it counts as 0.
        val duration = try {
            mediaMetadataRetriever.setDataSource(context, Uri.parse(file.absolutePath))
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: RuntimeException) {
            null
        }
        mediaMetadataRetriever.release()
        return duration?.toLongOrNull()?: 0
    }

    /**
     * Sets the root folder for the filter, then lists it and refreshes the list. baseDir is
     * assigned before loadDirectory because that call builds the breadcrumb from it. A type
     * outside the three filters keeps the previous folder.
     */
    private fun setFilterDirectory(filterType: Type) {
        when (filterType) {
            Type.SD_CARD_FILES -> currentShownDir = File(Environment.getExternalStorageDirectory().absolutePath)
            Type.DOWNLOADS_FILES -> currentShownDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            Type.DOCUMENTS_FILES -> {
                val documentsDir = File(Environment.getExternalStorageDirectory(), "Documents")
                // DIRECTORY_DOCUMENTS exists only from KitKat on, so older devices use a Documents
                // folder under the storage root and create it if it is missing.
                currentShownDir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    documentsDir.mkdirs()
                    documentsDir
                } else {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                }
            }
            else -> {}
        }
        baseDir = currentShownDir

        loadDirectory(baseDir)

        refreshList()
    }

    companion object {
        /**
         * Static entry point so callers outside this class, including Java ones, can switch the
         * filter of a given fragment.
         */
        @JvmStatic
        fun resetFilter(fragment: FilesFragment, filterType: Type) = fragment.resetFilter(filterType)
    }

    /**
     * Switching filters always returns to that filter's root, so the breadcrumb and back button
     * are hidden before the new folder is loaded.
     */
    private fun resetFilter(filterType: Type) {
        folderParentName.visibility = View.GONE
        backButton.visibility = View.GONE
        isBaseDir = true
        updateFilterColors(filterType)
        setFilterDirectory(filterType)
    }

    /**
     * its load files from current directory
     *
     * @param directory base path to check files
     */
    private fun loadDirectory(directory: File?) {
        // The old list is cleared first, so a null, missing or unreadable folder leaves
        // directoryFiles empty and refreshList shows the no-content panel.
        directoryFiles.clear()
        val folders = ArrayList<File>(5)
        val files = ArrayList<File>(5)
        if (directory != null && directory.exists()) {
            // listFiles returns null on an I/O error or when the path is not a folder; the method
            // then returns without changing currentShownDir or the breadcrumb.
            if (directory.listFiles() == null) return
            for (file in directory.listFiles()!!) {
                // Skips names starting with a dot, names ending in .ah, and the entry whose name
                // equals the base_path string.
                if (!file.name.startsWith(".")) {
                    if (!file.name.endsWith(".ah")) {
                        if (file.name != context!!.getString(R.string.base_path)) {
                            if (file.isDirectory) {
                                folders.add(file)
                            } else {
                                files.add(file)
                            }
                        }
                    }
                }
            }
            currentShownDir = directory
            // The breadcrumb is the filter's label followed by the path below the root. For
            // example, root /storage/emulated/0/Download and folder
            // /storage/emulated/0/Download/pdfs give the downloads label followed by "/pdfs". Any
            // other type than the first two gets the documents label.
            val relativePath = currentShownDir!!.absolutePath.replace(baseDir!!.absolutePath, "")
            val base = when (selectedFilterType) {
                Type.SD_CARD_FILES -> {
                    getString(R.string.sd_card)
                }
                Type.DOWNLOADS_FILES -> {
                    getString(R.string.downloads)
                }
                else -> {
                    getString(R.string.documents)
                }
            }
            folderParentName.text = base + relativePath
            /**
             * fill list depending on content filter selection
             */
            if (showContentOption != 3 && folders.size > 0) {
                Collections.sort(folders, FileNameComparator())
                directoryFiles.addAll(folders)
            }
            if (showContentOption != 1 && files.size > 0) {
                Collections.sort(files, FileNameComparator())
                directoryFiles.addAll(files)
            }
        }
    }

    /**
     * Only mode 1 shows the file list. It stores permission_status, binds the activity-scoped view
     * model, turns on selection mode, lists either the filter root or the current folder, and
     * wires the selection observer and the back button. Modes 0, 2, 3 and 4 show the permission
     * panel, and any other mode does nothing.
     */
    override fun onResult(
        requestCode: Int,
        permissions: Array<String>,
        hasPermission: Boolean,
        permissionDeniedMode: Int) {
        when(permissionDeniedMode) {
            0 -> showPermissionPanel(0)
            1 -> {
                (findCachedView(files_mainView) as ConstraintLayout)
                    .visibility = View.VISIBLE
                findCachedView(storage_permission_container)!!
                    .visibility = View.GONE
                localCacheManager().putInt(
                    "permission_status",
                    1
                )

                // Scoping the view model to the activity lets the selection outlive this
                // fragment's view and be shared with whatever else the activity hosts.
                itemStateViewModel = ViewModelProviders.of(activity!!, viewModelFactory)
                    .get(ItemStateViewModel::class.java)

                // Selection mode is turned on here, so a later CLICK adds the file to the
                // selection instead of opening it.
                itemStateViewModel.selectionState().value = SelectionState.SELECTED

                // A resume inside a folder stays there; at the root the filter's folder is listed.
                if (isBaseDir) setFilterDirectory(selectedFilterType) else { loadDirectory(currentShownDir); refreshList() }
                updateFilterColors(selectedFilterType)
                // Any change of selection state redraws every row so the checked marks stay in
                // sync. Each resume runs this again, so the observer of the last run goes first.
                itemStateViewModel.selectionState().removeObservers(this)
                itemStateViewModel.selectionState().observe(this, Observer<SelectionState> {
                    itemPagedListAdapter.notifyDataSetChanged()
                })
                // Each step goes to the parent folder and stops at the root. For example, from
                // root/a/b one press shows root/a with the back button still visible, and the next
                // press shows the root and hides the back button and breadcrumb.
                backButton.setOnClickListener {
                    // go one level up until the base directory is reached
                    val parentDir = currentShownDir?.parentFile
                    if (parentDir != null && currentShownDir != baseDir) {
                        loadDirectory(parentDir)
                        refreshList()
                        if (parentDir == baseDir) {
                            isBaseDir = true
                            folderParentName.visibility = View.GONE
                            backButton.visibility = View.GONE
                        }
                    }
                }
            }
            2 -> showPermissionPanel(2)
            3 -> showPermissionPanel(3)
            4 -> showPermissionPanel(4)
        }
    }

    /**
     * System back reuses the back button's logic; before onResult has wired the button, the click
     * does nothing.
     */
    override fun onBackPress() { backButton.performClick() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views of the destroyed hierarchy must not be served after the view is recreated.
        viewCache?.clear()
    }

    /**
     * Receives every row action from the view holders and answers selection queries from them,
     * using the same itemStateViewModel as the fragment.
     */
    inner class OnClickListener : ItemActionListener, CheckSelectionListener {
        override fun isItemSelected(item: Any): Boolean {
            // Items are matched by id and path, so items without a MediaStore row (id 0) stay
            // apart.
            val checkedItem = item as Item
            val selectedItems = itemStateViewModel.selectedItems()
            for (i in selectedItems) {
                if (i.id == checkedItem.id && i.path == checkedItem.path) {
                    return true
                }
            }
            return false
        }
        /**
         * A null item is ignored. In selection mode a click adds a file, and outside it a click
         * opens a folder. ADD opens folders and adds files, REMOVE drops the item, and a long
         * press starts selection mode, or shows a message for a folder.
         */
        override fun onItemAction(
            item: Item?,
            type: Type,
            actionType: ActionType,
            anchorView: View) {
            // Preconditions
            if(item==null) return
            with(actionType) {
                when(this) {
                    ActionType.CLICK -> {
                        if(itemStateViewModel.selectionState().value == SelectionState.SELECTED) {
                            //file selection mode
                            /*folders (type 11) can't be selected*/
                            if(item.type != 11) {
                                itemStateViewModel.addItem(item)
                            }
                        } else {
                           when(item.type) {
                               11 -> {
                                   // Opening a folder lists it, marks the view as below the root,
                                   // and shows the breadcrumb and back button.
                                   loadDirectory(File(item.path!!))
                                   refreshList()
                                   isBaseDir = false
                                   folderParentName.visibility = View.VISIBLE
                                   backButton.visibility = View.VISIBLE
                                   itemPagedListAdapter.submitList(null)
                               }
                           }
                        }
                    }
                    ActionType.ADD -> {
                        // ADD on a folder (type 11) opens it just like a click outside selection
                        // mode, and ADD on a file adds it to the selection.
                        if (item.type != 11) itemStateViewModel.addItem(item) else {
                            loadDirectory(File(item.path!!))
                            refreshList()
                            isBaseDir = false
                            folderParentName.visibility = View.VISIBLE
                            backButton.visibility = View.VISIBLE
                            itemPagedListAdapter.submitList(null)
                        }
                    }
                    ActionType.REMOVE ->  itemStateViewModel.removeItem(item)
                    ActionType.LONG_PRESS -> {
                        if (item.type != 11) {
                            // A long press switches selection mode on before adding, so the
                            // observer set in onResult redraws every row.
                            itemStateViewModel.selectionState().value = SelectionState.SELECTED
                            itemStateViewModel.addItem(item)
                        } else {
                            Toast.makeText(context!!, getString(R.string.directory_can_not_be_selected), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
