/*
 * Signals a successful password reset as a SUCCESS event that exposes no payload through any
 * getter.
 */
package co.ixletro.services.events.registration;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

public class ResetPasswordSuccessEvent extends BaseEvent {
    private User user;

    public ResetPasswordSuccessEvent() {
        super(Type.SUCCESS);
    }
}
