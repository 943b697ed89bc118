/*
 * Sets each item's left and right insets from its adapter position and the current item count; top
 * and bottom are left unchanged.
 */
package co.ixletro.joyapp.instant.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal instant albums list: the first item starts spacing pixels from the
 * left edge, the last ends spacing pixels from the right edge, and neighbours are spacing / 2
 * apart on each side.
 */
class InstantAlbumListDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        // Example with spacing 16 and three items: insets are 16 and 8, then 8 and 8, then 8 and
        // 16. Neighbouring items therefore end up 16 apart. A spacing of 15 gives halves of 7.
        outRect.left = if (position == 0) spacing else spacing / 2
        outRect.right = if (position == last) spacing else spacing / 2
    }
}
