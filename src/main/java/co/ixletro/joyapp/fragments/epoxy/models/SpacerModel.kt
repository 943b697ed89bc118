/*
 * An Epoxy model that turns its whole item view into a non-clickable spacer, setting its height
 * and an optional background color on each bind.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.graphics.Color
import android.view.View

import androidx.annotation.ColorInt

import co.ixletro.joyapp.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

import org.jetbrains.anko.backgroundColor

abstract class SpacerModel : EpoxyModelWithHolder<SpacerModel.Holder>() {

    @EpoxyAttribute var spacerHeight = 0
    @EpoxyAttribute @ColorInt var spacerColor = Color.WHITE

    override fun bind(holder: Holder) {
        holder.rootView.setTag(R.id.spacerTag, "@sp")
        // The params are assigned back rather than only changing their height, so the view
        // requests a layout with the new height.
        val params = holder.rootView.layoutParams
        params.height = spacerHeight
        holder.rootView.layoutParams = params

        // Zero leaves the previous background in place. The default is opaque white.
        if (spacerColor != 0) {
            holder.rootView.backgroundColor = spacerColor
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder : EpoxyHolder() {
        lateinit var rootView : View

        override fun bindView(itemView: View) {
            // The spacer view does not handle clicks itself.
            itemView.isClickable = false
            rootView = itemView
        }
    }
}
