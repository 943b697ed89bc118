/*
 * Presents Google Photos albums and media as one flat list of folders, section headers and media
 * items in a GalleryModel, loading it through background jobs and taking the results as EventBus
 * events on the main thread. refreshCurrentFolder picks a load by folder id; for the root folder
 * "0" the album handler then queues the first media page, and loadDataPage fetches later pages
 * with the item count and next-page link kept from earlier replies. mIsLoading keeps one request
 * in flight, and the listener hears of each change by list index. A section toggle that needs data
 * not yet loaded is remembered and replayed when the next page is merged.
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
import co.ixletro.services.events.media.GetMediaFailedEvent;
import co.ixletro.services.events.photosources.FetchGooglePhotosAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.PhotoDataPageSuccessEvent;
import co.ixletro.services.jobs.DBJobManager;
import co.ixletro.services.jobs.photosources.GetGoogleAdHocAlbumsDetailsJob;
import co.ixletro.services.jobs.photosources.GetGoogleAlbumsJob;
import co.ixletro.services.jobs.photosources.GetGooglePhotosJob;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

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

public class GooglePhotoSource extends PhotoSource
{
	private static final String TAG = "GooglePhotoSource";

	private Stack<GalleryItemFolder> mFolderStack;
	private SourceFolder mSourceFolder;
	private GalleryModel mGalleryModel;
	/**
	 * Running total of albums and media received, passed to each job as the start offset; after 12
	 * albums the first media page starts at 12.
	 */
	private int mFetchedItemsCount;
	private Context mContext;
	private boolean mAllDataFetched, mRegistered, mIsSelectAction;
	/**
	 * Set when a job is queued and cleared by the result handlers; loadDataPage and
	 * refreshCurrentFolder start nothing while it is true.
	 */
	private volatile boolean mIsLoading;

	@Inject
	EventBus mEventBus;

	@Inject
	DBJobManager mDBJobManager;

	@Inject
	PreferencesService mPreferencesService;

	/**
	 * Paging cursor from the last media page; null asks for the first page.
	 */
	private String mNextPageLink;
	/**
	 * Section headers in list order; new media joins the last one.
	 */
	private List<GalleryItemSection> mSections = new ArrayList<>();
	/**
	 * Items to restore as selected, keyed by photo URI; entries are removed as matching items
	 * load.
	 */
	HashMap<String, GalleryItemMedia> mInitialSelection;
	/**
	 * Set together with mSelectingSection and mIsSelectAction when a toggle must wait for more
	 * data; the next result handler replays it.
	 */
	private volatile boolean mIsSelecting;
	private GalleryItemSection mSelectingSection;
	FetchState mFetchState = FetchState.FETCHING_ALBUMS;

	public GooglePhotoSource(Context context)
	{
		mContext = context;
		mAllDataFetched = false;
		mIsLoading = false;
		mGalleryModel = new GalleryModel(PhotoSource.SourceType.GOOGLE_PHOTOS);
		mFolderStack = new Stack<>();
	}

	@Override
	public boolean isLastPage()
	{
		return mAllDataFetched;
	}

	@Override
	public boolean isLoading()
	{
		return mIsLoading;
	}

	/**
	 * Empties the model's list in place, so a holder of the list from getGalleryItems sees it
	 * cleared, and restarts paging from offset zero with no cursor before the listener redraws
	 * everything.
	 */
	public void resetVariables()
	{
		mFetchedItemsCount = 0;
		mNextPageLink = null;
		mAllDataFetched = false;
		mSections = new ArrayList<>();
		setFetchState(FetchState.FETCHING_ALBUMS);

		mGalleryModel.getGalleryItems().clear();

		if (null != mDataListener)
		{
			mDataListener.onDataChanged();
		}
	}

	/**
	 * Needs setFolder called and the injected fields filled; registering here lets the reply event
	 * reach this instance.
	 */
	@Override
	public void loadDataPage(int pageSize)
	{
		if (!mIsLoading)
		{
			if (!mRegistered)
			{
				mEventBus.register(this);
				mRegistered = true;
			}

			if (null != mDataListener)
			{
				mDataListener.onDataFetchingStarted();
			}

			Log.d(TAG, "Fetching new page starting at " + mFetchedItemsCount + " with size=" + pageSize);

			mDBJobManager.addJobInBackground(new GetGooglePhotosJob(mFetchedItemsCount, pageSize, mNextPageLink, mSourceFolder));
			mIsLoading = true;
		}
	}

	@Override
	public void refreshCurrentFolder()
	{
		resetVariables();

		if (!mIsLoading)
		{
			if (!mRegistered)
			{
				mEventBus.register(this);
				mRegistered = true;
			}
			Log.d(TAG, "Fetching folders");

			if (null != mDataListener)
			{
				mDataListener.onDataFetchingStarted();
			}

			// Set before the request: the "backups" branch's handler runs at once and clears it.
			mIsLoading = true;

			// Root "0" loads albums, then media through the album handler; "backups" uses
			// subfolders the folder already holds; "ad_hoc_folder" asks for album details; any
			// other id loads its media directly.
			if (mSourceFolder.getFolderId().equals("0"))
			{
				mDBJobManager.addJobInBackground(new GetGoogleAlbumsJob());
			}
			else if (mSourceFolder.getFolderId().equals("backups"))
			{
				FetchGooglePhotosAlbumsSuccessEvent event = new FetchGooglePhotosAlbumsSuccessEvent(mSourceFolder.getPreloadedSubFolders(), null, null);
				event.setCachedData(true);
				// Called directly, so the handler runs synchronously on this thread and sets the
				// loaded state before refreshCurrentFolder returns.
				onEventMainThread(event);
			}
			else if (mSourceFolder.getFolderId().equals("ad_hoc_folder"))
			{
				mDBJobManager.addJobInBackground(new GetGoogleAdHocAlbumsDetailsJob(mSourceFolder));
			}
			else
			{
				mDBJobManager.addJobInBackground(new GetGooglePhotosJob(mFetchedItemsCount, PhotoSource.FETCH_PAGE_SIZE, mNextPageLink, mSourceFolder));
			}
		}
	}

	/**
	 * Any media failure ends paging: isLastPage turns true and the fetch state becomes completed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(GetMediaFailedEvent event)
	{
		mAllDataFetched = true;
		mIsLoading = false;
		setFetchState(FetchState.FETCHING_COMPLETED);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(FetchGooglePhotosAlbumsSuccessEvent event)
	{
		Log.d(TAG, "Received event of type " + event.getType());

		if (event.getType() == BaseEvent.Type.SUCCESS)
		{
			Log.d(TAG, "Fetched " + event.getData().size());

			// Albums count toward the offset, so the media job queued below starts past them.
			mFetchedItemsCount += event.getData().size();
			mAllDataFetched = true; //albums fetching is done in a single request

			int currSize = mGalleryModel.getGalleryItems().size();

			performFolderSectioningAndMerge(mGalleryModel.getGalleryItems(), event.getData());

			if (null != mDataListener)
			{
				mDataListener.onDataAdded(currSize, mGalleryModel.getGalleryItems().size() - currSize);
			}
		}
		else
		{
			Log.d(TAG, "Failed to fetch !");
			mAllDataFetched = true;
		}

		mIsLoading = false;

		// The deferred toggle is replayed after merging, so it covers the items just added.
		if (mIsSelecting)
		{
			performSelection(mSelectingSection, mIsSelectAction);
		}

		// Only the album result of a refresh moves on; once the state leaves FETCHING_ALBUMS this
		// block is skipped.
		if (mFetchState == FetchState.FETCHING_ALBUMS && mAllDataFetched)
		{
			//fetch media
			if (mSourceFolder.getFolderId().equals("0"))
			{
				// Only the root folder also has media of its own; the state and mIsLoading are set
				// before queuing so loadDataPage cannot start a second request meanwhile.
				setFetchState(FetchState.FETCHING_MEDIA);
				mIsLoading = true;
				mNextPageLink = null;
				mDBJobManager.addJobInBackground(new GetGooglePhotosJob(mFetchedItemsCount, PhotoSource.FETCH_PAGE_SIZE, null, mSourceFolder));
			}
			else
			{
				setFetchState(FetchState.FETCHING_COMPLETED);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PhotoDataPageSuccessEvent event)
	{
		// Replies for other sources or folders on the same bus are ignored entirely, leaving
		// mIsLoading unchanged.
		if (event.getSourceType() == mSourceFolder.getSourceType() && StringUtils.safeCompareStrings(event.getFolderId(), mSourceFolder.getFolderId()))
		{
			Log.d(TAG, "Received event of type " + event.getType());

			if (event.getType() == BaseEvent.Type.SUCCESS)
			{
				Log.d(TAG, "Fetched " + event.getData().size() + " items out of " + event.getRequestedPageSize());

				mFetchedItemsCount += event.getData().size();
				// Equals cached or no next link: a live page with a next link gives false and
				// paging goes on; a cached page, or a live one with an empty link, gives true.
				mAllDataFetched = !(!event.isCachedData() && !StringUtils.isEmpty(event.getNextPageLink()));
				mNextPageLink = event.getNextPageLink();

				int currSize = mGalleryModel.getGalleryItems().size();

				// Pages are merged under one ungrouped section (false), not grouped by date.
				performDataSectioningAndMerge(mGalleryModel.getGalleryItems(), event.getData(), false);

				if (null != mDataListener)
				{
					mDataListener.onDataAdded(currSize, mGalleryModel.getGalleryItems().size() - currSize);
				}
			}
			else
			{
				Log.d(TAG, "Failed to fetch !");
				mAllDataFetched = true;
			}

			mIsLoading = false;

			if (mIsSelecting)
			{
				performSelection(mSelectingSection, mIsSelectAction);
			}
		}
	}

	/**
	 * Appends every folder, then recomputes which folder hides its divider across the whole list.
	 */
	private void performFolderSectioningAndMerge(List<GalleryItem> dataModel, List<GalleryItemFolder> batchItems)
	{
		for (GalleryItem item : batchItems)
		{
			dataModel.add(item);
			mGalleryModel.incrementFolderCount();
		}

		hideDividerOnLastItem(dataModel);
	}

	/**
	 * On a URI match, marks the new instance selected, hands the listener the previously selected
	 * instance and this one, and drops the entry so each URI is restored once; the map becomes
	 * null when all are restored.
	 */
	private void selectMediaIfNeeded(GalleryItemMedia galleryItem)
	{
		if (null != mInitialSelection && mInitialSelection.containsKey(galleryItem.getPhotoUri()))
		{
			Log.d(TAG, "Restoring selected item with uri " + galleryItem.getPhotoUri());
			galleryItem.setSelected(true);

			if (null != mDataListener)
			{
				if (null != mDataListener)
				{
					mDataListener.onSelectedInstanceChanged(mInitialSelection.get(galleryItem.getPhotoUri()), galleryItem);
				}
			}

			mInitialSelection.remove(galleryItem.getPhotoUri());

			if (mInitialSelection.isEmpty())
			{
				mInitialSelection = null;
			}
		}
	}

	/**
	 * With isLatestSection false, all media share one FAKE_SECTION_ID header, added when the first
	 * media item arrives and no section exists; folders get no section position. Example: 3
	 * folders loaded, batch of 2 media: header at index 3, media at 4 and 5, both with section
	 * first position 3.
	 */
	public void performDataSectioningAndMerge(List<GalleryItem> dataModel, List<GalleryItem> batchItems, boolean isLatestSection)
	{
		if (isLatestSection)
		{
			performSectionGrouping(dataModel, batchItems);
		}
		else
		{
			for (GalleryItem galleryItem : batchItems)
			{
				if (galleryItem instanceof GalleryItemMedia)
				{
					if (mSections.size() == 0)
					{
						GalleryItemSection dummySection = new GalleryItemSection(GalleryItemSection.FAKE_SECTION_ID, "");
						dummySection.setSectionFirstPosition(dataModel.size());

						dataModel.add(dummySection);
						mSections.add(dummySection);
					}

					/**
					 * set the index of the section that contains this item
					 */
					GalleryItemMedia mediaItem = (GalleryItemMedia) galleryItem;
					mediaItem.setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
					dataModel.add(mediaItem);
					mGalleryModel.incrementMediaCount();

					selectMediaIfNeeded(mediaItem);
				}
				else if (galleryItem instanceof GalleryItemFolder)
				{
					dataModel.add((GalleryItemFolder) galleryItem);
					mGalleryModel.incrementFolderCount();
				}
			}
		}
	}

	/**
	 * Groups media by days since taken, counted from now in the system zone; every batch item must
	 * be a GalleryItemMedia or the cast throws. A header starts whenever the day count differs
	 * from the last section's id; items 0, 0 and 3 days old give "Today" with two items, then a
	 * dated header.
	 */
	public void performSectionGrouping(List<GalleryItem> dataModel, List<GalleryItem> batchItems)
	{
		ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
		ZonedDateTime dateTaken;

		for (GalleryItem galleryItem : batchItems)
		{
			GalleryItemMedia galleryItemMedia = ((GalleryItemMedia) galleryItem);
			dateTaken = galleryItemMedia.getDateTaken();

			int diff = DateUtils.getDiffInDaysZDT(dateTaken, now);

			int displayBucket = getDisplayBucket(diff);

			GalleryItemSection lastSection;

			if (mSections.size() == 0)
			{
				lastSection = null;
			}
			else
			{
				lastSection = mSections.get(mSections.size() - 1);
			}

			if (lastSection == null || lastSection.getSectionId() != displayBucket)
			{
				if (lastSection != null)
				{
					// The closed section gets its toggle button and the listener redraws it.
					lastSection.setDisplayToggleButton(true);

					if (null != mDataListener)
					{
						mDataListener.onSectionDataChanged(dataModel.indexOf(lastSection));
					}
				}

				lastSection = new GalleryItemSection(displayBucket, getDisplayBucketName(displayBucket, dateTaken));
				// The header's own index; items below store it so performSelection can find them.
				lastSection.setSectionFirstPosition(dataModel.size());

				dataModel.add(lastSection);
				mSections.add(lastSection);
			}
			else
			{
				// the item joins the current last section, so refresh it
				if (lastSection.getSectionId() == displayBucket)
				{
					if (null != mDataListener)
					{
						mDataListener.onSectionDataChanged(dataModel.indexOf(lastSection));
					}
				}
			}

			selectMediaIfNeeded(galleryItemMedia);

			galleryItem.setSectionFirstPosition(mSections.get(mSections.size() - 1).getSectionFirstPosition());
			dataModel.add(galleryItem);
		}

		/**
		 * we have finished fetching all the media available.
		 * So we show the button against the last section.
		 */
		if (mAllDataFetched && mSections.size() > 0)
		{
			mSections.get(mSections.size() - 1).setDisplayToggleButton(true);

			if (null != mDataListener)
			{
				mDataListener.onSectionDataChanged(dataModel.indexOf(mSections.get(mSections.size() - 1)));
			}
		}
	}

	/**
	 * With all data loaded the section toggles at once; otherwise only a section other than the
	 * last, matched by id, can, since the last may still gain items. Example: ids 0, 1, 5 and
	 * toggling 5 defers and loads a page; if one is already loading, the toggle waits for that
	 * reply.
	 */
	@Override
	public void toggleSectionSelection(GalleryItemSection section)
	{
		if (mAllDataFetched)
		{
			performSelection(section, !section.isSelected());
		}
		else
		{
			int pos = -1;
			for (GalleryItemSection sections : mSections)
			{
				pos++;

				if (sections.getSectionId() == section.getSectionId() && pos < (mSections.size() - 1))
				{
					performSelection(section, !section.isSelected());
					return;
				}
			}

			mIsSelecting = true;
			mSelectingSection = section;
			mIsSelectAction = !section.isSelected();

			loadDataPage(FETCH_PAGE_SIZE);
		}
	}

	@Override
	public GalleryModel getModel()
	{
		return mGalleryModel;
	}

	@Override
	public void onPause()
	{
		// A page in flight must still be received, so registration is kept until it arrives;
		// release() unregisters at destroy.
		if (!mIsLoading)
		{
			mEventBus.unregister(this);
			mRegistered = false;
		}
	}

	@Override
	public void onResume()
	{
		if (!mRegistered)
		{
			mEventBus.register(this);
			mRegistered = true;
		}
	}

	@Override
	public void setInitialSelection(Set<GalleryItemMedia> galleryItemList)
	{
		mInitialSelection = new HashMap<>();

		Stream.of(galleryItemList).forEach(new Consumer<GalleryItemMedia>()
		{
			@Override
			public void accept(GalleryItemMedia value)
			{
				mInitialSelection.put(value.getPhotoUri(), value);
			}
		});
	}

	/**
	 * Needs mInitialSelection non-null; selectMediaIfNeeded sets it to null once every entry is
	 * restored. Each media item ends selected exactly when its URI is still in the map.
	 */
	@Override
	public void refreshSelection()
	{
		for (GalleryItem galleryItem : mGalleryModel.getGalleryItems())
		{
			if (galleryItem instanceof GalleryItemMedia)
			{
				GalleryItemMedia galleryItemMedia = (GalleryItemMedia) galleryItem;
				galleryItemMedia.setSelected(mInitialSelection.containsKey(galleryItemMedia.getPhotoUri()));
			}
		}

		if (null != mDataListener)
		{
			mDataListener.onDataChanged();
		}
	}

	@Override
	public void setFolder(SourceFolder folder)
	{
		mSourceFolder = folder;
	}

	@Override
	public SourceFolder getFolder()
	{
		return mSourceFolder;
	}

	/**
	 * Unregisters even with a page in flight and drops the listener, so no further callbacks are
	 * made.
	 */
	@Override
	public void release()
	{
		if (mRegistered)
		{
			mEventBus.unregister(this);
			mRegistered = false;
		}

		mDataListener = null;
	}

	/**
	 * Walks from the item after the header while items carry the header's index as section first
	 * position, changing and counting only media; the listener gets the first item's index, the
	 * count and the flag. Also clears any deferred toggle.
	 */
	private void performSelection(GalleryItemSection section, boolean selectFlag)
	{
		int selectedItems = 0, position = section.getSectionFirstPosition() + 1;

		while (position < mGalleryModel.getGalleryItems().size() && section.getSectionFirstPosition() == mGalleryModel.getGalleryItems().get(position).getSectionFirstPosition())
		{
			GalleryItem item = mGalleryModel.getGalleryItems().get(position);

			if (item instanceof GalleryItemMedia)
			{
				((GalleryItemMedia) item).setSelected(selectFlag);
				selectedItems++;
			}

			position += 1;
		}

		section.setSelected(selectFlag);

		mIsSelecting = false;
		mSelectingSection = null;

		if (null != mDataListener)
		{
			mDataListener.onSectionSelectionToggled(section.getSectionFirstPosition() + 1, selectedItems, selectFlag);
		}
	}

	/**
	 * The bucket is the day count itself, so each distinct day count forms its own section.
	 */
	private int getDisplayBucket(int diff)
	{
		int displayBucket;

		displayBucket = diff;

		return displayBucket;
	}

	/**
	 * Bucket 0 is "Today", 1 is "1 day ago"; any other shows the short month name, day and year of
	 * the date in the default locale.
	 */
	private String getDisplayBucketName(int bucket, ZonedDateTime date)
	{
		String bucketName;

		if (bucket == 0)
		{
			bucketName = "Today";
		}
		else if (bucket == 1)
		{
			bucketName = "1 day ago";
		}
		else
		{
			bucketName = String.format("%s %d, %d", date.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()), date.getDayOfMonth(), date.getYear());
		}

		return bucketName;
	}

	/**
	 * Refresh phase: albums, then media (root folder only), then done.
	 */
	enum FetchState
	{
		FETCHING_ALBUMS,
		FETCHING_MEDIA,
		FETCHING_COMPLETED
	}

	/**
	 * Logs and assigns only on a real transition.
	 */
	private void setFetchState(FetchState fetchState)
	{
		if (mFetchState != fetchState)
		{
			Log.d(TAG, "Transitioning from " + mFetchState + " to " + fetchState);
			mFetchState = fetchState;
		}
	}

	@Override
	public String sourceName()
	{
		return "Google Photos";
	}
}
