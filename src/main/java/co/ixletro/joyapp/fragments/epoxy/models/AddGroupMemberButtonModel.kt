/*
 * Epoxy model for a clickable list row. The holder keeps the item view when it is created, and
 * each bind attaches the model's current onClickListener to it.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.text.SpannableStringBuilder
import android.view.View

import co.ixletro.views.BadgeViewGroup

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract  class AddGroupMemberButtonModel : EpoxyModelWithHolder<AddGroupMemberButtonModel.ButtonHolder>() {
    var onClickListener: View.OnClickListener? = null
    var authorProfileUri: Any? = ""
    var details: SpannableStringBuilder? = SpannableStringBuilder("")

    inner class ButtonHolder : EpoxyHolder() {
        lateinit var rootView: BadgeViewGroup
        lateinit var view: View

        // Runs once when the holder is created; bind sets the click listener of the bound model.
        override fun bindView(itemView: View) {
            view = itemView
            itemView.isClickable = true
            itemView.setOnClickListener(onClickListener)
        }
    }

    override fun bind(holder: ButtonHolder) {
        // Set again on every bind because a recycled view may still hold a previous model's
        // listener. A null listener removes the click handler.
        holder.view.setOnClickListener(onClickListener)
    }


    override fun unbind(holder: ButtonHolder) {
        super.unbind(holder)
    }


    override fun onViewDetachedFromWindow(holder: ButtonHolder) {
        super.onViewDetachedFromWindow(holder)
    }


}
