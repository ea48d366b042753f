/*
 * Logs each finished media scan's path and resulting URI at debug level. A single shared instance
 * is provided for reuse as the scan callback.
 */
package app.secure.storage

import android.media.MediaScannerConnection
import android.net.Uri
import app.layout.AppLogger

class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        AppLogger.logDebug("ExternalStorage", "Scanned $path:")
        AppLogger.logDebug("ExternalStorage", "-> uri=$uri")
    }

    companion object {
        val instance = MediaScanListener()
    }
}
