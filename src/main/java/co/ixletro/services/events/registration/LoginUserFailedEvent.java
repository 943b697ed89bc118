/*
 * Carries the error message of a failed login as a BaseEvent built with the FAILED type.
 */
package co.ixletro.services.events.registration;

import co.ixletro.services.events.BaseEvent;

public class LoginUserFailedEvent extends BaseEvent {
    private String error;

    public LoginUserFailedEvent(String error) {
        super(Type.FAILED);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
