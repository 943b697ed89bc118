/*
 * Shows the media and folders of one photo source in a three-column grid, loads more pages as the
 * user scrolls, and tracks the selected media and folders in the shared album creation context.
 * setPhotoSource builds the source through PhotoSourceFactory, along with a new adapter and layout
 * manager. The source then reports paging and selection changes through the DataChangedListener
 * callbacks, which update the adapter. Adapter listeners send taps, long presses and section
 * toggles to handlers that update mSelection, write it back to mCreateAlbumContext and forward the
 * change to the host's DataChangeListener. Injection in onCreate and the binding from onCreateView
 * must exist before onResume calls setPhotoSource.
 */
package co.ixletro.joyapp.fragments;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.joyapp.adapters.PhotoPickerAdapter;
import co.ixletro.joyapp.databinding.FragmentPhotoPickerLayoutBinding;
import co.ixletro.joyapp.services.albums.creation.CreateAlbumContext;
import co.ixletro.joyapp.services.system.FirstMileService;
import co.ixletro.joyapp.utils.JoyAppDialogHelper;
import co.ixletro.joyapp.views.ScrollControlGridLayoutManager;
import co.ixletro.joyapp.views.decorators.PhotoItemDecorator;
import co.ixletro.photopicker.PhotoSourceFactory;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryItemVirtualFolder;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.DevicePreferencesService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.sessionstate.LoggedInState;
import co.ixletro.services.tooltips.ITooltipService;
import co.ixletro.services.tooltips.model.TooltipModel;

import com.daasuu.bl.ArrowDirection;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

/**
 * Implements PhotoSource.DataChangedListener so the active source can call back here, but only
 * while it is registered through setDataListener; onPause clears that registration.
 */
public class PhotoPickerFragment extends BaseFragment implements PhotoSource.DataChangedListener
{
	private static final String TAG = "PhotoPickerFragment";

	private static final String PICKER_SOURCE_TYPE_KEY = "picker#source#type";
	/**
	 * Bundle key for the parcel-wrapped current SourceFolder, written in onSaveInstanceState and
	 * read back in onCreateView.
	 */
	private static final String PICKER_SOURCE_FOLDER_KEY = "picker#source#folder";
	/**
	 * Bundle key for the grid layout manager's saved scroll state, restored in
	 * onViewStateRestored.
	 */
	private static final String PICKER_RECYCLERVIEW_LAYOUT_STATE = "picker#layout#state";
	private static final String PICKER_STATE_KEY = "picker#selection";
	/**
	 * Sets the grid span count, the decorator's column count and the span of every full-row item.
	 */
	private static final int COLUMN_COUNT = 3;

	private int mLastKnownDataSize;

	private FragmentPhotoPickerLayoutBinding mBinding;

	private PhotoSource mCurrentSource;
	/**
	 * Set of selected media. onResume replaces it with the set held by mCreateAlbumContext, and
	 * every change is written back through setSelectedMedia.
	 */
	private HashSet<GalleryItemMedia> mSelection;	
	/**
	 * When true, the next setPhotoSource rebuilds the grid even for the same folder and keeps the
	 * album context instead of clearing it. It is reset to false after that one use.
	 */
	private boolean mRestoreSelection;
	private DataChangeListener mDataChangeListener;
	private SourceFolder mSourceFolder;
	private LoggedInState mLoggedInState;
	/**
	 * Decides what a folder tap does: in edit mode it toggles folder selection, otherwise it
	 * navigates into the folder.
	 */
	private boolean mEditMode;
	private int mBlurColorFiler;
	/**
	 * Replaced on every setPhotoSource call. The scroll listener, save and restore all read this
	 * field, so they act on the manager currently attached.
	 */
	private ScrollControlGridLayoutManager mLayoutManager;
	private Dialog mPreviewDialog;
	/**
	 * The open preview dialogs are held here so the long press release can dismiss them.
	 */
	private ImagePreviewDialogFragment mPhotoPreviewDialogFragment;
	private VideoPreviewDialogFragment mVideoPreviewDialogFragment;
	

	@Inject
	EventBus mEventBus;

	@Inject
	JoyApplication mApplication;

	@Inject
	DevicePreferencesService mDevicePreferencesService;

	@Inject
	FirstMileService mFirstMileService;

	@Inject
	CreateAlbumContext mCreateAlbumContext;

	@Inject
	PreferencesService mPreferencesService;

	@Inject
	ITooltipService mTooltipService;
	
	public PhotoPickerFragment()
	{
		mLastKnownDataSize=0;
		mSelection = new HashSet<>();
		mRestoreSelection = false;
	}
	
	public void selectSource(SourceFolder folder)
	{
		setPhotoSource(folder);
	}

	public static PhotoPickerFragment newInstance() {

		PhotoPickerFragment fragment = new PhotoPickerFragment();
		
		return fragment;
	}

	/**
	 * The work is posted to the RecyclerView so the adapter change runs after the current
	 * onScrolled callback. The source answers through onDataAdded, which clears the loading flag
	 * set here.
	 */
	private void loadMoreItems()
	{
		mBinding.recyclerView.post(new Runnable() {
			@Override
			public void run()
			{
				((PhotoPickerAdapter)mBinding.recyclerView.getAdapter()).setIsLoading(true);
				mCurrentSource.loadDataPage(PhotoSource.FETCH_PAGE_SIZE);
			}
		});
	}
	
	/**
	 * Starts the next page when the end of the grid becomes visible. For example, with 12 visible
	 * children, the first visible item at 40 and 52 items in total, 12 + 40 >= 52, so a page is
	 * requested. The isLoading check stops duplicate requests while a page is in flight. The first
	 * position must be >= 0 because the manager returns -1 when nothing is visible.
	 */
	private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
		int _firstVisibleItemPosition;
		int _visibleItemCount;
		int _totalItemCount;

		int[] _firstVisibleItemPositions = new int[COLUMN_COUNT];

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			_visibleItemCount = mLayoutManager.getChildCount();
			_totalItemCount = mLayoutManager.getItemCount();
			_firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

			if (!(mCurrentSource.isLoading())) {
				if (!mCurrentSource.isLastPage()) {
					if ((_visibleItemCount + _firstVisibleItemPosition) >= _totalItemCount
							&& _firstVisibleItemPosition >= 0) {
						loadMoreItems();
					}
				}
			}
		}
	};

	PhotoPickerAdapter.OnSectionSelectListener mSectionSelectListener = new PhotoPickerAdapter.OnSectionSelectListener(){
		@Override
		public void onSectionSelectionToggled(GalleryItemSection section)
		{
			handleSectionSelected(section);
		}

		@Override
		public void onItemSelectionChanged(GalleryItemMedia media)
		{
			handleItemSelectionChanged(media);
		}

		@Override
		public void onItemLongPressed(GalleryItemMedia media, int position)
		{
			// Scrolling is disabled while the finger is held on a cell, so dragging does not move
			// the grid under the preview. It is turned back on at release.
			mLayoutManager.setScrollEnabled(false);
			handleItemLongPressed(media, position);
		}

		@Override
		public void onItemLongPressedReleased(GalleryItemMedia media, int position)
		{
			mLayoutManager.setScrollEnabled(true);
			handleItemLongPressReleased(media, position);
		}

		@Override
		public void onItemSelectionDenied(GalleryItemMedia media)
		{
			// Shown when the adapter refuses to select an item. The -1 is passed for the helper's
			// first numeric argument.
			JoyAppDialogHelper.showInfoMessage(
					getContext(),
					-1,
					getString(R.string.dialog_message_unsupported_media_type),
					getString(R.string.dialog_button_ok).toUpperCase());
		}
	};

	/**
	 * In edit mode, the folder's selected flag is read as its new state and decides whether the
	 * folder is added to or removed from the context's selected folders. A folder that is not
	 * selectable gets an error tooltip instead.
	 */
	PhotoPickerAdapter.OnFolderSelectListener mOnFolderSelectListener = new PhotoPickerAdapter.OnFolderSelectListener(){
		@Override
		public void onFolderSelected(GalleryItemFolder folder)
		{
			if (mEditMode) {
				if (folder.isSelectable()) {
					if (folder.isSelected()) {
						mCreateAlbumContext.getSelectedFolders().add(folder);
					} else {
						mCreateAlbumContext.getSelectedFolders().remove(folder);
					}
					if (mDataChangeListener != null) {
						mDataChangeListener
								.onFolderSelectionChanged(mCreateAlbumContext.getSelectedFolders());
					}
				} else {
					TooltipModel tooltip = new TooltipModel("error");
					tooltip.setArrowPosition(TooltipModel.ARROW_POSITION_GONE);
					tooltip.setMessage(getString(R.string.cannot_select_empty_album));
					tooltip.setGravity(Gravity.CENTER);
					tooltip.setButtonText(getString(R.string.ok));
					SimpleTooltipDialogFragment.newInstance(tooltip)
							.show(getActivity().getSupportFragmentManager(),
							SimpleTooltipDialogFragment.TAG);
				}
			} else {
				listFolder(folder);
			}
		}
	};

	/**
	 * Builds the child SourceFolder with the current folder's source type, so mSourceFolder must
	 * already be set. Virtual folders also carry their preloaded subfolders. Navigation is left to
	 * the host, so with no listener set the tap does nothing.
	 */
	private void listFolder(GalleryItemFolder folder)
	{
		SourceFolder subFolder = new SourceFolder(folder.getFolderName(),
		folder.getFolderId(), mSourceFolder.getSourceType());

		if (folder instanceof GalleryItemVirtualFolder)
		{
			GalleryItemVirtualFolder vf = (GalleryItemVirtualFolder)folder;
			subFolder.setPreloadedSubFolders(vf.getFolders());
		}
		subFolder.setMediaCount(folder.getCount());
		if (mDataChangeListener != null)
			mDataChangeListener.navigateToSourceFolder(subFolder);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Injection must happen here, before onCreateView reads mEventBus and onResume uses the
		// album context.
		super.onCreate(savedInstanceState);

		((JoyApplication)getActivity().getApplication()).getApplicationComponent().inject(this);

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_picker_layout, container, false);

		// This manager only serves until the first setPhotoSource replaces it, but
		// onViewStateRestored restores scroll state onto it.
		mLayoutManager = new ScrollControlGridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
		mBinding.recyclerView.setLayoutManager(mLayoutManager);
		mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());

		mBlurColorFiler = ContextCompat.getColor(getContext(), R.color.white_blur_filter);

		int spacing = getResources().getDimensionPixelSize(R.dimen.photo_picker_column_spacing);
		mBinding.recyclerView.addItemDecoration(new PhotoItemDecorator(COLUMN_COUNT, spacing, false));

		// The sticky login state supplies the user id when the media preview tooltip is shown.
		mLoggedInState = mEventBus.getStickyEvent(LoggedInState.class);

		// After recreation the saved folder is reloaded and the flag makes setPhotoSource rebuild
		// the grid while keeping the selection in the context.
		if (savedInstanceState != null)
		{
			if (savedInstanceState.keySet().contains(PICKER_SOURCE_FOLDER_KEY))
			{
				mSourceFolder = (SourceFolder) Parcels
						.unwrap(savedInstanceState.getParcelable(PICKER_SOURCE_FOLDER_KEY));
			}
			//we restore selections as long as it is the same folder or album that
			//we are loading from, even when the orientation changes
			mRestoreSelection = true;
		}
		else if (mSourceFolder != null)
		{
			//a view recreated from the back stack has no adapter yet, so the grid is rebuilt
			//for the same folder while keeping the current selection
			mRestoreSelection = true;
		}
		
		return mBinding.getRoot();
	}

	
	/**
	 * Detaching the source and scroll listeners stops paging and adapter updates while the
	 * fragment is paused; onResume attaches them again.
	 */
	@Override
	public void onPause()
	{
		unregisterListeners();
		if (mCurrentSource != null)
		{
			mCurrentSource.setDataListener(null);
			mCurrentSource.onPause();
		}
		super.onPause();
	}

	private void unregisterListeners()
	{
		mBinding.recyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
		if (mBinding.recyclerView.getAdapter() != null)
			((PhotoPickerAdapter) mBinding.recyclerView.getAdapter()).setSectionSelectListener(null);
	}

	/**
	 * Restores the current selection and reattaches the photo source and adapter listeners.
	 */
	@Override
	public void onResume()
	{
		// The selection is read from the context before setPhotoSource, so a newly built source
		// gets it as its initial selection.
		super.onResume();
		registerListeners();
		mSelection = mCreateAlbumContext.getSelectedMedia();
		if (mSourceFolder == null)
		{
			setPhotoSource(null);
		}
		else
		{
			setPhotoSource(mSourceFolder);
			// On the same-folder early return, setPhotoSource does not set the listener, so it is
			// reattached here after onPause cleared it.
			mCurrentSource.setDataListener(this);
			if (mBinding.recyclerView.getAdapter() != null)
			{
				((PhotoPickerAdapter) mBinding.recyclerView.getAdapter()).setSectionSelectListener(mSectionSelectListener);
				((PhotoPickerAdapter) mBinding.recyclerView.getAdapter()).setFolderSelectListener(mOnFolderSelectListener);
			}
			mCurrentSource.onResume();
		}
	}

	private void registerListeners()
	{
		mBinding.recyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
	}

	public SourceFolder getSourceFolder()
	{
		return mSourceFolder;
	}
	
	/**
	 * Has two paths. A null source, or the same folder with no pending restore, only pushes the
	 * current selection into the existing source and redraws. Any other folder releases the old
	 * source, builds a new one for the folder's source type, attaches a fresh adapter and layout
	 * manager, and starts loading with refreshCurrentFolder. The results arrive through
	 * onDataAdded.
	 */
	protected void setPhotoSource(SourceFolder source)
	{
		if (source == null || (mSourceFolder == source && !mRestoreSelection))
		{
			if (mCurrentSource != null && mSelection != null)
			{
				//same source, just replace the initial selection
				mCurrentSource.setInitialSelection(mSelection);
				mCurrentSource.refreshSelection();
				mBinding.recyclerView.getAdapter().notifyDataSetChanged();
			}
			return;
		}
		if (mCurrentSource != null)
		{
			// Releases the previous source before it is replaced.
			mCurrentSource.release();
		}

		mCurrentSource = PhotoSourceFactory.getSource(source.getSourceType(), getContext(), mApplication.getApplicationComponent());
		mCurrentSource.setFolder(source);
		mSourceFolder = source;
		Log.d(TAG, "Photo picker source type set to " + mSourceFolder.getSourceType());
		
		mCurrentSource.setDataListener(this);
		// With a null selection, the new source starts with nothing selected and the field gets an
		// empty set.
		if (mSelection != null)
		{
			mCurrentSource.setInitialSelection(mSelection);
		}
		else
		{
			mSelection = new HashSet<>();
		}
		//update the grid
		final PhotoPickerAdapter photoPickerAdapter = new PhotoPickerAdapter(getActivity(), mCurrentSource.getModel());
		photoPickerAdapter.setSectionSelectListener(mSectionSelectListener);
		photoPickerAdapter.setFolderSelectListener(mOnFolderSelectListener);

		mLayoutManager = new ScrollControlGridLayoutManager(getContext(), COLUMN_COUNT, GridLayoutManager.VERTICAL, false);
		mBinding.recyclerView.setLayoutManager(mLayoutManager);
		mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		mBinding.recyclerView.setAdapter(photoPickerAdapter);
		// Photo and video cells take one column. Sections, folders, descriptions and the loading
		// row take the whole row. For example, a section at position 0 fills row one, and the next
		// three photos share row two.
		mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				//single cell items take one column, the other view types span the whole row
				switch (photoPickerAdapter.getItemViewType(position)) {
					case PhotoPickerAdapter.ITEM_TYPE_PHOTO:
					case PhotoPickerAdapter.ITEM_TYPE_VIDEO:
						return 1;
					case PhotoPickerAdapter.ITEM_TYPE_SECTION:
					case PhotoPickerAdapter.ITEM_TYPE_LOADING_INDICATOR:
					case PhotoPickerAdapter.ITEM_TYPE_FOLDER:
					case PhotoPickerAdapter.ITEM_TYPE_DESCRIPTION:
						return COLUMN_COUNT;
					default:
						return -1;
				}
			}
		});
		// Opening a different folder normally starts a fresh album context; a pending restore
		// keeps it.
		if (!mRestoreSelection) mCreateAlbumContext.clearContext();
		mRestoreSelection = false;
		mCurrentSource.refreshCurrentFolder();
	}

	/**
	 * Runs after onCreateView, so mLayoutManager exists when the saved scroll position is applied.
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null)
		{
			Parcelable layoutState = savedInstanceState.getParcelable(PICKER_RECYCLERVIEW_LAYOUT_STATE);
			mLayoutManager.onRestoreInstanceState(layoutState);
		}
	}
	private void handleSectionSelected(GalleryItemSection section)
	{
		mCurrentSource.toggleSectionSelection(section);
	}
	
	/**
	 * By the time this runs, the adapter has already set the media's selected flag; this method
	 * only mirrors that flag into the set and the context.
	 */
	private void handleItemSelectionChanged(GalleryItemMedia media)
	{		
		if (media.isSelected())
		{
			mSelection.add(media);
		}
		else
		{
			mSelection.remove(media);
		}
		mCreateAlbumContext.setSelectedMedia(mSelection);
		if (mDataChangeListener != null)
		{
			mDataChangeListener.onSelectionChanged(mSelection);
		}
	}


	/**
	 * This is called by the adapter when the user performs a long press on the item
	 * this is used to pop up a larger photo; via a Dialog Fragment
	 * @param media the long pressed item
	 * @param position adapter position of the item
	 */
	public void handleItemLongPressed(GalleryItemMedia media, int position)
	{
		int width = 0;
		int height = 0;
		View viewGroup = mBinding.recyclerView
				.findViewHolderForAdapterPosition(position).itemView;
		ImageView photoImageView = viewGroup.<ImageView>findViewById(R.id.image);
		if (photoImageView != null)
		{
			width = photoImageView.getMeasuredWidth();
			height = photoImageView.getMeasuredHeight();
		}


		if (media.getType() == GalleryItem.GalleryItemType.PHOTO) {
			mPhotoPreviewDialogFragment =
					ImagePreviewDialogFragment.newInstance(media.getPreviewUri(), width, height, mSourceFolder.getSourceType());
			mPhotoPreviewDialogFragment.show(getActivity().getSupportFragmentManager(), "#DialogFragment#Popup");
		} else {
			mVideoPreviewDialogFragment =
					VideoPreviewDialogFragment.newInstance(media.getPhotoUri(),
							media.getThumbnailPhotoUri(), width, height, mSourceFolder.getSourceType());

			mVideoPreviewDialogFragment.show(getActivity().getSupportFragmentManager(), "#DialogFragment#Popup");
		}
		Blurry.with(getContext())
				.color(mBlurColorFiler)
				.radius(25)
				.sampling(1)
				.animate()
				.onto((ViewGroup) getActivity().findViewById(android.R.id.content));
	}

	/**
	 * Dismisses whichever preview is open, clears its field so a later release does nothing, and
	 * removes the blur from the content view.
	 */
	public void handleItemLongPressReleased(GalleryItemMedia media, int position)
	{
		if (mPhotoPreviewDialogFragment != null) {
			mPhotoPreviewDialogFragment.dismiss();
			mPhotoPreviewDialogFragment = null;
		}

		if (mVideoPreviewDialogFragment != null) {
			mVideoPreviewDialogFragment.dismiss();
			mVideoPreviewDialogFragment = null;
		}
		Blurry.delete((ViewGroup) getActivity().findViewById(android.R.id.content));
	}

	/**
	 * Returns the live set, so callers see later changes.
	 */
	public Set<GalleryItemMedia> getSelection()
	{
		return mSelection;
	}
	
	public DataChangeListener getDataChangeListener()
	{
		return mDataChangeListener;
	}

	public void setDataChangeListener(DataChangeListener datachangeListener)
	{
		this.mDataChangeListener = datachangeListener;
	}
	/**
	 * called to save the source folder and the layout state
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if (mSourceFolder != null)
		{
			outState.putParcelable(PICKER_SOURCE_FOLDER_KEY, Parcels.wrap(mSourceFolder));
		}
		outState.putParcelable(PICKER_RECYCLERVIEW_LAYOUT_STATE, mLayoutManager
				.onSaveInstanceState());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Clears the loading row set by loadMoreItems or onDataFetchingStarted before inserting the
	 * new range, then passes the whole model to the host.
	 */
	@Override
	public void onDataAdded(int positionStart, int count)
	{
		((PhotoPickerAdapter)mBinding.recyclerView.getAdapter()).setIsLoading(false);
		mBinding.recyclerView.getAdapter().notifyItemRangeInserted(positionStart, count);
		maybeDisplayMediaPreviewTip();
		if (mDataChangeListener != null)
			mDataChangeListener.onDataAdded(mCurrentSource.getModel());
	}

	/**
	 * Posted to the root view so it runs after layout, when the grid's on-screen bounds are known.
	 * The anchor sits 100 dp below the grid's top. For example, with a top of 200 px and a density
	 * of 2, y is 400. The service takes the x position.
	 */
	private void maybeDisplayMediaPreviewTip()
	{

		if (mFirstMileService.shouldDisplayMediaPreviewTooltip()) {
			mBinding.getRoot().post(new Runnable() {
				@Override
				public void run()
				{
					if (!isAdded() || isDetached()) {
						//the tip may be posted before the fragment is attached, skip it then
						return;
					}

					TooltipModel tooltip = new TooltipModel("tooltip#media-preview");
					tooltip.setTitle(getString(R.string.tooltip_title_media_preview));
					tooltip.setButtonText(getString(R.string.tooltip_button_cool));
					tooltip.setArrowDirection(ArrowDirection.TOP.getValue());
					tooltip.setArrowPosition(
							getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
					tooltip.setGravity(Gravity.CENTER_HORIZONTAL);

					Rect headerBounds = new Rect();
					mBinding.recyclerView.getGlobalVisibleRect(headerBounds);

					float density = getResources().getDisplayMetrics().density;
					//position the anchor right below the header but let tooltipManager handles x position.
					Point anchor = new Point(0, (int) (headerBounds.top + 100 * density));

					tooltip.setAnchor(anchor);

					mTooltipService
							.displayTip(mLoggedInState.getUser().getId(),
									getActivity().getSupportFragmentManager(), tooltip);
				}
			});

		}
	}

	/**
	 * The source reports a run of icount items starting at startPos. For example, startPos 5 and
	 * icount 4 cover positions 5 to 8, and each is added to or removed from the set. The whole
	 * range is then redrawn.
	 */
	@Override
	public void onSectionSelectionToggled(int startPos, int icount, boolean select)
	{
		for (int pos = startPos; pos < startPos+icount;pos++)
		{
			if (select) mSelection.add((GalleryItemMedia) mCurrentSource.getModel().getGalleryItems().get(pos));
			else mSelection.remove(mCurrentSource.getModel().getGalleryItems().get(pos));
		}
		mCreateAlbumContext.setSelectedMedia(mSelection);
		if (mDataChangeListener != null)
		{
			mDataChangeListener.onSelectionChanged(mSelection);
		}
		mBinding.recyclerView.getAdapter().notifyItemRangeChanged(startPos, icount);
	}
	
	/**
	 * The set is keyed by instance, so the stale object is swapped for the one the source now
	 * holds.
	 */
	@Override
	public void onSelectedInstanceChanged(GalleryItemMedia oldItem, GalleryItemMedia newItem)
	{
		//replace the instance so the later removal can work correctly
		mSelection.remove(oldItem);
		mSelection.add(newItem);
		mCreateAlbumContext.setSelectedMedia(mSelection);
		if (mDataChangeListener != null)
		{
			mDataChangeListener.onSelectionChanged(mSelection);
		}
	}

	/**
	 * Callbacks to the hosting screen for loaded data, folder navigation and selection changes.
	 */
	public interface DataChangeListener
	{
		void onDataAdded(GalleryModel model);
		void navigateToSourceFolder(SourceFolder sourceFolder);
		void onSelectionChanged(Set<GalleryItemMedia> selection);
		void onFolderSelectionChanged(HashSet<GalleryItemFolder> selectedFolders);
	}

	@Override
	public void onDataChanged()
	{
		mBinding.recyclerView.getAdapter().notifyDataSetChanged();
	}
	
	@Override
	public void onDataFetchingStarted() {
		((PhotoPickerAdapter)mBinding.recyclerView.getAdapter()).setIsLoading(true);
	}

	/**
	 * Posted so the item change runs outside the source's current call stack.
	 */
	@Override
	public void onSectionDataChanged(int position)
	{
		mBinding.recyclerView.post(new Runnable()
		{
			@Override
			public void run()
			{
				((PhotoPickerAdapter)mBinding.recyclerView.getAdapter()).notifyItemChanged(position);
			}
		});
	}

	public PhotoSource getCurrentSource()
	{
		return mCurrentSource;
	}

	/**
	 * Does nothing if the mode is unchanged. With no adapter attached yet, only the field is
	 * stored.
	 */
	public void setIsInEditMode(boolean editModeOn)
	{
		if (mEditMode == editModeOn)
		{
			return;
		}
		mEditMode = editModeOn;
		if (mBinding.recyclerView.getAdapter() != null)
		{
			((PhotoPickerAdapter) mBinding.recyclerView.getAdapter()).setIsInEditMode(mEditMode);
			mBinding.recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	public void onCancelAlbumSelection()
	{
		setFoldersSelected(false, true);
	}

	public void onSelectAllAlbums()
	{
		setFoldersSelected(true, true);
	}

	/**
	 * Rebuilds the context's folder set from scratch. Each selectable folder gets the new flag and
	 * is added to the set when selecting. lastPos keeps the last selectable index, so the redraw
	 * covers only 0 to lastPos. For example, with selectable folders at 2 and 5, positions 0 to 5
	 * are refreshed; with none, only position 0 is.
	 */
	private void setFoldersSelected(boolean selected, boolean notifyAdapter)
	{
		int lastPos = 0;
		int size = mCurrentSource.getModel().getGalleryItems().size();
		mCreateAlbumContext.getSelectedFolders().clear();

		for (int index = 0; index < size ;index++)
		{
			GalleryItem item = (GalleryItem) mCurrentSource.getModel().getGalleryItems().get(index);
			if (item instanceof GalleryItemFolder) {
				GalleryItemFolder folder = (GalleryItemFolder) item;
				if (folder.isSelectable()) {
					if (selected) {
						mCreateAlbumContext.getSelectedFolders().add(folder);
					}

					folder.setSelected(selected);
					lastPos = index;
				}
			}
		}

		if (notifyAdapter) {
			mBinding.recyclerView.getAdapter().notifyItemRangeChanged(0, lastPos + 1);
		}

		if (mDataChangeListener != null)
		{
			mDataChangeListener.onFolderSelectionChanged(mCreateAlbumContext.getSelectedFolders());
		}
	}

	/**
	 * The value passed as top becomes the bottom padding; the other three sides keep their current
	 * values.
	 */
	public void setRecyclerViewBottomPadding(int top)
	{
		mBinding.recyclerView.setPadding(
				mBinding.recyclerView.getPaddingLeft(),
				mBinding.recyclerView.getPaddingTop(), //keep same value
				mBinding.recyclerView.getPaddingRight(),
				top);
	}
}
