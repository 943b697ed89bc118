/*
 * Immutable: the user is fixed when the object is built, and isLoggedIn is true exactly when that
 * user is not null.
 */
package co.ixletro.services.events.sessionstate;

import co.ixletro.model.User;

/**
 * Sticky event telling who is logged in: the user, or null when nobody is.
 */
public class LoggedInState {

    private final User mUser;

    public LoggedInState(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    public boolean isLoggedIn() {
        return mUser != null;
    }
}
