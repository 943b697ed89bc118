/*
 * Fetches the signed-in user's Facebook albums from the Graph API /me/albums edge with picture,
 * name and count fields. Each album becomes a GalleryItemFolder, and the folders are sorted by
 * name and posted as a success event. An error response posts an authorization-failed event for
 * HTTP 400 or 401 and an albums-failed event otherwise. A JSON or I/O error posts the
 * albums-failed event and stops without a partial list. The request blocks on the job's thread,
 * and jobs in the "facebook-albums" group run one at a time.
 */
package co.ixletro.services.jobs.photosources;

import android.os.Bundle;
import android.util.Log;

import co.ixletro.di.CommonsComponent;
import co.ixletro.photopicker.model.GalleryItemFolder;
import co.ixletro.photopicker.sources.PhotoSource;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsFailedEvent;
import co.ixletro.services.events.photosources.FetchGalleryAlbumsSuccessEvent;
import co.ixletro.services.events.photosources.MediaProviderAutorizationFailedEvent;
import co.ixletro.services.jobs.BaseNetworkJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.services.mediaproviders.FacebookProvider;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.network.NetworkUtil;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFacebookAlbumsJob extends BaseNetworkJob {
    private static final String TAG = GetFacebookAlbumsJob.class.getSimpleName();

    @Inject
    NetworkUtil mNetworkUtil;
    @Inject
    FacebookProvider mFacebookProvider;

    public GetFacebookAlbumsJob() {
        super(new Params(JobPriority.HIGH).setRequiresNetwork(true).groupBy("facebook-albums"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        if (mNetworkUtil.getNetworkStatus(getApplicationContext()) == NetworkUtil.DISCONNECTED) return;
        final Bundle bundle = new Bundle();
        bundle.putString("fields", "picture,name,count");
        // executeAndWait blocks until the Graph API answers, using the access token held by
        // FacebookProvider.
        GraphResponse response = new GraphRequest(mFacebookProvider.getAccessTokenObject(), "/me/albums",
                bundle,
                HttpMethod.GET).executeAndWait();

        List<GalleryItemFolder> albumsList = new ArrayList<>();

        Log.d("TAG", "Facebook Albums: " + response.toString());
        try {
            if (response.getError() != null) {
                // Only 400 and 401 count as authorization failures; a 500, for example, takes the
                // else branch. getResponseCode can throw IOException, which is caught below.
                if (response.getConnection().getResponseCode() == 401
                        || response.getConnection().getResponseCode() == 400) {
                    Log.d("TAG", response.getError().toString());
                    mEventBus.post(new MediaProviderAutorizationFailedEvent(PhotoSource.SourceType.FACEBOOK, response.getError().toString()));
                } else {
                    Log.e(TAG, response.getError().toString());
                    mEventBus.post(new FetchGalleryAlbumsFailedEvent(response.getError().toString(), PhotoSource.SourceType.FACEBOOK));
                }
                return;
            } else {
                JSONObject jsonObject = response.getJSONObject();

                // With no "data" key the loop is skipped and an empty list is posted as a success.
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        GalleryItemFolder folder = new GalleryItemFolder(dataObj.optString("id"),
                                dataObj.optString("name"), -1);
                        folder.setSourceType(PhotoSource.SourceType.FACEBOOK);
                        int photoCount = dataObj.optInt("count");
                        // The picture is read only for albums with photos, and a missing picture
                        // or url throws JSONException, which fails the whole fetch, not just this
                        // album.
                        if (photoCount > 0) {
                            JSONObject pictureObj = dataObj.getJSONObject("picture");
                            folder.setThumbnail(pictureObj.getJSONObject("data").getString("url"));
                        } else {
                            // Empty albums get a deliberately broken thumbnail URL
                            folder.setThumbnail("http://intetional/broken/link");
                        }

                        folder.setCount(photoCount);
                        // Empty albums stay in the list but cannot be selected; an album with
                        // count 0 gets count 0 and selectable false.
                        folder.setSelectable(photoCount > 0);

                        albumsList.add(folder);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mEventBus.post(new FetchGalleryAlbumsFailedEvent(e.getMessage(), PhotoSource.SourceType.FACEBOOK));
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mEventBus.post(new FetchGalleryAlbumsFailedEvent(e.getMessage(), PhotoSource.SourceType.FACEBOOK));
            return;
        }

        // The sort builds a new list ordered by FolderNameComparator, so albums reach listeners in
        // name order, not API order.
        List<GalleryItemFolder> sortedItemList =
                Stream.of(albumsList).sorted(new GalleryItemFolder.FolderNameComparator()).collect(Collectors.toList());

        mEventBus.post(new FetchGalleryAlbumsSuccessEvent(sortedItemList, PhotoSource.SourceType.FACEBOOK, null));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    public void inject(CommonsComponent applicationComponent) {
        // super.inject is not called here; the base mEventBus, mContext and mNetworkUtil are still
        // written by this job's injector, which sets the BaseNetworkJob fields too.
        applicationComponent.inject(this);
    }

}
