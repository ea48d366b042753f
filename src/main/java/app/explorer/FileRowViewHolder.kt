/*
 * Binds one file-explorer row, showing the file's name, an icon chosen by its type code, and a
 * selection highlight. The constructor inflates the row layout and stores the given action
 * listener for the base holder. In selection mode, onBind casts that listener to
 * CheckSelectionListener to ask whether the item is selected. So whenever selection mode is on,
 * the listener passed in must implement that interface. getType reports this holder as a files
 * row.
 */
package app.explorer

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.app.core.model.Item
import com.app.core.model.Type
import com.wind.anyhide.R

import app.core.viewholder.ViewSelectionHolder
import app.ui.action.CheckSelectionListener
import app.ui.action.ItemActionListener

import java.io.File

class FileRowViewHolder(applicationContext: Context, actionListener: ItemActionListener) :
        ViewSelectionHolder(LayoutInflater.from(applicationContext).inflate(R.layout.explorer_row_item, null, false)) {
    private val nameView: TextView = itemView.findViewById(R.id.file_name)
    private val iconView: ImageView = itemView.findViewById(R.id.file_image)

    private var containerView: ConstraintLayout = rootView.findViewById(R.id.item_container)

    init {
        this.actionListener = actionListener
    }

    override fun onBind(item: Item?, position: Int, list: List<Item>?) {
        super.onBind(item, position, list)
        // Highlight only in selection mode when the item is checked and in the list. Every other
        // path sets the background to transparent, because a reused holder could otherwise keep
        // another row's highlight.
        if (ViewSelectionHolder.isSelectionMode()) {
            // The item must be non-null here, and the highlight also needs the item to be in the
            // bound list.
            if ((actionListener as CheckSelectionListener).isItemSelected(item!!) && isContainInList(list, item)) {
                containerView.setBackgroundColor(ContextCompat.getColor(rootView.context, R.color.colorSelection))
            } else {
                containerView.setBackgroundColor(ContextCompat.getColor(rootView.context, android.R.color.transparent))
            }
        } else {
            containerView.setBackgroundColor(ContextCompat.getColor(rootView.context, android.R.color.transparent))
        }
        nameView.text = item!!.name
        // Pick the icon from the item's type code
        val type = item.type
        // Codes 11, 0, 1 and 2 pick the folder, image, video and music icons, and 12 is resolved
        // by extension below; any other code leaves the icon unchanged.
        if (type == 11) {
            iconView.setImageResource(R.drawable.ic_folder)
        } else if (type == 0) {
            iconView.setImageResource(R.drawable.ic_image)
        } else if (type == 1) {
            iconView.setImageResource(R.drawable.ic_video)
        } else if (type == 2) {
            iconView.setImageResource(R.drawable.ic_music)
        } else if (type == 12) {
            val uri = Uri.fromFile(File(item.path!!))
            // The extension comes from the file URI, so /x/app.apk gives apk and shows the Android
            // icon; extensions ending in neither apk nor pdf get the generic files icon.
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            when {
                extension.endsWith("apk") -> {
                    iconView.setImageResource(R.drawable.ic_android)
                }
                extension.endsWith("pdf") -> {
                    iconView.setImageResource(R.drawable.ic_pdf)
                }
                else -> iconView.setImageResource(R.drawable.ic_files)
            }
        }
    }

    override fun getType(): Type {
        return Type.TYPE_FILES
    }
}
