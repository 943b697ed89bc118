/*
 * Carries no data, so posting an instance is the whole signal.
 */
package co.ixletro.joyapp.services.events.system;

public class NotificationBadgeUpdateEvent {
}
