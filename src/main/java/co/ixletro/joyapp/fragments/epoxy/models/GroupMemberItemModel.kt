/*
 * Epoxy model for one member row of a group's details. Its holder looks up the avatar, description
 * and remove views once, in bindView. bind then copies the attributes into those views and loads
 * the avatar through Glide. The remove control reports the bound MemberDetails to a
 * DeleteListener. unbind clears both click listeners, so a recycled row keeps no handler from the
 * member it showed before.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.GroupDetailsViewModel
import co.ixletro.views.JoyTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

/**
 * A member row of the group details: avatar, description, and a remove button shown only when
 * the member can be removed.
 */
@EpoxyModelClass(layout = R.layout.list_item_group_member_layout)
abstract class GroupMemberItemModel : EpoxyModelWithHolder<GroupMemberItemModel.GroupHolder>() {

    interface DeleteListener {
        fun onDeleteClicked(model: GroupDetailsViewModel.MemberDetails)
    }

    @EpoxyAttribute
    var authorProfileUri: Any? = null

    @EpoxyAttribute
    var details: SpannableStringBuilder? = null

    /**
     * DoNotHash keeps this listener's own hashCode and equals out of the model's state, so
     * building a new listener instance each time does not by itself rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var onClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var removable: Boolean = false

    @EpoxyAttribute
    var groupOwner: Boolean = false

    @EpoxyAttribute
    var model: GroupDetailsViewModel.MemberDetails? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var deleteListener: DeleteListener? = null

    override fun bind(holder: GroupHolder) {
        holder.itemView.setOnClickListener(onClickListener)
        holder.descriptionView.text = details
        Glide.with(holder.authorAvatarView.context)
                .load(authorProfileUri)
                .centerCrop()
                .into(holder.authorAvatarView)

        // GONE rather than INVISIBLE, so a row that cannot be removed gives up the space the
        // control would take.
        holder.removeView.visibility = if (removable) View.VISIBLE else View.GONE
        // The lambda reads model and deleteListener when the click happens, not at bind time; if
        // either is null, the click does nothing.
        holder.removeView.setOnClickListener {
            model?.let { deleteListener?.onDeleteClicked(it) }
        }
    }

    override fun unbind(holder: GroupHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
        holder.removeView.setOnClickListener(null)
    }

    inner class GroupHolder : EpoxyHolder() {
        lateinit var itemView: View
        lateinit var authorAvatarView: ImageView
        lateinit var descriptionView: JoyTextView
        lateinit var removeView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
            authorAvatarView = itemView.findViewById(R.id.authorAvatar)
            descriptionView = itemView.findViewById(R.id.groupDetails)
            removeView = itemView.findViewById(R.id.close)
        }
    }
}
