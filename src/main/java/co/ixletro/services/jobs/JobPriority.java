/*
 * Priority values for job Params; FastGetAlbumMediaJob and GetAlbumsJob both use HIGH.
 */
package co.ixletro.services.jobs;

public interface JobPriority {
    int HIGH = 100;
    int MID = 10;
    int LOW = 0;
}
