package app.label.secure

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
}
