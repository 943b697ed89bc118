package co.ixletro.services.mediaproviders;

import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.model.FolderListModel;
import co.ixletro.photopicker.model.GalleryItemFolder;

import java.util.List;

/**
 * Google Photos contract. The two folder ids name the virtual folders that getAlbums builds, and
 * the ad hoc id is also the cache key.
 */
public interface IGooglePhotosProvider extends Provider{
    String AD_HOC_FOLDER_ID = "ad_hoc_folder";
    String BACKUPS_FOLDER_ID = "backups";
    // keep this so that our application root folder behaves like other photo sources
    String ROOT_FOLDER_ID = "0";
    /**
     * Page size sent with every owned and shared album list request.
     */
    int MAX_ALLOWED_ALBUM_PAGE_SIZE = 50;
    int DEFAULT_MEDIA_PAGE_SIZE = 100;

    /**
     * Throws ProviderAuthException on 401 or 403 responses and when the token refresh fails.
     */
    FolderListModel getAlbums() throws ProviderException, ProviderAuthException;

    String getOAuthScope();

    /**
     * Last modified date is not returned by the Google API. Albums don't have
     * this info. It's only accessible through the mediaMetada key #creation_time
     * in a MediaItem. We need to query the first MediaItem returned from each
     * AdHoc album to get the last modified date (creation_date).
     * https://developers.google.com/photos/library/guides/list#response-codes
     *
     * @return a list of albums of the given type that contains the last modified date
     */
    List<GalleryItemFolder> getAdHocAlbumsDetails(List<GalleryItemFolder> adHocAlbums) throws ProviderException, ProviderAuthException;
}
