/*
 * Loads pictures into ImageViews through Glide. loadFileIcon swaps apk, pdf and docx paths for
 * drawable icons and loads anything else as the file itself. loadImage loads any model Glide
 * accepts, with rounded corners. loadImageUri wraps a content URI in an AudioCoverModel and loads
 * it through the app's request manager. Each call starts a new request on the target, replacing
 * any earlier one.
 */
package app.layout

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.wind.anyhide.R
import app.glide.AppRequestManager
import app.glide.AudioCoverModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

class ImageUtil {
    companion object {

        // apk, pdf and docx files show a type icon instead of the file itself
        fun loadFileIcon(
            context: Context,
            path: Any,
            target: ImageView,
            placeholder: Int = R.drawable.ic_commoc_placeholder_rounded
        ) {

            // path must be a String; any other type throws ClassCastException here despite the Any
            // parameter.
            val uri = Uri.fromFile(File(path as String)).toString();
            var iconPath = path
            val fileUrl = Uri.fromFile(File(uri)).toString()

            // The extension is read from the file URL, so /x/report.pdf yields pdf and loads
            // ic_pdf; other extensions leave iconPath as the path.
            var extension: String? = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
            extension?.let {
                when (it) {
                    "apk" -> {
                        iconPath = R.drawable.ic_android
                    }
                    "pdf" -> {
                        iconPath = R.drawable.ic_pdf
                    }
                    "docx" -> {
                        iconPath = R.drawable.ic_files
                    }
                }
            }
            Glide.with(context)
                .load(iconPath).centerCrop()
                .placeholder(placeholder)
                .transform(CenterCrop())
                .into(target)
        }

        fun loadImage(
            context: Context,
            path: Any,
            target: ImageView,
            placeholder: Int = R.drawable.ic_common_placeholder,
            cornerRadius: Int = 1
        ) {

            Glide.with(context)
                .load(path)
                .placeholder(placeholder)
                .transform(RoundedCorners(cornerRadius))
                .into(target)
        }

        fun loadImageUri(
            context: Context,
            path: String,
            target: ImageView,
            placeholder: Int = R.drawable.ic_common_placeholder,
            cornerRadius: Int = 1
        ) {
            val uri = Uri.parse(path)
            val audioCoverModel = AudioCoverModel(uri)
            // Throws ClassCastException when Glide.with does not return an AppRequestManager.
            val requestManager = Glide.with(context) as AppRequestManager

            requestManager
                .asDrawable()
                .load(audioCoverModel)
                .signature(audioCoverModel.key)
                .placeholder(placeholder)
                .transform(RoundedCorners(cornerRadius))
                .into(target)
        }
    }
}
