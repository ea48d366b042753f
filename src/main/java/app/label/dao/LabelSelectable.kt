package app.label.dao

/**
 * Marker interface.
 */
interface LabelSelectable
