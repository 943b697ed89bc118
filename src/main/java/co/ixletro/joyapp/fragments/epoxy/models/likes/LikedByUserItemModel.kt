/*
 * Shows one user who liked the media as a row with an avatar and a name. Epoxy produces a
 * LikedByUserItemModel_ subclass from this abstract class, with setters for the three attributes,
 * and compares those attributes in equals to decide when to rebind. bind pushes the name and
 * avatar into the holder's views.
 */
package co.ixletro.joyapp.fragments.epoxy.models.likes

import android.view.View
import android.widget.ImageView
import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.viewmodels.LikesViewModel
import co.ixletro.views.JoyTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

/**
 * A user who liked the media: avatar and name, in the member row layout without its remove
 * button.
 */
@EpoxyModelClass(layout = R.layout.list_item_group_member_layout)
abstract class LikedByUserItemModel : EpoxyModelWithHolder<LikedByUserItemModel.Holder>() {

    @EpoxyAttribute
    var name: String? = null

    @EpoxyAttribute
    var authorProfileUri: Any? = null

    @EpoxyAttribute
    var model: LikesViewModel.LikedByUser? = null

    override fun bind(holder: Holder) {
        holder.nameView.text = name
        // Glide loads into the avatar view and replaces any earlier request on it, so a recycled
        // row does not show the previous user's picture.
        Glide.with(holder.avatarView.context)
                .load(authorProfileUri)
                .centerCrop()
                .into(holder.avatarView)
    }

    class Holder : EpoxyHolder() {
        lateinit var avatarView: ImageView
        lateinit var nameView: JoyTextView

        override fun bindView(itemView: View) {
            avatarView = itemView.findViewById(R.id.authorAvatar)
            nameView = itemView.findViewById(R.id.groupDetails)
            itemView.findViewById<View>(R.id.close).visibility = View.GONE
        }
    }
}
