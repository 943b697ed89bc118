/*
 * Reports a successful user check as a SUCCESS event holding three independent flags: whether
 * OAuth is required, whether an account exists, and whether the user is anonymous.
 */
package co.ixletro.services.events.registration;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class CheckUserSuccessEvent extends BaseEvent {

    private final boolean mRequireOAuth;
    private final boolean mHasAccount;
    private final boolean mIsAnonymous;

    /**
     * The three flags are final, so each event keeps the values it was built with, and listeners
     * read them through the getters.
     */
    public CheckUserSuccessEvent(User user, boolean requireOAuth, boolean hasAccount, boolean isAnonymous) {
        super(Type.SUCCESS);

        this.mRequireOAuth = requireOAuth;
        this.mHasAccount = hasAccount;
        this.mIsAnonymous = isAnonymous;
    }

    public boolean isRequireOAuth() {
        return mRequireOAuth;
    }

    public boolean isHasAccount() {
        return mHasAccount;
    }

    public boolean isAnonymous() {
        return mIsAnonymous;
    }
}
