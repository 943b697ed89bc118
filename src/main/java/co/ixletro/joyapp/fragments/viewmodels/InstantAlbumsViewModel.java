/*
 * Exposes a logged-in user's instant album suggestions and videos album state as LiveData for the
 * UI. The constructor injects services and reads the sticky LoggedInState. It builds an
 * InstantAlbumsRetriever only when a user is logged in. Once the retriever reports ready, it
 * discards notified albums, then streams the album list, follows the videos album state and
 * registers on the event bus. Every Rx subscription goes into one CompositeDisposable, which
 * onCleared clears after tearing down the retriever. The album actions further down all go through
 * the retriever, so they need a logged-in user at construction.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.util.TimingLogger;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.joyapp.instant.data.InstantAlbumsRetriever;
import co.ixletro.joyapp.instant.data.model.InstantAlbum;
import co.ixletro.joyapp.logging.Log;
import co.ixletro.model.User;
import co.ixletro.services.AlbumsService;
import co.ixletro.services.PreferencesService;
import co.ixletro.services.events.sessionstate.LoggedInState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstantAlbumsViewModel extends ViewModel {

    /**
     * dumpToLog writes the splits only when VERBOSE logging is enabled for the
     * InstantAlbumsController tag; the split added inside the readiness callback shows only if
     * that callback ran before the dump.
     */
    private TimingLogger timings = new TimingLogger("InstantAlbumsController", "viewmodel");

    @Inject
    AlbumsService mAlbumsService;

    @Inject
    PreferencesService mPreferencesService;

    @Inject
    EventBus mEventBus;

    private User mUserModel;

    private boolean mInitialized;

    MutableLiveData<String> mErrorLiveData;

    /**
     * Set by closeInstantAlbum and consumed by discardNotifiedInstantAlbums, so a discard only
     * runs after at least one album was closed.
     */
    private boolean mDiscardNotifiedInstantAlbums;

    private MutableLiveData<Boolean> mRefreshing;

    private MutableLiveData<List<InstantAlbum>> mSuggestedAlbumsLiveData;

    private CompositeDisposable mInstantAlbumsDisposables;

    /**
     * Represents the Videos album state.
     */
    private MutableLiveData<InstantAlbum.State> mVideosAlbumState;

    private InstantAlbumsRetriever mInstantAlbumsRetriever;

    public InstantAlbumsViewModel(ApplicationComponent component) {

        // Injection has to come first, because the sticky event lookup just below uses the
        // injected event bus.
        component.inject(this);

        mRefreshing = new MutableLiveData<>();

        mErrorLiveData = new MutableLiveData<>();

        mVideosAlbumState = new MutableLiveData<>();

        mSuggestedAlbumsLiveData = new MutableLiveData<>();

        mInstantAlbumsDisposables = new CompositeDisposable();

        // Get the current user from the sticky login state
        LoggedInState userLoggedIn = mEventBus.getStickyEvent(LoggedInState.class);

        // Without a logged in user there is nothing to retrieve
        if (userLoggedIn != null && userLoggedIn.isLoggedIn()) {

            String uuid = userLoggedIn.getUser().getId();

            // The retriever is scoped to this user's id and kept for the album actions and for
            // teardown in onCleared.
            mInstantAlbumsRetriever = new InstantAlbumsRetriever(component, uuid);
            timings.addSplit("AlbumRetriever created");

            // Wait for the retriever to finish its asynchronous initialization
            mInstantAlbumsRetriever.getAsyncInitLiveData().observeForever(ready -> {

                // Discard present notified albums, once done retrieve the list of instant albums
                mInstantAlbumsDisposables.add(
                        mInstantAlbumsRetriever.discardNotifiedAlbums()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {

                                    // Notified albums have to be deleted before the instant albums list is posted
                                    mInstantAlbumsDisposables.add(mInstantAlbumsRetriever.getInstantAlbumsObservable()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.computation())
                                            .subscribe(mSuggestedAlbumsLiveData::postValue,
                                                    error -> Log.w("InstantAlbumsViewModel", String.valueOf(error))));
                                }, error -> Log.w("InstantAlbumsViewModel", String.valueOf(error)))
                );
                timings.addSplit("First listener set");

                // Follow the state of the videos album
                mInstantAlbumsDisposables.add(mInstantAlbumsRetriever.getVideosAlbumState()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((state) -> {
                            // postValue hands the state to the main thread; if several states
                            // arrive before it runs, only the latest is delivered.
                            mVideosAlbumState.postValue(state);
                        }, error -> Log.w("InstantAlbumsViewModel", String.valueOf(error))));

                // Registering a sticky subscriber makes EventBus deliver the latest sticky
                // LoggedInState to it, which is how mUserModel gets filled.
                mEventBus.register(this);
            });
            timings.dumpToLog();

        } else {
            Log.w("InstantAlbumsViewModel", "User seems to be OFFLINE!!!");
            // Post a logged out state
            mEventBus.postSticky(new LoggedInState(null));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        mEventBus.unregister(this);

        if (mInstantAlbumsRetriever != null) {
            mInstantAlbumsRetriever.discardNotifiedAlbums();
            mInstantAlbumsRetriever.tearDown();
        }

        // clear disposes every pending subscription, including the album list and videos state
        // streams, so nothing is posted after the model is gone.
        mInstantAlbumsDisposables.clear();
    }

    public LiveData<String> getErrorLiveData() {
        return mErrorLiveData;
    }

    public LiveData<Boolean> getRefreshingLiveData() {
        return mRefreshing;
    }

    public LiveData<List<InstantAlbum>> getSuggestedAlbumsLiveData() {
        return mSuggestedAlbumsLiveData;
    }

    public LiveData<InstantAlbum.State> getVideosAlbumState() {
        return mVideosAlbumState;
    }

    /**
     * Only the first user seen is kept; later LoggedInState events leave mUserModel unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggedInState loggedInState) {
        if (mUserModel == null) {
            mUserModel = loggedInState.getUser();
        }
    }

    /**
     * Marks the album notified through the retriever and arms the flag, so the next
     * discardNotifiedInstantAlbums call removes it.
     */
    public void closeInstantAlbum(InstantAlbum instantAlbum) {
        mDiscardNotifiedInstantAlbums = true;
        mInstantAlbumsRetriever.markInstantAlbumNotified(instantAlbum);
    }

    public void removeInstantAlbum(InstantAlbum instantAlbum) {
        mInstantAlbumsRetriever.discardInstantAlbum(instantAlbum);
    }

    public void discardNotifiedInstantAlbums() {
        if (mDiscardNotifiedInstantAlbums) {
            // Cleared before the discard starts, so repeated calls without a new close do nothing;
            // only errors from the discard are acted on, by logging them.
            mDiscardNotifiedInstantAlbums = false;
            mInstantAlbumsDisposables.add(mInstantAlbumsRetriever.discardNotifiedAlbums()
                    .subscribe(() -> {
                    }, error -> Log.w("InstantAlbumsViewModel", String.valueOf(error))));
        }
    }

    public void refreshInstantAlbumList() {
        mInstantAlbumsRetriever.refreshInstantAlbumList();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final ApplicationComponent mApplicationComponent;

        public Factory(ApplicationComponent applicationComponent) {
            mApplicationComponent = applicationComponent;
        }

        /**
         * Ignores modelClass and always builds an InstantAlbumsViewModel with the stored
         * component, so the unchecked cast only holds when that class is requested.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new InstantAlbumsViewModel(mApplicationComponent);
        }
    }
}
