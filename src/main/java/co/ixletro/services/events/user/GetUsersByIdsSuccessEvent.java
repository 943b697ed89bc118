/*
 * Delivers users fetched by their ids as a SUCCESS event, along with a tag taken from the
 * constructor's userId argument.
 */
package co.ixletro.services.events.user;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class GetUsersByIdsSuccessEvent extends BaseEvent {

    private final List<User> mUsersList;
    private final String mTag;

    public GetUsersByIdsSuccessEvent(List<User> usersList, String userId) {
        super(Type.SUCCESS);

        mUsersList = usersList;
        mTag = userId;
    }

    public List<User> getUsers() {
        return mUsersList;
    }

    /**
     * Returns the stored userId instead of a tag held by BaseEvent, because the base constructor
     * here is called without one.
     */
    @Override
    public String getTag() {
        return mTag;
    }
}
