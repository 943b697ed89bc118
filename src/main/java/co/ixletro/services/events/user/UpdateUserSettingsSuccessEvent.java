/*
 * Reports a successful settings update as a SUCCESS event that carries the User. The second
 * constructor also forwards a tag to BaseEvent, and the first omits it.
 */
package co.ixletro.services.events.user;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class UpdateUserSettingsSuccessEvent extends BaseEvent {
    private final User mUser;

    public UpdateUserSettingsSuccessEvent(User user) {
        super(Type.SUCCESS);

        mUser = user;
    }

    public UpdateUserSettingsSuccessEvent(User user, String tag) {
        super(Type.SUCCESS, tag);

        mUser = user;
    }

    public User getUser() {
        return mUser;
    }
}
