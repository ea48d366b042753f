package app.layout

/**
 * Order matters: LayoutManagerFactory passes ordinals as RecyclerView orientations.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
    NONE
}
