/*
 * Epoxy model for a labelled switch row. bind copies the label and value into the switch and sets
 * the row's click listener, and the switch's change listener passes only user toggles to
 * onCheckedChangedListener. The order in bind matters: the change listener is detached before
 * isChecked is set and reattached afterwards, with isBinding guarding that span.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.view.View
import android.widget.CompoundButton

import co.ixletro.joyapp.R
import co.ixletro.views.JoySwitch

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CheckboxItemModel : EpoxyModelWithHolder<CheckboxItemModel.Holder>() {
    private val TAG = "GroupItemModel"

    /**
     * Applied to the switch on bind only. The change listener never writes it back, so a rebind
     * restores whatever this field holds.
     */
    var value = false

    var onCheckedChangedListener: CompoundButton.OnCheckedChangeListener? = null

    var onClickListener: View.OnClickListener? = null

    var checkboxLabel: String = ""

    var isBinding: Boolean = false

    override fun bind(holder: Holder) {
            isBinding = true
            // Detached first so that setting isChecked below cannot fire a listener left from a
            // previous model on a recycled switch.
            holder.rootView.setOnCheckedChangeListener(null)
            holder.itemView.setOnClickListener(onClickListener)
            holder.rootView.text = checkboxLabel

            holder.rootView.isChecked = value
            holder.rootView.setOnCheckedChangeListener(
                checkboxStateChangedListener
            )
            isBinding = false
    }

    // Forwards user-initiated changes only, not those made while binding
    val checkboxStateChangedListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if(!isBinding) {
                onCheckedChangedListener?.onCheckedChanged(buttonView, isChecked)
            }
        }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Cleared on unbind so a recycled switch stops reporting toggles to this model.
        holder.rootView.setOnCheckedChangeListener(null)
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
    }

    inner class Holder : EpoxyHolder() {
        lateinit var rootView: JoySwitch
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            itemView.isClickable = true
            // The click listener is set in bind() so each bound model supplies its own.
            this.itemView = itemView
            rootView = itemView.findViewById<JoySwitch>(R.id.switch_control)

        }
    }
}
