/*
 * Builds the album list as Epoxy models: an optional instant-albums strip, then either an empty
 * state or an all-albums folder row followed by one swipeable row per album, then a pagination
 * loader and spacers. Setters store state and most of them call requestModelBuild, after which
 * buildModels reads these fields and emits models in a fixed order. Row taps and delete taps go
 * through shared OnModelClickListener instances to itemActionListener, and instant album events
 * pass through this controller to instantAlbumActionListener. All rows share one
 * SwipeItemRecyclerMangerImpl, which the swipe interface methods forward to. onModelBound tracks
 * forward binding to ask for more data near the end of the list.
 */
package co.ixletro.joyapp.fragments.epoxy.models.album

import co.ixletro.joyapp.R
import co.ixletro.joyapp.fragments.epoxy.models.EmptyAlbumsView_
import co.ixletro.joyapp.fragments.epoxy.models.LottieLoaderViewModel_
import co.ixletro.joyapp.fragments.epoxy.models.SpacerModel_
import co.ixletro.joyapp.fragments.epoxy.models.swipe.SwipeItemRecyclerMangerImpl
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel
import co.ixletro.joyapp.fragments.viewmodels.AllGroupAlbumViewModel
import co.ixletro.joyapp.instant.data.model.InstantAlbum
import co.ixletro.joyapp.instant.ui.InstantAlbumActionListener

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelClickListener
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.interfaces.SwipeAdapterInterface
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.daimajia.swipe.util.Attributes

class AlbumsListController : AsyncEpoxyController(),
        SwipeItemMangerInterface,
        SwipeAdapterInterface, InstantAlbumActionListener {

    @AutoModel
    lateinit var emptyStateModel: EmptyAlbumsView_

    @AutoModel
    lateinit var spacerModel: SpacerModel_

    @AutoModel
    lateinit var bottomButtonSpacer: SpacerModel_

    @AutoModel
    lateinit var loaderModel: LottieLoaderViewModel_

    @AutoModel
    lateinit var instantAlbumsModel: InstantsItemView_

    /**
     * Only a non-empty list adds the instant strip, and setInstantAlbums is the setter that also
     * rebuilds.
     */
    var instantAlbumItems: List<InstantAlbum>? = null
    var instantAlbumActionListener: InstantAlbumActionListener? = null

    interface ItemActionListener {
        fun onItemClicked(albumViewModel: AlbumViewModel, position: Int)
        fun onItemDelete(albumViewModel: AlbumViewModel, position: Int)
        fun onFetchMoreData()
        fun onAllItemClicked(albumViewModel: AllGroupAlbumViewModel.AllFolderModel, position: Int)
    }

    var itemActionListener: ItemActionListener? = null
    private var albumItems: List<AlbumViewModel>? = null

    private var allAlbumsModel: AllGroupAlbumViewModel.AllFolderModel? = null

    /**
     * How close, counted in positions from the end of albumItems, a forward bind must get before
     * onFetchMoreData is called.
     */
    private val DISTANCE_TO_FETCH = 5
    var loadingMore = false
    var showBottomSpacer = false

    var bottomSpacerHeight = 0

    var bottomButtonSpacerHeight = 0
    private val mItemManger = SwipeItemRecyclerMangerImpl(this)

    /**
     * Starts at Integer.MAX_VALUE so that no position counts as forward on the first bind, and the
     * first bind never triggers a fetch.
     */
    var lastBoundPosition = Integer.MAX_VALUE

        /**
         * All rows share this one listener; a null model is ignored, and extraPosition is passed
         * on as the position.
         */
        private val itemClickHandler = OnModelClickListener<AlbumItemViewModel_, AlbumItemView> { model, _, _, extraPosition ->
            if (model != null) {
                itemActionListener?.onItemClicked(model.albumViewModel(), extraPosition)
            }
        }


        private val allItemClickHandler = OnModelClickListener<AllAlbumItemViewModel_, AllAlbumItemView> { model, _, _, extraPosition ->
            if (model != null) {
                itemActionListener?.onAllItemClicked(model.albumViewModel(), extraPosition)
            }
        }


        /**
         * Tied to the delete button that a row shows when swiped open; it reports the row's
         * AlbumViewModel to itemActionListener.onItemDelete.
         */
        private val deleteButtonHandler = OnModelClickListener<AlbumItemViewModel_, AlbumItemView> { model, _, _, extraPosition ->
            if (model != null) {
                itemActionListener?.onItemDelete(model.albumViewModel(), extraPosition)
            }
        }




    override fun buildModels() {
        val albumcount = albumItems?.size ?: 0
        val instantAlbumcount = instantAlbumItems?.size ?: 0

        // Added before the empty-state check, so the instant strip still shows above the empty
        // state.
        if (instantAlbumcount != 0) {
            instantAlbumsModel
                    .instantAlbums(instantAlbumItems)
                    .instantAlbumActionListener(this)
                    .addTo(this)
        }
        // The empty state is chosen only when there are no albums, no load is in progress and no
        // all-albums row is set; the early return skips the loader and both spacers.
        if (albumcount == 0 && !loadingMore && allAlbumsModel== null) {
            emptyStateModel.addTo(this)
            return
        }


        allAlbumsModel?.let {
            AllAlbumItemViewModel_()
                    .id(it.groupId)
                    .coverUri(it.thumbnailUri.toString())
                    .title(it.folderName)
                    .clickItemListener(allItemClickHandler)
                    .albumViewModel(it)
                    .addTo(this)

        }

        // A row shows a separator only if it is not the last album: with 3 albums, index 0 and 1
        // get one and index 2 does not.
        albumItems?.forEachIndexed { index, albumViewModel ->
            AlbumItemViewModel_()
                    .id(albumViewModel.albumId)
                    .index(index)
                    .albumViewModel(albumViewModel)
                    .title(albumViewModel.renderedTitle)
                    .coverUri(albumViewModel.coverUrl)
                    .clickDeleteButtonListener(deleteButtonHandler)
                    .clickItemListener(itemClickHandler)
                    .swipeItemManager(mItemManger)
                    .showSeparator(index < albumcount - 1)
                    .addTo(this)

        }
        loaderModel
                .onBind { _, _, _ ->
                    triggerFetchMore()
                }
                .addIf(loadingMore, this)

        spacerModel
                .spacerHeight(bottomSpacerHeight)
                .addIf(showBottomSpacer, this)

        // Added on every build that gets past the empty-state return, even at height 0.
        bottomButtonSpacer
                .spacerHeight(bottomButtonSpacerHeight)
                .addTo(this)

    }

    /**
     * Does not request a rebuild, so the new list appears only on the next build that some other
     * setter or caller triggers.
     */
    fun setAlbumItems(albumItems: List<AlbumViewModel>?) {
        this.albumItems = albumItems
    }

    fun getItemClickHandler(): OnModelClickListener<AlbumItemViewModel_, AlbumItemView> {
        return itemClickHandler
    }

    fun getAllItemClickHandler(): OnModelClickListener<AllAlbumItemViewModel_, AllAlbumItemView> {
        return allItemClickHandler
    }

    fun getDeleteButtonHandler(): OnModelClickListener<AlbumItemViewModel_, AlbumItemView> {
        return deleteButtonHandler
    }

    fun getAlbumItems(): List<AlbumViewModel>? {
        return this.albumItems
    }

    private fun triggerFetchMore() {
    }

    /**
     * Rebuilds only when the flag actually changes, which avoids extra builds on repeated calls.
     */
    fun showPaginationLoader(isLoading: Boolean) {
        if (isLoading != loadingMore) {
            loadingMore = isLoading
            requestModelBuild()
        }
    }

    fun showBottomSpacer(show: Boolean, collapsedHeight: Int) {
        // Rebuilds if either the visibility or the height changed.
        if (showBottomSpacer != show || collapsedHeight != bottomSpacerHeight) {
            showBottomSpacer = show
            bottomSpacerHeight = collapsedHeight
            requestModelBuild()
        }
    }

    /**
     * Returns R.id.swipe for every position, so each row layout must contain a SwipeLayout with
     * that id.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    /**
     * This and the following swipe interface methods only delegate to mItemManger, which holds the
     * open and closed state of all rows.
     */
    override fun closeAllExcept(layout: SwipeLayout) {
        mItemManger.closeAllExcept(layout)
    }

    override fun setMode(mode: Attributes.Mode) {
        mItemManger.setMode(mode)
    }

    override fun closeAllItems() {
        mItemManger.closeAllItems()
    }

    override fun removeShownLayouts(layout: SwipeLayout) {
        mItemManger.removeShownLayouts(layout)
    }

    override fun getOpenItems(): List<Int> {
        return mItemManger.openItems
    }

    override fun isOpen(position: Int): Boolean {
        return mItemManger.isOpen(position)
    }

    override fun openItem(position: Int) {
        mItemManger.openItem(position)
    }

    override fun getMode(): Attributes.Mode {
        return mItemManger.mode
    }

    override fun getOpenLayouts(): List<SwipeLayout> {
        return mItemManger.openLayouts
    }

    override fun closeItem(position: Int) {
        mItemManger.closeItem(position)
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        // when binding forward close to the end of the album list, ask for more data
        if (position > lastBoundPosition) {
            val items = albumItems?.size ?: 0
            if (items - position < DISTANCE_TO_FETCH) {
                if (itemActionListener != null) itemActionListener!!.onFetchMoreData()
            }
        }
        lastBoundPosition = position
    }

    /**
     * Setting this row also keeps the empty state from showing, even when albumItems is empty.
     */
    fun setAllAlbumsModel(allModel: AllGroupAlbumViewModel.AllFolderModel) {
        allAlbumsModel = allModel
        requestModelBuild()
    }

    fun setInstantAlbums(instantAlbums: List<InstantAlbum>) {
        instantAlbumItems = instantAlbums
        requestModelBuild()
    }

    /**
     * The controller registers itself as the instant strip's listener in buildModels; these
     * overrides forward each event, and events are dropped when instantAlbumActionListener is
     * null.
     */
    override fun onInstantItemClicked(instantAlbum: InstantAlbum, position: Int) {
        instantAlbumActionListener?.onInstantItemClicked(instantAlbum, position)
    }

    override fun onInstantItemClosed(instantAlbum: InstantAlbum, position: Int) {
        instantAlbumActionListener?.onInstantItemClosed(instantAlbum, position)
    }

    override fun onInstantItemGotItClicked(instantAlbum: InstantAlbum, position: Int) {
        instantAlbumActionListener?.onInstantItemGotItClicked(instantAlbum, position)
    }
}
