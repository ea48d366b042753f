package com.app.core.model

/** What the user did to a row. */
enum class ActionType {
    CLICK,
    ADD,
    REMOVE,
    LONG_PRESS
}
