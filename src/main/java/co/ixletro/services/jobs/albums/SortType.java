/*
 * Three sort orders as plain constants with no fields or methods.
 */
package co.ixletro.services.jobs.albums;

public enum SortType {
    RECENT_ACTIVITY_FIRST,
    TITLE,
    RECENT_MEDIA_FIRST,
}
