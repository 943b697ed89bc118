/*
 * Carries the error message of a failed user creation as a BaseEvent built with the FAILED type.
 */
package co.ixletro.services.events.registration;

import co.ixletro.services.events.BaseEvent;

public class CreateUserFailedEvent extends BaseEvent {
    private String error;

    public CreateUserFailedEvent(String error) {
        super(Type.FAILED);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
