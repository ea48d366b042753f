package app.label.secure

import com.app.core.model.Item

/**
 * A row of the SecuredItem table: one hidden item, keyed by the id it had in the media store.
 * path is the vault file, thumbnailLocalPath its thumbnail.
 */
class SecuredItem {
    @JvmField var id: Int? = null
    @JvmField var type: Int? = null
    @JvmField var userId: String? = null
    @JvmField var name: String? = null
    @JvmField var fileName: String? = null
    @JvmField var path: String? = null
    @JvmField var duration: String? = null
    @JvmField var extension: String? = null
    @JvmField var thumbnailLocalPath: String? = null
    @JvmField var isSelected: Boolean = false

    class Converter {
        fun convert(securedItem: SecuredItem) = toItem(securedItem)
    }

    companion object {
        @JvmField
        val converter = Converter()

        /**
         * The item as the lists and the cipher take it: isSecure set, so the service decrypts it.
         */
        fun toItem(securedItem: SecuredItem) = Item(
            id = securedItem.id ?: 0,
            name = securedItem.name ?: "",
            fileName = securedItem.fileName,
            isSecure = true,
            duration = securedItem.duration,
            type = securedItem.type,
            primaryThumbnailImagePath = securedItem.thumbnailLocalPath,
            secondaryThumbnailImagePath = securedItem.thumbnailLocalPath,
            path = securedItem.path,
            extension = securedItem.extension
        )
    }
}
