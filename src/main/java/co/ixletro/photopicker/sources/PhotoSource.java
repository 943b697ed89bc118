/*
 * Base for photo sources: declares the listener through which a source reports list changes by
 * index, the source types, the shared page size and the paging, folder, lifecycle and selection
 * operations each source implements. hideDividerOnLastItem is the shared helper that marks the
 * last folder in a list.
 */
package co.ixletro.photopicker.sources;

import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;

import java.util.List;
import java.util.Set;

public abstract class PhotoSource
{
	/**
	 * Page size used for folder refreshes and for pages loaded to complete a deferred section
	 * toggle.
	 */
	public static final int FETCH_PAGE_SIZE = 100;

	/**
	 * Indexes passed are positions in the model's item list; onDataAdded gives the first new
	 * position and how many were appended.
	 */
	public interface DataChangedListener
	{
		void onDataFetchingStarted();

		void onDataChanged();

		void onDataAdded(int listIndex, int count);

		void onSectionDataChanged(int listIndex);

		void onSectionSelectionToggled(int listIndex, int selectedItemCount, boolean selectFlag);

		void onSelectedInstanceChanged(GalleryItemMedia oldInstance, GalleryItemMedia newInstance);
	}

	public enum SourceType
	{
		CAMERA_ROLL,
		PHOTOSTREAM,
		GOOGLE_PHOTOS,
		DROPBOX,
		FACEBOOK,
		INSTAGRAM,
		SUGGESTION
	}

	protected DataChangedListener mDataListener;

	public PhotoSource()
	{

	}

	public DataChangedListener getDataListener()
	{
		return mDataListener;
	}

	public void setDataListener(DataChangedListener listener)
	{
		mDataListener = listener;
	}

	public abstract void loadDataPage(int pageSize);

	public abstract void refreshCurrentFolder();

	public abstract GalleryModel getModel();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void setInitialSelection(Set<GalleryItemMedia> galleryItemList);

	public abstract void refreshSelection();

	public abstract void setFolder(SourceFolder folder);

	public abstract SourceFolder getFolder();

	public abstract void release();

	public abstract boolean isLastPage();

	public abstract boolean isLoading();

	public abstract void toggleSectionSelection(GalleryItemSection section);

	/**
	 * Clears hideDivider on every folder, then sets it on the last folder found. Example: folders
	 * at 0, 2 and 5 leave only 5 hiding its divider; an empty list or one without folders is left
	 * as is.
	 */
	void hideDividerOnLastItem(List<GalleryItem> dataModel)
	{
		int currSize = dataModel.size();

		if (currSize > 0)
		{
			GalleryItem i;
			GalleryItem oldLastFolder = null;

			for (int index = 0; index < currSize; index++)
			{
				i = dataModel.get(index);

				if (i.getType() == GalleryItem.GalleryItemType.FOLDER)
				{
					((GalleryItemFolder) i).setHideDivider(false);
					oldLastFolder = i;
				}
			}

			if (null != oldLastFolder)
			{
				((GalleryItemFolder) oldLastFolder).setHideDivider(true);
			}
		}
	}

	public abstract String sourceName();
}
