/*
 * Carries the error message of a failed password reset as a BaseEvent built with the FAILED type.
 */
package co.ixletro.services.events.registration;

import co.ixletro.services.events.BaseEvent;

public class ResetPasswordFailedEvent extends BaseEvent {
    private String error;

    public ResetPasswordFailedEvent(String error) {
        super(Type.FAILED);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
