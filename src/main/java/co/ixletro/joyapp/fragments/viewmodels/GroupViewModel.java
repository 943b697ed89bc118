/*
 * Binds a group's name and selection state for display, keeping the group's id as a separately
 * passed value. The constructor injects the event bus and reads the logged-in user from the sticky
 * LoggedInState event. Equality compares these ids case-insensitively.
 */
package co.ixletro.joyapp.fragments.viewmodels;

import android.text.Spannable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.model.User;
import co.ixletro.repository.dto.GroupFirestore;
import co.ixletro.services.events.sessionstate.LoggedInState;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupViewModel extends BaseObservable {

    @Inject
    EventBus mEventBus;
    private User mLoggedInUser;
    private boolean mSelected;
    private GroupFirestore mGroup;
    private String mGroupId;
    private Spannable renderedTitle;

    public GroupViewModel(GroupFirestore group, String groupId) {
        // Must run before the next lines read mEventBus, which is null until injection.
        JoyApplication.getInstance().getApplicationComponent().inject(this);

        this.mGroup = group;
        this.mGroupId = groupId;
        // A null result, meaning no login event was posted, leaves mLoggedInUser null.
        LoggedInState loggedInState = mEventBus.getStickyEvent(LoggedInState.class);
        if (loggedInState != null)
            mLoggedInUser = loggedInState.getUser();
    }

    @Bindable
    public String getTitle() {
        if (mGroup != null)
            return mGroup.getName();
        return null;
    }

    @Bindable
    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Notifies only the selection property, so views bound to the title are not rebound.
     */
    public void setSelected(boolean selected) {
        mSelected = selected;
        // generated data binding id of the bindable property
        notifyPropertyChanged(22);
    }

    public GroupFirestore getGroup() {
        return mGroup;
    }

    public void setGroup(GroupFirestore group) {
        mGroup = group;
    }

    /**
     * Reads the id from the group object rather than mGroupId, so it can differ from getGroupId
     * after setGroup or setGroupId. It requires a non-null group.
     */
    public String getmGroupId() {
        return mGroup.getId();
    }

    /**
     * Two models with ids "abc" and "ABC" are equal; a null argument or any other type is not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof GroupViewModel &&
                ((GroupViewModel) obj).getGroupId().equalsIgnoreCase(getGroupId()))
            return true;
        else
            return false;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }
}
