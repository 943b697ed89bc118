/*
 * Adapts the Google Photos REST API, reached through the injected GooglePhotosApi, to the photo
 * picker's Provider contract. Calls that hit the network first ask the OAuth handler to refresh
 * its token, then run Retrofit calls synchronously, mapping 401 and 403 responses to
 * ProviderAuthException and other HTTP failures to ProviderException. getAlbums pages through the
 * owned and shared album lists and sorts albums into named, date-named backup and untitled ad hoc
 * groups, folding the last two into virtual folders. getFolderContents turns one page of an
 * album's media into photo and video gallery items, and ad hoc album details are memoized in a map
 * until clearCache runs.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;
import android.util.Log;

import co.ixletro.commons.R;
import co.ixletro.di.CommonsComponent;
import co.ixletro.googlephotos.GoogleOAuthHandler;
import co.ixletro.googlephotos.api.GooglePhotosApi;
import co.ixletro.googlephotos.api.response.GoogleAlbumListResponse;
import co.ixletro.googlephotos.api.response.GoogleMediaListResponse;
import co.ixletro.googlephotos.api.response.GoogleSharedAlbumListResponse;
import co.ixletro.googlephotos.model.GoogleAlbum;
import co.ixletro.googlephotos.model.GoogleMedia;
import co.ixletro.googlephotos.model.GoogleMediaMetadata;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.FolderListModel;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemDatedFolder;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.model.GalleryItemVirtualFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.utils.CollectionUtils;
import co.ixletro.utils.DateUtils;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;

import retrofit2.Response;

public class GooglePhotosProvider implements IGooglePhotosProvider {
    private static final String TAG = GooglePhotosProvider.class.getSimpleName();

    /**
     * Filled by commonsComponent.inject in the constructor, so these three fields stay null until
     * construction has finished.
     */
    @Inject
    GoogleOAuthHandler mGoogleOAuthHandler;

    @Inject
    GooglePhotosApi mGooglePhotosApi;

    @Inject
    Context mContext;

    public static final String OAUTH_SCOPE = "https://www.googleapis.com/auth/drive.photos.readonly";

    /**
     * Holds the sorted ad hoc album details under AD_HOC_FOLDER_ID, the only key this class puts;
     * clearCache empties it.
     */
    HashMap<String, List<GalleryItemFolder>> mAlbumsCache = new HashMap<>(1);

    /**
     * Used only by isBackupFolder; parse reads a date from the start of the name and ignores
     * trailing text, so "2020-01-05 Beach" parses as a date.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Injection must happen here because every other method reads the injected fields.
     */
    public GooglePhotosProvider(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    @Override
    public ProviderResponse getFolderContents(ProviderDataRequest dataRequest)
            throws ProviderException, ProviderAuthException {
        // Refreshing before building the request means it is sent with a current token; refresh
        // failures surface as ProviderAuthException.
        refreshTokenIfNeeded();
        try {
            // Fetches one page of at most DEFAULT_MEDIA_PAGE_SIZE (100) items of the album,
            // continuing from the request's cursor; execute blocks the calling thread until the
            // response arrives.
            Response<GoogleMediaListResponse> listResponse =
                    mGooglePhotosApi.listAlbumPage(
                            dataRequest.getFolderId(),
                            DEFAULT_MEDIA_PAGE_SIZE,
                            dataRequest.getCursor()).execute();
            // body() is dereferenced only in the success branch, because Retrofit leaves it null
            // for error responses, whose text is read from errorBody instead.
            GoogleMediaListResponse folderResponses = listResponse.body();

            if (listResponse.isSuccessful()) {
                List<GalleryItem> items = getPhotos(folderResponses.getMediaList());

                ProviderResponse providerResponse = new ProviderResponse();
                providerResponse.setItems(items);
                // The next page token is also the cursor: a null token marks the last page, giving
                // hasMore false and a null cursor.
                providerResponse.setHasMore(folderResponses.getNextPageToken() != null);
                providerResponse.setCursor(folderResponses.getNextPageToken());

                return providerResponse;
            } else {
                // Both 401 and 403 are treated as authorization problems so the caller can
                // re-authenticate rather than show a generic error.
                if (listResponse.code() == 403 || listResponse.code() == 401) {
                    throw new ProviderAuthException(listResponse.errorBody().string());
                }

                throw new ProviderException(listResponse.errorBody().string());
            }
        } catch (IOException e) {
            // Here I/O failures are reported as ProviderAuthException, whereas the album listing
            // methods report them as ProviderException.
            Log.e(TAG, "Exception while fetching Google Photos", e);
            throw new ProviderAuthException(e.getMessage());
        }
    }

    /**
     * Converts media entries to gallery items in API order. Videos are kept only when their status
     * equals READY in any case; skipped entries consume no sequence number, so numbers stay
     * contiguous, e.g. photo, unready video, photo gives 0 and 1.
     */
    private List<GalleryItem> getPhotos(List<GoogleMedia> googleMediaList) {
        if (CollectionUtils.isEmpty(googleMediaList)) {
            return new ArrayList<>();
        }

        List<GalleryItem> items = new ArrayList<>(googleMediaList.size());

        int i = 0;
        for (GoogleMedia entry : googleMediaList) {
            if (!entry.isVideo()) {
                // The full item URL is baseUrl plus "=d"; thumbnail and preview URLs come from the
                // same baseUrl with different suffixes.
                GalleryItemPhoto photo = new GalleryItemPhoto(
                        PhotoSource.SourceType.GOOGLE_PHOTOS,
                        entry.getBaseUrl() + "=d");

                photo.setSequenceNumber(i);
                photo.setDateTaken(entry.getMediaMetadata().getCreationTime());
                photo.setRemoteId(entry.getId());
                photo.setThumbnailPhotoUri(getMediaThumb(entry.getBaseUrl()));
                photo.setPreviewUri(getPreviewUri(entry.getBaseUrl()));
                photo.setWidth(entry.getMediaMetadata().getWidth());
                photo.setHeight(entry.getMediaMetadata().getHeight());
                photo.setContentType(entry.getMimeType());

                items.add(photo);
                i++;
            } else if (entry.getMediaMetadata().getVideo().getStatus().equalsIgnoreCase("READY")) {
                // Videos get their own "=dv" URL from getVideoUri but share the thumbnail and
                // preview helpers with photos.
                GalleryItemVideo video = new GalleryItemVideo(
                        PhotoSource.SourceType.GOOGLE_PHOTOS,
                        getVideoUri(entry.getBaseUrl()));

                video.setSequenceNumber(i);
                video.setDateTaken(entry.getMediaMetadata().getCreationTime());
                video.setRemoteId(entry.getId());
                video.setThumbnailPhotoUri(getMediaThumb(entry.getBaseUrl()));
                video.setPreviewUri(getPreviewUri(entry.getBaseUrl()));
                video.setContentType(entry.getMimeType());
                video.setWidth(entry.getMediaMetadata().getWidth());
                video.setHeight(entry.getMediaMetadata().getHeight());

                items.add(video);
                i++;
            }
        }

        return items;
    }

    @Override
    public FolderListModel getAlbums() throws ProviderException, ProviderAuthException {
        // Owned and shared listings are merged into the owned model, so an album returned by both
        // appears twice until the de-duplication below.
        FolderListModel ownedAlbums = getOwnedAlbums();
        FolderListModel sharedAlbums = getSharedAlbums();

        ownedAlbums.getFolders().addAll(sharedAlbums.getFolders());
        ownedAlbums.getBackups().addAll(sharedAlbums.getBackups());
        ownedAlbums.getAdHocFolders().addAll(sharedAlbums.getAdHocFolders());

        // removeDuplicates keeps one album per GalleryItemFolder equality and returns hash order,
        // so the folder and backup lists are re-sorted below while ad hoc folders keep that order.
        ownedAlbums.setFolders(removeDuplicates(ownedAlbums.getFolders()));
        ownedAlbums.setBackups(removeDuplicates(ownedAlbums.getBackups()));
        ownedAlbums.setAdHocFolders(removeDuplicates(ownedAlbums.getAdHocFolders()));

        // Backups are sorted by name and wrapped in one selectable virtual folder whose thumbnail
        // is the first sorted backup's and whose count is the number of albums, not media; three
        // backups give a count of 3.
        if (!ownedAlbums.getBackups().isEmpty()) {
            ownedAlbums.setBackups(
                    Stream.of(ownedAlbums.getBackups())
                            .sorted(new GalleryItemFolder.FolderNameComparator(false))
                            .collect(Collectors.toList()));

            GalleryItemVirtualFolder backupsFolder = new GalleryItemVirtualFolder(
                    BACKUPS_FOLDER_ID,
                    "Backups",
                    -1);

            backupsFolder.setSourceType(PhotoSource.SourceType.GOOGLE_PHOTOS);
            backupsFolder.setThumbnail(ownedAlbums.getBackups().get(0).getThumbnail());
            backupsFolder.setCount(ownedAlbums.getBackups().size());
            backupsFolder.setSelectable(true);
            backupsFolder.setFolders(ownedAlbums.getBackups());

            ownedAlbums.getFolders().add(backupsFolder);
        }

        // Ad hoc albums get the same wrapping, with the thumbnail taken from whichever album comes
        // first in hash order.
        if (!ownedAlbums.getAdHocFolders().isEmpty()) {
            GalleryItemVirtualFolder adHocFolder = new GalleryItemVirtualFolder(
                    AD_HOC_FOLDER_ID,
                    "Ad Hoc",
                    -1);

            adHocFolder.setSourceType(PhotoSource.SourceType.GOOGLE_PHOTOS);
            adHocFolder.setThumbnail(ownedAlbums.getAdHocFolders().get(0).getThumbnail());
            adHocFolder.setCount(ownedAlbums.getAdHocFolders().size());
            adHocFolder.setSelectable(true);
            adHocFolder.setFolders(ownedAlbums.getAdHocFolders());

            ownedAlbums.getFolders().add(adHocFolder);
        }

        //Order the list
        ownedAlbums.setFolders(
                Stream.of(ownedAlbums.getFolders())
                        .sorted(new GalleryItemFolder.FolderNameComparator())
                        .collect(Collectors.toList()));

        return ownedAlbums;
    }

    @Override
    public String getOAuthScope() {
        return mGoogleOAuthHandler.getOAuthScope();
    }

    @Override
    public List<GalleryItemFolder> getAdHocAlbumsDetails(
            List<GalleryItemFolder> adHocAlbums) throws ProviderException, ProviderAuthException {
        // Once cached, the result is returned for any later argument, even a different list, until
        // clearCache is called.
        if (mAlbumsCache.containsKey(AD_HOC_FOLDER_ID)) {
            return mAlbumsCache.get(AD_HOC_FOLDER_ID);
        }

        refreshTokenIfNeeded();

        // Each album costs one request for a single item; that item gives the thumbnail, a
        // date-based name and the creation time used for sorting. Albums whose first page has no
        // media are left out of the result.
        List<GalleryItemFolder> detailedAdHocAlbums = new ArrayList<>(adHocAlbums.size());
        for (GalleryItemFolder adHocAlbum : adHocAlbums) {
            try {
                Response<GoogleMediaListResponse> listResponse =
                        mGooglePhotosApi.listAlbumPage(adHocAlbum.getFolderId(), 1, null).execute();

                GoogleMediaListResponse folderResponses = listResponse.body();

                if (listResponse.isSuccessful()) {
                    GoogleMedia firstMediaItem; // thumbnail uri
                    if (folderResponses.getMediaList() != null && folderResponses.getMediaList().size() > 0) {
                        firstMediaItem = folderResponses.getMediaList().get(0);

                        GalleryItemDatedFolder detailedAdHocAlbum = new GalleryItemDatedFolder(adHocAlbum);
                        detailedAdHocAlbum.setSourceType(PhotoSource.SourceType.GOOGLE_PHOTOS);
                        detailedAdHocAlbum.setThumbnail(getMediaThumb(firstMediaItem.getBaseUrl()));
                        // getAdHocFolderName copes with null metadata, so the name is set even
                        // when the creation time below is not.
                        detailedAdHocAlbum.setFolderName(getAdHocFolderName(firstMediaItem.getMediaMetadata()));

                        if (firstMediaItem.getMediaMetadata() != null) {
                            detailedAdHocAlbum.setCreationTime(firstMediaItem.getMediaMetadata().getCreationTime());
                        }

                        detailedAdHocAlbums.add(detailedAdHocAlbum);
                    }
                } else {
                    // A failure for any album aborts the whole call, so earlier albums' details
                    // are discarded and nothing is cached.
                    if (listResponse.code() == 403 || listResponse.code() == 401) {
                        throw new ProviderAuthException(listResponse.errorBody().string());
                    }

                    throw new ProviderException(listResponse.errorBody().string());
                }
            } catch (IOException e) {
                Log.e(TAG, "Exception while fetching Google Photos", e);
                throw new ProviderAuthException(e.getMessage());
            }
        }

        // Sorted by the creation times set above; the map only widens each element to
        // GalleryItemFolder for the return type.
        List<GalleryItemFolder> sortedFolders =
                Stream.of(detailedAdHocAlbums)
                        .sorted(new GalleryItemDatedFolder.ZonedDateTimeComparator())
                        .map(folder -> (GalleryItemFolder) folder)
                        .collect(Collectors.toList());

        mAlbumsCache.put(AD_HOC_FOLDER_ID, sortedFolders);
        return sortedFolders;
    }

    /**
     * Formats the creation date with the short-month helper into the localized title template;
     * missing metadata or time falls back to the localized no-title string.
     */
    private String getAdHocFolderName(GoogleMediaMetadata mediaMetadata) {
        String folderName;
        if (mediaMetadata != null && mediaMetadata.getCreationTime() != null) {
            folderName = mContext.getString(R.string.google_photos_title_fmt,
                    DateUtils.getFormatedDateShortMonth(mediaMetadata.getCreationTime()));
        } else {
            folderName = mContext.getString(R.string.google_photos_no_title);
        }

        return folderName;
    }

    /**
     * Equality comes from GalleryItemFolder's equals and hashCode; the output order is the
     * HashSet's, not the input's.
     */
    private List<GalleryItemFolder> removeDuplicates(List<GalleryItemFolder> inputList) {
        Set<GalleryItemFolder> setItems = new HashSet<>(inputList.size());
        setItems.addAll(inputList);
        return new ArrayList<>(setItems);
    }

    /**
     * Requests 50 albums per page and loops until the service returns no next page token. Only
     * named folders and backups are copied from each page; untitled owned albums are not kept.
     */
    private FolderListModel getOwnedAlbums() throws ProviderException, ProviderAuthException {
        refreshTokenIfNeeded();

        FolderListModel folderListModel = new FolderListModel(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        String nextPageToken = null;
        while (true) {
            try {
                Response<GoogleAlbumListResponse> listResponse =
                        mGooglePhotosApi.listAlbumsPage(MAX_ALLOWED_ALBUM_PAGE_SIZE, nextPageToken).execute();

                GoogleAlbumListResponse folderResponses = listResponse.body();

                if (listResponse.isSuccessful()) {
                    FolderListModel items = extractFolders(folderResponses.getAlbumList());
                    nextPageToken = folderResponses.getNextPageToken();

                    folderListModel.getFolders().addAll(items.getFolders());
                    folderListModel.getBackups().addAll(items.getBackups());
                } else {
                    if (listResponse.code() == 403 || listResponse.code() == 401) {
                        throw new ProviderAuthException(listResponse.errorBody().string());
                    }

                    throw new ProviderException(listResponse.errorBody().string());
                }
            } catch (IOException e) {
                Log.e(TAG, "Exception while fetching Google Photos", e);
                throw new ProviderException(e.getMessage());
            }

            // Checked after a successful page; error responses and I/O failures leave the loop by
            // throwing.
            if (nextPageToken == null) {
                break;
            }
        }

        return folderListModel;
    }


    /**
     * Same paging as getOwnedAlbums, but untitled albums are kept too, so ad hoc folders in
     * getAlbums come only from this shared listing.
     */
    private FolderListModel getSharedAlbums() throws ProviderException, ProviderAuthException {
        refreshTokenIfNeeded();

        FolderListModel folderListModel = new FolderListModel(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        String nextPageToken = null;
        while (true) {
            try {
                Response<GoogleSharedAlbumListResponse> listResponse =
                        mGooglePhotosApi.listSharedAlbumsPage(MAX_ALLOWED_ALBUM_PAGE_SIZE, nextPageToken).execute();

                GoogleSharedAlbumListResponse folderResponses = listResponse.body();

                if (listResponse.isSuccessful()) {
                    FolderListModel items = extractFolders(folderResponses.getAlbumList());
                    nextPageToken = folderResponses.getNextPageToken();

                    folderListModel.getFolders().addAll(items.getFolders());
                    folderListModel.getBackups().addAll(items.getBackups());
                    folderListModel.getAdHocFolders().addAll(items.getAdHocFolders());
                } else {
                    if (listResponse.code() == 403 || listResponse.code() == 401) {
                        throw new ProviderAuthException(listResponse.errorBody().string());
                    }

                    throw new ProviderException(listResponse.errorBody().string());
                }
            } catch (IOException e) {
                Log.e(TAG, "Exception while fetching Google Photos", e);
                throw new ProviderException(e.getMessage());
            }

            if (nextPageToken == null) {
                break;
            }
        }

        return folderListModel;
    }

    /**
     * A null title makes an album ad hoc; a titled one is a backup when isBackupFolder accepts the
     * name, otherwise an ordinary folder, and an empty but non-null title counts as named. Albums
     * with no items get no cover thumbnail and are not selectable.
     */
    private FolderListModel extractFolders(List<GoogleAlbum> googleAlbumList) {
        if (CollectionUtils.isEmpty(googleAlbumList)) {
            return new FolderListModel(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        }

        List<GalleryItemFolder> mediaFolders = new ArrayList<>(googleAlbumList.size());
        List<GalleryItemFolder> backups = new ArrayList<>(5);
        List<GalleryItemFolder> adHocAlbums = new ArrayList<>();

        for (GoogleAlbum entry : googleAlbumList) {
            Log.d(TAG, "Album name " + (StringUtils.isEmpty(entry.getTitle()) ? "No title" : entry.getTitle()) + " size: " + entry.getMediaItemsCount());

            GalleryItemFolder mediaFolder = new GalleryItemFolder(
                    entry.getId(),
                    entry.getTitle(),
                    -1);

            mediaFolder.setSourceType(PhotoSource.SourceType.GOOGLE_PHOTOS);
            mediaFolder.setThumbnail(entry.getMediaItemsCount() > 0 ? getMediaThumb(entry.getCoverPhotoBaseUrl()) : "http://intetional/broken/link");
            mediaFolder.setCount(entry.getMediaItemsCount());
            mediaFolder.setSelectable(entry.getMediaItemsCount() > 0);

            if (mediaFolder.getFolderName() == null) {
                // Folders that don't have a name will be named "ad-hoc folder" in our UI
                adHocAlbums.add(mediaFolder);
            } else {
                if (isBackupFolder(mediaFolder.getFolderName())) {
                    backups.add(mediaFolder);
                } else {
                    mediaFolders.add(mediaFolder);
                }
            }
        }

        return new FolderListModel(mediaFolders, backups, adHocAlbums);
    }

    /**
     * The digit check on the first character skips parsing for most names; the name must then
     * start with a yyyy-MM-dd date, so "2021-03-14 trip" is a backup and "3 friends" fails to
     * parse and is not.
     */
    private boolean isBackupFolder(String folderName) {
        String firstCharacter = StringUtils.getFirstCharacter(folderName);
        if (!StringUtils.isEmpty(firstCharacter) && Character.isDigit(firstCharacter.charAt(0))) {
            try {
                formatter.parse(folderName);
                return true;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * Every URL helper appends its suffix straight to baseUrl, so a null baseUrl yields text
     * starting with "null".
     */
    private String getVideoUri(String baseUrl) {
        return baseUrl + "=dv";
    }

    private String getMediaThumb(String baseUrl) {
        return baseUrl + "=s480-no-k";
    }

    private String getPreviewUri(String baseUrl) {
        return baseUrl + "=s1080-no-k";
    }

    /**
     * Folds JSON, I/O and provider errors from the refresh into ProviderAuthException, so callers
     * treat any refresh failure as an authorization problem.
     */
    private void refreshTokenIfNeeded() throws ProviderAuthException {
        try {
            mGoogleOAuthHandler.refreshTokenIfNeeded();
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ProviderAuthException(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            throw new ProviderAuthException(e.getMessage());
        } catch (ProviderException e) {
            throw new ProviderAuthException(e.getMessage());
        }
    }

    @Override
    public PhotoSource.SourceType getSourceType() {
        return PhotoSource.SourceType.GOOGLE_PHOTOS;
    }

    @Override
    public String getAccessToken() {
        return mGoogleOAuthHandler.getAccessToken();
    }

    @Override
    public void clearCache() {
        mAlbumsCache.clear();
    }

    @Override
    public void setPageSize(int i) {

    }

    @Override
    public int getPageSize() {
        return 0;
    }
}
