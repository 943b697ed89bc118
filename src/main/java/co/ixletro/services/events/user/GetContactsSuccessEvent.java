/*
 * Delivers a fetched contact list as a SUCCESS event, and getContacts returns the same List object
 * that was passed to the constructor.
 */
package co.ixletro.services.events.user;

import co.ixletro.model.User;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class GetContactsSuccessEvent extends BaseEvent {
    private final List<User> mContacts;

    public GetContactsSuccessEvent(List<User> contacts) {
        super(Type.SUCCESS);

        mContacts = contacts;
    }

    public List<User> getContacts() {
        return mContacts;
    }
}
