package com.app.core.model

/** Where a list's selection stands: nothing picked, picking, or the picks about to be deleted. */
enum class SelectionState {
    UNSELECTED,
    SELECTED,
    DELETE
}
