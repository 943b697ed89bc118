/*
 * Lists album operations; update success and failure events carry one to say which operation ran.
 */
package co.ixletro.services.events.album;

public enum Action {
    ADD_SUBSCRIBERS,
    REMOVE_SUBSCRIBERS,
    UPDATE,
    UPDATE_COVER,
    GET_ME_ALBUMS,
    GET_OWN_ALBUMS,
    GET_SHARED_ALBUMS,
    CREATED
}
