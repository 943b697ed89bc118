/*
 * Sets up a linear RecyclerView layout manager whose default and XML-inflated child layout params
 * are AlbumLayoutParams, while params converted from another ViewGroup.LayoutParams come from the
 * base class.
 */
package co.ixletro.joyapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class JoyAlbumListLayoutManager(val ctx: Context, orient: Int = LinearLayoutManager.VERTICAL, reverse: Boolean = false) : LinearLayoutManager(ctx, orient, reverse) {


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return AlbumLayoutParams()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val superParams: RecyclerView.LayoutParams = super.generateLayoutParams(lp)
        return superParams
    }

    /**
     * The context and attribute set are never read, so attributes declared on the child are not
     * carried into the returned params.
     */
    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return AlbumLayoutParams()
    }

}
