/*
 * Declares an Epoxy model for an empty feed that inflates basic_empty_view; its holder binds
 * nothing, so the layout shows unchanged.
 */
package co.ixletro.joyapp.fragments.epoxy.models.feed

import android.view.View

import co.ixletro.joyapp.R

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.basic_empty_view)
abstract class EmptyFeedView : EpoxyModelWithHolder<EmptyFeedView.ViewHolder>() {

   inner class ViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {}
   }
}
