/*
 * Loads Dropbox media and folders for one source folder into a gallery model, one page at a time.
 * loadDataPage queues a background job with the saved offset and cursor. The page result comes
 * back as an event on the main thread. It is merged into the model's flat item list under section
 * header items and reported to the data listener, and the next page is requested until the event
 * reports that nothing remains. mRegistered tracks event-bus registration so that load, pause,
 * resume, refresh and release never register or unregister twice. Selections, both initial and per
 * section, are applied to items as their pages arrive.
 */
package co.ixletro.photopicker.sources;

import android.content.Context;
import android.util.Log;

import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.events.photosources.DropboxPhotoDataPageEvent;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.photosources.GetDropboxPhotosJob;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.TextStyle;

public class DropboxPhotoSource extends PhotoSource {
    private static final String TAG = "DropboxPhotoSource";
    @Inject
    EventBus mEventBus;
    @Inject
    DBJobManager mDBJobManager;
    @Inject
    PreferencesService mPreferencesService;
    private Context mContext;
    private GalleryModel mGalleryModel;
    private Stack<GalleryItemFolder> mFolderStack;
    /**
     * Running offset passed to the next job, the sum of all page sizes received; for example,
     * pages of 50 and 30 items leave it at 80.
     */
    private int mFetchedItemsCount;
    /**
     * Set when a page reports no more data or a fetch fails; while it is false, each result
     * automatically requests another page.
     */
    private boolean mAllDataFetched;
    private boolean mRegistered;
    /**
     * Sections in creation order; new media always attach to the last one.
     */
    private List<GalleryItemSection> mSections = new ArrayList<>();
    private int mTotalFileCount;
    /**
     * True from queueing a job until the matching folder's result event arrives; read across
     * threads, hence volatile.
     */
    private volatile boolean mIsLoading;
    /**
     * Keyed by photo uri; each entry is removed once matched, and the map becomes null when the
     * last one is matched.
     */
    private HashMap<String, GalleryItemMedia> mInitialSelection;
    private String mNextPageCursor;
    private int mTotalFolderCount;
    /**
     * A section selection request deferred until more data arrives, with the target section and
     * whether to select or deselect.
     */
    private volatile boolean mIsSelecting;
    private GalleryItemSection mSelectingSection;
    private boolean mIsSelectAction;
    private SourceFolder mSourceFolder;
    /**
     * Marks a refresh requested while a page was in flight; the handler then discards that page
     * and refreshes.
     */
    private boolean mRefreshPending;

    public DropboxPhotoSource(Context context) {
        mContext = context;
        mSections = new ArrayList<>();
        mAllDataFetched = false;
        mIsLoading = false;
        mGalleryModel = new GalleryModel(SourceType.DROPBOX);
        mFolderStack = new Stack<>();
    }

    @Override
    public boolean isLastPage() {
        return mAllDataFetched;
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Clears paging state, sections and the item list, then tells the listener. mIsLoading is left
     * alone, so a job already in flight still counts as loading.
     */
    public void resetVariables() {
        mFetchedItemsCount = 0;
        mNextPageCursor = null;
        mAllDataFetched = false;
        mSections = new ArrayList<>();
        mTotalFileCount = 0;
        mGalleryModel.getGalleryItems().clear();
        if (mDataListener != null) {
            mDataListener.onDataChanged();
        }
    }

    /**
     * dataFetchCount only appears in the log; the job gets the offset, cursor and folder id.
     * setFolder must have been called first.
     */
    @Override
    public void loadDataPage(int dataFetchCount) {
        if (!mIsLoading) {
            if (!mRegistered) {
                mEventBus.register(this);
                mRegistered = true;
            }
            Log.d(TAG, "Fetching new page starting at " + mFetchedItemsCount + " with size=" + dataFetchCount);
            getDropboxData(mFetchedItemsCount, mNextPageCursor, mSourceFolder.getFolderId());
            mIsLoading = true;
        }
    }

    /**
     * The listener is told fetching has started before the job is queued.
     */
    private void getDropboxData(int offset, String cursor, String folderId) {
        if (mDataListener != null) {
            mDataListener.onDataFetchingStarted();
        }
        mDBJobManager.addJobInBackground(new GetDropboxPhotosJob(offset, cursor, folderId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DropboxPhotoDataPageEvent dropboxPhotoDataPageEvent) {
        // Result events for any other folder are dropped.
        if (!StringUtils.safeCompareStrings(dropboxPhotoDataPageEvent.getFolderId(), mSourceFolder.getFolderId())) {
            return;
        }
        // Cleared before the refresh check so that refreshCurrentFolder can start a new fetch
        // instead of deferring again.
        mIsLoading = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            refreshCurrentFolder();
            return;
        }
        Log.d(TAG, "Received event of type " + dropboxPhotoDataPageEvent.getType());
        if (dropboxPhotoDataPageEvent.getType() == BaseEvent.Type.SUCCESS) {
            mFetchedItemsCount += dropboxPhotoDataPageEvent.getData().size();
            mAllDataFetched = !dropboxPhotoDataPageEvent.isHasMore();
            mNextPageCursor = dropboxPhotoDataPageEvent.getNexPageCursor();
            // The size before the merge gives the listener the insert position and count. For
            // example, an empty list receiving five media becomes one placeholder section plus
            // five items, so the listener gets onDataAdded(0, 6).
            int currentDataSetSize = mGalleryModel.getGalleryItems().size();
            performDataSectioningAndMerge(mGalleryModel.getGalleryItems(), dropboxPhotoDataPageEvent.getData(), false);
            if (mDataListener != null) {
                mDataListener.onDataAdded(currentDataSetSize, mGalleryModel.getGalleryItems().size() - currentDataSetSize);
            }
        } else {
            Log.d(TAG, "Failed to fetch !");
            // A failed page stops automatic paging instead of retrying.
            mAllDataFetched = true;
        }
        mIsLoading = false;
        // Pages are chained back to back until one reports no more data.
        if (!mAllDataFetched) {
            loadDataPage(FETCH_PAGE_SIZE);
        }
        // A deferred section selection is applied after every page; performSelection clears the
        // request.
        if (mIsSelecting) {
            performSelection(mSelectingSection, mIsSelectAction);
        }
    }

    /**
     * With needsSectioning false, all media go under a single placeholder section created at the
     * first media item. Folders are appended without a section position. Each media item stores
     * its section's first position, and performSelection relies on that to find the section's
     * members.
     */
    public void performDataSectioningAndMerge(List<GalleryItem> baseList, List<GalleryItem> newItems, boolean needsSectioning) {
        if (needsSectioning) {
            performSectionGrouping(baseList, newItems);
        } else {
            for (GalleryItem galleryItem : newItems) {
                if (galleryItem instanceof GalleryItemMedia) {
                    if (mSections.size() == 0) {
                        GalleryItemSection galleryItemSection = new GalleryItemSection(GalleryItemSection.FAKE_SECTION_ID, "");
                        galleryItemSection.setSectionFirstPosition(baseList.size());
                        baseList.add(galleryItemSection);
                        mSections.add(galleryItemSection);
                    }
                    GalleryItemMedia galleryItemMedia = (GalleryItemMedia) galleryItem;
                    galleryItemMedia.setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
                    baseList.add(galleryItemMedia);
                    mGalleryModel.incrementMediaCount();
                    selectMediaIfNeeded(galleryItemMedia);
                } else if (galleryItem instanceof GalleryItemFolder) {
                    baseList.add((GalleryItemFolder) galleryItem);
                    mGalleryModel.incrementFolderCount();
                }
            }
        }
        hideDividerOnLastItem(baseList);
    }

    /**
     * Matches by photo uri and passes both the saved instance and the newly loaded one, so the
     * listener can swap them. Removing the entry makes each saved item match at most once.
     */
    private void selectMediaIfNeeded(GalleryItemMedia galleryItemMedia) {
        if (mInitialSelection != null && mInitialSelection.containsKey(galleryItemMedia.getPhotoUri())) {
            Log.d(TAG, "Restoring selected item with uri " + galleryItemMedia.getPhotoUri());
            galleryItemMedia.setSelected(true);
            if (mDataListener != null && mDataListener != null) {
                mDataListener.onSelectedInstanceChanged(mInitialSelection.get(galleryItemMedia.getPhotoUri()), galleryItemMedia);
            }
            mInitialSelection.remove(galleryItemMedia.getPhotoUri());
            if (mInitialSelection.isEmpty()) {
                mInitialSelection = null;
            }
        }
    }

    /**
     * A new section starts whenever an item's day bucket differs from the last section's id, so
     * one header per day needs items ordered by date. Buckets arriving as 0, 0, 1 give "Today"
     * with two items and then "1 day ago". Interleaved dates would repeat headers.
     */
    private void performSectionGrouping(List<GalleryItem> baseList, List<GalleryItem> newItems) {
        ZonedDateTime currentDateTime = ZonedDateTime.now(ZoneId.systemDefault());
        for (GalleryItem galleryItem : newItems) {
            if (galleryItem instanceof GalleryItemMedia) {
                GalleryItemMedia mediaUri = (GalleryItemMedia) galleryItem;
                mediaUri.getPhotoUri();
                ZonedDateTime dateTime = mediaUri.getDateTaken();
                int diff = DateUtils.getDiffInDaysZDT(dateTime, currentDateTime);
                int bucket = getDisplayBucket(diff);
                GalleryItemSection prevSection = null;
                if (mSections.size() == 0) {
                    prevSection = null;
                } else {
                    prevSection = mSections.get(mSections.size() - 1);
                }
                if (prevSection == null || prevSection.getSectionId() != bucket) {
                    if (prevSection != null) {
                        // The previous section gets its toggle button only once another section
                        // follows it, and the listener is told its index.
                        prevSection.setDisplayToggleButton(true);
                        if (mDataListener != null) {
                            mDataListener.onSectionDataChanged(baseList.indexOf(prevSection));
                        }
                    }
                    prevSection = new GalleryItemSection(bucket, getDisplayBucketName(bucket, dateTime));
                    prevSection.setSectionFirstPosition(baseList.size());
                    baseList.add(prevSection);
                    mSections.add(prevSection);
                } else if (prevSection.getSectionId() == bucket) {
                    if (mDataListener != null) {
                        mDataListener.onSectionDataChanged(baseList.indexOf(prevSection));
                    }
                }
                // The initial selection is restored before the item is added to the list.
                selectMediaIfNeeded(mediaUri);
                mediaUri.setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
                baseList.add(galleryItem);
                mTotalFileCount++;
            } else if (galleryItem instanceof GalleryItemFolder) {
                baseList.add((GalleryItemFolder) galleryItem);
                mGalleryModel.incrementFolderCount();
            }
        }
    }

    @Override
    public void toggleSectionSelection(GalleryItemSection sectionToBeAnimated) {
        if (mAllDataFetched) {
            performSelection(sectionToBeAnimated, !sectionToBeAnimated.isSelected());
        } else {
            int count = -1;
            boolean foundSection = false;
            for (GalleryItemSection galleryItemSection : mSections) {
                ++count;
                // Matches by section id, and count < size - 1 excludes the last section.
                if (galleryItemSection.getSectionId() == sectionToBeAnimated.getSectionId() && count < mSections.size() - 1) {
                    performSelection(sectionToBeAnimated, !sectionToBeAnimated.isSelected());
                    foundSection = true;
                    break;
                }
            }
            if (!foundSection) {
                // Section may still grow; select it once the next page has arrived
                mIsSelecting = true;
                mSelectingSection = sectionToBeAnimated;
                mIsSelectAction = !sectionToBeAnimated.isSelected();
                loadDataPage(FETCH_PAGE_SIZE);
            }
        }
    }

    @Override
    public GalleryModel getModel() {
        return mGalleryModel;
    }

    @Override
    public void onPause() {
        // Events are not delivered while paused unless a page is in flight; onResume registers again.
        if (!mIsLoading) {
            mEventBus.unregister(this);
            mRegistered = false;
        }
    }

    @Override
    public void onResume() {
        if (!mRegistered) {
            mEventBus.register(this);
            mRegistered = true;
        }
    }

    @Override
    public void setInitialSelection(Set<GalleryItemMedia> mSelectedMediaList) {
        mInitialSelection = new HashMap<>();
        Stream.of(mSelectedMediaList).forEach(galleryItemMedia -> mInitialSelection.put(galleryItemMedia.getPhotoUri(), galleryItemMedia));
    }

    @Override
    public void refreshSelection() {
        for (GalleryItem galleryItem : mGalleryModel.getGalleryItems()) {
            if (galleryItem instanceof GalleryItemMedia) {
                GalleryItemMedia galleryItemMedia = (GalleryItemMedia) galleryItem;
                galleryItemMedia.setSelected(mInitialSelection != null && mInitialSelection.containsKey(galleryItemMedia.getPhotoUri()));
            }
        }
        if (mDataListener != null) {
            mDataListener.onDataChanged();
        }
    }

    @Override
    public void setFolder(SourceFolder folder) {
        mSourceFolder = folder;
    }

    @Override
    public SourceFolder getFolder() {
        return mSourceFolder;
    }

    @Override
    public void release() {
        if (mRegistered) {
            mEventBus.unregister(this);
            mRegistered = false;
        }
        mDataListener = null;
    }

    /**
     * Walks forward from the item after the header while items share the header's first position,
     * stopping at the list end or the first item that differs. Only media are counted. The
     * listener receives the first member position, the count and the new state.
     */
    private void performSelection(GalleryItemSection section, boolean isSelected) {
        int position = section.getSectionFirstPosition() + 1;
        int curCount = 0;
        while (position < mGalleryModel.getGalleryItems().size() && section.getSectionFirstPosition() == mGalleryModel.getGalleryItems().get(position).getSectionFirstPosition()) {
            GalleryItem galleryItem = mGalleryModel.getGalleryItems().get(position);
            if (galleryItem instanceof GalleryItemMedia) {
                GalleryItemMedia galleryItemMedia = (GalleryItemMedia) galleryItem;
                galleryItemMedia.setSelected(isSelected);
                ++curCount;
            }
            ++position;
        }
        section.setSelected(isSelected);
        mIsSelecting = false;
        mSelectingSection = null;
        if (mDataListener != null) {
            mDataListener.onSectionSelectionToggled(section.getSectionFirstPosition() + 1, curCount, isSelected);
        }
    }

    @Override
    public String sourceName() {
        return "Dropbox";
    }

    /**
     * The bucket is the day difference itself, so each distinct day forms its own section id.
     */
    private int getDisplayBucket(int diff) {
        return diff;
    }

    /**
     * 0 gives "Today" and 1 gives "1 day ago". Older buckets show the short month name in the
     * default locale, the day of the month and the year.
     */
    private String getDisplayBucketName(int bucket, ZonedDateTime zonedDateTime) {
        if (bucket == 0) {
            return "Today";
        } else if (bucket == 1) {
            return "1 day ago";
        } else {
            return String.format(
                    "%s %d, %d",
                    zonedDateTime.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    zonedDateTime.getDayOfMonth(),
                    zonedDateTime.getYear()
            );
        }
    }

    @Override
    public void refreshCurrentFolder() {
        resetVariables();
        if (!mIsLoading) {
            if (!mRegistered) {
                mEventBus.register(this);
                mRegistered = true;
            }
            Log.d(TAG, "Fetching folders");
            getDropboxData(mFetchedItemsCount, null, mSourceFolder.getFolderId());
            mIsLoading = true;
        } else {
            mRefreshPending = true;
        }
    }
}
