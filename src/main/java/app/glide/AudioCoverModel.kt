/*
 * Pairs an audio URI with a new AudioCoverKey created for each model instance.
 */
package app.glide

import android.net.Uri

class AudioCoverModel(val path: Uri) {
    val key = AudioCoverKey()
}
