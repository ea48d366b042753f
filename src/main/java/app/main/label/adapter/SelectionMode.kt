package app.main.label.adapter

/**
 * Whether the label's items list is selecting (ItemsHost switches it).
 */
object SelectionMode {
    private var enabled = false

    @JvmStatic
    fun isEnabled() = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
