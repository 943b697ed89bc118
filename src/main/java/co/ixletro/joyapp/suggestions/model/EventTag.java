package co.ixletro.joyapp.suggestions.model;

/** Tag representing a type of event that took place in given timeSegment. */
public class EventTag {
    String mEventName;

    /**
     * The name is fixed at construction; there is no setter.
     */
    public EventTag(String eventName) {
        mEventName = eventName;
    }


    public String getEventName() {
        return mEventName;
    }
}
