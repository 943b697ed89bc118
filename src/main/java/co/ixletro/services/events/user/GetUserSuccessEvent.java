/*
 * Delivers a fetched User as a SUCCESS event. The second constructor also passes a tag to
 * BaseEvent, and the first omits it.
 */
package co.ixletro.services.events.user;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class GetUserSuccessEvent extends BaseEvent {
    private final User mUser;

    public GetUserSuccessEvent(User user) {
        super(Type.SUCCESS);

        mUser = user;
    }

    public GetUserSuccessEvent(User user, String tag) {
        super(Type.SUCCESS, tag);

        mUser = user;
    }

    public User getUser() {
        return mUser;
    }
}
