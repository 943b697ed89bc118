/*
 * Thin facade that forwards each album-import call to one AlbumImporterController built from the
 * same ApplicationComponent, so callers never reach the controller directly.
 */
package co.ixletro.joyapp.services.albums.creation;

import co.ixletro.joyapp.di.ApplicationComponent;
import co.ixletro.services.album_creation.AlbumImporterController;
import co.ixletro.services.album_creation.model.AlbumImportReport;
import co.ixletro.services.album_creation.model.ThirdPartyAlbum;

import io.reactivex.Observable;

import java.util.List;

public class AlbumImporterService {
    AlbumImporterController mAlbumImporterController;

    /**
     * Injection runs first, then the controller is built with the same component, so the
     * controller is usable only once construction finishes.
     */
    public AlbumImporterService(ApplicationComponent component) {
        component.inject(this);
        mAlbumImporterController = new AlbumImporterController(component);
    }

    public void addAlbums(List<ThirdPartyAlbum> albums) {
        mAlbumImporterController.addAlbums(albums);
    }

    public void addAlbum(ThirdPartyAlbum album) {
        mAlbumImporterController.addAlbum(album);
    }

    public void start() {
        mAlbumImporterController.start();
    }

    public void retry(ThirdPartyAlbum album) {
        mAlbumImporterController.retry(album);
    }

    public void cancel(ThirdPartyAlbum album) {
        mAlbumImporterController.cancel(album);
    }

    /**
     * Uses the controller's no-argument cancel, unlike cancel(album), which targets a single
     * album.
     */
    public void cancelAllAlbums() {
        mAlbumImporterController.cancel();
    }

    /**
     * Forwards to the controller's unsupported-medium cancel, keyed by both album id and media id.
     */
    public void cancelMedia(String albumId, String mediaId) {
        mAlbumImporterController.cancelUnsupportedMedium(albumId, mediaId);
    }

    public void cancelMediaForAlbum(String albumId) {
        mAlbumImporterController.cancelUnsupportedMedia(albumId);
    }

    /**
     * Returns the controller's report stream as it is, with no caching or mapping here.
     */
    public Observable<AlbumImportReport> getAlbumReport() {
        return mAlbumImporterController.getAlbumImportReport();
    }

}
