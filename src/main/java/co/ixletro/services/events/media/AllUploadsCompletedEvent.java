/*
 * Success-typed event carrying a completed-upload count, stored as given with no check, so zero or
 * negative values pass through.
 */
package co.ixletro.services.events.media;

import co.ixletro.services.events.BaseEvent;

public class AllUploadsCompletedEvent extends BaseEvent {
    private final int mCompletedCount;

    public AllUploadsCompletedEvent(int completedCount) {
        super(Type.SUCCESS);
        mCompletedCount = completedCount;
    }

    public int getCompletedCount() {
        return mCompletedCount;
    }
}
