/*
 * Connects to Facebook through its login SDK and Graph API and returns the user's photos or videos
 * as pages of gallery items. Sign-in registers a callback on the shared callback manager and
 * starts a read-permission login. Results reach that callback only after the host forwards its
 * activity result through onActivityResult. Connection state comes entirely from the SDK's current
 * access token. getFolderContents sends the videos id to the user's uploaded videos and treats any
 * other id as a Graph node whose photos are listed. Paging is by offset, where the offset is the
 * number of items the request says were already fetched.
 */
package co.ixletro.services.mediaproviders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.bulk.ProviderAuthException;
import co.ixletro.photopicker.bulk.ProviderDataRequest;
import co.ixletro.photopicker.bulk.ProviderException;
import co.ixletro.photopicker.bulk.ProviderResponse;
import co.ixletro.photopicker.model.GalleryItem;
import co.ixletro.photopicker.model.GalleryItemPhoto;
import co.ixletro.photopicker.model.GalleryItemVideo;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.utils.StringUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class FacebookProvider implements Provider {

    private static final String TAG = "FacebookProvider";

    public static final String VIDEOS_FOLDER_ID = "videos";
    public static final String ROOT_FOLDER_ID = "";
    public static final int DEFAULT_PAGE_SIZE = 100;
    /**
     * The minimum height or width, in pixels, that getBestMatch looks for when picking a
     * thumbnail.
     */
    private static final int MIN_THUMB_SIZE = 480;
    /**
     * The read permissions requested at login: the public profile, photos and videos.
     */
    public static final Collection<String> JOY_PERMISSIONS = Arrays.asList(
            "public_profile", "user_photos", "user_videos");

    /**
     * Created once per instance. The same manager must receive the login callback and the
     * forwarded activity results.
     */
    private CallbackManager mCallbackManager;
    /**
     * Sent as the Graph limit parameter, and also used as the threshold that decides hasMore.
     */
    private int mPageSize = DEFAULT_PAGE_SIZE;

    /**
     * Constructor, injects dependencies through Dagger.
     */
    public FacebookProvider(CommonsComponent component) {
        component.inject(this);
        init();
    }

    private void init() {
        mCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Initiate the sign-in flow.
     */
    public void openSignInFlow(Activity activity, FacebookCallback<LoginResult> loginResultFacebookCallback) {
        // The callback is registered before login starts, so the result delivered through
        // onActivityResult has a listener to reach.
        LoginManager.getInstance().registerCallback(mCallbackManager, loginResultFacebookCallback);
        LoginManager.getInstance().logInWithReadPermissions(activity, JOY_PERMISSIONS);
    }

    /**
     * Pass along the activity result to Facebook SDK.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Log out of Facebook.
     */
    public void disconnect() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public String getAccessToken() {
        // The connection check comes first, so a missing token gives null instead of a
        // NullPointerException.
        return isConnected() ? AccessToken.getCurrentAccessToken().getToken() : null;
    }

    @Override
    public void clearCache() {

    }

    public boolean isConnected() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    public AccessToken getAccessTokenObject() {
        return AccessToken.getCurrentAccessToken();
    }

    @Override
    public ProviderResponse getFolderContents(ProviderDataRequest providerDataRequest) throws ProviderException, ProviderAuthException {
        // Only the exact videos id selects the video listing. Every other id, including the root
        // id, is sent to the photos listing.
        if(StringUtils.safeCompareStrings(providerDataRequest.getFolderId(), VIDEOS_FOLDER_ID)) {
            return getVideos(providerDataRequest);
        } else {
            return getPhotos(providerDataRequest);
        }
    }

    private ProviderResponse getVideos(ProviderDataRequest providerDataRequest) throws ProviderException, ProviderAuthException {
        AccessToken token = getAccessTokenObject();
        GraphRequest request = GraphRequest.newGraphPathRequest(token, "/me/videos", null);

        Bundle parameters = new Bundle();
        parameters.putString("fields", "length,source,icon,created_time,picture");
        parameters.putString("type", "uploaded");
        // Offset paging works like this: with a page size of 100 and 200 items already fetched,
        // the request asks for items 200 to 299.
        parameters.putString("limit", String.valueOf(mPageSize));
        parameters.putString("offset", String.valueOf(providerDataRequest.getFetchedItemCount()));
        request.setParameters(parameters);

        // The request runs synchronously and blocks the calling thread until Facebook responds.
        GraphResponse response = request.executeAndWait();

        List<GalleryItem> galleryItems = new ArrayList<>();

        Log.d(TAG, "Facebook Videos response: " + response);

        try {

            // The Z pattern letter reads offsets written as a sign followed by four digits, such
            // as +0000, which is the form Facebook uses for created_time.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

            if(response.getError() == null) {
                JSONObject finalObject = response.getJSONObject();

                if(finalObject.has("data")) {
                    JSONArray data = finalObject.optJSONArray("data");
                    for(int i = 0; i < data.length(); i++) {
                        JSONObject currentObject = data.getJSONObject(i);
                        GalleryItemVideo video = new GalleryItemVideo(PhotoSource.SourceType.FACEBOOK, currentObject.optString("source"));
                        video.setRemoteId(currentObject.optString("id"));
                        video.setThumbnailPhotoUri(currentObject.optString("picture"));
                        video.setDateTaken(ZonedDateTime.parse(currentObject.optString("created_time"), formatter));
                        // Duration is in seconds, we want milliseconds
                        video.setDuration((int) (currentObject.optDouble("length") * 1000));
                        galleryItems.add(video);
                    }
                }

                ProviderResponse videoResponse = new ProviderResponse();
                videoResponse.setItems(galleryItems);
                // A full page is taken to mean more items may follow. With 100 requested, getting
                // 100 back sets hasMore to true, while getting 37 sets it to false.
                videoResponse.setHasMore(galleryItems.size() >= mPageSize);

                return videoResponse;

            } else {
                // Reading the response code can throw IOException, which the catch below wraps in
                // a ProviderException.
                if (response.getConnection().getResponseCode() == 401
                        || response.getConnection().getResponseCode() == 400) {
                    // Treat 400 and 401 as authentication failures
                    Log.d(TAG, response.getError().toString());
                    throw new ProviderAuthException(response.getError().toString());
                } else {
                    return null;
                }
            }

        } catch (JSONException | IOException e) {
            throw new ProviderException(e);
        }

    }

    private ProviderResponse getPhotos(ProviderDataRequest providerDataRequest) throws ProviderException, ProviderAuthException{
        Bundle parameters = new Bundle();
        parameters.putString("fields", "picture,id,created_time,images");
        parameters.putString("limit", String.valueOf(mPageSize));
        parameters.putString("offset", String.valueOf(providerDataRequest.getFetchedItemCount()));
        // The folder id is used directly as a Graph node id, and its photos edge is requested.
        String graphPath = "/" + providerDataRequest.getFolderId() + "/photos";
        GraphRequest request = new GraphRequest(getAccessTokenObject(), graphPath, parameters, HttpMethod.GET);


        GraphResponse response = request.executeAndWait();

        List<GalleryItem> galleryItems = new ArrayList<>();

        Log.d(TAG, "Facebook Photos response: " + response);
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            if(response.getError() == null) {
                JSONObject finalObject = response.getJSONObject();

                if(finalObject.has("data")) {
                    JSONArray data = finalObject.optJSONArray("data");
                    for(int i = 0; i < data.length(); i++) {
                        JSONObject currentObject = data.getJSONObject(i);
                        JSONArray images = currentObject.getJSONArray("images");
                        // Photos with no image entries are skipped. For the rest, entry 0 supplies
                        // the full-size URL and the dimensions, and getBestMatch picks the
                        // thumbnail.
                        if(images.length() > 0) {
                            String thumbUri = getBestMatch(images);
                            GalleryItemPhoto photo =
                                    new GalleryItemPhoto(PhotoSource.SourceType.FACEBOOK, images.optJSONObject(0).optString("source"));
                            photo.setRemoteId(currentObject.optString("id"));
                            photo.setThumbnailPhotoUri(thumbUri);
                            photo.setWidth(images.optJSONObject(0).optInt("width"));
                            photo.setHeight(images.optJSONObject(0).optInt("height"));
                            photo.setDateTaken(ZonedDateTime.parse(currentObject.optString("created_time"), formatter));
                            galleryItems.add(photo);
                        }
                    }
                }

                ProviderResponse photoResponse = new ProviderResponse();
                photoResponse.setItems(galleryItems);
                // The same full-page rule as for videos applies, but it counts only the photos
                // that were kept after skipping.
                photoResponse.setHasMore(galleryItems.size() >= mPageSize);
                return photoResponse;

            } else {
                // A 400 or 401 is raised as ProviderAuthException. Any other Graph error is raised
                // as ProviderException.
                if (response.getConnection().getResponseCode() == 401
                        || response.getConnection().getResponseCode() == 400) {
                    // Treat 400 and 401 as authentication failures
                    Log.d(TAG, response.getError().toString());
                    throw new ProviderAuthException(response.getError().toString());
                } else  {
                    // Else, just throw an exception with error message
                    Log.d(TAG, response.getError().toString());
                    throw new ProviderException(response.getError().toString());
                }
            }

        } catch (JSONException | IOException e) {
            throw new ProviderException(e);
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        // The new size takes effect on the next request, both as the limit sent and as the hasMore
        // threshold.
        mPageSize = pageSize;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public PhotoSource.SourceType getSourceType() {
        return PhotoSource.SourceType.FACEBOOK;
    }

    private String getBestMatch(JSONArray images) {
        String thumbUri = null;
        // Go through all the image sizes and return one that is >= 480 on any side
        for(int i = 0; i < images.length(); i++) {
            if(images.optJSONObject(i) != null) {
                if (images.optJSONObject(i).optInt("height") >= MIN_THUMB_SIZE ||
                        images.optJSONObject(i).optInt("width") >= MIN_THUMB_SIZE) {
                    thumbUri = images.optJSONObject(i).optString("source");
                    break;
                }
            }
        }

        // The fallback to entry 0 relies on the caller having already checked that the array is
        // not empty.
        if(thumbUri == null) {
            // If we haven't got an image yet, just get first on the list
            thumbUri = images.optJSONObject(0).optString("source");
        }
        return thumbUri;
    }

    /*************************************************
     * Convenience Accessors
     *************************************************/

    public CallbackManager getCallbackManager() {
        // Returns the same manager that openSignInFlow registers the login callback on.
        return mCallbackManager;
    }
}
