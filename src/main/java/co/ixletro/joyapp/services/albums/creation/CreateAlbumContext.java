/*
 * Holds the state of an album being created: the chosen media and folders, a lazily made view
 * model and the current group id. The group id follows sticky ApplicationModel events from the
 * injected EventBus, so the object has to be injected before it can register.
 */
package co.ixletro.joyapp.services.albums.creation;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.CreateAlbumViewModel;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;

import java.util.HashSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAlbumContext
{

    private String groupId;
    private CreateAlbumViewModel mCreateAlbumViewModel;
    private HashSet<GalleryItemMedia> mSelectedMedia;
    private HashSet<GalleryItemFolder> mSelectedFolders;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Inject
    EventBus mEventBus;

    /**
     * Inject must run before register because mEventBus is null until then. Registering may
     * deliver an already-posted sticky ApplicationModel at once; the sets are created afterwards,
     * and the handler touches only groupId.
     */
    public CreateAlbumContext(ApplicationComponent component) {
        component.inject(this);
        mEventBus.register(this);
        mSelectedMedia  = new HashSet<>();
        mSelectedFolders = new HashSet<>();
    }

    /**
     * Never returns null: a null passed through the setter is replaced by a fresh view model on
     * the next call.
     */
    public CreateAlbumViewModel getCreateAlbumViewModel() {
        if (mCreateAlbumViewModel == null) {
            mCreateAlbumViewModel = new CreateAlbumViewModel();
        }
        return mCreateAlbumViewModel;
    }


    public void setCreateAlbumViewModel(CreateAlbumViewModel createAlbumViewModel) {
        this.mCreateAlbumViewModel= createAlbumViewModel;
    }

    public HashSet<GalleryItemMedia> getSelectedMedia() {
        return mSelectedMedia;


    }

    public void setSelectedMedia(HashSet<GalleryItemMedia> mSelectedMedia) {
        this.mSelectedMedia = mSelectedMedia;
    }

    /**
     * Replaces the view model but empties the existing sets in place, so any set reference taken
     * from the getters or passed to the setters is cleared too.
     */
    public void clearContext() {
        mCreateAlbumViewModel = new CreateAlbumViewModel();
        mSelectedMedia.clear();
        mSelectedFolders.clear();
    }

    public HashSet<GalleryItemFolder> getSelectedFolders() {
        return mSelectedFolders;
    }

    public void setSelectedFolders(HashSet<GalleryItemFolder> selectedFolders) {
        this.mSelectedFolders = selectedFolders;
    }

    /**
     * Runs on the main thread; each new or sticky ApplicationModel overwrites groupId with the id
     * of its current group.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplicationModel applicationModel){
        groupId = applicationModel.getCurrentGroup().getId();
    }
}
