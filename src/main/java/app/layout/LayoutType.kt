package app.layout

/**
 * Chooses linear or grid layout in LayoutManagerFactory.
 */
enum class LayoutType {
    LINEAR,
    GRID
}
