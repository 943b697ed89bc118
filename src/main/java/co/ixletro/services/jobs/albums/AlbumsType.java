/*
 * The album set a GetAlbumsJob asks for; its name is also part of that job's single-instance key.
 */
package co.ixletro.services.jobs.albums;

public enum  AlbumsType {
        ME,
        OWN,
        SHARED
}
