package com.app.label.model

/**
 * A label as the label sheet shows it: selected is the check now, defaultSelected the check it
 * opened with. isFromLabels is false for a label that is not in the database yet.
 */
class LabelWrapper(var selected: Boolean, var defaultSelected: Boolean, var label: Label) {
    var isFromLabels = true

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) {
            selected = value
        }

    val isChecked get() = selected

    val isDirty get() = selected != defaultSelected
}
