/*
 * Tag strings put on jobs so they can be cancelled by tag; BaseJob adds BASE_TAG to every job and
 * GetAlbumsJob adds GET_ALBUMS_TAG.
 */
package co.ixletro.services.jobs;

public class JobTags {

    public static final String BASE_TAG = "JOB_BASE_TAG";
    public static final String GET_ALBUMS_TAG = "GET_ALBUMS_TAG";
    public static final String SYNC_ALBUMS_TAG = "SYNC_ALBUMS_TAG";
    public static final String GET_ACTIVITY_TAG = "GET_ACTIVITY_TAG";

}
