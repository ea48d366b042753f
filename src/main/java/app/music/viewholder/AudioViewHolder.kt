/*
 * Binds one audio Item into a list row inflated from item_audio_track. The init block looks up the
 * child views, and the secondary constructor then stores the listener and context. onBind sets the
 * text, thumbnail, icons and background color from the item and the selection state. onBind reads
 * applicationContext, which only the secondary constructor sets, so holders must be created
 * through it.
 */
package app.music.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.core.model.Item
import com.app.core.model.Type
import app.layout.ImageUtil
import app.core.viewholder.ViewSelectionHolder
import app.ui.action.ItemActionListener
import app.ui.action.CheckSelectionListener
import com.wind.anyhide.R

class AudioViewHolder(view: View) : ViewSelectionHolder(view) {
    /**
     * Assigned only in the secondary constructor; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context
    lateinit var audioName: TextView
    lateinit var audioArtistName: TextView
    lateinit var imageView: ImageView
    lateinit var playIcon: ImageView
    lateinit var divider: View
    lateinit var rootConstraint: ConstraintLayout
    lateinit var moreButton: ImageButton


    /**
     * Runs as part of the primary constructor, so these lookups finish before the secondary
     * constructor's body runs.
     */
    init {
        moreButton = rootView.findViewById(R.id.button_more)
        audioName = rootView.findViewById(R.id.audio_name)
        audioArtistName = rootView.findViewById(R.id.audio_artist_name)
        imageView = rootView.findViewById(R.id.audio_image)
        playIcon = rootView.findViewById(R.id.play_icon)
        divider = rootView.findViewById(R.id.divider)
        rootConstraint = rootView.findViewById(R.id.item_container)
    }

    /**
     * Inflates with a null parent, so no parent layout parameters are generated for the root view
     * at inflate time.
     */
    constructor(applicationContext: Context, actionListener: ItemActionListener) : this(
        LayoutInflater.from(applicationContext).inflate(R.layout.item_audio_track, null, false)
    ) {
        this.actionListener = actionListener
        this.applicationContext = applicationContext
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        // Every branch sets a color, so no background from an earlier bind of this holder is left
        // behind. In selection mode the listener must be a CheckSelectionListener and item must be
        // non-null, or the cast or the !! throws.
        if (isSelectionMode()) {
            if ((actionListener as CheckSelectionListener).isItemSelected(item!!)) {
                rootConstraint.setBackgroundColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.colorSelection
                    )
                )
            } else {
                rootConstraint.setBackgroundColor(
                    ContextCompat.getColor(
                        rootView.context,
                        android.R.color.transparent
                    )
                )

            }
        } else {
            rootConstraint.setBackgroundColor(
                ContextCompat.getColor(
                    rootView.context,
                    android.R.color.transparent
                )
            )
        }


        // Hides the divider of the row just above the selected one. With a selected position of 4,
        // the row at position 3 hides it and every other row shows it.
        if (getSelectedPosition() == position + 1) {
            divider.visibility = View.GONE
        } else {
            divider.visibility = View.VISIBLE
        }

        audioName.text = item?.name
        audioArtistName.text = item?.description
        // The item and its primaryThumbnailImagePath must be non-null here, even though the lines
        // above accept a null item. The corner radius is the dimension resource truncated to whole
        // pixels.
        ImageUtil.loadImageUri(
            rootView.context, item!!.primaryThumbnailImagePath!!, imageView,
            cornerRadius = applicationContext.resources.getDimension(R.dimen.music_thumbnail_corners).toInt()
        )
        // Only a type equal to 1 shows the play icon; null or any other value hides it.
        if (item.type != null && item.type == 1) {
            playIcon.visibility = View.VISIBLE
        } else {
            playIcon.visibility = View.GONE
        }
        if (isSelectionMode()){
            moreButton.visibility = View.GONE
        }else{
            moreButton.visibility = View.VISIBLE
        }

        // Clicks on the more button are consumed without any action
        moreButton.setOnClickListener { }
    }

    override fun getType(): Type {
        return Type.GALLERY_AUDIO_SONG
    }
}
