/*
 * Signals that a cache clear ran, and the caller chooses its result type.
 */
package co.ixletro.services.events.system;

import co.ixletro.services.events.BaseEvent;

public class CacheClearedEvent extends BaseEvent {
    public CacheClearedEvent(Type success) {
        super(success);
    }

}
