/*
 * Creates a JPEG thumbnail for a media item in a per-user thumbnail folder on external storage and
 * returns its path. The source depends on the item type: types 0 and 1 use media store thumbnails
 * looked up by id, type 2 uses an asynchronous Glide load of an audio cover, and any other type
 * uses the item's own path. Bitmaps obtained directly go to saveBitmapToFile, which writes them
 * and then recycles them. ThumbnailTarget reuses that same saver.
 */
package app.secure.util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import app.glide.AudioCoverModel
import com.app.core.model.Item
import com.bumptech.glide.Glide
import com.wind.anyhide.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ThumbnailUtils {
    companion object {
        fun generateThumbnail(
            context: Context,
            item: Item,
            userId: String,
            versionNumber: String
        ): String {


            val storage = Environment.getExternalStorageDirectory()
            val location = storage.absolutePath
            val path = """$location/${context.getString(R.string.base_path)}/$userId/${
                context.getString(
                    R.string.thumbnail_folder_path
                )
            }"""
            // versionNumber is appended to the name with no separator, so name "a" with version
            // "2" saves to a2, and each version gets its own file.
            val pathWithName = """$path/${item.name}$versionNumber"""
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(pathWithName)
            val options = BitmapFactory.Options()
            // Every branch but the last returns the planned file path, which does not prove the
            // file was written.
            return when (item.type) {
                0 -> {
                    // From Android Q the resolver loads a thumbnail for the id-based content URI
                    // at about 600 by 600; older versions use the MINI_KIND lookup by the same id.
                    val bitmap: Bitmap =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val imageUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                item.id.toLong()
                            )
                            context.contentResolver.loadThumbnail(imageUri, Size(600, 600), null)
                        } else {
                            MediaStore.Images.Thumbnails.getThumbnail(
                                context.contentResolver,
                                item.id.toLong(),
                                MediaStore.Images.Thumbnails.MINI_KIND,
                                options
                            )
                        }
                    saveBitmapToFile(file, bitmap)
                    file.path
                }
                1 -> {
                    // Same steps as the image branch, but against the video collection.
                    val bitmap: Bitmap =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val imageUri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                item.id.toLong()
                            )
                            context.contentResolver.loadThumbnail(imageUri, Size(600, 600), null)
                        } else {
                            MediaStore.Video.Thumbnails.getThumbnail(
                                context.contentResolver,
                                item.id.toLong(),
                                MediaStore.Video.Thumbnails.MINI_KIND,
                                options
                            )
                        }
                    saveBitmapToFile(file, bitmap)
                    file.path
                }
                2 -> {
                    val audioCover = AudioCoverModel(
                        Uri.parse(
                            item.path!!
                        )
                    )
                    // Glide writes the file later, when the image reaches ThumbnailTarget, so the
                    // returned path may not exist yet; using the cover key as the signature keeps
                    // cache entries separate per cover.
                    Glide.with(context).asDrawable().load(audioCover).signature(audioCover.key)
                        .into(ThumbnailTarget(file))
                    file.path
                }
                else -> {
                    // Other types use the item's path itself as the thumbnail; a null path throws
                    // here.
                    item.path!!
                }
            }
        }

        /**
         * Returns true only when compress and flush finish without an IO exception. A null bitmap
         * throws at bit!! and is not caught; otherwise the bitmap is recycled whether or not
         * writing succeeded.
         */
        fun saveBitmapToFile(thumbnailFile: File, bit: Bitmap?): Boolean {
            var result = false
            try {
                val out: OutputStream = FileOutputStream(thumbnailFile)
                out.use {
                    bit!!.compress(Bitmap.CompressFormat.JPEG, 95, out)
                    out.flush()
                }
                result = true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The isRecycled check keeps an already recycled bitmap from being recycled twice.
            if (bit != null && !bit.isRecycled) {
                bit.recycle()

            }
            return result
        }
    }
}
