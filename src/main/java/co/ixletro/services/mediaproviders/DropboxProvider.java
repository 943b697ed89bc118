/*
 * Wraps the Dropbox SDK so the photo picker can sign a user in and page through Dropbox folders as
 * gallery items. Sign-in uses the older auth session: openSignInFlow starts OAuth2, and
 * finishAuthentication completes it, saves the token to preferences and builds the v2 API client.
 * On construction a saved token is restored into the session, so a user who signed in before gets
 * a client straight away. getFolderContents lists a folder, or continues from a cursor, and turns
 * each entry into a folder or media item. It sorts folders first, by name, and then media, newest
 * first.
 */
package co.ixletro.services.mediaproviders;

import android.content.Context;
import android.text.TextUtils;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.model.GalleryItemMedia;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.PreferencesService;
import co.ixletro.utils.FileUtils;

import com.annimon.stream.Stream;
import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.session.AppKeyPair;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.MediaMetadata;
import com.dropbox.core.v2.files.PhotoMetadata;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailSize;
import com.dropbox.core.v2.files.VideoMetadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * <p>
 * This class is a wrapper for the Dropbox SDK that handles user authentication and any other help
 * we need from the SDK.
 * </p>
 *
 */
public class DropboxProvider implements Provider {

    /**
     * Shared by all instances and filled lazily by initAllowedExtensions on the first extractMedia
     * call. It holds lowercase extensions because they are matched against lowercased Dropbox
     * paths.
     */
    private static List<String> ALLOWED_EXTENSTIONS;

    /**
     * The session inside this object holds the OAuth2 token used to decide whether the user is
     * linked and to build mDropboxClient.
     */
    private DropboxAPI<AndroidAuthSession> mDropboxAuth;
    /**
     * Stays null until a token is available, either restored in the constructor or set in
     * finishAuthentication. The listing and thumbnail calls all go through it.
     */
    private DbxClientV2 mDropboxClient;

    @Inject PreferencesService mPreferencesService;
    @Inject Context mContext;

    /**
     * Kept so that initialize can build the app key pair for the auth session.
     */
    private final String mAppKey;
    private final String mAppSecret;
    /**
     * Set when openSignInFlow starts OAuth2 and cleared once finishAuthentication succeeds.
     * finishAuthentication returns false unless a flow was started on this instance.
     */
    private boolean mPendingAuthentication;

    /**
     * Preferences key for the stored OAuth2 token. It is read by getAccessToken and written by
     * storeAccessToken and disconnect.
     */
    public static final String ACCESS_TOKEN = "DROPBOX_KEY_ACCESS_TOKEN";
    public static final ThumbnailSize SMALL_THUMB_SIZE = ThumbnailSize.W128H128;
    public static final ThumbnailSize LARGE_THUMB_SIZE = ThumbnailSize.W1024H768;
    public static final String ROOT_FOLDER_ID = "";

    public DropboxProvider(CommonsComponent component, String appKey, String appSecret) {
        // Injection must come first, because initialize reaches getAccessToken, which reads
        // mPreferencesService.
        component.inject(this);
        mAppKey = appKey;
        mAppSecret = appSecret;
        initialize();
    }

    /**
     * Initiate the sign-in flow.
     */
    public void openSignInFlow(Context context) {
        // The session sends the user to Dropbox to sign in. The result is picked up later by
        // finishAuthentication on the same instance.
        mDropboxAuth.getSession().startOAuth2Authentication(context);
        mPendingAuthentication = true;
    }

    public boolean isConnected() {
        // Both parts must hold: the session must be linked and a non-empty token must be saved in
        // preferences. After disconnect clears the preference, this returns false even if the
        // session still holds a token.
        return (mDropboxAuth != null && mDropboxAuth.getSession().isLinked()
            && !TextUtils.isEmpty(getAccessToken()));
    }

    public boolean finishAuthentication() {
        // Returns false without side effects if no flow was started, the session is missing, or
        // Dropbox reported no successful sign-in.
        if (!mPendingAuthentication || mDropboxAuth == null || !mDropboxAuth.getSession().authenticationSuccessful()) {
            return false;
        }

        // MANDATORY call to complete auth.
        // Sets the access token on the session
        mDropboxAuth.getSession().finishAuthentication();
        mPendingAuthentication = false;

        // The token is saved before the client is built, because initializeDbClient checks
        // isConnected, and that requires the saved token.
        storeAccessToken(mDropboxAuth.getSession());
        initializeDbClient();
        return true;
    }

    @Override
    public void clearCache() {
    }

    private void initialize() {
        // The session is built first so that mDropboxAuth is set before initializeDbClient, which
        // calls isConnected and so needs a non-null mDropboxAuth.
        AndroidAuthSession session = buildSession(mAppKey, mAppSecret);
        mDropboxAuth = new DropboxAPI<>(session);
        initializeDbClient();
    }

    private void initializeDbClient() {
        // When the user is not connected, the client is left unchanged, which is null on a fresh
        // instance.
        if(isConnected()) {
            // Requests use a fixed en_US locale and retry automatically up to 3 times.
            DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder("joy/android-mobile")
                    .withUserLocale("en_US")
                    .withAutoRetryEnabled(3)
                    .build();
            mDropboxClient = new DbxClientV2(requestConfig, mDropboxAuth.getSession().getOAuth2AccessToken());
        }
    }

    /**
     * Build the auth session, restoring any stored OAuth2 access token.
     */
    public AndroidAuthSession buildSession(String appKey, String appSecret) {
        AppKeyPair appKeyPair = new AppKeyPair(appKey, appSecret);
        AndroidAuthSession session = new AndroidAuthSession(appKeyPair);

        // Because getAccessToken turns an empty stored value into null, only a usable token is
        // placed on the session.
        String accessToken = getAccessToken();
        if (accessToken != null) {
            session.setOAuth2AccessToken(accessToken);
        }
        return session;
    }

    /**
     * Save the oauth credentials to preferences.
     * @param session
     */
    public void storeAccessToken(AndroidAuthSession session) {
        String oauth2AccessToken = session.getOAuth2AccessToken();
        // Nothing is written when the session has no token, so a previously stored token is kept.
        if(oauth2AccessToken != null) {
            mPreferencesService.setString(ACCESS_TOKEN, oauth2AccessToken);
        }
    }

    @Override
    public String getAccessToken() {
        String accessToken = mPreferencesService.getString(ACCESS_TOKEN, null);
        // Empty and missing values are both reported as null, so callers need to check only for
        // null.
        if(TextUtils.isEmpty(accessToken)) {
            return null;
        } else {
            return accessToken;
        }
    }

    public DbxDownloader<FileMetadata> getThumbnailStream(String path, ThumbnailSize size, ThumbnailFormat format) throws DbxException{
        // Starts the thumbnail download. The caller owns the returned downloader and must read and
        // close it.
        return mDropboxClient.files()
                .getThumbnailBuilder(path)
                .withSize(size)
                .withFormat(format)
                .start();
    }

    public void disconnect() {
        // The token is cleared before unlinking the session, so isConnected becomes false from
        // this point on.
        mPreferencesService.setString(ACCESS_TOKEN, null);
        mDropboxAuth.getSession().unlink();
    }

    public DbxClientV2 getDropboxClient() {
        return mDropboxClient;
    }

    /*************************************************************
     * Implement requirements of Provider
     *************************************************************/

    @Override
    public ProviderResponse getFolderContents(ProviderDataRequest providerDataRequest)
            throws ProviderException, ProviderAuthException {
        ProviderResponse providerResponse = new ProviderResponse();
        ListFolderResult result;
        try {
            // A blank cursor starts a fresh listing of the folder. Any other cursor continues the
            // listing that produced it.
            result = listFolder(providerDataRequest.getFolderId(), providerDataRequest.getCursor());
        } catch (DbxException e) {
            // Only the message of the Dropbox error is carried into the ProviderException.
            throw new ProviderException(e.getMessage());
        }

        List<GalleryItem> galleryItems = getGalleryItemsFromResult(result);

        providerResponse.setItems(galleryItems);
        // The cursor and the hasMore flag come back from Dropbox unchanged. Sending that cursor in
        // the next request fetches the following page.
        providerResponse.setCursor(result.getCursor());
        providerResponse.setHasMore(result.getHasMore());

        return providerResponse;
    }

    @Override
    public PhotoSource.SourceType getSourceType() {
        return PhotoSource.SourceType.DROPBOX;
    }


    @Override
    public int getPageSize() {
        // Page size is not used by this provider.
        return 0;
    }

    @Override
    public void setPageSize(int pageSize) {
        // Page size is not used by this provider.
    }

    /*************************************************************
     * Implement private methods to make Dropbox API calls.
     *************************************************************/

    private ListFolderResult listFolder(String folderId, String cursor) throws DbxException {
        ListFolderResult folderResult;
        // The folder id is used only when starting a new listing. A continuation relies on the
        // cursor alone. Media info is requested so that extractMedia can tell photos from videos
        // and read their dimensions and capture time.
        if(TextUtils.isEmpty(cursor)) {
            folderResult = mDropboxClient.files().listFolderBuilder(folderId)
                    .withIncludeMediaInfo(true)
                    .start();
        } else {
            folderResult = mDropboxClient.files().listFolderContinue(cursor);
        }
        return folderResult;
    }

    private List<GalleryItem> getGalleryItemsFromResult(ListFolderResult result) {

        // A null result or an empty entry list gives an empty list, which is still passed through
        // the sort.
        boolean noResultsReturned = result == null || result.getEntries().size() == 0;

        List<GalleryItem> galleryItems = new ArrayList<>(noResultsReturned ? 0 : result.getEntries().size());

        if(!noResultsReturned) {
            Stream.of(result.getEntries())
                    .forEach(metadata -> {
                        if (metadata instanceof FileMetadata) {
                            GalleryItemMedia item = extractMedia((FileMetadata) metadata);
                            // Files that extractMedia rejects are left out, so a page can hold
                            // fewer items than Dropbox returned. Entries that are neither files
                            // nor folders are dropped as well.
                            if (item != null) {
                                galleryItems.add(item);
                            }
                        } else if (metadata instanceof FolderMetadata) {
                            GalleryItemFolder itemFolder = extractFolder((FolderMetadata) metadata);
                            if (itemFolder != null) {
                                galleryItems.add(itemFolder);
                            }
                        }
                    });
        }
        // Sort the gallery items by name if folders, by date taken if media
        Collections.sort(galleryItems, (first, second) -> {
            // Only folder and media items reach this list, so the order is folders first, A to Z
            // ignoring case, then media by date taken in reverse. For example, media taken in 2019
            // sorts before media taken in 2018.
            if(first instanceof GalleryItemMedia) {
                if(second instanceof GalleryItemMedia) {
                    return ((GalleryItemMedia) second).getDateTaken().compareTo(((GalleryItemMedia) first).getDateTaken());
                } else {
                    return 1;
                }
            } else if(first instanceof GalleryItemFolder) {
                if(second instanceof GalleryItemFolder) {
                    return ((GalleryItemFolder) first).getFolderName().toLowerCase().compareTo(((GalleryItemFolder) second).getFolderName().toLowerCase());
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        });

        return galleryItems;

    }

    private GalleryItemFolder extractFolder(FolderMetadata metadata) {

        // The lowercased path serves as the folder id, so opening the folder lists it through
        // listFolder. The count argument is passed as 0.
        GalleryItemFolder item = new GalleryItemFolder(metadata.getPathLower(), metadata.getName(), 0);
        item.setSourceType(PhotoSource.SourceType.DROPBOX);
        item.setSelectable(true);
        return item;
    }

    private GalleryItemMedia extractMedia(FileMetadata metadata) {

        // Initialize allowed extensions array
        initAllowedExtensions();

        GalleryItemMedia item = null;
        // When Dropbox returned media info, the item type follows that info. A file whose media
        // info is neither a photo nor a video yields null.
        if(metadata.getMediaInfo() != null) {
            MediaMetadata mediaMetadata = metadata.getMediaInfo().getMetadataValue();

            if(mediaMetadata instanceof PhotoMetadata) {
                item = new GalleryItemPhoto(PhotoSource.SourceType.DROPBOX, metadata.getPathLower());
                item.setDateTaken(extractTimeTaken(metadata));
                // The lowercased path serves as the item id, the remote id and the thumbnail
                // reference, so getThumbnailStream can be called with it directly.
                item.setRemoteId(metadata.getPathLower());
                item.setThumbnailPhotoUri(metadata.getPathLower());
                if(mediaMetadata.getDimensions() != null) {
                    item.setWidth((int) mediaMetadata.getDimensions().getWidth());
                    item.setHeight((int) mediaMetadata.getDimensions().getHeight());
                }

            } else if(mediaMetadata instanceof VideoMetadata) {
                item = new GalleryItemVideo(PhotoSource.SourceType.DROPBOX, metadata.getPathLower());
                item.setDateTaken(extractTimeTaken(metadata));
                item.setRemoteId(metadata.getPathLower());
                item.setThumbnailPhotoUri(metadata.getPathLower());
                ((GalleryItemVideo) item).setDuration((int) ((VideoMetadata) mediaMetadata).getDuration().longValue());
                if(mediaMetadata.getDimensions() != null) {
                    item.setWidth((int) mediaMetadata.getDimensions().getWidth());
                    item.setHeight((int) mediaMetadata.getDimensions().getHeight());
                }
            }

        } else {
            // We have to check the file extension of the file to make sure it is actually a valid photo type
            if(ALLOWED_EXTENSTIONS.contains(FileUtils.getFileExtension(metadata.getPathLower()))) {
                item = new GalleryItemPhoto(PhotoSource.SourceType.DROPBOX, metadata.getPathLower());
                item.setDateTaken(extractTimeTaken(metadata));
                item.setRemoteId(metadata.getPathLower());
                item.setThumbnailPhotoUri(metadata.getPathLower());
            } else {
                item = null;
            }
        }
        return item;
    }

    private ZonedDateTime extractTimeTaken(FileMetadata metadata) {
        // The date is chosen in this order: capture time from the media info, then client modified
        // time, then server modified time. The chosen time is converted from epoch milliseconds
        // into the device's default time zone.
        if(metadata.getMediaInfo() != null && metadata.getMediaInfo().getMetadataValue().getTimeTaken() != null) {
            return ZonedDateTime.ofInstant(Instant.ofEpochMilli(metadata.getMediaInfo().getMetadataValue().getTimeTaken().getTime()), ZoneId.systemDefault());
        } else {
            if(metadata.getClientModified() != null) {
                return ZonedDateTime.ofInstant(Instant.ofEpochMilli(metadata.getClientModified().getTime()), ZoneId.systemDefault());
            } else {
                return ZonedDateTime.ofInstant(Instant.ofEpochMilli(metadata.getServerModified().getTime()), ZoneId.systemDefault());
            }
        }
    }

    private void initAllowedExtensions() {
        // The list is built once and shared by all instances. Arrays.asList returns a fixed-size
        // list.
        if(ALLOWED_EXTENSTIONS == null) {
            // Grab all allowed file extensions.
            ALLOWED_EXTENSTIONS = Arrays.asList(
                    ".jpg", ".jpeg", ".jif", ".jfif", ".png",
                    ".bmp", ".tif", ".tiff",".jp2", ".jpx", ".j2k", ".j2c",
                    ".gif", ".mp4", ".m4v", ".avi", ".mov", ".mpeg",
                    ".mpg", ".mpeg4", ".flv", ".wmv", ".mkv", ".vob",
                    ".webm", ".ogg", ".qt", ".yuv", ".asf", ".3gp");
        }
    }


}
