/*
 * Wraps one Media item for data binding, with identity defined by the media id. The constructor
 * injects the event bus and user service from the application component, then stores the media. A
 * GetUserSuccessEvent handler runs on the main thread and unregisters this object. When the event
 * carries a user, it stores the name and calls notifyChange so bound views refresh.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import androidx.databinding.BaseObservable;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.model.Media;
import co.ixletro.services.UserService;
import co.ixletro.services.events.user.GetUserSuccessEvent;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaViewModel extends BaseObservable {

    private final Media mMedia;
    private String mOwnerName;
    private boolean mLoading;

    @Inject
    EventBus mEventBus;

    @Inject
    UserService mUserService;

    public MediaViewModel(Media media) {
        JoyApplication.getInstance().getApplicationComponent().inject(this);

        mMedia = media;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetUserSuccessEvent event) {
        // Unregistering comes first, so only the first such event is handled, even when it carries
        // no user.
        mEventBus.unregister(this);

        if (event.getUser() != null) {
            mLoading = false;
            mOwnerName = event.getUser().getName();
            notifyChange();
        }
    }

    public Media getMedia() {
        return mMedia;
    }

    public String getOwnerName() {
        return ((getMedia() != null) && (getMedia().getOwner() != null)) ? getMedia().getOwner().getName() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MediaViewModel that = (MediaViewModel) o;
        // Two view models are equal when their media ids are equal, even if other media fields
        // differ; hashCode hashes the same id to keep the two consistent.
        return Objects.equals(mMedia.getId(), that.mMedia.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(mMedia.getId());
    }
}
