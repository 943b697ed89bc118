/*
 * A FAILED event that carries an error message and no tag.
 */
package co.ixletro.services.events;

public class ErrorBaseEvent extends BaseEvent {

    private String mError;

    public ErrorBaseEvent(String error) {
        super(Type.FAILED);
        mError = error;
    }

    public String getError() {
        return mError;
    }

}
