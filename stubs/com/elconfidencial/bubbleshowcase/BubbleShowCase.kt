// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), which no registry here serves:
// a bubble with image, title and description over a dimmed screen, below its target view, shown once per id
// (the ids shown are kept in this stand-in's own preferences).
package com.elconfidencial.bubbleshowcase

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * show() adds one dim layer to the activity's content view and keeps it in overlay for dismiss()
 * to remove; no click closes it, so a listener has to call dismiss(). The showOnce id is stored
 * before any view is built, and the target's click area is an empty view over the target's
 * position.
 */
class BubbleShowCase internal constructor(private val builder: BubbleShowCaseBuilder) {
    private var overlay: FrameLayout? = null

    internal fun show() {
        val activity = builder.activity
        val shown = activity.getSharedPreferences("BubbleShowCase", Context.MODE_PRIVATE)
        val id = builder.showOnceId
        if (id != null) {
            if (shown.getBoolean(id, false)) return
            shown.edit().putBoolean(id, true).apply()
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val dim = FrameLayout(activity)
        dim.setBackgroundColor(0x99000000.toInt())
        dim.setOnClickListener { builder.listener?.onBackgroundDimClick(this) }

        val bubble = LinearLayout(activity)
        bubble.orientation = LinearLayout.VERTICAL
        bubble.setPadding(32, 32, 32, 32)
        bubble.setBackgroundColor(builder.backgroundColor)
        bubble.setOnClickListener { builder.listener?.onBubbleClick(this) }
        builder.image?.let { bubble.addView(ImageView(activity).apply { setImageDrawable(it) }) }
        builder.title?.let { bubble.addView(text(it, builder.titleTextSize)) }
        builder.description?.let { bubble.addView(text(it, builder.descriptionTextSize)) }
        if (!builder.disableCloseAction) {
            bubble.addView(text("\u2715", builder.titleTextSize).apply {
                setOnClickListener { builder.listener?.onCloseActionImageClick(this@BubbleShowCase) }
            })
        }

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        builder.targetView?.let { target ->
            val targetAt = IntArray(2).also { target.getLocationInWindow(it) }
            val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
            val top = targetAt[1] - rootAt[1]
            val targetArea = View(activity)
            targetArea.setOnClickListener { builder.listener?.onTargetClick(this) }
            dim.addView(targetArea, FrameLayout.LayoutParams(target.width, target.height).apply {
                leftMargin = targetAt[0] - rootAt[0]
                topMargin = top
            })
            params.gravity = Gravity.TOP
            params.topMargin = top + target.height
        }
        dim.addView(bubble, params)
        root.addView(dim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overlay = dim
    }

    private fun text(value: String, sizeSp: Int) = TextView(builder.activity).apply {
        text = value
        textSize = sizeSp.toFloat()
        setTextColor(builder.textColor)
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
