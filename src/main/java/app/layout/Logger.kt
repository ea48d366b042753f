/*
 * Forwards tag and message pairs to Android's Log; both functions write at info level.
 */
package app.layout

import android.util.Log

class Logger {
    companion object {
        fun logInfo(tag : String, message : String) {
            Log.i(tag, message)
        }
        fun logDebug(tag : String, message : String) {
            Log.i(tag, message)
        }
    }
}
