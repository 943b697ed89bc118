/*
 * Signals a successful device addition as a SUCCESS event, optionally with a tag that is forwarded
 * to BaseEvent.
 */
package co.ixletro.services.events.user;

import co.ixletro.services.events.BaseEvent;

public class AddDeviceSuccessEvent extends BaseEvent {
    public AddDeviceSuccessEvent() {
        super(Type.SUCCESS);
    }

    public AddDeviceSuccessEvent(String tag) {
        super(Type.SUCCESS, tag);
    }
}
