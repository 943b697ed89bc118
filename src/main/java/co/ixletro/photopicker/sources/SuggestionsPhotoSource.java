/*
 * Supplies the photo picker with suggested photos for one folder. It fetches them in batches from
 * the injected ISuggestionsStore and appends them to a single GalleryModel. setFolder must run
 * before loadDataPage, because the folder id is read from mSourceFolder. mIsLoading lets only one
 * fetch run at a time, and mAllDataFetched turns true once a batch comes back short.
 * setInitialSelection stores the chosen media by photo URI, and refreshSelection reapplies that
 * map to every loaded media item.
 */
package co.ixletro.photopicker.sources;

import android.content.Context;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemSection;
import co.ixletro.photopicker.model.GalleryModel;
import co.ixletro.photopicker.model.SourceFolder;
import co.ixletro.services.jobs.DBJobManager;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SuggestionsPhotoSource extends PhotoSource{

    private int mFetchedItemsCount;
    private List<GalleryItemSection> mSections = new ArrayList<>();
    private boolean mIsSelectAction;
    private SourceFolder mSourceFolder;
    /**
     * Guards loadDataPage against overlapping requests. It is cleared once a page has been
     * appended or the load has failed.
     */
    private volatile boolean mIsLoading;
    private boolean mAllDataFetched;
    private GalleryItemSection mSelectingSection;
    private volatile boolean mIsSelecting;

    private boolean mRegistered;

    private GalleryModel mGalleryModel;

    @Inject
    Context mContext;

    @Inject
    EventBus mEventBus;

    @Inject
    DBJobManager mDBJobManager;

    @Inject
    ISuggestionsStore mSuggestionsStore;

    private HashMap<String, GalleryItemMedia> mInitialSelection;

    public SuggestionsPhotoSource(CommonsComponent commonsComponent) {

        commonsComponent.inject(this);
        mAllDataFetched = false;
        mIsLoading = false;

        mGalleryModel = new GalleryModel(SourceType.SUGGESTION);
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
    public void loadDataPage(int count) {

        // A call made while a fetch is in flight returns without doing anything, so at most one
        // subscription runs at a time.
        if(!mIsLoading) {
            if (!mRegistered) {
                mRegistered = true;
            }

            if (mDataListener != null) {
                mDataListener.onDataFetchingStarted();
            }

            mIsLoading = true;

            // subscribeOn runs the store query on the io scheduler and observeOn delivers the list
            // on the main thread, so the model and listener below are only touched from the main
            // thread.
            mSuggestionsStore.loadAlbumSuggestionMedia(mSourceFolder.getFolderId())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(suggestionPhotos -> {


                mFetchedItemsCount += suggestionPhotos.size();
                // For example, a batch of 99 sets this true and isLastPage then reports the end,
                // while a batch of 100 leaves it false.
                mAllDataFetched = suggestionPhotos.size() < 100;

                // The current size is the position of the first new item: with 40 items loaded and
                // 25 arriving, the listener gets onDataAdded(40, 25).
                int positionStart = mGalleryModel.getGalleryItems().size();

                for (GalleryItem galleryItem : suggestionPhotos) {
                    // Every suggestion must be a GalleryItemPhoto. Its sequence number is its
                    // index in the model list, and -1 gives it no section header.
                    GalleryItemPhoto galleryItemPhoto = (GalleryItemPhoto) galleryItem;
                    galleryItemPhoto.setSequenceNumber(mGalleryModel.getGalleryItems().size());
                    galleryItemPhoto.setSectionFirstPosition(-1);
                    mGalleryModel.getGalleryItems().add(galleryItem);
                    mGalleryModel.incrementMediaCount();
                }

                if (mDataListener != null) {
                    mDataListener.onDataAdded(positionStart, mGalleryModel.getGalleryItems().size() - positionStart);

                    /* Notify the listener about the photos that arrived already selected */
                    for (int i = 0; i < suggestionPhotos.size(); i++) {
                        GalleryItemPhoto currentPhoto = (GalleryItemPhoto)suggestionPhotos.get(i);
                        if (currentPhoto.isSelected()) {
                            // Each preselected photo is reported as a one-item range at its
                            // absolute position; with positionStart 40, the third photo (i = 2) is
                            // reported at 42.
                            mDataListener.onSectionSelectionToggled(positionStart + i, 1, true);
                        }
                    }
                }

                // This is cleared only after the listener calls, so isLoading stays true during
                // delivery. The error handler clears it without any listener call, which allows
                // another attempt.
                mIsLoading = false;
            }, throwable -> mIsLoading = false);

        }

    }

    @Override
    public void toggleSectionSelection(GalleryItemSection galleryItemSection) {

    }

    @Override
    public GalleryModel getModel() {
        return mGalleryModel;
    }


    @Override
    public void onPause() {
        mRegistered = false;
    }

    @Override
    public void onResume() {
        mRegistered = true;

    }

    @Override
    public void setInitialSelection(Set<GalleryItemMedia> selection) {
        mInitialSelection = new HashMap<>();
        Stream.of(selection).forEach(galleryItemMedia -> mInitialSelection.put(galleryItemMedia.getPhotoUri(), galleryItemMedia));
    }

    @Override
    public void refreshSelection() {
        // setInitialSelection must have run first. Each media item ends up selected exactly when
        // its URI is in that map, so selections missing from it are cleared.
        for (GalleryItem galleryItem : mGalleryModel.getGalleryItems()) {
            if (galleryItem instanceof GalleryItemMedia) {
                GalleryItemMedia galleryItemMedia = (GalleryItemMedia) galleryItem;
                galleryItemMedia.setSelected(mInitialSelection.containsKey(galleryItemMedia.getPhotoUri()));
            }
        }

        if(mDataListener != null) {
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
    public String sourceName() {
        return "Suggestions";
    }

    @Override
    public void release() {
        if(mRegistered) {
            mRegistered = false;
        }

        // A fetch still in flight after this will append to the model without notifying, since
        // every listener call checks for null.
        mDataListener = null;
    }

    @Override
    public void refreshCurrentFolder() {
        // Goes through the same guard, so nothing happens while a load is running; a finished
        // fetch appends after the items already in the model.
        loadDataPage(FETCH_PAGE_SIZE);
    }
}
