// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), which no registry here serves:
// the builder calls the app makes, collected for BubbleShowCase to show.
package com.elconfidencial.bubbleshowcase

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var description: String? = null
    internal var image: Drawable? = null
    internal var backgroundColor = Color.BLUE
    internal var textColor = Color.WHITE
    internal var titleTextSize = 16
    internal var descriptionTextSize = 14
    internal var disableCloseAction = false
    internal var showOnceId: String? = null
    internal var targetView: View? = null
    internal var listener: BubbleShowCaseListener? = null

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    fun image(image: Drawable) = apply { this.image = image }

    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    fun textColor(color: Int) = apply { textColor = color }

    fun titleTextSize(sp: Int) = apply { titleTextSize = sp }

    fun descriptionTextSize(sp: Int) = apply { descriptionTextSize = sp }

    fun disableCloseAction(disable: Boolean) = apply { disableCloseAction = disable }

    /** The bubble with this id is shown once per install; later calls show nothing. */
    fun showOnce(id: String) = apply { showOnceId = id }

    fun targetView(view: View) = apply { targetView = view }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
