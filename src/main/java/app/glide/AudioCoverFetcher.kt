/*
 * Supplies Glide with an InputStream of cover art for an audio URI. loadData first asks
 * MediaMetadataRetriever for an embedded picture and wraps its bytes in a stream; if there is
 * none, it opens the URI itself read-only and streams the whole file. Any exception, or a null
 * descriptor, is reported through onLoadFailed, and the retriever is released on every path. The
 * file stream is kept in a field so that Glide's later cleanup call can close it, and the
 * descriptor with it.
 */
package app.glide

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayInputStream
import java.io.InputStream

class AudioCoverFetcher(private val context: Context, private val model: AudioCoverModel) :
    DataFetcher<InputStream> {

    /**
     * Set only on the file-descriptor path; the embedded-art stream is not stored, so cleanup
     * closes nothing in that case.
     */
    private var stream: InputStream? = null

    override fun getDataClass(): Class<InputStream>  = InputStream::class.java
    override fun getDataSource() = DataSource.LOCAL

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {

        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, model.path)
            val art = retriever.embeddedPicture
            if (art != null) {
                callback.onDataReady(ByteArrayInputStream(art))
                return
            }
            // No embedded picture: the file itself is opened and its stream handed to the callback;
            // closing the stream in cleanup closes the descriptor too.
            val pfd = context.contentResolver.openFileDescriptor(model.path, "r")
            pfd?.let {
                stream = ParcelFileDescriptor.AutoCloseInputStream(it)
                callback.onDataReady(stream)
            } ?: callback.onLoadFailed(java.io.FileNotFoundException(model.path.toString()))
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        } finally {
            retriever.release()
        }
    }

    override fun cleanup() {
        stream?.close()
    }

    override fun cancel() {
        //no-op
    }

    companion object {
        /**
         * Its length of three sets the size of AudioCoverKey's buffer.
         */
        val COVER_FILE_NAMES = arrayOf("cover.jpg", "album.jpg", "folder.jpg")
    }
}
