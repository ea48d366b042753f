package app.ui.action

/**
 * Tells a row holder whether the object it binds is in the current selection.
 */
interface CheckSelectionListener {
    fun isItemSelected(any: Any): Boolean
}
