/*
 * Base for events that hold a type, which is any enum constant a subclass picks, and an optional
 * tag left null by the one-argument constructor.
 */
package co.ixletro.services.events;

public abstract class AbstractEvent {

    private Enum mType;
    private String mTag;

    protected AbstractEvent(Enum type) {
        mType = type;
    }

    protected AbstractEvent(Enum type, String tag) {
        mType = type;
        mTag = tag;
    }

    public Enum getType() {
        return mType;
    }

    public String getTag() {
        return mTag;
    }
}
