/*
 * Signals that subscribers loaded; it carries no data beyond SUCCESS.
 */
package co.ixletro.services.events.album;

import co.ixletro.services.events.BaseEvent;

public class LoadSubscribersSuccessEvent extends BaseEvent {
    public LoadSubscribersSuccessEvent() {
        super(Type.SUCCESS);
    }
}
