/*
 * BaseEvent whose Type tells whether clearing the image cache succeeded.
 */
package co.ixletro.joyapp.services.events.system;

import co.ixletro.services.events.BaseEvent;

public class CacheClearedEvent extends BaseEvent {
    public CacheClearedEvent(Type type) {
        super(type);
    }
}
