package app.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutManagerFactory(private val context: Context) {

    fun createLayoutManager(
        type: LayoutType,
        orientation: Orientation,
        spanCount: Int = 1
    ): RecyclerView.LayoutManager {
        return when (type) {
            LayoutType.LINEAR -> {
                // HORIZONTAL 0 and VERTICAL 1 pass as they are; NONE lays out vertically.
                LinearLayoutManager(context, if (orientation == Orientation.NONE) RecyclerView.VERTICAL else orientation.ordinal, false)
            }
            LayoutType.GRID -> {
                // Orientation is ignored for grids; spanCount must be at least 1, one column by
                // default.
                GridLayoutManager(context, spanCount)
            }
        }
    }
}
