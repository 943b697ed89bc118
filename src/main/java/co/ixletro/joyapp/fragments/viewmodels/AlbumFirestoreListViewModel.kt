/*
 * Loads the albums of the current group page by page from the repository and publishes them as
 * lists of AlbumViewModel through LiveData, along with refreshing and page-loading flags. The
 * event bus drives it: a sticky LoggedInState sets the user, and a sticky ApplicationModel builds
 * a new paginated recordset for the current group and starts a refresh. Each fetch result goes
 * from fetchNext to handlePageLoadSuccessful, then to updateAlbumsModel, which builds the view
 * models on a background dispatcher and posts them on the main thread. Failures only clear the
 * flags. Album titles are styled spannables using colours cached in the companion, and deletions
 * report their outcome as bus events.
 */
package co.ixletro.joyapp.fragments.viewmodels

import android.content.Context
import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.ixletro.joyapp.R
import co.ixletro.joyapp.di.ApplicationComponent
import co.ixletro.joyapp.fragments.viewmodels.hydration.AlbumHydrationUtils
import co.ixletro.joyapp.logging.Log
import co.ixletro.joyapp.services.model.ApplicationModel
import co.ixletro.model.Group
import co.ixletro.model.PaginatedDynamicRecordset
import co.ixletro.model.User
import co.ixletro.repository.Repository
import co.ixletro.repository.dto.AlbumFirestore
import co.ixletro.repository.dto.AlbumOrder
import co.ixletro.services.events.album.DeleteAlbumFailedEvent
import co.ixletro.services.events.album.DeleteAlbumSuccessEvent
import co.ixletro.services.events.sessionstate.LoggedInState
import co.ixletro.utils.FontHelper
import co.ixletro.utils.StringUtils
import co.ixletro.views.CustomTypefaceSpan
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lt.neworld.spanner.SpanBuilder
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Injection runs first in init, because the lateinit fields are read right after it and in every
 * handler.
 */
class AlbumFirestoreListViewModel(val applicationComponent: ApplicationComponent) : ViewModel() {
    private val ALBUMS_PAGE_SIZE = 20

    @Inject
    internal lateinit var context: Context
    @Inject
    internal lateinit var mRepository: Repository
    @Inject
    internal lateinit var mApplicationModel: ApplicationModel
    @Inject
    internal lateinit var mEventBus: EventBus


    /**
     * Null until a sticky ApplicationModel arrives, and again after pauseListening or onCleared.
     * Every use goes through ?., so fetch calls made meanwhile do nothing.
     */
    private var mPaginatedAlbumsRecordset: PaginatedDynamicRecordset<AlbumFirestore>? = null
    /**
     * Replaced, not appended to, with the list built from each successful fetch result.
     */
    internal var mAlbumListLiveData = MutableLiveData<List<AlbumViewModel>>()
    internal var mErrorLiveData = MutableLiveData<String>()
    /**
     * Set to true only by refetchData(0) and cleared together with syncing.
     */
    internal val mRefreshing = MutableLiveData<Boolean>()
    /**
     * Set to true by refresh and loadNextPage, and cleared when a fetch succeeds or fails.
     */
    internal val mLoadingNewPage = MutableLiveData<Boolean>()

    private var mCurrentPage: Int = 0
    private var mUserModel: User? = null
    private var mInitialized = false

    private var mGroupId: String? = null

    /**
     * uiScope runs on the main dispatcher, so the LiveData values set inside it use setValue on
     * the main thread.
     */
    private var viewModelJob: CompletableJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * True while a page-0 refetch is in flight, so that the handler that completes it also clears
     * mRefreshing.
     */
    var syncing = false

    init {
        applicationComponent.inject(this)
        // When no logged-in sticky state exists, a sticky LoggedInState(null) is posted before
        // registering, so the sticky subscriber below always has an event to receive.
        var stickyEvent: LoggedInState? = mEventBus.getStickyEvent(LoggedInState::class.java)
        if (stickyEvent != null && stickyEvent.isLoggedIn) {
            stickyEvent.user.id
        } else {
            Log.w(TAG, "User seems to be OFFLINE!!!")
            mEventBus.postSticky(LoggedInState(null))
        }
        // Registering delivers the current sticky LoggedInState and ApplicationModel to the
        // subscribers, which can create the recordset and start a refresh during construction.
        mEventBus.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        mEventBus.unregister(this)
        mPaginatedAlbumsRecordset?.shutdown()
        mPaginatedAlbumsRecordset = null
    }

    /**
     * Page 0 acts as a pull-to-refresh and raises mRefreshing. Other pages just fetch the next
     * batch without touching either flag.
     */
    fun refetchData(page: Int) {
        mCurrentPage = page
        if (page == 0) {
            syncing = true
            mRefreshing.setValue(true)
        }
        mPaginatedAlbumsRecordset?.fetchNext({
            handlePageLoadSuccessful(it, page)
        }, { e -> Log.e(TAG, "Failed to fetch page: ", e); handlePageLoadFailed(e) })
    }

    /**
     * The refresh indicator is cleared only when a page-0 sync started it.
     */
    private fun handlePageLoadFailed(exception: Exception) {
        mLoadingNewPage.value = false
        if (syncing) {
            mRefreshing.value = false
            syncing = false
        }
    }

    /**
     * A null result leaves the loading and refreshing flags as they are.
     */
    private fun handlePageLoadSuccessful(albumFirestores: List<AlbumFirestore>?, page: Int) {
        albumFirestores?.let {
            updateAlbumsModel(albumFirestores)
        }
    }

    private fun updateAlbumsModel(albumsList: List<AlbumFirestore>) {
        // Iterating a private copy on the background thread keeps later changes to the caller's
        // list from affecting it.
        val albumsListCopy = ArrayList<AlbumFirestore>()
        // Create a shallow copy of the albums list that won't change...
        albumsListCopy.addAll(albumsList)
        // The user id is read on the calling thread before the work switches dispatchers.
        val loggedInUserId: String? = mUserModel?.id

        uiScope.launch {
            // Hydration calls the repository, so it runs on Dispatchers.Default. await then
            // resumes on Main to publish the result.
            val viewModelList = async(Dispatchers.Default) {
                // Generate all fully hydrated AlbumModels on BG thread and build our album list...
                var list = ArrayList<AlbumViewModel>()
                albumsListCopy.forEach lit@{
                    // Null entries are skipped. Once the coroutine is cancelled, the remaining
                    // items are skipped and the partial list is still returned.
                    if (it == null || !isActive) return@lit
                    val album = AlbumHydrationUtils.hydrateAlbum(it, mRepository)
                    val viewModel = AlbumViewModel(album, mApplicationModel.currentGroup?.id)
                    viewModel.renderedTitle = renderTitle(album.name, album.owner)
                    // A role is set only when both a current group and a logged-in user id exist.
                    // Otherwise the AlbumViewModel default stays.
                    mApplicationModel.currentGroup?.let { currentGroup ->
                        if (loggedInUserId != null)
                            viewModel.currentUserRole = determineLoggedInUserRole(it, currentGroup, loggedInUserId)
                    }
                    list.add(viewModel)
                }
                return@async list
            }

            mAlbumListLiveData.value = viewModelList.await()
            mLoadingNewPage.value = false
            if (syncing) {
                mRefreshing.value = false
                syncing = false
            }
        }
    }

    /**
     * The creator check comes first, so a user who created the album and also owns the group gets
     * OWNER, not ADMIN.
     */
    internal fun determineLoggedInUserRole(it: AlbumFirestore, currentGroup: Group, loggedInUserId: String): AlbumViewModel.LoggedInUserRole {
        if (it.createdBy.equals(loggedInUserId)) {
            return AlbumViewModel.LoggedInUserRole.OWNER
        } else if (currentGroup.firestoreGroup.isOwnedBy(loggedInUserId)) {
            return AlbumViewModel.LoggedInUserRole.ADMIN
        }
        return AlbumViewModel.LoggedInUserRole.READ
    }

    /**
     * Spanner calls build to create the span. A fontSize of 0 is passed for the title, and the
     * "from" line passes the small text dimension.
     */
    inner class GingerFontSpan(val textColor: Int, val textStyle: Int, resizingFactor: Float = 0f) : SpanBuilder {
        val fontSize: Float

        init {
            this.fontSize = resizingFactor
        }

        override fun build(): Any {
            val typeface = FontHelper.selectTypeface(context, "ginger", textStyle)
            return CustomTypefaceSpan("", typeface, textColor, fontSize)
        }
    }

    /**
     * Produces two lines, for example "Trip", a line separator, then "from Ann", with the second
     * line lighter and smaller.
     */
    internal fun renderTitle(title: String, owner: User?): Spannable {
        val spanner = Spanner()
        val spanner2 = spanner.append(title, Spans.custom(GingerFontSpan(getRegularTextColor(context), 0)))
                .append(System.getProperty("line.separator"))
                .append(
                        "from " + buildAlbumFromInfo(owner),
                        Spans.custom(
                                GingerFontSpan(
                                        getLightTextColor(context),
                                        0,
                                        context.resources.getDimension(R.dimen.text_size_small)
                                )
                        )
                )
        return spanner2
    }

    /**
     * Returns an empty name while no user is known, the "you" string when the owner's id matches
     * the user's, and "Unknown" when the owner has no name. A null owner is compared as an empty
     * id.
     */
    private fun buildAlbumFromInfo(owner: User?): String {
        if (mUserModel != null) {
            if (StringUtils.safeCompareStrings(owner?.id ?: "", mUserModel!!.id)) {
                return context.resources.getString(R.string.subscribers_you)
            }
            return owner?.name ?: "Unknown"
        }
        return ""
    }

    fun getAlbumListLiveData(): MutableLiveData<List<AlbumViewModel>> {
        return mAlbumListLiveData
    }

    fun getErrorLiveData(): MutableLiveData<String> {
        return mErrorLiveData
    }

    fun getRefreshingLiveData(): MutableLiveData<Boolean> {
        return mRefreshing
    }

    fun getLoadingNewPage(): MutableLiveData<Boolean> {
        return mLoadingNewPage
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoggedInState) {
        // Stays null until an event with a user arrives, then keeps that first user and ignores
        // later events.
        if (mUserModel == null) {
            mUserModel = event.user
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ApplicationModel) {
        mPaginatedAlbumsRecordset?.shutdown()
        // The first lambda is a one-shot query continuing after lastAlbum. The second sets up a
        // live listener ordered alphabetically.
        mPaginatedAlbumsRecordset = PaginatedDynamicRecordset<AlbumFirestore>(
                event.currentGroup!!.id,
                ALBUMS_PAGE_SIZE,
                { groupId, limit, lastAlbum -> mRepository.getAlbumsInGroup(groupId, limit, lastAlbum) },
                { groupId, limit, callback, error ->
                    mRepository.listenAlbumsInGroup(
                            groupId,
                            limit,
                            AlbumOrder.ALPHA,
                            callback,
                            error)
                },
                "AlbumsRecordset"
        )
        refresh()
    }

    /**
     * Resets the recordset and fetches its first batch. Only the loading flag is raised here, not
     * mRefreshing.
     */
    fun refresh() {
        mLoadingNewPage.value = true
        mPaginatedAlbumsRecordset?.reset()
        mPaginatedAlbumsRecordset?.fetchNext({
            handlePageLoadSuccessful(it, mCurrentPage)
        }, { e -> Log.e(TAG, "Failed to fetch page: ", e); handlePageLoadFailed(e) })
    }

    fun hasMoreAlbums(): Boolean {
        // A missing recordset counts as having no more albums.
        return !(mPaginatedAlbumsRecordset?.fetchedAll ?: true)
    }

    fun loadNextPage() {
        if (mPaginatedAlbumsRecordset != null) {
            // Once everything is fetched, the call returns without raising the loading flag.
            if (mPaginatedAlbumsRecordset!!.fetchedAll) return
        }
        mLoadingNewPage.value = true
        mPaginatedAlbumsRecordset?.fetchNext({
            handlePageLoadSuccessful(it, mCurrentPage)
        }, { e ->
            Log.e(TAG, "Failed to fetch page: ", e)
            handlePageLoadFailed(e)
        })
    }

    /**
     * The outcome is reported only as bus events carrying the album id, and no LiveData changes.
     * The failure event also carries the exception message and 0.
     */
    fun deleteAlbum(groupId: String, albumId: String) {
        mRepository.deleteAlbum(groupId, albumId)
                .addOnSuccessListener {
                    mEventBus.post(
                            DeleteAlbumSuccessEvent(albumId)
                    )
                }
                .addOnFailureListener {
                    mEventBus.post(DeleteAlbumFailedEvent(it.message, albumId, 0))
                }
    }

    fun leaveAlbum(albumId: String) {
    }

    /**
     * Until another ApplicationModel event builds a new recordset, refresh, refetchData and
     * loadNextPage fetch nothing. The bus registration stays in place.
     */
    fun pauseListening() {
        mPaginatedAlbumsRecordset?.shutdown()
        mPaginatedAlbumsRecordset = null
    }

    class Factory(private val mApplicationComponent: ApplicationComponent) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored, and the new instance is cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AlbumFirestoreListViewModel(mApplicationComponent) as T
        }
    }

    companion object {
        val TAG = "AlbumFirestoreListViewModel"

        var regularTextColor = 0
        var lightTextColor = 0

        // Colors are loaded lazily on first use and cached; 0 means not loaded yet.
        fun getRegularTextColor(context: Context): Int {
            if (regularTextColor == 0) {
                cacheColors(context)
            }
            return regularTextColor
        }

        fun getLightTextColor(context: Context): Int {
            if (lightTextColor == 0) {
                cacheColors(context)
            }
            return lightTextColor
        }

        /**
         * Both colours load together, so the first call to either getter fills both shared values
         * for all instances.
         */
        private fun cacheColors(context: Context) {
            regularTextColor = context.resources.getColor(R.color.grey1)
            lightTextColor = context.resources.getColor(R.color.grey5)
        }
    }
}
