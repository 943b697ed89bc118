/*
 * Layout params that wrap content by default and carry top and bottom separator flags for an item.
 */
package co.ixletro.joyapp.views

import androidx.recyclerview.widget.RecyclerView

class AlbumLayoutParams : RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT) {
   var hasTopSeparator:Boolean = false
   var hasBottomSeparator = false
}
