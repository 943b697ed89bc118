/*
 * Narrows the event type to SUCCESS or FAILED; subclasses fix which one they use.
 */
package co.ixletro.services.events;

public class BaseEvent extends AbstractEvent {

    public BaseEvent(Type type) {
        super(type);
    }

    public BaseEvent(Type type, String tag) {
        super(type, tag);
    }

    public enum Type {
        SUCCESS,
        FAILED
    }
}
