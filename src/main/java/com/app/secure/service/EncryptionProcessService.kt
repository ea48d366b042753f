/*
 * Encrypts or decrypts a batch of items on a background thread while a foreground notification
 * shows byte-based progress. A client binds through LocalBinder and calls start, which relies on
 * the notification objects that onCreate prepares. start sums item sizes into totalBytes, makes
 * this service the progress listener of cryptographyProcess, and then handles each item in turn.
 * The listener callbacks update the notification, send events through localBroadcaster, and add or
 * remove records through securedItemsUseCase. processedBytes and processedItemsList build up
 * across these callbacks.
 */
package com.app.secure.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.app.core.model.Item
import com.wind.anyhide.R
import app.layout.DateUtil
import com.app.secure.LocalBroadcastNotifier
import com.app.secure.encryption.CryptographyProcess
import app.files.FileStorageImpl
import com.app.secure.encryption.ProcessType
import com.app.secure.encryption.SecureDataProgressListener
import app.secure.storage.MediaScanListener
import app.secure.usecase.SecuredItemsUseCase
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class EncryptionProcessService  : Service(), SecureDataProgressListener{
    lateinit var itemsList : ArrayList<Item>

    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManager: NotificationManager
    private lateinit var notification: Notification
    lateinit var localBroadcaster: LocalBroadcastNotifier
    private val binder = LocalBinder()
    lateinit var processType: String
    lateinit var userId: String
    /**
     * Each completed item is added here, and its size plus one gives the "n of m" count shown in
     * the notification.
     */
    var processedItemsList: ArrayList<Item> = ArrayList()
    var processedBytes : Long = 0
    /**
     * Sum of all item sizes from the estimate loop in start, used as the denominator of the
     * progress percentage.
     */
    var totalBytes : Long = 0
    @Inject lateinit var securedItemsUseCase: SecuredItemsUseCase
    @Inject lateinit var  cryptographyProcess : CryptographyProcess

    /**
     * Returns at once, because the work runs on a new thread. The enum's name is stored so the
     * callbacks can compare it as a string.
     */
    fun start(items: ArrayList<Item>, processType: ProcessType, userId: String) {
        this.processType = processType.name
        this.userId = userId
        itemsList = items
        val runnable = Runnable {
            // Created before any encrypt or decrypt call, so every listener callback finds it set.
            localBroadcaster= LocalBroadcastNotifier(applicationContext)

            // Id 2019 is also used by every notify call, so each update replaces this same
            // notification.
            startForeground(2019, notification)

            // Shows an indeterminate bar while the sizes are still being summed.
            notificationBuilder.setProgress(100, 0, true)
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.logo)
                    .setContentTitle("Estimating")
            notification = notificationBuilder.build()

            notificationManager.notify(2019, notification)

            // Sum up the size of all items to compute the overall progress
            for(item in itemsList){
                val uri = Uri.parse(item.path);

                // Content URIs are sized through a file descriptor, and a null descriptor adds
                // nothing. Any other path is read as a plain file path, and path!! throws if the
                // path is null.
                if("content"==(uri.getScheme())){
                    val descriptor =applicationContext.getContentResolver().openFileDescriptor(uri, "r")
                    if (descriptor != null) {
                        totalBytes += descriptor.statSize
                        descriptor.close()
                    }
                }
                else totalBytes += File(item.path!!).length()
            }
            // The listener is registered after these counters and before the loop, so byte
            // callbacks reach onUpdateProgress. The cast throws if the injected process is not a
            // FileStorageImpl.
            var successCount : Int = 0
            var errorCount:Int = 0
                (cryptographyProcess as FileStorageImpl).progressListener = this


            for(fileItem in itemsList){
                localBroadcaster.notifyItemStarted(fileItem)
                // Items already marked secure are decrypted after DateUtil.trimAfterDot trims
                // their name. All other items are encrypted. A true status counts as a success.
                if (fileItem.isSecure) {
                    fileItem.fileName = DateUtil.trimAfterDot(fileItem.fileName)
                    val status = cryptographyProcess.decrypt(fileItem)
                    if(status)
                        successCount++
                    else errorCount++
                }
                else {
                    val status = cryptographyProcess.encrypt(applicationContext, fileItem, userId)
                    if(status)
                        successCount++
                    else errorCount++
                }
            }
            // Runs once every item is done: it reports both counts, removes the foreground
            // notification and stops the service.
            localBroadcaster.notifyProcessCompleted(successCount,errorCount)
            stopForeground(true)
            stopSelf()
        }

        val thread = Thread(runnable)
        thread.start()

    }



    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        AndroidInjection.inject(this)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // This channel id must match the channel created below on Android O and later.
        notificationBuilder = NotificationCompat.Builder(applicationContext, "Channel_01")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("Channel_01", "Channel_Media", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Builds an initial notification so that start has one to pass to startForeground.
        notification = notificationBuilder.build()
        super.onCreate()
    }

    inner class LocalBinder : Binder() {
        fun getService() = this@EncryptionProcessService
    }


    override fun onUpdateProgress(bytesRead: Int) {
        processedBytes += bytesRead
        // The percentage is processedBytes * 100 / totalBytes. With totalBytes 4000 and
        // processedBytes 1000, it gives 25. A total of zero shows 100.
        val percentComplete = if (totalBytes > 0) (processedBytes * 100 / totalBytes).toInt() else 100
        val progress = "Processing  ${processedItemsList.size+1} of ${itemsList.size}"
        notificationBuilder.setProgress(100, percentComplete, false)
                .setContentTitle(if(processType == ProcessType.Decryption.name) "Decrypting" else "Encrypting")
                .setOngoing(false)
                .setSmallIcon(R.drawable.logo)
                .setContentText(progress)
        notification = notificationBuilder.build()
        notificationManager.notify(2019, notification)
        localBroadcaster.notifyProgress(percentComplete)
    }

    override fun onCompleteCurrentItem(item: Item, pathForRefresh: String) {

        /**
         * Need to notify item update and progress
         */
        processedItemsList.add(item)
        /**
         * Notify and update the processed items
         */
        localBroadcaster.notifyItemCompleted(item)
        // After encryption, the item is recorded in the use case's scope on the IO dispatcher.
        // After decryption, the restored file is scanned into the media store and the item's
        // record is deleted.
        if(processType == ProcessType.Encryption.toString()){
            securedItemsUseCase.scope.launch(Dispatchers.IO) {
                securedItemsUseCase.insertEncryptedItemsAction(item)
            }
        } else {
            // Before KitKat the media scanner is triggered by a broadcast. Later versions scan
            // through MediaScannerConnection. Either way, the decrypted file at pathForRefresh
            // gets picked up by the media store.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                applicationContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(pathForRefresh))))
            } else {
                MediaScannerConnection.scanFile(applicationContext, arrayOf(pathForRefresh), null, MediaScanListener.instance)
            }
            // The id is read before the coroutine launches, so the delete uses this item's id.
            val id = item.id
            securedItemsUseCase.scope.launch(Dispatchers.IO) {
                securedItemsUseCase.deleteDecryptedItemAction(id) }
        }
    }

    /**
     * Only sends a broadcast. The success and error counts come from the return value of encrypt
     * or decrypt.
     */
    override fun onError(item: Item) {
        /**
         * Notify an error item is returned by the process
         */
        localBroadcaster.notifyItemError(item)

    }

}
