package app.secure.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class ThumbnailTarget(private val file: File): CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Assumes Glide delivers a BitmapDrawable. The bitmap stays Glide's (its cache may hand it
        // out again), so a copy is saved, which saveBitmapToFile recycles after saving.
        val bitmap: Bitmap = (resource as BitmapDrawable).bitmap
        ThumbnailUtils.saveBitmapToFile(file,bitmap.copy(Bitmap.Config.ARGB_8888, false))
    }

    /**
     * Nothing from the resource is kept, so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
