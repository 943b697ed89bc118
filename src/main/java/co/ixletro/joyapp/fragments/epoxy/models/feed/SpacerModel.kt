/*
 * An Epoxy model for a non-clickable blank row whose height in pixels comes from spacerHeight.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.view.View
import co.ixletro.joyapp.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<SpacerModel.Holder>() {

    @EpoxyAttribute
    var spacerHeight: Int = 0

    /**
     * Each bind tags the root view and writes spacerHeight into its existing layout params;
     * assigning the params back makes the view request a new layout.
     */
    override fun bind(holder: Holder) {
        holder.rootView.setTag(R.id.spacerTag, "@sp")
        val layoutParams = holder.rootView.layoutParams
        layoutParams.height = spacerHeight
        holder.rootView.layoutParams = layoutParams
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder : EpoxyHolder() {
        lateinit var rootView: View

        /**
         * Keeps the item view as the root for bind and turns off its clickability when the
         * holder's view is set.
         */
        override fun bindView(itemView: View) {
            itemView.run {
                isClickable = false
            }
            rootView = itemView
        }
    }
}
