/*
 * Loads the current group's albums and exposes them, or an error, as LiveData. On construction it
 * injects its services and registers with the event bus. If a logged-in state is already posted,
 * it also asks the albums service for albums, and the result arrives later as an event on the main
 * thread. The handlers write into LiveData that the getters create lazily, so the getters must run
 * before results arrive. Unregistering in onCleared stops event delivery.
 */
package co.ixletro.joyapp.fragments.viewmodels.creation;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.fragments.viewmodels.AlbumViewModel;
import co.ixletro.joyapp.services.model.ApplicationModel;
import co.ixletro.model.User;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.events.album.GetAlbumsFailedEvent;
import co.ixletro.services.events.album.GetAlbumsSuccessEvent;
import co.ixletro.services.events.sessionstate.LoggedInState;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateSelectAlbumViewModel extends ViewModel {
    MutableLiveData<List<AlbumViewModel>> mAlbumsLiveData;
    MutableLiveData<String> mErrorLiveData;

    @Inject
    AlbumsService mAlbumsService;
    @Inject
    EventBus mEventBus;
    @Inject
    ApplicationModel mApplicationModel;

    private User mLoggedInUser;

    public CreateSelectAlbumViewModel(ApplicationComponent applicationComponent) {
        // The fields must be filled here, before mEventBus is used on the next line.
        applicationComponent.inject(this);
        mEventBus.register(this);
        // Only an already-posted sticky state is read; if there is none, this class makes no
        // request at all.
        LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);
        if (loggedInState != null) {
            mLoggedInUser = loggedInState.getUser();
            queryAlbums("");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, the bus keeps a reference to the cleared view model and keeps calling its
        // handlers.
        mEventBus.unregister(this);
    }

    private void queryAlbums(String query) {
        // Requests the current group's albums; the answer comes back through the event handlers
        // below.
        mAlbumsService.getMyAlbums(mApplicationModel.getCurrentGroup());
    }

    public LiveData<List<AlbumViewModel>> getAlbumsLiveData() {
        if (mAlbumsLiveData == null) {
            mAlbumsLiveData = new MutableLiveData<>();
        }
        return mAlbumsLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        if (mErrorLiveData == null) {
            mErrorLiveData = new MutableLiveData<>();
        }
        return mErrorLiveData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAlbumsSuccessEvent event) {
        // Skips success events that have no album list or a non-empty tag, so only untagged
        // results fill this list.
        if (event.getAlbums() == null || !TextUtils.isEmpty(event.getTag())) {
            return;
        }
        // Each album is wrapped with the current group's id as read when the event is delivered,
        // not when the request was made.
        mAlbumsLiveData.setValue(Stream.of(event.getAlbums())
                .map(album -> new AlbumViewModel(album, mApplicationModel.getCurrentGroup().getId()))
                .collect(Collectors.toList()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetAlbumsFailedEvent event) {
        mErrorLiveData.setValue(event.getError());
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final ApplicationComponent mApplicationComponent;

        public Factory(ApplicationComponent applicationComponent) {
            mApplicationComponent = applicationComponent;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Returns this view model for any requested class; the cast is unchecked.
            return (T) new CreateSelectAlbumViewModel(mApplicationComponent);
        }
    }
}
