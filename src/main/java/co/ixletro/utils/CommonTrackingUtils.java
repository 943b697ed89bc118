/*
 * Declares an event name string shared as an interface constant.
 */
package co.ixletro.utils;

public interface CommonTrackingUtils {

    String EVENT_ALBUMS_SYNC_COMPLETED = "albums_sync_completed";
}
