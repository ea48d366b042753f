package app.label.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.label.secure.SecuredItem
import com.app.core.model.Item

/**
 * One item filed under one label (the LabelItem table of LabelItemDao). itemId is the item's id,
 * sequenceId its place in the label.
 */
@Entity(tableName = "LabelItem", indices = [Index(value = ["labelId", "itemId"], unique = true)])
class LabelItem() {
    @JvmField @PrimaryKey(autoGenerate = true) var id: Int = 0
    @JvmField var labelId: Int? = null
    @JvmField var userId: String? = null
    @JvmField var labelName: String? = null
    @JvmField var itemId: Int = 0
    @JvmField var type: Int? = null
    @JvmField var source: Int? = null
    @JvmField @ColumnInfo(name = "source_id") var sourceId: String? = null
    @JvmField @ColumnInfo(name = "sequence_id") var sequenceId: Int = 0
    @JvmField var json: String? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var primaryThumbnailImagePath: String? = null
    @JvmField var secondaryThumbnailImagePath: String? = null
    @JvmField var path: String? = null
    @JvmField var since: Long? = null
    @JvmField var extension: String? = null
    @JvmField var duration: String? = null

    constructor(labelId: Int, itemId: Int) : this() {
        this.labelId = labelId
        this.itemId = itemId
    }

    /**
     * The row that files item under the label, with what the label's screens show of it.
     */
    constructor(labelId: Int, item: Item) : this(labelId, item.id) {
        title = item.name
        description = item.fileName
        type = item.type
        path = item.path
        secondaryThumbnailImagePath = item.secondaryThumbnailImagePath
        extension = item.extension
        duration = item.duration
        since = item.since
    }

    companion object {
        /**
         * The hidden item a row files, as the row keeps it.
         */
        fun toSecuredItem(labelItem: LabelItem, userId: String) = SecuredItem().apply {
            id = labelItem.itemId
            type = labelItem.type
            this.userId = userId
            name = labelItem.title
            fileName = labelItem.description
            path = labelItem.path
            duration = labelItem.duration
            extension = labelItem.extension
            thumbnailLocalPath = labelItem.secondaryThumbnailImagePath
        }
    }
}
