/*
 * Shows one tappable text label in an Epoxy list. Bind puts the label text, color and a click
 * handler on the holder's JoyTextView, and unbind removes that handler before the view is reused.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.view.View
import co.ixletro.joyapp.R
import co.ixletro.views.JoyTextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TextButtonItemModel : EpoxyModelWithHolder<TextButtonItemModel.Holder>() {
    var buttonLabel: String = ""
    /**
     * This is passed as-is to setTextColor, so it holds a packed ARGB color int, not a resource
     * id.
     */
    var buttonLabelColor = 0
    var onClickListener: View.OnClickListener? = null

    override fun bind(holder: Holder) {
        holder.rootView.text = buttonLabel
        holder.rootView.setTextColor(buttonLabelColor)
        // The handler reads onClickListener on each click, so a later assignment applies without
        // rebinding, and a null listener makes clicks do nothing.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (onClickListener != null)
                    onClickListener!!.onClick(view)
            }

        })
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.rootView.setOnClickListener(null)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder : EpoxyHolder() {
        lateinit var rootView: JoyTextView
        override fun bindView(itemView: View) {
            itemView.isClickable = true
            rootView = itemView.findViewById(R.id.button_label)
        }
    }
}
