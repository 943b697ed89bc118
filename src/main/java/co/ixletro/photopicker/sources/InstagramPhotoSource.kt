/*
 * Pages Instagram media into a GalleryModel by queueing GetInstagramMediaJob on the job manager
 * and taking each result back as an InstagramPhotoDataPageEvent on the main thread. Each page is
 * merged into one flat list where a section header is inserted before its media, and every media
 * item's sectionFirstPosition holds its header's index. mNextUrl carries the paging cursor,
 * mIsLoading blocks a second request while one is pending, and mAllDataFetched ends paging.
 * Toggling a section that may continue on an unfetched page is deferred until the next page
 * arrives. Event bus registration is made lazily on the first request and dropped on pause only
 * when no page is pending.
 */
package co.ixletro.photopicker.sources

import android.content.Context
import android.text.TextUtils
import android.util.Log
import co.ixletro.photopicker.model.GalleryItem
import co.ixletro.photopicker.model.GalleryItemFolder
import co.ixletro.photopicker.model.GalleryItemMedia
import co.ixletro.photopicker.model.GalleryItemSection
import co.ixletro.photopicker.model.GalleryModel
import co.ixletro.photopicker.model.SourceFolder
import co.ixletro.services.PreferencesService
import co.ixletro.services.events.BaseEvent
import co.ixletro.services.events.photosources.InstagramPhotoDataPageEvent
import co.ixletro.services.jobs.DBJobManager
import co.ixletro.services.jobs.photosources.GetInstagramMediaJob
import co.ixletro.utils.DateUtils
import com.annimon.stream.Stream
import com.birbit.android.jobqueue.Job
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle

/**
 * A photo source that fetches data from Instagram Media API
 */
class InstagramPhotoSource(private val mContext: Context) : PhotoSource() {

    /**
     * These lateinit fields must be injected before any request, onPause or onResume runs; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDBJobManager: DBJobManager
    @Inject
    lateinit var mPreferencesService: PreferencesService
    @Inject
    lateinit var mEventBus: EventBus


    /**
     * Flat list of headers and media; the indices passed to the data listener point into it.
     */
    private val mGalleryModel: GalleryModel = GalleryModel(PhotoSource.SourceType.INSTAGRAM)
    /**
     * Stays null until a successful page sets it; loadDataPage queues nothing while it is null, so
     * the first page must come from refreshCurrentFolder.
     */
    private var mNextUrl: String? = null
    /**
     * Set once a job is queued and cleared only when its event arrives; both request methods check
     * it first.
     */
    @Volatile
    private var mIsLoading: Boolean = false
    /**
     * Becomes true when a page arrives with an empty nextUrl or when a fetch fails.
     */
    private var mAllDataFetched: Boolean = false
    private var mFetchedItemsCount = 0
    /**
     * Headers in the order they were added; new media always joins the last one.
     */
    private var mSections: MutableList<GalleryItemSection> = mutableListOf()
    /**
     * Photos to show as selected, keyed by photoUri; each entry is removed once matched.
     */
    private var mInitialSelection: HashMap<String, GalleryItemMedia>? = null
    /**
     * True while a section toggle waits for the next page; with the two fields below it holds that
     * pending toggle.
     */
    @Volatile
    private var mIsSelecting: Boolean = false
    private var mIsSelectAction: Boolean = false
    private var mSelectingSection: GalleryItemSection? = null
    private var mSourceFolder: SourceFolder? = null
    /**
     * Tracks registration so register is never called twice, which EventBus rejects.
     */
    private var mRegistered: Boolean = false

    /**
     * Clears paging state and the list; mIsLoading is left as it is.
     */
    fun resetVariables() {
        mFetchedItemsCount = 0
        mNextUrl = null
        mAllDataFetched = false
        mSections = mutableListOf()
        mGalleryModel.galleryItems.clear()
        mDataListener?.onDataChanged()
    }

    override fun isLastPage(): Boolean {
        return mAllDataFetched
    }

    override fun isLoading(): Boolean {
        return mIsLoading
    }

    /**
     * Runs only when nothing is loading and a cursor exists.
     */
    override fun loadDataPage(pageSize: Int) {
        if (!mIsLoading) {
            if (!mRegistered) {
                mEventBus.register(this)
                mRegistered = true
            }
            if (mNextUrl != null) {
                mDataListener?.onDataFetchingStarted()
                Log.d(TAG, "Fetching new page using " + mNextUrl!!)
                mDBJobManager.addJobInBackground(GetInstagramMediaJob(mNextUrl) as Job)
                mIsLoading = true
            }
        }
    }

    /**
     * The list is cleared even while a page is loading; then no new job is queued and the pending
     * page fills the cleared list.
     */
    override fun refreshCurrentFolder() {
        resetVariables()
        if (!mIsLoading) {
            if (!mRegistered) {
                mEventBus.register(this)
                mRegistered = true
            }
            Log.d(TAG, "Fetching data")
            mDataListener?.onDataFetchingStarted()
            mDBJobManager.addJobInBackground(GetInstagramMediaJob(mNextUrl) as Job)
            mIsLoading = true
        }
    }

    /**
     * On success it merges the page and advances the cursor; on failure it stops paging. Either
     * way loading ends and a deferred toggle is applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InstagramPhotoDataPageEvent) {
        Log.d(TAG, "Received event of type " + event.type)
        if (event.type === BaseEvent.Type.SUCCESS) {
            Log.d(TAG, "Fetched " + (event.data?.size ?: 0) + " items")
            mFetchedItemsCount += event.data?.size ?: 0
            // Set before merging so performGrouping can give the final section its toggle button
            // on the last page.
            mAllDataFetched = TextUtils.isEmpty(event.nextUrl)
            val currSize = mGalleryModel.galleryItems.size
            if (event.data != null) {
                performDataSectioningAndMerge(mGalleryModel.galleryItems, event.data!!, true)
                mNextUrl = event.nextUrl
                // Example: 10 items before and 25 after the merge gives onDataAdded(10, 15); the
                // count includes new headers.
                mDataListener?.onDataAdded(currSize, mGalleryModel.galleryItems.size - currSize)
            }
        } else {
            Log.d(TAG, "Failed to fetch !")
            mAllDataFetched = true
        }
        mIsLoading = false
        if (mIsSelecting) {
            performSelection(mSelectingSection, mIsSelectAction)
        }
    }

    /**
     * With grouping, media are split by date; without it, one unnamed section holds all media and
     * folders are appended without a section position.
     */
    fun performDataSectioningAndMerge(oldList: MutableList<GalleryItem>, newList: List<GalleryItem>, performGrouping: Boolean) {
        if (performGrouping) {
            performGrouping(oldList, newList)
        } else {
            for (currItem in newList) {
                when (currItem) {
                    is GalleryItemMedia -> {
                        // Without grouping a single header with FAKE_SECTION_ID and an empty name holds
                        // every media item.
                        if (mSections.size == 0) {
                            val firstSection = GalleryItemSection(GalleryItemSection.FAKE_SECTION_ID, "")
                            firstSection.sectionFirstPosition = oldList.size
                            oldList.add(firstSection)
                            mSections.add(firstSection)
                        }
                        // The item points at the index of the newest header.
                        currItem.sectionFirstPosition = mSections[mSections.size - 1].sectionFirstPosition
                        oldList.add(currItem)
                        mGalleryModel.incrementMediaCount()
                        selectMediaIfNeeded(currItem)
                    }
                    is GalleryItemFolder -> {
                        oldList.add(currItem)
                        mGalleryModel.incrementFolderCount()
                    }
                }
            }
        }
    }

    /**
     * Every item of newList must be GalleryItemMedia, or the cast throws. A new header opens
     * whenever an item's day difference differs from the last section's, so items must arrive in
     * date order to get one header per day; diffs 0,0,1,1 give headers "Today" and "1 day ago".
     */
    fun performGrouping(oldList: MutableList<GalleryItem>, newList: List<GalleryItem>) {
        val now = ZonedDateTime.now(ZoneId.systemDefault())
        for (currItem in newList) {
            val mediaItem = currItem as GalleryItemMedia
            val zdt = mediaItem.dateTaken
            val sectionId = getDisplayBucket(DateUtils.getDiffInDaysZDT(zdt, now))

            val lastSection: GalleryItemSection? = if (mSections.size == 0) null else mSections[mSections.size - 1]
            if (lastSection == null || lastSection.sectionId != sectionId) {
                if (lastSection != null) {
                    // A section shows its toggle button only once a later section starts, or when
                    // the final page arrives.
                    lastSection.setDisplayToggleButton(true)
                    mDataListener?.onSectionDataChanged(oldList.indexOf(lastSection))
                }
                val sectionName = getDisplayBucketName(sectionId, zdt)
                val newSection = GalleryItemSection(sectionId, sectionName)
                newSection.sectionFirstPosition = oldList.size
                oldList.add(newSection)
                mSections.add(newSection)
            } else if (lastSection.sectionId == sectionId) {
                // The listener hears about the header again for each item added to it.
                mDataListener?.onSectionDataChanged(oldList.indexOf(lastSection))
            }
            selectMediaIfNeeded(mediaItem)
            currItem.sectionFirstPosition = mSections[mSections.size - 1].sectionFirstPosition
            oldList.add(currItem)
            mGalleryModel.incrementMediaCount()
        }
        // No later section will close the last one, so it gets its button here.
        if (mAllDataFetched) {
            if (mSections.size > 0) {
                mSections[mSections.size - 1].setDisplayToggleButton(true)

                mDataListener?.onSectionDataChanged(oldList.indexOf(mSections[mSections.size - 1]))
            }
        }
    }

    /**
     * Tells the listener the old and new instances for each restored photo, so each URI is
     * restored at most once; the map is set to null when emptied.
     */
    private fun selectMediaIfNeeded(mediaItem: GalleryItemMedia) {
        if (mInitialSelection != null) {
            if (mInitialSelection!!.containsKey(mediaItem.photoUri)) {
                Log.d(TAG, "Restoring selected item with uri " + mediaItem.photoUri)
                mediaItem.isSelected = true
                if (mDataListener != null) {
                    mDataListener?.onSelectedInstanceChanged(mInitialSelection!![mediaItem.photoUri], mediaItem)
                }
                mInitialSelection!!.remove(mediaItem.photoUri)
                if (mInitialSelection!!.isEmpty()) {
                    mInitialSelection = null
                }
            }
        }
    }

    private fun getDisplayBucketName(sectionId: Int, taken: ZonedDateTime): String {
        return if (sectionId == 0) {
            "Today"
        } else if (sectionId == 1) {
            "1 day ago"
        } else {
            // Other days are labelled with the taken date: short month name in the default locale,
            // day and year.
            String.format("%s %d, %d", taken.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()), taken.dayOfMonth, taken.year)
        }
    }

    /**
     * Identity mapping: the section id is the day difference itself.
     */
    private fun getDisplayBucket(daysDiff: Int): Int {
        return daysDiff
    }

    override fun sourceName(): String {
        return "Instagram Photos"
    }

    /**
     * A section that is not the last one is complete, so it toggles at once. The last section, or
     * any section before the final page, may continue on the next page, so the toggle is stored
     * and applied after that page. With sections A, B and C, toggling B is immediate and toggling
     * C waits.
     */
    override fun toggleSectionSelection(section: GalleryItemSection) {
        if (mAllDataFetched) {
            performSelection(section, !section.isSelected)
        } else {
            var sectionIndex = -1
            for (currSec in mSections) {
                sectionIndex++
                if (currSec.sectionId == section.sectionId) {
                    if (sectionIndex < mSections.size - 1) {
                        performSelection(section, !section.isSelected)
                        return
                    }
                }
            }
            mIsSelecting = true
            mIsSelectAction = !section.isSelected
            mSelectingSection = section
            // If a page is already loading, this queues nothing and the pending page applies the
            // toggle.
            loadDataPage(FETCH_PAGE_SIZE)
        }
    }

    override fun getModel(): GalleryModel {
        return mGalleryModel
    }

    override fun onPause() {
        // A page in flight must still be received, so registration is kept until it arrives;
        // release() unregisters at destroy.
        if (!mIsLoading) {
            mEventBus.unregister(this)
            mRegistered = false
        }
    }

    override fun onResume() {
        if (!mRegistered) {
            mEventBus.register(this)
            mRegistered = true
        }
    }

    /**
     * Replaces any earlier map; for duplicate URIs the last item wins.
     */
    override fun setInitialSelection(selection: Set<GalleryItemMedia>) {
        mInitialSelection = HashMap<String, GalleryItemMedia>()
        Stream.of(selection).forEach { currItem -> mInitialSelection!![currItem.photoUri] = currItem }
    }

    /**
     * mInitialSelection must be non-null here, or the !! throws; selectMediaIfNeeded nulls it once
     * every entry is matched.
     */
    override fun refreshSelection() {
        for (currItem in mGalleryModel.galleryItems) {
            if (currItem is GalleryItemMedia) {
                val mediaItem = currItem as GalleryItemMedia?
                mediaItem!!.isSelected = mInitialSelection!!.containsKey(mediaItem.photoUri)
            }
        }
        mDataListener?.onDataChanged()
    }

    override fun setFolder(sourceFolder: SourceFolder) {
        mSourceFolder = sourceFolder
    }

    /**
     * Throws unless setFolder was called first.
     */
    override fun getFolder(): SourceFolder {
        return mSourceFolder!!
    }

    /**
     * Stops all later callbacks by unregistering and dropping the listener.
     */
    override fun release() {
        if (mRegistered) {
            mEventBus.unregister(this)
            mRegistered = false
        }
        mDataListener = null
    }

    /**
     * Walks forward from the header while items share its sectionFirstPosition; the next header
     * holds its own index, so it ends the walk. Example: a header at 5 with media at 6–9 and a
     * header at 10 gives onSectionSelectionToggled(6, 4, action).
     */
    private fun performSelection(section: GalleryItemSection?, isSelectAction: Boolean) {
        // Throws if section is null.
        section!!
        var selectedItemsCount = 0
        //select all mediaItems within the section
        var i = section.sectionFirstPosition + 1
        while (i < mGalleryModel.galleryItems.size) {
            if (section.sectionFirstPosition != mGalleryModel.galleryItems[i].sectionFirstPosition) {
                break
            } else {
                val item = mGalleryModel.galleryItems[i]
                if (item is GalleryItemMedia) {
                    item.isSelected = isSelectAction
                    selectedItemsCount++
                }
            }
            i++
        }

        //select the section
        section.isSelected = isSelectAction
        // Clears the deferred toggle so onEventMainThread does not apply it again.
        mIsSelecting = false
        mSelectingSection = null

        mDataListener?.onSectionSelectionToggled(section.sectionFirstPosition + 1, selectedItemsCount, isSelectAction)
    }
    companion object {
        private val TAG = InstagramPhotoSource::class.java.simpleName
    }
}
