/*
 * Reports a successful email addition as a SUCCESS event. It holds the affected User and the added
 * email, both fixed at construction and returned as given.
 */
package co.ixletro.services.events.user;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class AddUserEmailSuccessEvent extends BaseEvent {

    private final User mUser;
    private final String mEmail;

    public AddUserEmailSuccessEvent(User user, String email) {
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
