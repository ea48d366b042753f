package app.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutManagerFactory(private val context: Context) {

    fun createLayoutManager(
        type: LayoutType,
        orientation: Orientation,
        spanCount: Int = 0
    ): RecyclerView.LayoutManager {
        return when (type) {
            LayoutType.LINEAR -> {
                // Passes the ordinal directly: HORIZONTAL 0 and VERTICAL 1, never reversed.
                LinearLayoutManager(context, orientation.ordinal, false)
            }
            LayoutType.GRID -> {
                // Orientation is ignored for grids; spanCount must be at least 1, so the default 0
                // cannot be used here.
                GridLayoutManager(context, spanCount)
            }
        }
    }
}
