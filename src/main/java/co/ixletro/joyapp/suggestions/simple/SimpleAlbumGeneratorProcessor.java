/*
 * Turns batches of regions and photos into named album suggestions on its own looper thread.
 * setRegionsAndPhotos counts each batch as pending and queues it. The worker then checks the photo
 * count and asks NamingAlgorithm for a name over the span from the first photo to the last, so it
 * expects photos in date order. A named batch is written to the cache database and published
 * through LiveData, together with a running photo total. The processing flag drops back to false
 * only once the pending count returns to zero.
 */
package co.ixletro.joyapp.suggestions.simple;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestionDao;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.SimpleAlbumSuggestion;
import co.ixletro.joyapp.suggestions.pipeline.filters.QualityFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.ContentTagFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.FoursquareLocationTagFilter;
import co.ixletro.utils.StringUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Main album creation algorithm powered by {@link NamingAlgorithm} to form names out of place information
 */

public class SimpleAlbumGeneratorProcessor extends HandlerThread {

  private final static String TAG = SimpleAlbumGeneratorProcessor.class.getSimpleName();

  /**
   * A batch needs more than this many photos: 6 qualifies, 5 does not.
   */
  private static final int MINIMUM_MEDIA_IN_ALBUM = 5;

  private Handler mThreadHandler;

  boolean mShouldStop;

  FoursquareLocationTagFilter mLocationTagFilter;

  MutableLiveData<Boolean> mIsProcessingLiveData = new MutableLiveData<>();

  MutableLiveData<List<SimpleAlbumSuggestion>> mSegmentsLiveData = new MutableLiveData<>();

  MutableLiveData<Integer> mPhotosInAlbumsLiveData = new MutableLiveData<>();

  /**
   * Incremented on the caller's thread before each batch is queued and decremented on the worker
   * after it is handled. For example, with two batches queued the flag stays true after the first
   * finishes (1 left) and is cleared after the second (0 left).
   */
  AtomicInteger mPendingSegmentations = new AtomicInteger(0);

  QualityFilter mQualityFilter;

  ContentTagFilter mContentTagFilter = null;

  /**
   * Running sum of photos in every published album, changed only on the worker thread and posted
   * to mPhotosInAlbumsLiveData.
   */
  Integer mTotalPhotosInAlbums = 0;

  private final Handler mUiHandler;

  CachedAlbumSuggestionDao mAlbumSuggestionDao;

  private enum Message {

    PROCESS_NEW_SEGMENTATION
  }

  /**
   * Message payload that pairs one batch's regions with its photos.
   */
  private static class SegmentationStruct {

    List<Photo> mPhotos;
    List<Region> mRegions;

    SegmentationStruct(List<Region> regions, List<Photo> photos) {

      mPhotos = photos;
      mRegions = regions;
    }
  }

  private Context mContext;
  NamingAlgorithm mNamingAlgorithm;

  public SimpleAlbumGeneratorProcessor(
      Context context,
      ProcessingType processingType,
      ProcessingStrategy.ProcessingParameters params) {

    super(SimpleAlbumGeneratorProcessor.class.getSimpleName());

    mUiHandler = new Handler();

    mContext = context;

    // The DAO is built once here; cacheSuggestions runs its queries on the worker thread.
    mAlbumSuggestionDao =
        CacheFactory
            .createDatabase(context)
            .cachedAlbumSuggestionDao();

    DBProcessingPersistentState persistentState = new DBProcessingPersistentState(context);

    // Location permission is treated as granted exactly when a non-empty home geohash is supplied.
    mNamingAlgorithm = new NamingAlgorithm.Builder()
        .setHasLocationPermissions(!StringUtils.isEmpty(params.homeGeoHash))
        .setHomeLocationGeoHash(params.homeGeoHash)
        .setProcessingParams(params)
        .setProcessingType(processingType)
        .setPersistentState(persistentState)
        .build();
  }

  public void setQualityFilter(QualityFilter qualityFilter) {

    synchronized (SimpleAlbumGeneratorProcessor.this) {

      mQualityFilter = qualityFilter;

      Log.d(TAG, "Quality filter set.");
    }
  }

  public void setRegionsAndPhotos(List<Region> regions, List<Photo> photos) {

    mIsProcessingLiveData.postValue(true);

    // Incremented before sending, so the count already includes this batch by the time the worker
    // decrements for it.
    mPendingSegmentations.incrementAndGet();

    // The photo list is copied so the caller can keep changing its own list; the regions list is
    // passed as is.
    android.os.Message msg = mThreadHandler.obtainMessage(
        Message.PROCESS_NEW_SEGMENTATION.ordinal(),
        new SegmentationStruct(regions, new ArrayList<>(photos)));

    mThreadHandler.sendMessage(msg);
  }

  public void startProcessor() {

    if (mThreadHandler == null) {

      start();
    }
  }

  @Override
  protected void onLooperPrepared() {
    super.onLooperPrepared();

    currentThread().setName("AlbumGenerator.Worker");

    mThreadHandler = new Handler(this.getLooper()) {

      @Override
      public void handleMessage(android.os.Message msg) {

        // msg.what holds the ordinal given in setRegionsAndPhotos.
        Message message = Message.values()[msg.what];

        switch (message) {

          case PROCESS_NEW_SEGMENTATION:

            Log.d(TAG, "Generating albums from segmentation with " +
                ((SegmentationStruct) msg.obj).mPhotos.size() + " photos");
            processSegmentation((SegmentationStruct) msg.obj);

            break;
          default:
            break;
        }
      }
    };

    Log.d(TAG, "Looper is ready to start processing messages");
  }

  /**
   * Called only from the worker handler, one message at a time, so batches never overlap.
   */
  private void processSegmentation(SegmentationStruct segmentation) {

    mIsProcessingLiveData.postValue(true);

    List<SimpleAlbumSuggestion> segments = new ArrayList<>();

    if (albumContentConditionsMet(segmentation.mPhotos)) {

      // Start and end come from the first and last photo, converting epoch seconds to milliseconds
      // (e.g. 1700000000 s becomes 1700000000000 ms); sub-second parts are dropped.
      String suggestionName = mNamingAlgorithm.getNameSuggestion(
          segmentation.mRegions,
          segmentation.mPhotos.get(0).getDateTaken().toEpochSecond() * 1000,
          segmentation.mPhotos.get(segmentation.mPhotos.size() - 1).getDateTaken().toEpochSecond() * 1000);

      // An empty name means no album for this batch, but the pending count below is still
      // decremented.
      if (StringUtils.isEmpty(suggestionName)) {

        Log.e(TAG, "Unable to generate album suggestions from " + segmentation.mPhotos.size() +
            " photo set with processing type " + mNamingAlgorithm.mProcessingType);
      }
      else {
        // we generated new albums, send them to the UI layer

        segments.add(new SimpleAlbumSuggestion(segmentation.mPhotos, suggestionName));

        Log.d(TAG, "New album name suggestion: " + suggestionName + " with " + segmentation.mPhotos.size() + " photos");

        if (segments.size() > 0) {

          cacheSuggestions(segments);

          // Observers get a copy, so they never share the local list.
          mSegmentsLiveData.postValue(new ArrayList<>(segments));

          mTotalPhotosInAlbums += segmentation.mPhotos.size();
          mPhotosInAlbumsLiveData.postValue(mTotalPhotosInAlbums);
        }
      }
    }
    else {
      Log.d(TAG, "Album content conditions not met, no album will be created");
    }

    // Only the batch that brings the count to zero clears the flag; earlier batches leave it true.
    if (mPendingSegmentations.decrementAndGet() == 0) {

      mIsProcessingLiveData.postValue(false);
    }
  }

  /**
   * Looks up an existing row by the first photo's local path. If none exists it inserts a new row;
   * otherwise it updates with the freshly built suggestion.
   */
  private void cacheSuggestions(List<SimpleAlbumSuggestion> suggestions) {

    Stream.of(suggestions)
        .forEach(albumSuggestion -> {

              CachedAlbumSuggestion dbSuggestionFirstMedia = mAlbumSuggestionDao
                  .fetchOneCachedAlbumSuggestionbyFileKey(albumSuggestion.getPhotos().get(0).getLocalPath());

              CachedAlbumSuggestion generatedSUggestion = new CachedAlbumSuggestion(albumSuggestion);

              if (dbSuggestionFirstMedia == null) {

                mAlbumSuggestionDao.insertCachedAlbumSuggestion(generatedSUggestion);
              }
              else {

                mAlbumSuggestionDao.updateCachedAlbumSuggestion(generatedSUggestion);
              }
            }
        );
  }

  public MutableLiveData<List<SimpleAlbumSuggestion>> getSuggestionsLiveData() {

    return mSegmentsLiveData;
  }

  public LiveData<Boolean> getIsProcessingLiveData() {

    return mIsProcessingLiveData;
  }

  public LiveData<Integer> getProcessedPhotosCountLiveData() {

    return mPhotosInAlbumsLiveData;
  }

  /**
   * quit() stops the looper without delivering queued messages, so batches still waiting are not
   * processed.
   */
  public void stopProcessor() {

    synchronized (SimpleAlbumGeneratorProcessor.this) {

      mShouldStop = true;
      this.quit();

      synchronized (SimpleAlbumGeneratorProcessor.this) {
        mQualityFilter = null;
      }
    }
  }

  /**
   * Only the photo count is checked; the regions play no part.
   */
  private boolean albumContentConditionsMet(List<Photo> segmentPhotos) {

    if (segmentPhotos.size() > MINIMUM_MEDIA_IN_ALBUM) {
      return true;
    }
    return false;
  }
}
