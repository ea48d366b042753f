/*
 * Shows one-time guide bubbles from the BubbleShowCase library, each pointing at a view the caller
 * passes in. Every bubble uses the primary dark background, white text, fixed text sizes and an
 * icon. Most public methods get a builder from bubbleShowCaseBuilder and call show() on it.
 * showTagsShowCase and showHowToHideShowCase repeat that styling inline, because their listeners
 * also write a boolean flag to localCacheManager when the bubble is dismissed. Each guide passes
 * its own showOnce id, and the two flags are stored under keys separate from those ids.
 */
package app.showcase

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.layout.LocalCacheManager
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import com.elconfidencial.bubbleshowcase.BubbleShowCaseListener
import com.wind.anyhide.R

/**
 * localCacheManager is used only by the two guides that record a flag when they are dismissed.
 */
class AppGuiderManager(private val localCacheManager: LocalCacheManager) {

    /**
     * The id string is the showOnce key. Changing it gives the guide a new key, so the library
     * treats it as never shown.
     */
    fun showUnHideItemShowCase(view: View, activity: AppCompatActivity) {
        val title = activity.getString(R.string.unhiding_item_showcase_msg)
        val description = activity.getString(R.string.unhide_or_delete_show_case_msg)
        bubbleShowCaseBuilder(
            "unhide_showcase",
            activity,
            title,
            description,
            R.drawable.ic_lock_open,
            view
        ).show()
    }

    /**
     * Content-selection guide with the lock icon and its own id, built through the shared helper.
     */
    fun showCheckboxSelectionShowCase(view: View, activity: AppCompatActivity) {
        val title = activity.getString(R.string.checkbox_selection_showcase_msg)
        val description = activity.getString(R.string.checkbox_selection_showcase_detail)
        bubbleShowCaseBuilder(
            "how_to_select_content_showcase",
            activity,
            title,
            description,
            R.drawable.ic_lock,
            view
        ).show()
    }


    /**
     * Uses the label icon, like the other tag guides, but with its own showOnce id, so each tag
     * guide is tracked separately.
     */
    fun showAddItemsInTagShowCase(view: View, activity: AppCompatActivity) {
        val title = activity.getString(R.string.tag_show_case_msg)
        val description = activity.getString(R.string.tag_show_case_detail)
        bubbleShowCaseBuilder(
            "add_item_in_tag_showcase",
            activity,
            title,
            description,
            R.drawable.ic_label,
            view
        ).show()
    }

    /**
     * Unlike the guides built by the helper, dismissing this one stores isTagsTabGuideShown as
     * true. The library also keeps its own showOnce record for create_tag_showcase.
     */
    fun showTagsShowCase(view: View, activity: AppCompatActivity) {
        val builder = BubbleShowCaseBuilder(activity)
        builder.showOnce("create_tag_showcase")
        builder.title(activity.getString(R.string.how_to_create_tag_title))
        builder.description(activity.getString(R.string.how_to_create_tag_description))
        // The color and the text sizes of 16 and 13 match the helper's values, so this guide looks
        // the same as the others.
        builder.backgroundColor(ContextCompat.getColor(activity, R.color.color_primary_dark))
        builder.textColor(Color.WHITE)
        builder.titleTextSize(16)
        builder.descriptionTextSize(13)
        // The drawable is asserted non-null, so a resource that resolves to null throws here.
        builder.image(ContextCompat.getDrawable(activity, R.drawable.ic_label)!!)
        builder.disableCloseAction(true)
        builder.targetView(view)
        builder.targetView(view)
        // Every way of closing the bubble marks the tags guide as shown
        builder.listener(object : BubbleShowCaseListener {
            override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean("isTagsTabGuideShown", true)
            }

            override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean("isTagsTabGuideShown", true)
            }

            override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean("isTagsTabGuideShown", true)
            }

            override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean("isTagsTabGuideShown", true)
            }
        })
        builder.show()

    }


    /**
     * Guide for an opened tag, built through the helper with id tag_intro_showcase and the label
     * icon.
     */
    fun showTagIntroShowCase(view: View, activity: AppCompatActivity) {
        val title = activity.getString(R.string.open_tag_showcase_msg)
        val description = activity.getString(R.string.tag_info_show_case_msg)
        bubbleShowCaseBuilder(
            "tag_intro_showcase",
            activity,
            title,
            description,
            R.drawable.ic_label,
            view
        ).show()
    }

    // Builds a bubble with the shared guide styling; the caller shows it
    private fun bubbleShowCaseBuilder(
        id: String,
        activity: AppCompatActivity,
        title: String?,
        description: String,
        iconId: Int,
        target: View?
    ): BubbleShowCaseBuilder {
        // A null title leaves the title unset, and a null target skips the target call. The guides
        // in this class always pass both.
        val builder = BubbleShowCaseBuilder(activity)
        // showOnce gets the caller's id, so the library tracks each guide id on its own.
        builder.showOnce(id)
        title?.let { builder.title(it) }
        builder.description(description)
        builder.backgroundColor(ContextCompat.getColor(activity, R.color.color_primary_dark))
        builder.textColor(Color.WHITE)
        builder.titleTextSize(16)
        builder.descriptionTextSize(13)
        // The icon comes from the caller's resource id and is asserted non-null, as in the inline
        // guides.
        builder.image(ContextCompat.getDrawable(activity, iconId)!!)
        builder.disableCloseAction(true)


        target?.let { builder.targetView(it) }

        // All four callbacks only call dismiss(), so each way of closing is handled the same and nothing
        // is persisted.
        builder.listener(object : BubbleShowCaseListener {
            override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
            }

            override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
            }

            override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
            }

            override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
            }
        })
        // The builder is returned without being shown, so each caller must call show() for
        // anything to appear.
        return builder
    }

    /**
     * This guide sets only a description and no title. On dismissal it stores
     * isSecuredTabGuideShown, a key separate from its showOnce id.
     */
    fun showHowToHideShowCase(view: View, activity: AppCompatActivity) {
        val builder = BubbleShowCaseBuilder(activity)
        builder.showOnce("how_to_hide_showcase")
        builder.description(activity.getString(R.string.how_to_hide_description))
        builder.backgroundColor(ContextCompat.getColor(activity, R.color.color_primary_dark))
        builder.textColor(Color.WHITE)
        builder.titleTextSize(16)
        builder.descriptionTextSize(13)
        builder.image(ContextCompat.getDrawable(activity, R.drawable.ic_lock)!!)
        builder.disableCloseAction(true)
        builder.targetView(view)
        // Every way of closing the bubble marks the secured tab guide as shown
        builder.listener(object : BubbleShowCaseListener {
            override fun onTargetClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                // The key string is written out in all four callbacks. They must stay identical
                // for every way of closing to set the same flag.
                localCacheManager.putBoolean(
                    "isSecuredTabGuideShown",
                    true
                )
            }

            override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean(
                    "isSecuredTabGuideShown",
                    true
                )
            }

            override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean(
                    "isSecuredTabGuideShown",
                    true
                )
            }

            override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.dismiss()
                localCacheManager.putBoolean(
                    "isSecuredTabGuideShown",
                    true
                )
            }

        })
        builder.show()
    }

}
