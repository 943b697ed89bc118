package co.ixletro.joyapp.fragments.epoxy.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import co.ixletro.joyapp.R
import co.ixletro.joyapp.activities.BaseActivity
import co.ixletro.views.AspectRatioImageView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

/**
 * Epoxy model for one feed entry: author avatar, main image at a fixed aspect ratio, precomputed
 * description text and a snapshot bitmap of the comment box.
 */
abstract class PhotoFeedEntryModel : EpoxyModelWithHolder<PhotoFeedEntryModel.FeedEntryHolder>() {
    @EpoxyAttribute var imageUri : String = ""
    /**
     * Image for the author. Should probably not be passed/be stored as a string
     */
    @EpoxyAttribute var authorProfileUri : Any? = ""
    @EpoxyAttribute var onClickListener : View.OnClickListener? = null
    @EpoxyAttribute var aspectRatio = 1f
    @EpoxyAttribute var description : SpannableStringBuilder? = SpannableStringBuilder("")
    @EpoxyAttribute var loggedInProfileUri : Any? = ""

    override fun bind(holder: FeedEntryHolder) {
        // A null description is shown as empty text. Text layout is
        // precomputed with the view's own metrics, and the null executor leaves the background
        // executor to the library.
        holder.descriptionView?.setTextFuture(PrecomputedTextCompat.getTextFuture(description ?: "",
                TextViewCompat.getTextMetricsParams(holder.descriptionView),
                null))
        Glide.with(holder.authorAvatarView.context)
                .load(authorProfileUri)
                .centerCrop()
                .into(holder.authorAvatarView)

        holder.commentView.setOnClickListener(onClickListener)

        // Set before the load so the view measures to its final height.
        holder.imageView.setAspectRatio(aspectRatio)

        // Start loading the image
        Glide.with(holder.imageView.context).load(imageUri).into(holder.imageView)

        Glide.with(holder.commentLoggedInUser.context).load(loggedInProfileUri).into(holder.commentLoggedInUser)
        // All entries share one cached bitmap, built on the first bind.
        holder.fakeCommentBox.setImageBitmap(getFakeCommentBoxBitmap(holder.fakeCommentBox.context))
    }

    override fun unbind(holder: FeedEntryHolder) {
        super.unbind(holder)
    }

    inner class FeedEntryHolder : EpoxyHolder() {
        lateinit var authorAvatarView : ImageView
        lateinit var imageView : AspectRatioImageView
        lateinit var descriptionView : AppCompatTextView
        lateinit var commentView : View
        lateinit var rootView : View
        lateinit var fakeCommentBox : ImageView
        lateinit var commentLoggedInUser : ImageView

        override fun bindView(itemView: View) {
            authorAvatarView = itemView.findViewById(R.id.authorAvatar)
            descriptionView = itemView.findViewById(R.id.description)

            imageView = itemView.findViewById(R.id.image)

            commentView = itemView.findViewById(R.id.fake_comment_box)
            // The listener is set here and again on each bind. This view and
            // fakeCommentBox use the same id, so the click and the bitmap land on one view.
            commentView.setOnClickListener(onClickListener)
            rootView = itemView.findViewById(R.id.commentControls)
            commentLoggedInUser = itemView.findViewById(R.id.commentAuthorAvatar)
            fakeCommentBox = itemView.findViewById(R.id.fake_comment_box)
        }
    }
    /**
     * The cache keeps the width measured when it was first generated.
     */
    companion object {
        /**
         * Currently chosen comment box bitmap -- generated once for the sake of performance -- should
         * probably do this every time for adaptability
         */
        var fakeCommentBoxBitmap: Bitmap? = null
        /**
         * Get the cached fake comment box, generating it if missing (the fake comment box is how we
         * handle comments in the feed, see [generateFakeCommentBoxBitmap] for details).
         */
        fun getFakeCommentBoxBitmap(context: Context)=
                fakeCommentBoxBitmap?: generateFakeCommentBoxBitmap(context)


        /**
         * Generate the "fake" comment box bitmap: the comment box layout is inflated, laid out at the
         * width of the activity's content view and the comment box height, and drawn into a bitmap
         * that is cached for later use.
         */
        fun generateFakeCommentBoxBitmap(context: Context): Bitmap {
            val height = context.resources.getDimensionPixelSize(R.dimen.comment_box_height)
            // The context must be a BaseActivity, or the cast throws. Width is 0 until the content
            // view is laid out, and createBitmap throws for a zero width.
            val width = (context as BaseActivity).findViewById<View>(android.R.id.content).width
            val commentBox: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.bottom_sheet_comment_box, null, false)
            // EXACTLY specs force the root to width x height, since it was inflated without a
            // parent or layout params.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            commentBox.root.run {
                measure(widthSpec, heightSpec)
                layout(0, 0, measuredWidth, measuredHeight)
            }

            /* Render the binding's root with high drawing cache quality */
            commentBox.root.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            commentBox.root.isDrawingCacheEnabled = true
            commentBox.root.run {
                measure(widthSpec, heightSpec)
                layout(0, 0, measuredWidth, measuredHeight)
            }

            // ARGB_8888 uses 4 bytes per pixel, so 1080 x 150 px takes about 648 KB, held in the
            // static field.
            fakeCommentBoxBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            return fakeCommentBoxBitmap?.let { Canvas(it).run { commentBox.root.draw(this); it } }?:Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888)
        }
    }
}
