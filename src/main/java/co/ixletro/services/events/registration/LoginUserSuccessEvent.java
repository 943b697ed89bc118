/*
 * Reports a successful login as a SUCCESS event and hands the User given to the constructor back
 * through getUser.
 */
package co.ixletro.services.events.registration;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class LoginUserSuccessEvent extends BaseEvent {
    private User user;

    public LoginUserSuccessEvent(User user) {
        super(Type.SUCCESS);
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
