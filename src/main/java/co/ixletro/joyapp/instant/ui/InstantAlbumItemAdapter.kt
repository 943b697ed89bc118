/*
 * Adapts a list of InstantAlbum items into fixed-width cards for a RecyclerView. On construction
 * the component injects the context, which the next init block needs in order to read the screen
 * width and build the notify message once; every holder then reuses both. Each holder wires its
 * close, card and confirm clicks to the listener set through setActionListener, looking the album
 * up by its current adapter position. Binding shows the active or notify container by state and
 * fills the cover according to the album's concrete type.
 */
package co.ixletro.joyapp.instant.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.ixletro.joyapp.R
import co.ixletro.joyapp.databinding.ListItemInstantAlbumBinding
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.instant.data.model.InstantAlbum
import co.ixletro.joyapp.instant.data.model.LocalInstantAlbum
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum
import co.ixletro.joyapp.instant.data.model.ThirdPartyInstantAlbum
import co.ixletro.utils.FontHelper

import com.bumptech.glide.Glide

import javax.inject.Inject

class InstantAlbumItemAdapter(val items: List<InstantAlbum>,
                              val applicationComponent: ApplicationComponent): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var glide: Glide

    /**
     * Must run before the second init block, which reads the injected context; Kotlin runs init
     * blocks and initializers in declaration order.
     */
    init {
        applicationComponent.inject(this)
    }

    private val itemWidth: Int

    private var instantAlbumActionListener: InstantAlbumActionListener? = null
    private var notificationSpannable: Spannable

    init {
        val outMetrics = DisplayMetrics()
        val display = context.applicationContext
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display.defaultDisplay.getMetrics(outMetrics)
        // Cards take 84% of the screen width, truncated: a screen 1080 px wide gives 907 px.
        itemWidth = (outMetrics.widthPixels * .84).toInt()
        notificationSpannable = computeNotificationMessage()
    }

    /**
     * the "+" in the string needs to be handled separately to turn it into bold
     * as defined by the designs
     */
    private fun computeNotificationMessage(): Spannable {
        val text = context.getText(R.string.instant_album_notify_message)
        val spannable = SpannableStringBuilder(text)
        // The resource must contain a '+': otherwise indexOf gives -1, and the spans below would
        // get the range -1 to 0.
        val plusIndex = text.indexOf("+")
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey1)),
                plusIndex,
                plusIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the style flags of the selected typeface are used, through StyleSpan, not the
        // typeface itself.
        val typeface = FontHelper.selectTypeface(context, "ginger", Typeface.BOLD)

        spannable.setSpan(StyleSpan(typeface.style),
                plusIndex,
                plusIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(RelativeSizeSpan(1.2f),
                plusIndex,
                plusIndex + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates ItemHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemHolder).bindView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemInstantAlbumBinding.inflate(
                LayoutInflater.from(context), parent, false)
        return ItemHolder(binding)
    }

    /**
     * Passing null stops click callbacks. Holders read the listener at click time, so a change
     * also applies to existing holders.
     */
    fun setActionListener(listener: InstantAlbumActionListener?) {
        instantAlbumActionListener = listener
    }

    inner class ItemHolder(
            private val binding: ListItemInstantAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.imageClose.setOnClickListener {
                // NO_POSITION means the holder is no longer tied to an item, for example after a
                // removal before the next layout, so the click is dropped rather than indexing
                // items with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                instantAlbumActionListener?.let {
                    it.onInstantItemClosed(items[adapterPosition], adapterPosition)
                }
            }

            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                instantAlbumActionListener?.let {
                    it.onInstantItemClicked(items[adapterPosition], adapterPosition)
                }
            }

            binding.textConfirmButton.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                instantAlbumActionListener?.let {
                    it.onInstantItemGotItClicked(items[adapterPosition], adapterPosition)
                }
            }

            // Width is fixed at itemWidth when the holder is created; height follows the content.
            itemView.layoutParams = RecyclerView.LayoutParams(itemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun bindView(position: Int) {

            val designItem = items[position]

            // Both containers are hidden when the state is neither ACTIVE nor NOTIFY.
            binding.activeContainer.visibility =
                    if (designItem.state == InstantAlbum.State.ACTIVE) View.VISIBLE else View.GONE

            binding.notifyContainer.visibility =
                    if (designItem.state == InstantAlbum.State.NOTIFY) View.VISIBLE else View.GONE

            binding.notifyMessage.text = notificationSpannable

            // The title feeds both containers, so whichever one is visible shows it.
            binding.textTitle.text = designItem.title
            binding.notifyTitle.text = designItem.title
            binding.textItemCount.text = designItem.subTitle
            when (designItem) {
                is LocalInstantAlbum -> {
                    // Local and suggested albums load the cover URI through Glide, with the
                    // gradient shown and the icon hidden. Third-party albums instead use resource
                    // drawables, with the icon shown.
                    Glide.with(itemView.context)
                            .load(designItem.coverUri)
                            .into(binding.imageCover)

                    binding.imageIcon.visibility = View.GONE
                    binding.viewGradient.visibility = View.VISIBLE
                }
                is ThirdPartyInstantAlbum -> {
                    binding.imageIcon.visibility = View.VISIBLE
                    // Cancels any Glide load left over from a previous bind of this recycled
                    // holder, so it cannot overwrite the resource drawable set next.
                    Glide.with(itemView.context).clear(binding.imageCover)
                    binding.imageCover.setImageDrawable(
                            ContextCompat.getDrawable(itemView.context,
                                    designItem.coverResId))
                    binding.imageIcon.setImageDrawable(
                            ContextCompat.getDrawable(itemView.context,
                                    designItem.iconResId))
                    binding.viewGradient.visibility = View.GONE

                }
                is SuggestedAlbum -> {
                    binding.imageIcon.visibility = View.GONE
                    Glide.with(itemView.context)
                            .load(designItem.coverUri)
                            .into(binding.imageCover)

                    binding.viewGradient.visibility = View.VISIBLE
                }
                else -> {
                    // Any other InstantAlbum subtype fails binding, with its source type name in
                    // the message.
                    throw RuntimeException("Unsupported type" + designItem.sourceType.name)
                }
            }
        }
    }
}
