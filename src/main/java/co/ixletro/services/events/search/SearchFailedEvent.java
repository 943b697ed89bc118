/*
 * Reports a failed search by passing its error to ErrorBaseEvent and keeping the query that was
 * searched.
 */
package co.ixletro.services.events.search;

import co.ixletro.services.events.ErrorBaseEvent;

public class SearchFailedEvent extends ErrorBaseEvent {
    private final String mQuery;

    public SearchFailedEvent(String query, String error) {
        super(error);
        mQuery = query;
    }

    public String getQuery() {
        return mQuery;
    }
}
