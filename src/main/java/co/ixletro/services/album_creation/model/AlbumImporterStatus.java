/*
 * Stages and outcomes an album importer can report, kept in AlbumImportReport.
 */
package co.ixletro.services.album_creation.model;

public enum AlbumImporterStatus {

    IDLE,
    FETCHING,
    CREATING,
    ADDING,
    FAILED,
    ALL_EMPTY,
    WAITING_FOR_CONNECTION,
    UNSUPPORTED_MEDIA,
    COMPLETED
}
