/*
 * Carries no data, so posting an instance is the whole signal.
 */
package co.ixletro.joyapp.services.events.activity;

public class ActivityNotificationReceivedEvent {
}
