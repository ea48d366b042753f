/*
 * Each notify method calls send with a status code and a lambda that adds its extras: 1 progress,
 * 2 item started, 3 item done, 4 the run's success and failure counts, 5 an item error. send
 * builds the intent, stamps the code, applies the lambda and broadcasts it in-process through
 * LocalBroadcastManager.
 */
package com.app.secure

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.core.model.Item

/**
 * Sends the encryption service's progress to EncryptionFragment's receiver: action
 * "com.app.ui.BROADCAST", the kind of news in "action_status".
 */
class LocalBroadcastNotifier(context: Context) {
    private val manager = LocalBroadcastManager.getInstance(context)

    fun notifyProgress(progress: Int) = send(1) { putExtra("currentProgress", progress) }

    fun notifyItemStarted(item: Item) = send(2) { putExtra("currentProcessedItem", item) }

    fun notifyItemCompleted(item: Item) = send(3) { putExtra("currentProcessedItemComplete", item) }

    fun notifyProcessCompleted(successCount: Int, failureCount: Int) = send(4) {
        putExtra("successCount", successCount)
        putExtra("failureCount", failureCount)
    }

    fun notifyItemError(item: Item) = send(5) { putExtra("onError", item) }

    private fun send(status: Int, extras: Intent.() -> Unit) {
        val intent = Intent("com.app.ui.BROADCAST").addCategory(Intent.CATEGORY_DEFAULT)
        // Receivers tell the messages apart only by this code.
        intent.putExtra("action_status", status).extras()
        manager.sendBroadcast(intent)
    }
}
