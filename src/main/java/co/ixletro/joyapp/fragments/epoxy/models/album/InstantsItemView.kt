/*
 * Renders an album row that switches between a collapsed state, showing the first album's cover
 * thumbnail, and an expanded state, showing a horizontally snapping list of all albums. On each
 * bind it builds a fresh item adapter, loads the thumbnail, applies the current layout state and
 * then attaches listeners to the new adapter. The layout state and snap helper live on the model,
 * and the holder writes the snap helper when its view is created. Clicks on list items reach the
 * outer listener only for the centred, active item; other items are scrolled to the centre
 * instead.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.ixletro.joyapp.JoyApplication
import co.ixletro.joyapp.R
import co.ixletro.joyapp.glide.ProviderLogoModel
import co.ixletro.joyapp.instant.data.model.InstantAlbum
import co.ixletro.joyapp.instant.data.model.LocalInstantAlbum
import co.ixletro.joyapp.instant.data.model.SuggestedAlbum
import co.ixletro.joyapp.instant.data.model.ThirdPartyInstantAlbum
import co.ixletro.joyapp.instant.ui.CenterZoomLayoutManager
import co.ixletro.joyapp.instant.ui.InstantAlbumActionListener
import co.ixletro.joyapp.instant.ui.InstantAlbumItemAdapter
import co.ixletro.joyapp.instant.ui.InstantAlbumListDecoration
import co.ixletro.joyapp.instant.ui.InstantAlbumScaleXAnimator
import co.ixletro.joyapp.instant.ui.InstantAlbumSnapHelper
import co.ixletro.views.JoyTextView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

abstract class InstantsItemView : EpoxyModelWithHolder<InstantsItemView.Holder>() {

    /**
     * Kept on the model rather than the holder, so the expanded or collapsed choice survives
     * rebinding this model to a recycled view; every model starts collapsed.
     */
    private var layoutState = LayoutState.COLLAPSED

    var instantAlbums: List<InstantAlbum>? = null

    var instantAlbumActionListener: InstantAlbumActionListener? = null

    /**
     * Assigned by Holder.bindView when the view is created and read by Holder.scrollTo to work out
     * how far to scroll.
     */
    private var snapHelper: InstantAlbumSnapHelper? = null

    private var instantAlbumsAdapter: InstantAlbumItemAdapter? = null

    override fun bind(holder: Holder) {
        // With no album list, no adapter is built and the list and thumbnail keep what they showed
        // before, but the layout state and listeners are still applied.
        instantAlbums?.let {
            val applicationComponent =
                JoyApplication.getInstance().applicationComponent
            instantAlbumsAdapter = InstantAlbumItemAdapter(
                it,
                applicationComponent
            )

            holder.recyclerView.adapter = instantAlbumsAdapter
            holder.recyclerView.layoutManager =
                CenterZoomLayoutManager(holder.rootView.context, RecyclerView.HORIZONTAL, false)

            val context = holder.thumbnail.context
            // The thumbnail comes from the first album only, and an empty list leaves it
            // untouched; subtypes other than the three handled here load nothing.
            if (it.isNotEmpty()) {
                when (val instantAlbum = it[0]) {
                    is LocalInstantAlbum -> {
                        val localInstantAlbum = instantAlbum

                        Glide.with(context).load(
                            localInstantAlbum.coverUri
                        ).into(holder.thumbnail)
                    }
                    is ThirdPartyInstantAlbum -> {
                        val thirdPartyInstantAlbum = instantAlbum

                        Glide.with(holder.thumbnail).load(
                            ProviderLogoModel(
                                thirdPartyInstantAlbum.coverResId,
                                thirdPartyInstantAlbum.iconResId,
                                0,
                                0
                            )
                        ).into(holder.thumbnail)
                    }
                    is SuggestedAlbum -> {
                        val suggestedAlbum = instantAlbum

                        Glide.with(context).load(
                            suggestedAlbum.coverUri
                        ).into(holder.thumbnail)
                    }
                }
            }

            (holder.recyclerView.layoutManager as CenterZoomLayoutManager).forceItemsLayout()
            // Marks the decoration insets dirty so the padding from InstantAlbumListDecoration is
            // measured again against the new adapter's items.
            holder.recyclerView.invalidateItemDecorations()
        }
        // Must run after the adapter is created, so registerListeners attaches the action listener
        // to this bind's adapter rather than the previous one.
        updateLayoutForState(holder)
        registerListeners(holder)
    }

    override fun unbind(holder: Holder) {
        // Clears both listeners because they capture this holder, so a recycled view stops routing
        // clicks into this model.
        unregisterListeners(holder)
        super.unbind(holder)
    }

    private fun unregisterListeners(holder: Holder) {
        holder.chevronButton.setOnClickListener(null)
        instantAlbumsAdapter?.setActionListener(null)
    }

    private fun registerListeners(holder: Holder) {
        // Flips the state, then asks the layout manager to recompute item sizes, since the list
        // has just been shown or hidden.
        holder.chevronButton.setOnClickListener { view: View? ->
            toggleLayoutState(holder)
            (holder.recyclerView.layoutManager as CenterZoomLayoutManager).computeItemSizes()
        }
        instantAlbumsAdapter?.setActionListener(object : InstantAlbumActionListener {
            // If the snapped item is clicked while not ACTIVE, the click is dropped. If item 2 is
            // snapped and item 4 is clicked, the list scrolls to item 4 and nothing is forwarded.
            // If no item is fully visible, the snapped position is -1, which never matches a
            // click, so the list scrolls.
            override fun onInstantItemClicked(instantAlbum: InstantAlbum, position: Int) {
                // Only the snapped item forwards the click; any other item is scrolled into place
                holder.currentSnappedPosition?.let { currentPosition ->
                    if (currentPosition == position) {
                        if (instantAlbum.state == InstantAlbum.State.ACTIVE) {
                            instantAlbumActionListener?.onInstantItemClicked(
                                instantAlbum, position
                            )
                        }
                    } else {
                        if (currentPosition > position) {
                            holder.scrollTo(position)
                        } else {
                            holder.scrollTo(position)
                        }
                    }
                }
            }

            // Close and "got it" events are forwarded whichever item is snapped.
            override fun onInstantItemClosed(instantAlbum: InstantAlbum, position: Int) {
                instantAlbumActionListener?.onInstantItemClosed(instantAlbum, position)
            }

            override fun onInstantItemGotItClicked(instantAlbum: InstantAlbum, position: Int) {
                instantAlbumActionListener?.onInstantItemGotItClicked(instantAlbum, position)
            }
        })
    }

    private fun toggleLayoutState(holder: Holder) {
        // Changes only the state field; updateLayoutForState then rebuilds the views from it.
        layoutState = if (layoutState === LayoutState.COLLAPSED) {
            LayoutState.EXPANDED
        } else {
            LayoutState.COLLAPSED
        }
        updateLayoutForState(holder)
    }

    /**
     * Each branch both adds one vertical rule and removes the other, because RelativeLayout keeps
     * rules from earlier calls. Reassigning layoutParams requests a new layout, so the changes
     * take effect.
     */
    private fun updateLayoutForState(holder: Holder) {
        when (layoutState) {
            LayoutState.COLLAPSED -> {
                holder.recyclerView.visibility = View.GONE
                holder.thumbnail.visibility = View.VISIBLE
                val layoutParams = holder.titleTextView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.leftMargin = 0
                holder.titleTextView.layoutParams = layoutParams
                holder.chevronButton.rotation = 0f
                val chevronParams =
                    holder.chevronButton.layoutParams as RelativeLayout.LayoutParams
                chevronParams.addRule(RelativeLayout.CENTER_VERTICAL)
                chevronParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                holder.chevronButton.layoutParams = chevronParams
            }
            LayoutState.EXPANDED -> {
                // Rotates the chevron by half a turn to point the other way while expanded; the
                // collapsed branch resets it to 0.
                holder.chevronButton.rotation = 180f
                holder.recyclerView.visibility = View.VISIBLE
                holder.thumbnail.visibility = View.GONE
                val layoutParams = holder.titleTextView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                // Indents the title by margin_big once it sits above the list; collapsed it
                // returns to no left margin.
                layoutParams.leftMargin =
                    holder.titleTextView.resources.getDimensionPixelSize(R.dimen.margin_big)
                holder.titleTextView.layoutParams = layoutParams
                val chevronParams =
                    holder.chevronButton.layoutParams as RelativeLayout.LayoutParams
                chevronParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                chevronParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                holder.chevronButton.layoutParams = chevronParams
            }
        }
    }

    enum class LayoutState {
        EXPANDED, COLLAPSED
    }

    /**
     * Declared inner so bindView can store the snap helper on the enclosing model for later
     * scrolls.
     */
    inner class Holder : EpoxyHolder() {
        lateinit var titleTextView: JoyTextView
        lateinit var recyclerView: RecyclerView
        lateinit var chevronButton: AppCompatImageView
        lateinit var thumbnail: RoundedImageView
        lateinit var rootView: View

        /**
         * Runs once when the view is created, so the decoration, animator and snap helper are
         * attached once per view rather than once per bind.
         */
        override fun bindView(itemView: View) {
            chevronButton = itemView.findViewById(R.id.chevron)
            recyclerView = itemView.findViewById(R.id.recycler_view)
            thumbnail = itemView.findViewById(R.id.thumbnail)
            titleTextView = itemView.findViewById(R.id.title)
            rootView = itemView

            val displayMetrics = DisplayMetrics()
            val windowManager =
                rootView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth: Int = displayMetrics.widthPixels
            // Side padding is 8% of the screen width, truncated to whole pixels; for example, on a
            // screen 1080 pixels wide, 1080 × 0.08 = 86.4 gives 86 pixels.
            val leftAndRightPaddingSize = (screenWidth * 0.08).toInt()
            val itemDecoration = InstantAlbumListDecoration(leftAndRightPaddingSize)

            recyclerView.itemAnimator = InstantAlbumScaleXAnimator()
            recyclerView.addItemDecoration(itemDecoration)
            recyclerView.invalidateItemDecorations()
            snapHelper = InstantAlbumSnapHelper()
            snapHelper?.attachToRecyclerView(recyclerView)
        }

        /**
         * Treats the first fully visible position as the snapped item; it is -1 when no item is
         * fully visible.
         */
        val currentSnappedPosition: Int?
            get() = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()

        /**
         * Scrolls only when the target item is already laid out, because findViewByPosition
         * returns null for items off screen. The distance comes from the snap helper and only its
         * horizontal part is used; zero means the item is already centred.
         */
        fun scrollTo(position: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val targetView = layoutManager.findViewByPosition(position)
                if (targetView != null) {
                    snapHelper?.let {
                        val snapDistance =
                            it.calculateDistanceToFinalSnap(layoutManager, targetView)
                        snapDistance?.let { snapDistance ->
                            if (snapDistance[0] != 0) {
                                recyclerView.smoothScrollBy(snapDistance[0], 0)
                            }
                        }
                    }
                }
            }
        }

    }
}
