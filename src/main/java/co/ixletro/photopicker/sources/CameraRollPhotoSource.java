package co.ixletro.photopicker.sources;

import android.content.Context;
import android.util.Log;

import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.services.events.BaseEvent;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.photosources.FetchFoldersFromLocalGalleryJob;
import co.ixletro.services.jobs.photosources.FetchPhotosFromLocalGalleryJob;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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

/**
 * Pages the local gallery through background jobs; results arrive as EventBus events on the main
 * thread and are appended to mGalleryModel, with media grouped under section headers.
 */
public class CameraRollPhotoSource extends PhotoSource {

    private static final String TAG = CameraRollPhotoSource.class.getSimpleName();

    /**
     * Sections in the order they were appended; new media always joins the last one, so it must
     * stay in sync with the headers in the model list.
     */
    private List<GalleryItemSection> mSections;

    private Context mContext;

    private GalleryModel mGalleryModel;

    private boolean mRegistered;

    /**
     * True from job dispatch until the matching result event is handled; loadDataPage ignores
     * calls while it is set.
     */
    private volatile boolean mIsLoading;

    //Flag for signaling that all data has been fetched
    private boolean mAllDataFetched;

    /**
     * Offset for the next page request: after pages of 100 and 37 items, the next request starts
     * at 137.
     */
    private int mFetchedItemsCount;

    private SourceFolder mSourceFolder;

    @Inject
    EventBus mEventBus;

    @Inject
    DBJobManager mDBJobManager;

    /**
     * Keyed by photo uri. Entries are removed as they are restored, and the map becomes null once
     * empty.
     */
    private HashMap<String, GalleryItemMedia> mInitialSelection;

    //Uris of initial selection entries already restored and removed from mInitialSelection
    private Set<String> mRestoredUris = new HashSet<>();

    //If mIsSelecting is true, the next data page will be loaded and selection of
    // mSelectingSection will be processed once that page has been received
    private boolean mIsSelectAction;
    private volatile boolean mIsSelecting;
    private GalleryItemSection mSelectingSection;

    public CameraRollPhotoSource(Context context) {
        mSections = new ArrayList<>();

        mContext = context;

        mAllDataFetched = false;
        mIsLoading = false;
        mGalleryModel = new GalleryModel(SourceType.CAMERA_ROLL);
    }

    @Override
    public boolean isLastPage() {
        return mAllDataFetched;
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void loadDataPage(int number) {
        // Dropping the call avoids overlapping jobs. A pending section selection still runs,
        // because the page already in flight triggers it.
        if (mIsLoading == true) {
            //nothing to do
            return;
        }
        // Registration must happen before the job is queued so that its result event is not
        // missed.
        if (mRegistered == false) {
            mEventBus.register(this);
            mRegistered = true;
        }

        if (mDataListener != null) {
            mDataListener.onDataFetchingStarted();
        }

        // Two cases possible :
        // 1 - We're fetching the folder with albums ; We need to dispatch a
        // job to fetch all local photo albums
        // 2 - We're fetching data from a gallery in the camera roll. In this case,
        // we need to dispatch the job to fetch data in the local gallery
        // Let's perform the checks
        if(mSourceFolder.getFolderId().equals("my_albums_folder_id")) {
            Log.d(TAG, "Fetching new folders");
            // The album job takes no offset or size; every album arrives in one event.
            mDBJobManager.addJobInBackground(new FetchFoldersFromLocalGalleryJob());
            mIsLoading = true;
        } else {
            Log.d(TAG, "Fetching new page starting at " + mFetchedItemsCount + " with size=" + number);
            // Requires mSourceFolder to be set; it is dereferenced above and passed to the job.
            mDBJobManager.addJobInBackground(new FetchPhotosFromLocalGalleryJob(mFetchedItemsCount, number, mSourceFolder));
            mIsLoading = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoDataPageSuccessEvent event) {
        //We verify that the event came from our current album, if it's not the case,
        //we ignore it
        if( mSourceFolder == null ||
            event.getSourceType() != mSourceFolder.getSourceType() ||
            event.getSourceType() != mSourceFolder.getSourceType() ||
            !StringUtils.safeCompareStrings(event.getFolderId(), mSourceFolder.getFolderId()))  {
            return;
        }

        Log.d(TAG, "Received event of type " + event.getType());
        if (event.getType() == BaseEvent.Type.SUCCESS) {
            Log.d(TAG, "Fetched " + event.getData().size() + " items out of " + event.getRequestedPageSize());
            // A short page ends paging: asking for 100 and getting 37 sets mAllDataFetched. A page
            // of exactly 100 leaves it false, so one more fetch is needed, and it returns 0 items.
            mFetchedItemsCount += event.getData().size();
            //If we have fetched less than the requested amount of data, we have reached the
            //end
            mAllDataFetched = event.getData().size() >= event.getRequestedPageSize() ? false : true;

            // Captured before merging so the listener gets the exact appended range, section
            // headers included.
            int previousSize = mGalleryModel.getGalleryItems().size();
            performDataSectioningAndMerge(mGalleryModel.getGalleryItems(),
                    event.getData(),
                    mSourceFolder.isRootFolder());
            if (mDataListener != null) {
                mDataListener.onDataAdded(previousSize,
                        mGalleryModel.getGalleryItems().size() - previousSize);
            }
        } else {
            Log.d(TAG, "Failed to fetch !");
            // A failed fetch stops further paging, so isLastPage reports true.
            mAllDataFetched = true;
        }
        mIsLoading = false;
        // A deferred section selection runs only after the new page is merged. It also runs after
        // a failure, using whatever items were loaded.
        if(mIsSelecting) {
            performSelection(mSelectingSection, mIsSelectAction);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FetchGalleryAlbumsSuccessEvent event) {
        //Albums are only merged when the event matches the current folder's source type
        if (mSourceFolder != null &&
            event.getSourceType() == mSourceFolder.getSourceType()) {
            mFetchedItemsCount += event.getData().size();
            // Albums come in a single event, so one event completes the folder.
            mAllDataFetched = true;

            int previousSize = mGalleryModel.getGalleryItems().size();
            performFolderSectioningAndMerge(mGalleryModel.getGalleryItems(), event.getData());
            if (mDataListener != null) {
                mDataListener.onDataAdded(previousSize,
                        mGalleryModel.getGalleryItems().size() - previousSize);
            }
        } else {
            // Reached when no folder is set or the source type differs; loading is still cleared.
            Log.d(TAG, "Failed to fetch !");
            mAllDataFetched = true;
        }
        mIsLoading = false;
        if(mIsSelecting) {
            performSelection(mSelectingSection, mIsSelectAction);
        }
    }

    /**
     * Takes a list of raw Folder items and inserts them into the current
     * list
     */
    private void performFolderSectioningAndMerge(List<GalleryItem> allItems, List<GalleryItemFolder> allItemsToInsert) {
        for (GalleryItemFolder item : allItemsToInsert) {
            allItems.add(item);
            mGalleryModel.incrementFolderCount();
        }
    }

    /**
     * Takes a list of raw display items to insert into the current adapter,
     * groups them in the appropriate section and inserts them.
     */
    public void performDataSectioningAndMerge(List<GalleryItem> currentGalleryItems, List<GalleryItem> allItemsToInsert, boolean shouldPerformGrouping) {
        //We do the grouping only for media items
        if (shouldPerformGrouping) {
            // Grouping casts every item to GalleryItemMedia, so root-folder pages must contain
            // only media.
            performGrouping(currentGalleryItems, allItemsToInsert);
        } else {
            for (GalleryItem item : allItemsToInsert) {
                if (item instanceof GalleryItemMedia) {
                    // Outside the root folder, one header with FAKE_SECTION_ID and an empty title is created
                    // once. All media share its first position.
                    if (mSections.size() == 0) {
                        // Add the dummy section
                        GalleryItemSection dummySection = new GalleryItemSection(GalleryItemSection.FAKE_SECTION_ID, "");
                        dummySection.setSectionFirstPosition(currentGalleryItems.size());
                        currentGalleryItems.add(dummySection);
                        mSections.add(dummySection);
                    }
                    ((GalleryItemMedia) item).setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
                    currentGalleryItems.add((GalleryItemMedia) item);
                    mGalleryModel.incrementMediaCount();

                    //Let's restore selection state if needed
                    selectMediaIfNeeded((GalleryItemMedia) item);
                } else if (item instanceof GalleryItemFolder) {
                    currentGalleryItems.add((GalleryItemFolder) item);
                    mGalleryModel.incrementFolderCount();
                }
            }
        }
        hideDividerOnLastItem(currentGalleryItems);
    }

    private void selectMediaIfNeeded(GalleryItemMedia item) {
        if (mInitialSelection != null && mInitialSelection.containsKey(item.getPhotoUri())) {
            Log.d(TAG, "Restoring selected item with uri " + item.getPhotoUri());
            item.setSelected(true);
            if (mDataListener != null && mDataListener != null) {
                mDataListener.onSelectedInstanceChanged(mInitialSelection.get(item.getPhotoUri()), item);
            }
            //To avoid continuing to process the check on every subsequent call, we remove
            //the item from the map
            mRestoredUris.add(item.getPhotoUri());
            mInitialSelection.remove(item.getPhotoUri());
            if (mInitialSelection.isEmpty()) {
                mInitialSelection = null;
            }
        }
    }

    /**
     * Takes a Media list of images to insert, groups them into the appropriate sections, sets
     * the appropriate sections properties and insert all the items into the model list
     */
    private void performGrouping(List<GalleryItem> currentGalleryItems, List<GalleryItem> newMediaItems) {
        // Captured once so that every item in the batch is bucketed against the same instant.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        for (GalleryItem item : newMediaItems) {
            GalleryItemMedia photo = (GalleryItemMedia) item;
            ZonedDateTime date = photo.getDateTaken();
            String uri = photo.getPhotoUri();
            // The bucket is the day difference: 0 is today, 1 is one day ago. Same-day items must
            // arrive together, because only the last section is compared.
            int bucket = getDisplayBucket(DateUtils.getDiffInDaysZDT(date, now));

            GalleryItemSection currentSection = mSections.size() == 0 ? null :
                    mSections.get(mSections.size() - 1);

            // A section is closed when an item from a different day arrives. It is now complete,
            // so its select-all toggle can be shown.
            if (currentSection == null || currentSection.getSectionId() != bucket) {
                if (currentSection != null) {
                    currentSection.setDisplayToggleButton(true);
                    if (mDataListener != null) {
                        mDataListener.onSectionDataChanged(currentGalleryItems.indexOf(currentSection));
                    }
                }
                GalleryItemSection section = new GalleryItemSection(bucket, getDisplayBucketName(bucket, date));
                // The header's own list index. Media copy it so that performSelection can find the
                // items belonging to a header.
                section.setSectionFirstPosition(currentGalleryItems.size());
                currentGalleryItems.add(section);
                mSections.add(section);
            } else if (currentSection.getSectionId() == bucket) {
                if (currentSection != null && mDataListener != null) {
                    mDataListener.onSectionDataChanged(currentGalleryItems.indexOf(currentSection));
                }
            }

            //Let's restore selection state if needed
            selectMediaIfNeeded(photo);

            ((GalleryItemMedia) item).setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
            currentGalleryItems.add(photo);
        }
        //If we've reached the end on the data loading, we need to now add a selection toggle to
        //the last section
        if (mAllDataFetched && mSections.size() > 0) {
            mSections.get(mSections.size() - 1).setDisplayToggleButton(true);
            if (mDataListener != null) {
                mDataListener.onSectionDataChanged(currentGalleryItems.indexOf(mSections.get(mSections.size() - 1)));
            }
        }
    }

    @Override
    public void toggleSectionSelection(GalleryItemSection section) {
        // With everything loaded, every section is complete.
        if (mAllDataFetched) {
            performSelection(section, !section.isSelected());
        } else {
            //If the section is the last one fetched so far, it may still be incomplete,
            //so let's fetch the next page before doing the selection. For example, if
            //today's section is selected when we've only fetched the 100 newest items,
            //only those items would otherwise be selected
            boolean hasDataForSection = false;
            int position = -1;
            for (GalleryItemSection existingSection : mSections) {
                position += 1;
                // Only a section that is not the last one is known to be complete; later pages can
                // still add items to the last one.
                if (existingSection.getSectionId() == section.getSectionId()
                        && position < mSections.size() - 1) {
                    hasDataForSection = true;
                    break;
                }
            }
            if (hasDataForSection) {
                performSelection(section, !section.isSelected());
            } else {
                //Let's trigger a fetch of the next page
                mIsSelecting = true;
                mIsSelectAction = !section.isSelected();
                mSelectingSection = section;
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
        // Non-sticky events posted while unregistered are not delivered, so stay registered
        // while a page fetch is in flight.
        if (mIsLoading || mRegistered == false) {
            return;
        }
        mEventBus.unregister(this);
        mRegistered = false;
    }

    @Override
    public void onResume() {
        if (mRegistered == false) {
            mEventBus.register(this);
            mRegistered = true;
        }
    }

    @Override
    public void setInitialSelection(Set<GalleryItemMedia> selectedMedia) {
        // Replaces any earlier selection. Media sharing a uri keep only the last one.
        mInitialSelection = new HashMap<>();
        mRestoredUris.clear();
        Stream.of(selectedMedia).forEach((m) -> mInitialSelection.put(m.getPhotoUri(), m));
    }

    @Override
    public void refreshSelection() {
        for (GalleryItem item : mGalleryModel.getGalleryItems()) {
            if (item instanceof GalleryItemMedia) {
                GalleryItemMedia media = (GalleryItemMedia) item;
                media.setSelected((mInitialSelection != null && mInitialSelection.containsKey(media.getPhotoUri()))
                        || mRestoredUris.contains(media.getPhotoUri()));
            }
        }
        if (mDataListener != null) {
            mDataListener.onDataChanged();
        }
    }

    @Override
    public void setFolder(SourceFolder sourceFolder) {
        mSourceFolder = sourceFolder;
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
        // After release, no listener callbacks fire.
        mDataListener = null;
    }

    @Override
    public void refreshCurrentFolder() {
        loadDataPage(FETCH_PAGE_SIZE);
    }

    /**
     * Walks forward from the header while the items carry its first position; the walk stops at
     * the next header, whose first position is its own index. Example: header at 10 with media
     * 11–15 gives selectedItems 5, reported as (11, 5, isSelect). Items in the range are cast to
     * GalleryItemMedia.
     */
    private void performSelection(GalleryItemSection section, boolean isSelect) {
        int selectedItems = 0;
        for (int index = section.getSectionFirstPosition() + 1;
             index < mGalleryModel.getGalleryItems().size() && section.getSectionFirstPosition() == mGalleryModel.getGalleryItems().get(index).getSectionFirstPosition();
             index++, selectedItems++) {
            ((GalleryItemMedia) mGalleryModel.getGalleryItems().get(index)).setSelected(isSelect);
        }
        section.setSelected(isSelect);
        mIsSelecting = false;
        mSelectingSection = null;
        if (mDataListener != null) {
            mDataListener.onSectionSelectionToggled(section.getSectionFirstPosition() + 1, selectedItems, isSelect);
        }
    }

    /**
     * The date is used only from bucket 2 onwards. It is formatted as the locale's short month,
     * then the day of month, then the year.
     */
    private String getDisplayBucketName(int bucket, ZonedDateTime date) {
        if (bucket == 0) {
            return "Today";
        } else if (bucket == 1) {
            return "1 day ago";
        } else {
            return String.format("%s %d, %d", date.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()), date.getDayOfMonth(), date.getYear());
        }
    }

    /**
     * Identity mapping: a section id equals its day difference.
     */
    private int getDisplayBucket(int dayDiff) {
        return dayDiff;
    }

    @Override
    public String sourceName() {
        return "Camera Roll";
    }


}
