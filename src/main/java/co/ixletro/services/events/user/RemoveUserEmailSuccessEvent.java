/*
 * Reports a successful email removal as a SUCCESS event. It holds the affected User and the
 * removed email, both fixed at construction and returned as given.
 */
package co.ixletro.services.events.user;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class RemoveUserEmailSuccessEvent extends BaseEvent {

    private final User mUser;
    private final String mEmail;

    public RemoveUserEmailSuccessEvent(User user, String email) {
        super(Type.SUCCESS);

        mUser = user;
        mEmail = email;
    }

    public User getUser() {
        return mUser;
    }

    public String getEmail() {
        return mEmail;
    }
}
