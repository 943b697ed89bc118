/*
 * Supplies the photo picker with Facebook albums, photos and videos by queuing background jobs on
 * the job manager and receiving their results as event bus events on the main thread. A fetch
 * starts in refreshCurrentFolder or loadDataPage, which register this object on the bus, notify
 * the listener and set mIsLoading. The matching event handler appends the results to the shared
 * GalleryModel item list, updates the paging state, clears mIsLoading and reports the added range
 * to the listener. Album results go under one header, and a synthetic "videos" folder is appended
 * after the last album page. A section toggle may be deferred until more pages arrive, and the
 * event handler then applies it. Both the fetch methods and the handlers read mSourceFolder, so
 * setFolder comes first.
 */
package co.ixletro.photopicker.sources;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import co.ixletro.commons.R;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.photosources.GetFacebookAlbumsJob;
import co.ixletro.services.jobs.photosources.GetFacebookPhotosJob;
import co.ixletro.services.jobs.photosources.GetFacebookVideosJob;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.TextStyle;

public class FacebookPhotoSource extends PhotoSource {

    public static final String TAG = FacebookPhotoSource.class.getSimpleName();

    @Inject
    DBJobManager mDBJobManager;
    @Inject
    EventBus mEventBus;
    @Inject
    PreferencesService mPreferencesService;

    private Context mContext;
    /**
     * Set after a job is queued and cleared by either event handler; it blocks a second job and
     * keeps the bus registration in onPause.
     */
    private volatile boolean mIsLoading;
    /**
     * Becomes true when a page comes back short, when the album list has no next link, or when a
     * fetch fails; isLastPage returns it.
     */
    private boolean mAllDataFetched;
    /**
     * Offset passed to the next photo or video job; each successful page adds its item count.
     */
    private int mFetchedItemsCount;
    private boolean mRegistered;
    private SourceFolder mSourceFolder;
    /**
     * Headers already inserted into the model list, in order; new media always join the last one.
     */
    private List<GalleryItemSection> mSections = new ArrayList<>();
    private int mTotalFileCount;
    private int mTotalFolderCount;
    private GalleryModel mGalleryModel;
    /**
     * Pending selection keyed by photo URI; entries are consumed as matching media arrive.
     */
    private HashMap<String, GalleryItemMedia> mInitialSelection;
    /**
     * This flag and the two fields below hold a section toggle recorded by toggleSectionSelection
     * and applied after the next fetch result.
     */
    private volatile boolean mIsSelecting;
    private GalleryItemSection mSelectingSection;
    private boolean mIsSelectAction;

    public FacebookPhotoSource(Context context) {
        mContext = context;
        mAllDataFetched = false;
        mIsLoading = false;
        mGalleryModel = new GalleryModel(SourceType.FACEBOOK);
    }

    @Override
    public String sourceName() {
        return "Facebook Photos";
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
     * Resets offset, end flag, sections and model items so the next fetch starts at 0; mIsLoading
     * is untouched, so a running job's result still lands in the emptied list.
     */
    public void resetVariables() {
        mFetchedItemsCount = 0;
        mAllDataFetched = false;
        mSections = new ArrayList<>();
        mTotalFileCount = 0;
        mTotalFolderCount = 0;
        mGalleryModel.getGalleryItems().clear();
        if (mDataListener != null) {
            mDataListener.onDataChanged();
        }
    }

    /**
     * The job always asks for FETCH_PAGE_SIZE items; size appears only in the log line.
     */
    @Override
    public void loadDataPage(int size) {

        if (mIsLoading) {
            return;
        } else {
            // Registration happens before the job is queued so its result event can reach this
            // object.
            if (!mRegistered) {
                mEventBus.register(this);
                mRegistered = true;
            }

            if (mDataListener != null) {
                mDataListener.onDataFetchingStarted();
            }

            Log.d(TAG, "Fetching new page starting at " + mFetchedItemsCount + " with size=" + size);
            // "videos" is the synthetic folder added after the album list; it selects the video
            // job, any other id the photo job, both starting at mFetchedItemsCount.
            if (StringUtils.safeCompareStrings(mSourceFolder.getFolderId(), "videos")) {
                mDBJobManager.addJobInBackground(new GetFacebookVideosJob(mFetchedItemsCount, FETCH_PAGE_SIZE, mSourceFolder));
            } else {
                mDBJobManager.addJobInBackground(new GetFacebookPhotosJob(mFetchedItemsCount, FETCH_PAGE_SIZE, mSourceFolder));
            }
            mIsLoading = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FetchGalleryAlbumsSuccessEvent event) {

        // Events for another source type are ignored.
        if (event.getSourceType() != mSourceFolder.getSourceType()) {
            return;
        }
        Log.d(TAG, "Received event of type " + event.getType());

        if (event.getType() == BaseEvent.Type.SUCCESS) {
            Log.d(TAG, "Fetched " + event.getData().size() + " nextLink " + event.getNextPageLink());
            mFetchedItemsCount += event.getData().size();
            // Set before merging, because the merge reads it to decide whether to append the
            // videos folder.
            mAllDataFetched = TextUtils.isEmpty(event.getNextPageLink());
            // Example: an empty list that gains a header, three albums and the videos folder
            // yields onDataAdded(0, 5).
            int preSize = mGalleryModel.getGalleryItems().size();
            performFolderSectioningAndMerge(mGalleryModel.getGalleryItems(), event.getData());

            if (mDataListener != null) {
                mDataListener.onDataAdded(preSize, mGalleryModel.getGalleryItems().size() - preSize);
            }

        } else {
            Log.d(TAG, "Failed to fetch !");
            // After a failure paging stops and isLastPage reports true.
            mAllDataFetched = true;
        }

        mIsLoading = false;

        // A toggle deferred by toggleSectionSelection is applied now that more items are loaded.
        if (mIsSelecting) {
            performSelection(mSelectingSection, mIsSelectAction);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoDataPageSuccessEvent event) {

        // Results for another source or folder are dropped, including late results for a folder no
        // longer shown.
        if (event.getSourceType() != mSourceFolder.getSourceType() ||
                !StringUtils.safeCompareStrings(event.getFolderId(), mSourceFolder.getFolderId())) {
            return;
        }
        Log.d(TAG, "Received event of type " + event.getType());

        if (event.getType() == BaseEvent.Type.SUCCESS) {
            Log.d(TAG, "Fetched " + event.getData().size() + " items out of " + event.getRequestedPageSize());
            mFetchedItemsCount += event.getData().size();
            // A short page marks the end: requesting 50 and receiving 50 leaves paging open,
            // receiving 12 closes it.
            mAllDataFetched = (event.getData().size() >= event.getRequestedPageSize()) ? false : true;
            int preSize = mGalleryModel.getGalleryItems().size();
            performDataSectioningAndMerge(mGalleryModel.getGalleryItems(), event.getData(), false);

            if (mDataListener != null) {
                mDataListener.onDataAdded(preSize, mGalleryModel.getGalleryItems().size() - preSize);
            }

        } else {
            Log.d(TAG, "Failed to fetch !");
            mAllDataFetched = true;
        }

        mIsLoading = false;

        // Video pages are fetched back to back until a short page arrives; this runs after
        // mIsLoading is cleared, or loadDataPage would return at once.
        if (StringUtils.safeCompareStrings(event.getFolderId(), "videos") && !mAllDataFetched) {
            loadDataPage(FETCH_PAGE_SIZE);
        }

        if (mIsSelecting) {
            performSelection(mSelectingSection, mIsSelectAction);
        }

    }

    private void performFolderSectioningAndMerge(List<GalleryItem> target, List<GalleryItemFolder> source) {

        // The header is created once per reset. It has FAKE_SECTION_ID and no toggle button.
        if (mSections.size() == 0) {
            GalleryItemSection section = new GalleryItemSection(GalleryItemSection.FAKE_SECTION_ID, mContext.getString(R.string.photo_picker_section_folder));
            section.setDisplayToggleButton(false);
            mSections.add(section);
            target.add(section);
        }

        for (GalleryItemFolder folder : source) {
            target.add(folder);
            mGalleryModel.incrementFolderCount();

        }

        // The videos folder is added only with the final album page, so it appears once, at the
        // end.
        if (mAllDataFetched) {
            GalleryItemFolder extraFolder = new GalleryItemFolder("videos", mContext.getString(R.string.folder_name_videos), -1);
            extraFolder.setSourceType(SourceType.FACEBOOK);
            extraFolder.setSelectable(true);
            target.add(extraFolder);
            mGalleryModel.incrementFolderCount();
        }

        hideDividerOnLastItem(target);
    }

    /**
     * With grouping, media are bucketed by day in performGrouping; without it, all media share one
     * untitled header and folders pass straight through.
     */
    public void performDataSectioningAndMerge(List<GalleryItem> target, List<GalleryItem> source, boolean grouping) {

        if (grouping) {
            performGrouping(target, source);
        } else {
            for (GalleryItem item : source) {
                if (item instanceof GalleryItemMedia) {
                    // The header is inserted only before the first media item after a reset, and
                    // records its own index as its first position.
                    if (mSections.size() == 0) {
                        GalleryItemSection section = new GalleryItemSection(GalleryItemSection.FAKE_SECTION_ID, "");
                        section.setSectionFirstPosition(target.size());
                        target.add(section);
                        mSections.add(section);
                    }
                    GalleryItemMedia itemMedia = ((GalleryItemMedia) item);
                    // Each media item stores its header's index; performSelection uses that value
                    // to find a section's items.
                    itemMedia.setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
                    selectMediaIfNeeded(itemMedia);
                    target.add(itemMedia);
                    mGalleryModel.incrementMediaCount();
                } else if (item instanceof GalleryItemFolder) {
                    target.add((GalleryItemFolder) item);
                    mGalleryModel.incrementFolderCount();
                }
            }
        }

        hideDividerOnLastItem(target);
    }

    /**
     * Every source item is cast to GalleryItemMedia. The bucket is the day difference from now;
     * only the last header is compared, so items 0, 0, 1 days old give headers "Today" and "1 day
     * ago", and a bucket that reappears later opens a second header with the same id.
     */
    private void performGrouping(List<GalleryItem> target, List<GalleryItem> source) {

        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());

        for (GalleryItem item : source) {
            GalleryItemMedia itemMedia = (GalleryItemMedia) item;
            ZonedDateTime itemTime = itemMedia.getDateTaken();
            String uri = itemMedia.getPhotoUri();
            int bucket = getDisplayBucket(DateUtils.getDiffInDaysZDT(itemTime, now));
            GalleryItemSection targetSection = (mSections.size() == 0) ? null : mSections.get(mSections.size() - 1);

            if (targetSection == null || targetSection.getSectionId() != bucket) {
                if (targetSection != null) {
                    // A header shows its toggle button only once a new bucket closes it, since
                    // until then more of its items may arrive.
                    targetSection.setDisplayToggleButton(true);
                    if (mDataListener != null) {
                        mDataListener.onSectionDataChanged(target.indexOf(targetSection));
                    }
                }
                GalleryItemSection section = new GalleryItemSection(bucket, getDisplayBucketName(bucket, itemTime));
                section.setSectionFirstPosition(target.size());
                target.add(section);
                mSections.add(section);
            } else if (targetSection.getSectionId() == bucket) {

                if (mDataListener != null) {
                    mDataListener.onSectionDataChanged(target.indexOf(targetSection));
                }
            }

            selectMediaIfNeeded((GalleryItemMedia) item);
            item.setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
            target.add(item);
            mTotalFileCount++;
        }

        // The final header can no longer grow once paging is over, so it gets its toggle button
        // too.
        if (mAllDataFetched && mSections.size() > 0) {
            mSections.get(mSections.size() - 1).setDisplayToggleButton(true);
        }
    }

    @Override
    public void toggleSectionSelection(GalleryItemSection section) {

        // Once everything is fetched every section is complete and is toggled at once.
        if (mAllDataFetched) {
            performSelection(section, !section.isSelected());
        } else {
            int i = -1;
            boolean found = false;
            for (GalleryItemSection sect : mSections) {
                i++;
                // The last header is excluded because later pages may still add items to it.
                if (sect.getSectionId() == section.getSectionId() && i < mSections.size() - 1) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // The section may still grow, so load more before applying the selection
                mIsSelecting = true;
                mIsSelectAction = !section.isSelected();
                mSelectingSection = section;
                // The toggle is applied by an event handler when a result arrives; if a job is
                // already running, this call returns and that job's result triggers it instead.
                loadDataPage(1000);
            } else {
                performSelection(section, !section.isSelected());
            }
        }
    }

    private void selectMediaIfNeeded(GalleryItemMedia item) {
        // Matching is by photo URI; the listener receives the stored instance and the newly loaded
        // one that replaces it.
        if (mInitialSelection != null && mInitialSelection.containsKey(item.getPhotoUri())) {
            Log.d(TAG, "Restoring selected item with uri " + item.getPhotoUri());
            item.setSelected(true);
            if (mDataListener != null) {
                if (mDataListener != null) {
                    mDataListener.onSelectedInstanceChanged(mInitialSelection.get(item.getPhotoUri()), item);
                }
            }

            // Each stored entry is consumed once; when none remain the map is set to null and
            // later items skip the lookup.
            mInitialSelection.remove(item.getPhotoUri());

            if (mInitialSelection.isEmpty()) {
                mInitialSelection = null;
            }
        }
    }

    @Override
    public GalleryModel getModel() {
        return mGalleryModel;
    }

    @Override
    public void onPause() {
        // A running job's result must still be received, so registration is kept until it
        // arrives; release() unregisters at destroy.
        if (!mIsLoading) {
            mEventBus.unregister(this);
            mRegistered = false;
        }
    }

    @Override
    public void onResume() {
        // Registers again only if onPause released the registration.
        if (!mRegistered) {
            mEventBus.register(this);
            mRegistered = true;
        }
    }

    @Override
    public void setInitialSelection(Set<GalleryItemMedia> initialSelection) {
        // Replaces any previous pending selection; media sharing a URI keep only the last one put.
        mInitialSelection = new HashMap<>();
        Stream.of(initialSelection).forEach(media -> mInitialSelection.put(media.getPhotoUri(), media));
    }

    @Override
    public void refreshSelection() {
        // Each loaded media is selected exactly when its URI is a key in the map, and unselected
        // otherwise; the listener then redraws everything.
        for (GalleryItem item : mGalleryModel.getGalleryItems()) {
            if (item instanceof GalleryItemMedia) {
                GalleryItemMedia media = (GalleryItemMedia) item;
                media.setSelected(mInitialSelection.containsKey(media.getPhotoUri()));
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

        // After this, results of a running job are no longer delivered and no listener is
        // notified.
        if (mRegistered) {
            mEventBus.unregister(this);
            mRegistered = false;
        }

        mDataListener = null;
    }

    @Override
    public void refreshCurrentFolder() {
        // The model is cleared even while a job runs; in that case no new job is queued and the
        // running job's result refills the list.
        resetVariables();

        if (mIsLoading) {
            return;
        } else {
            if (!mRegistered) {
                mEventBus.register(this);
                mRegistered = true;
            }

            if (mDataListener != null) {
                mDataListener.onDataFetchingStarted();
            }

            // An empty folder id means the album list; otherwise the photo or video job is chosen
            // as in loadDataPage, from offset 0 after the reset.
            if (mSourceFolder.getFolderId().equals("")) {
                Log.d(TAG, "Fetching folders");
                mDBJobManager.addJobInBackground(new GetFacebookAlbumsJob());
            } else {
                if (StringUtils.safeCompareStrings(mSourceFolder.getFolderId(), "videos")) {
                    Log.d(TAG, "Fetching videos");
                    mDBJobManager.addJobInBackground(new GetFacebookVideosJob(mFetchedItemsCount, FETCH_PAGE_SIZE, mSourceFolder));
                } else {
                    Log.d(TAG, "Fetching photos");
                    mDBJobManager.addJobInBackground(new GetFacebookPhotosJob(mFetchedItemsCount, FETCH_PAGE_SIZE, mSourceFolder));
                }
            }
            mIsLoading = true;
        }
    }

    private void performSelection(GalleryItemSection section, boolean select) {
        int itemCount = 0;
        int index = section.getSectionFirstPosition() + 1;

        // Walks forward while items carry the header's index: a header at 5 with media at 6 to 9
        // and another header at 10 changes 4 items and reports (6, 4, select).
        while (index < mGalleryModel.getGalleryItems().size() && section.getSectionFirstPosition() == mGalleryModel.getGalleryItems().get(index).getSectionFirstPosition()) {
            GalleryItem item = mGalleryModel.getGalleryItems().get(index);
            if (item instanceof GalleryItemMedia) {
                ((GalleryItemMedia) item).setSelected(select);
                itemCount++;
            }
            index++;
        }

        section.setSelected(select);
        // Clears any pending deferred toggle, whether this call came from it or not.
        mIsSelecting = false;
        mSelectingSection = null;

        if (mDataListener != null) {
            mDataListener.onSectionSelectionToggled(section.getSectionFirstPosition() + 1, itemCount, select);
        }
    }

    private String getDisplayBucketName(int bucket, ZonedDateTime itemTime) {
        if (bucket == 0) {
            return "Today";
        } else if (bucket == 1) {
            return "1 day ago";
        } else {
            // Older buckets show the short month name, day and year of the item that opened the
            // section.
            return String.format("%s %d, %d", itemTime.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()), itemTime.getDayOfMonth(), itemTime.getYear());
        }
    }

    /**
     * The day difference is used directly as the section id.
     */
    private int getDisplayBucket(int diffInDays) {
        return diffInDays;
    }
}
