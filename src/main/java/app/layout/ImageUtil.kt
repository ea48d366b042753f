package app.layout

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.app.core.R
import app.glide.AppRequestManager
import app.glide.AudioCoverModel
import d.e.a.e
import d.e.a.p.n.b.i
import d.e.a.p.n.b.u_2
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

            // path must be a String; any other type throws ClassCastException here.
            val uri = Uri.fromFile(File(path as String)).toString();
            // Stays the path itself unless the extension is one of the three below.
            var iconPath = path
            val urlProformat = Uri.fromFile(File(uri)).toString()

            // May be null or empty, in which case iconPath keeps the original path.
            var extension: String? = MimeTypeMap.getFileExtensionFromUrl(urlProformat)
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
            e.c(context)
                .a(iconPath).c()
                .a(placeholder)
                .a(i())
                .a(target)
        }

        fun loadImage(
            context: Context,
            path: Any,
            target: ImageView,
            placeholder: Int = R.drawable.ic_common_placeholder,
            radiusTopLeft: Int = 1
        ) {

            e.c(context)
                .a(path)
                .a(placeholder)
                .a(u_2(radiusTopLeft))
                .a(target)
        }

        fun loadImageUri(
            context: Context,
            path: String,
            target: ImageView,
            placeholder: Int = R.drawable.ic_common_placeholder,
            radiusTopLeft: Int = 1
        ) {
            // path is parsed as a URI string, not a file path, and wrapped in AudioCoverModel.
            val uri = Uri.parse(path)
            val audioCoverModel = AudioCoverModel(uri)
            // Throws ClassCastException if the returned manager is not an AppRequestManager.
            val requestManager = e.c(context) as AppRequestManager

            requestManager
                .c()
                .a(audioCoverModel)
                .a(audioCoverModel.key)
                .a(placeholder)
                .a(u_2(radiusTopLeft), true)
                .a(target)
        }
    }
}
