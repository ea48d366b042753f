package app.showcase

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.layout.LocalCacheManager
import com.elconfidencial.bubbleshowcase.BubbleShowCase
import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder
import app.showcase.BubbleShowCaseListener
import com.wind.anyhide.R

/**
 * Builds the guide bubbles. Only the tags and secured tab guides write a shown flag to
 * localCacheManager.
 */
class AppGuiderManager(private val localCacheManager: LocalCacheManager) {

    /**
     * Uses the shared builder. Its close callbacks save no flag, so any check on whether this
     * guide was seen happens outside this class.
     */
    fun showUnHideItemShowCase(view: View, activity: AppCompatActivity) {
        val description = activity.getString(R.string.unhiding_item_showcase_msg)
        val detailedMsg = activity.getString(R.string.unhide_or_delete_show_case_msg)
        bubbleShowCaseBuilder(
            "unhide_showcase",
            activity,
            description,
            detailedMsg,
            R.drawable.ic_lock_open,
            view
        ).a()
    }

    /**
     * Uses the shared builder, like the unhide guide, so closing it saves no flag.
     */
    fun showCheckboxSelectionShowCase(view: View, activity: AppCompatActivity) {
        val description = activity.getString(R.string.checkbox_selection_showcase_msg)
        val detailedMsg = activity.getString(R.string.checkbox_selection_showcase_detail)
        bubbleShowCaseBuilder(
            "how_to_select_content_showcase",
            activity,
            description,
            detailedMsg,
            R.drawable.ic_lock,
            view
        ).a()
    }


    fun showAddItemsInTagShowCase(view: View, activity: AppCompatActivity) {
        val description = activity.getString(R.string.tag_show_case_msg)
        val detailedMsg = activity.getString(R.string.tag_show_case_detail)
        bubbleShowCaseBuilder(
            "add_item_in_tag_showcase",
            activity,
            description,
            detailedMsg,
            R.drawable.ic_label,
            view
        ).a()
    }

    /**
     * Builds its own builder instead of using bubbleShowCaseBuilder so it can save
     * "isTagsTabGuideShown" on close. The styling calls match the shared helper and need to stay
     * in step with it.
     */
    fun showTagsShowCase(view: View, activity: AppCompatActivity) {
        val builder = BubbleShowCaseBuilder(activity)
        builder.m = "create_tag_showcase"
        builder.c = activity.getString(R.string.how_to_create_tag_title)
        builder.d = activity.getString(R.string.how_to_create_tag_description)
        builder.a(ContextCompat.getColor(activity, R.color.color_primary_dark))
        builder.c(-1)
        builder.d(16)
        builder.b(13)
        builder.b = ContextCompat.getDrawable(activity, R.drawable.ic_label)!!
        builder.l = true
        builder.a(view)
        builder.a(view)
        // Every way of closing the bubble marks the tags guide as shown
        builder.r = object : BubbleShowCaseListener {
            override fun a(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2("isTagsTabGuideShown", true)
            }

            override fun b(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2("isTagsTabGuideShown", true)
            }

            override fun c(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2("isTagsTabGuideShown", true)
            }

            override fun d(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2("isTagsTabGuideShown", true)
            }
        }
        builder.a()

    }


    /**
     * Uses the shared builder, so closing it saves no flag.
     */
    fun showTagIntroShowCase(view: View, activity: AppCompatActivity) {
        val description = activity.getString(R.string.open_tag_showcase_msg)
        val detailedMsg = activity.getString(R.string.tag_info_show_case_msg)
        bubbleShowCaseBuilder(
            "tag_intro_showcase",
            activity,
            description,
            detailedMsg,
            R.drawable.ic_label,
            view
        ).a()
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
        // A null title leaves builder.c unset, and a null target skips the target call. The guides
        // in this class always pass both.
        val builder = BubbleShowCaseBuilder(activity)
        builder.m = id
        title?.let { builder.c = it }
        builder.d = description
        builder.a(ContextCompat.getColor(activity, R.color.color_primary_dark))
        builder.c(-1)
        builder.d(16)
        builder.b(13)
        // Throws NullPointerException if the drawable can't be loaded, so iconId must refer to a
        // drawable resource.
        builder.b = ContextCompat.getDrawable(activity, iconId)!!
        builder.l = true


        target?.let { builder.a(it) }

        // All four callbacks only call b(), so each way of closing is handled the same and nothing
        // is persisted.
        builder.r = object : BubbleShowCaseListener {
            override fun a(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
            }

            override fun b(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
            }

            override fun c(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
            }

            override fun d(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
            }
        }
        return builder
    }

    /**
     * Unlike the tags guide, it sets no title. Its flag key, "isSecuredTabGuideShown", is separate
     * from the tags guide's key, so each guide is tracked on its own.
     */
    fun showHowToHideShowCase(view: View, activity: AppCompatActivity) {
        val builder = BubbleShowCaseBuilder(activity)
        builder.m = "how_to_hide_showcase"
        builder.d = activity.getString(R.string.how_to_hide_description)
        builder.a(ContextCompat.getColor(activity, R.color.color_primary_dark))
        builder.c(-1)
        builder.d(16)
        builder.b(13)
        builder.b = ContextCompat.getDrawable(activity, R.drawable.ic_lock)!!
        builder.l = true
        builder.a(view)
        // Every way of closing the bubble marks the secured tab guide as shown
        builder.r = object : BubbleShowCaseListener {
            override fun a(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2(
                    "isSecuredTabGuideShown",
                    true
                )
            }

            override fun b(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2(
                    "isSecuredTabGuideShown",
                    true
                )
            }

            override fun c(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2(
                    "isSecuredTabGuideShown",
                    true
                )
            }

            override fun d(bubbleShowCase: BubbleShowCase) {
                bubbleShowCase.b()
                localCacheManager.putBoolean2(
                    "isSecuredTabGuideShown",
                    true
                )
            }

        }
        builder.a()
    }

}
