/*
 * A SUCCESS event that can still carry non-fatal error messages, available as the raw list or
 * joined into one string.
 */
package co.ixletro.services.events;

import com.annimon.stream.Stream;

import java.util.List;

public class SuccessBaseEvent extends BaseEvent {

    protected List<String> mNonFatalErrors;

    public SuccessBaseEvent() {
        this(null);
    }

    public SuccessBaseEvent(List<String> nonFatalErrors) {
        super(Type.SUCCESS);
        mNonFatalErrors = nonFatalErrors;
    }

    public boolean hasNonFatalErrors() {
        // Both a null list and an empty list count as having no errors.
        return mNonFatalErrors != null && mNonFatalErrors.size() > 0;
    }

    public List<String> getNonFatalErrors() {
        return mNonFatalErrors;
    }

    public String getNonFatalErrorsString(){
        return hasNonFatalErrors() ? messageFromErrorsList(mNonFatalErrors) : null;
    }

    private String messageFromErrorsList(List<String> mErrors) {
        // Each message is followed by a comma and a space, so the list [a, b] becomes "a, b, "
        // with a trailing separator.
        return Stream.of(mErrors)
            .collect(StringBuilder::new,
                (last, current) -> last.append(current).append(", "))
            .toString();
    }
}
