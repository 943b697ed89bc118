package co.ixletro.services.events.system;

/*
* Event to notify when notification badge info has been updated.
*/
public class NotificationBadgeUpdateEvent {
}
