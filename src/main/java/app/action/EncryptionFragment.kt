/*
 * Shows the progress of hiding or unhiding a list of items, with the work itself done by a bound
 * EncryptionProcessService. onCreateView reads the process type and items from the host activity's
 * intent and builds the list, progress bar and percentage chart. onStart binds the service, and
 * once it connects the service is started with those items, the process type and an auth key.
 * Progress comes back as local broadcasts, handled by an inner receiver that is registered in
 * onResume and removed in onStop. Each status code is posted to a main-thread handler that updates
 * the text, bar, list and chart.
 */
package app.action

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.app.core.model.Item
import com.app.secure.service.EncryptionProcessService
import com.ramijemli.percentagechartview.PercentageChartView
import com.ramijemli.percentagechartview.callback.ProgressTextFormatter
import com.wind.anyhide.R
import com.app.base.ui.BaseFragment
import app.di.Injectable
import com.app.firebase.FireBaseAuthManager
import com.app.secure.viewmodel.SecuredViewModel
import app.layout.AppLogger
import app.layout.LayoutManagerFactory
import app.layout.LayoutType
import app.layout.Orientation
import app.layout.UIUtil
import com.app.secure.encryption.ProcessType
import app.ui.toast.ToastHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class EncryptionFragment : BaseFragment(), Injectable, ProgressTextFormatter {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    lateinit var securedViewModel: SecuredViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var circularProgressbar: PercentageChartView
    lateinit var processType: ProcessType
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var fireBaseAuthManager: FireBaseAuthManager

    @Inject
    lateinit var layoutManagerFactory: LayoutManagerFactory

    /**
     * Set in onCreateView from the "itemsToProcessed" extra; its size is the denominator for the
     * chart text, the chart percent and the all-succeeded check.
     */
    lateinit var items: ArrayList<Item>

    /**
     * Assigned only when the binding completes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var encryptionProcessService: EncryptionProcessService
    lateinit var encryptionEngineAdapter: EncryptionEngineAdapter

    lateinit var currentProcessedItem: TextView
    lateinit var currentProcessType: TextView
    lateinit var currentProgress: ProgressBar
    lateinit var compressionCompleteImage: ImageView

    /**
     * Starts the service's work as soon as the binding is made, reading items and processType,
     * which onCreateView has already set by the time onStart binds.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // cast the IBinder and get the EncryptionProcessService instance
            val binder = service as EncryptionProcessService.LocalBinder
            encryptionProcessService = binder.getService()
            encryptionProcessService.start(items, processType, fireBaseAuthManager.getAuthKey())
        }

        // Left empty, so encryptionProcessService keeps referring to the last bound instance.
        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_encryption, container, false)
        // Both extras are forced non-null, so a host intent without "processType" or
        // "itemsToProcessed" throws here.
        this.processType = activity!!.intent.extras?.getParcelable<ProcessType>("processType")!!
        this.items = activity!!.intent.extras?.getParcelableArrayList<Item>(
            "itemsToProcessed"
        )!!
        circularProgressbar = view.findViewById(R.id.circularProgressbar)
        currentProcessedItem = view.findViewById(R.id.current_compressing_item_name)
        currentProcessType = view.findViewById<TextView>(R.id.current_compressing_item_type)
        // For example, the hiding label plus " please wait"; for a type that getProcessName does
        // not map, only " please wait" is shown.
        currentProcessType.text = getProcessName(this.processType) + " please wait"
        currentProgress = view.findViewById(R.id.current_progress)
        compressionCompleteImage = view.findViewById(R.id.icon_compression_complete)
        recyclerView = view.findViewById(R.id.compress_recycler_view)
        recyclerView.layoutManager =
            layoutManagerFactory.createLayoutManager(LayoutType.GRID, Orientation.NONE, 1)
        encryptionEngineAdapter = EncryptionEngineAdapter(context!!, items)
        recyclerView.adapter = encryptionEngineAdapter
        securedViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(SecuredViewModel::class.java)
        // The chart takes its centre text from provideFormattedText below.
        circularProgressbar.setTextFormatter(this)
        UIUtil.applyStatusBarTheme(view, activity!!, localCacheManager)


        // Closing finishes the host activity; the service binding is released in onDestroy.
        view.findViewById<ImageView>(R.id.close_button).setOnClickListener(View.OnClickListener {
            activity!!.finish()
        })
        return view
    }

    /**
     * Labels the running process; any type other than Encryption or Decryption gives an empty
     * string.
     */
    fun getProcessName(processType: ProcessType): String {
        return when (processType) {
            ProcessType.Encryption -> getString(R.string.hiding)
            ProcessType.Decryption -> getString(R.string.unhiding)
            else -> ""
        }
    }

    /**
     * Gives the past-tense label used in the summary built for status 4.
     */
    fun getProcessCompleteName(processType: ProcessType): String {
        return when (processType) {
            ProcessType.Encryption -> getString(R.string.hidin)
            ProcessType.Decryption -> getString(R.string.unhidin)
            else -> ""
        }
    }

    /**
     * Drives the per-item bar from status 1 broadcasts; status 3 sets the bar's max to 100.
     */
    fun updateCurrentProgress(progress: Int) {
        AppLogger.logDebug("progressCompress", progress.toString())
        currentProgress.progress = progress
    }

    /**
     * Left empty, so a back press routed to this fragment takes no action here.
     */
    override fun onBackPress() {
    }

    /**
     * Releases the binding made in onStart.
     */
    override fun onDestroy() {
        activity?.unbindService(connection)
        super.onDestroy()
    }

    /**
     * Clearing the field lets onResume register a fresh receiver; broadcasts sent while the
     * fragment is stopped are not received.
     */
    override fun onStop() {
        if (mStateReceiver != null) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(mStateReceiver!!)
            mStateReceiver = null
        }
        super.onStop()
    }

    override fun onResume() {
        // Only local broadcasts with this action and the default category reach the receiver.
        val intentFilter = IntentFilter("com.app.ui.BROADCAST")
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        // Handler() binds to the looper of the calling thread, here the main thread, so the posted
        // UI updates run there. A receiver still registered from a resume without a stop is
        // replaced, so each broadcast is handled once.
        mStateReceiver?.let { LocalBroadcastManager.getInstance(context!!).unregisterReceiver(it) }
        mStateReceiver = StateReceiver(Handler())
        LocalBroadcastManager.getInstance(context!!).registerReceiver(mStateReceiver!!, intentFilter)
        super.onResume()
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running, and the connection callback then
     * starts the work.
     */
    override fun onStart() {
        activity!!.bindService(
            Intent(activity, EncryptionProcessService::class.java), connection
            , Context.BIND_AUTO_CREATE
        )
        super.onStart()
    }

    /**
     * Count of items reported complete, incremented only by status 3.
     */
    var encryptedItemsSize = 0

    /**
     * The progress argument is ignored. With 5 items: a count of 0 gives " Processing 1 of 5", 2
     * gives " Processing  2 of 5", and 5 gives an empty string.
     */
    override fun provideFormattedText(progress: Float): String {
        return if (encryptedItemsSize == items.size) {
            ""
        } else {
            if (encryptedItemsSize == 0) {
                " Processing 1 of " + items.size.toString()
            } else {
                " Processing  " + encryptedItemsSize.toString() + " of " + items.size.toString()
            }
        }
    }

    /**
     * Null whenever no receiver is registered; onResume and onStop check it before unregistering.
     */
    private var mStateReceiver: StateReceiver? = null

    /**
     * Inner, so it can reach the fragment's views. Every update is posted to the handler, so the
     * views are touched only on the main thread.
     */
    inner class StateReceiver(val handler: Handler) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // the broadcast's "action_status" tells which part of the progress changed
            val action = intent.extras?.getInt("action_status")
            when (action) {
                // Status 1 sets the current item's progress.
                1 -> handler.post {
                    updateCurrentProgress(intent.extras!!.getInt("currentProgress"))
                }

                // Status 2 shows the name of the item now being processed.
                2 -> handler.post {
                    val item = intent.extras!!.getParcelable<Item>(
                        "currentProcessedItem"
                    )!!
                    currentProcessedItem.text = item.name
                }

                // Status 3 marks an item done in the adapter and advances the count and the chart.
                3 -> handler.post {
                    val item = intent.extras!!.getParcelable<Item>(
                        "currentProcessedItemComplete"
                    )!!
                    encryptionEngineAdapter.updateItem(item, true)
                    currentProgress.max = 100
                    encryptedItemsSize++
                    recyclerView.scrollToPosition(encryptedItemsSize + 2)
                    // Integer division, so 2 of 3 items gives 200 / 3 = 66 percent.
                    val percent = encryptedItemsSize * 100 / items.size
                    circularProgressbar.setProgress(percent, true)
                }
                // Status 4 carries the final success and failure counts and shows the summary.
                4 -> handler.post {
                    val currentProcessComplete =
                        intent.extras!!.getInt("successCount")
                    val currentProcessFailure =
                        intent.extras!!.getInt("failureCount")
                    currentProgress.visibility = View.GONE
                    // Chosen from the success count alone and reused for the failure part, so 2
                    // successes and 1 failure both read "items".
                    val itemWord =
                        if (currentProcessComplete > 1) {
                            "items"
                        } else {
                            "item"
                        }

                    currentProcessType.text = getProcessName(processType) + " Complete"


                    // Only when every item succeeded is the complete icon shown; otherwise both
                    // counts are listed.
                    if (items.size == currentProcessComplete) {
                        currentProcessedItem.text =
                            currentProcessComplete.toString() + " " + itemWord + " " +
                                    getProcessCompleteName(processType) + " successfully"
                        compressionCompleteImage.visibility = View.VISIBLE
                    } else {


                        currentProcessedItem.text =
                            currentProcessComplete.toString() + " " + itemWord + " " +
                                    getProcessCompleteName(processType) + " successfully" + " , " + currentProcessFailure.toString() + " " + itemWord + " " +
                                    getProcessCompleteName(processType) + " Fails"

                        // Forces the chart to full, because completed items alone would leave it
                        // below 100.
                        circularProgressbar.setProgress(100, true)
                    }

                    // Shows a notice for the process type; any other type shows nothing.
                    when (processType) {
                        ProcessType.Encryption -> ToastHelper.show(
                            this@EncryptionFragment.context!!,
                            "All Hide contents will no longer visible to anyone until you unhide them"
                        )
                        ProcessType.Decryption -> ToastHelper.show(
                            this@EncryptionFragment.context!!,
                            "All unhide videos and images will visible in phone gallery"
                        )
                        else -> {

                        }
                    }
                }
                // Status 5 marks the item as failed in the adapter without changing
                // encryptedItemsSize, so the chart text does not advance.
                5 -> handler.post {
                    val item =
                        intent.extras!!.getParcelable<Item>("onError")!!
                    encryptionEngineAdapter.updateItem(item, false)
                }
            }
        }

    }

}
