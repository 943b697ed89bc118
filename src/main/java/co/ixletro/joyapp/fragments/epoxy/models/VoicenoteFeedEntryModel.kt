/*
 * Fills one voice-note feed entry in an Epoxy list. The holder looks up its avatar, description,
 * image and playback-control views once per view, and bind copies the model's fields into them
 * each time. The description is laid out through a PrecomputedTextCompat future, both images load
 * through Glide, and the playback control gets only the total duration.
 */
package co.ixletro.joyapp.fragments.epoxy.models

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import co.ixletro.joyapp.R
import co.ixletro.joyapp.views.controls.PlaybackControlView
import co.ixletro.views.AspectRatioImageView
import co.ixletro.views.JoyTextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView

abstract class VoicenoteFeedEntryModel : EpoxyModelWithHolder<VoicenoteFeedEntryModel.FeedEntryHolder>() {
    /**
     * This is assigned straight to the control's totalPlaybackMilliseconds, so it is in
     * milliseconds.
     */
    var voicenoteMediaDuration: Long = 0L
    /**
     * It is typed Any? and handed to Glide's generic load, so it may be any model type Glide can
     * resolve, not only a string.
     */
    var authorProfileUri: Any? = ""
    var imageUri: String = ""
    var description: SpannableStringBuilder? = SpannableStringBuilder("")
    var aspectRatio: Float = 1f

    override fun bind(holder: FeedEntryHolder) {
        holder.descriptionView?.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                description as CharSequence,
                TextViewCompat.getTextMetricsParams(holder.descriptionView),
                null
            )
        )

        Glide.with(holder.authorAvatarView.context)
            .load(authorProfileUri)
            .centerCrop()
            .into(holder.authorAvatarView)

        holder.imageView.setAspectRatio(aspectRatio)
        holder.playbackControlsView.totalPlaybackMilliseconds = voicenoteMediaDuration
        Glide.with(holder.imageView.context)
            .load(imageUri)
            .into(holder.imageView)
    }

    inner class FeedEntryHolder : EpoxyHolder() {
        lateinit var authorAvatarView: ImageView
        lateinit var descriptionView: AppCompatTextView
        lateinit var imageView: AspectRatioImageView
        lateinit var playbackControlsView: PlaybackControlView

        override fun bindView(itemView: View) {
            // Each lookup names the concrete widget class but stores it under a more general field
            // type. The item layout must contain all four ids.
            authorAvatarView = itemView.findViewById<CircleImageView>(R.id.authorAvatar)
            descriptionView = itemView.findViewById<JoyTextView>(R.id.description)
            imageView = itemView.findViewById(R.id.image)
            playbackControlsView = itemView.findViewById(R.id.playbackControls)
        }
    }
}
