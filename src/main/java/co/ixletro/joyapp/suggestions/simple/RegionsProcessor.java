/*
 * Buffers incoming photos on its own looper thread and, once the source says it is done, turns
 * them into regions for album generation. When that signal arrives, it sorts the buffer by date
 * taken, feeds each photo's addresses to a RegionClusterer, and hands the clustered regions and
 * the buffer to the album generator. Other threads only send messages through mThreadHandler, and
 * the buffer and clusterer are read and written only inside that handler and its callback. A
 * LiveData flag goes true on each enqueue or consumed signal and back to false when a clustering
 * run ends.
 */
package co.ixletro.joyapp.suggestions.simple;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.pipeline.filters.QualityFilter;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Main class responsible for assembling regions using a RegionClusterer object and passing
 * it on to the {@link SimpleAlbumGeneratorProcessor} for album suggestions generation
 */

public class RegionsProcessor extends HandlerThread {

  public final static String TAG = RegionsProcessor.class.getSimpleName();

  /**
   * Set to true by enqueuePhoto and signalMediaConsumed, and to false at the end of each
   * clustering run; observers read it through getIsProcessingLiveData.
   */
  private MutableLiveData<Boolean> mIsProcessingLiveData = new MutableLiveData<>();

  private final SimpleAlbumGeneratorProcessor mAlbumNamingProcessor;
  /**
   * Created in onLooperPrepared, so it stays null until the thread has started and its looper is
   * ready; enqueuePhoto and signalMediaConsumed need it set.
   */
  private Handler mThreadHandler;

  QualityFilter mQualityFilter;

  private final Handler mUiHandler;

  private final String mHomeCountryCode;

  RegionClusterer mRegionClusterer = new RegionClusterer();

  /**
   * Filled only by MESSAGE_PROCESS_NEW_PHOTO, and nothing here removes entries, so each clustering
   * run works on every photo buffered so far.
   */
  List<Photo> mPhotoBuffer = new ArrayList<>();

  State mState = State.IDLE;

  private enum Message {
    MESSAGE_PROCESS_NEW_PHOTO,
    MESSAGE_PROCESS_REGIONS_DETECTION,
    MESSAGE_PHOTO_SOURCE_CONSUMED
  }

  public enum State {
    IDLE,
    RUNNING_REGIONS_DETECTION
  }

  /**
   * Posted by the consumed-source message and run on the worker looper; with an empty buffer it
   * only changes state and clears the processing flag.
   */
  private Runnable mRunSegmentationTunningCallback = new Runnable() {

    @Override
    public void run() {

      setState(RegionsProcessor.State.RUNNING_REGIONS_DETECTION);

      if (mPhotoBuffer.size() > 0) {

        // sort the buffered photos by date taken before clustering
        Collections.sort(
            mPhotoBuffer,
            (photo, photo2) -> photo.getDateTaken().compareTo(photo2.getDateTaken()));

        // Sorting first means addresses reach the clusterer in time order, and the generator can
        // then treat the first and last photo as the date range.
        Stream.of(mPhotoBuffer)
            .forEach(photo ->
                mRegionClusterer.clusterRegions(photo.getAddresses()));

        List<Region> clusteredRegions = mRegionClusterer.getClusteredRegions();

        Log.d(TAG, "Clustered regions size: " + clusteredRegions.size());

        // The generator copies the photo list before queueing, so later additions to mPhotoBuffer
        // do not change this batch.
        mAlbumNamingProcessor.setRegionsAndPhotos(clusteredRegions, mPhotoBuffer);
      }

      setState(RegionsProcessor.State.IDLE);

      // postValue hands the value to the main thread; if several posts land before it runs,
      // observers see only the last one.
      mIsProcessingLiveData.postValue(false);
    }
  };

  long mLastTimestampSeen = 0;

  public RegionsProcessor(
      SimpleAlbumGeneratorProcessor albumNamingProcessor,
      String homeCountryCode) {

    super(RegionsProcessor.class.getSimpleName());

    mHomeCountryCode = homeCountryCode;
    mUiHandler = new Handler();
    mAlbumNamingProcessor = albumNamingProcessor;
  }

  public void setQualityFilter(QualityFilter qualityFilter) {

    mAlbumNamingProcessor.setQualityFilter(qualityFilter);
  }

  public void startProcessor() {

    if (mThreadHandler == null) {

      start();
    }
  }

  public void stopProcessor() {
  }

  @Override
  protected void onLooperPrepared() {
    super.onLooperPrepared();

    currentThread().setName("Segmentation.Worker");

    mThreadHandler = new Handler(this.getLooper()) {

      @Override
      public void handleMessage(android.os.Message msg) {

        // msg.what carries the enum ordinal set by the senders below, so the order of the Message
        // constants must not change.
        Message message = Message.values()[msg.what];

        switch (message) {

          case MESSAGE_PROCESS_NEW_PHOTO:

            mPhotoBuffer.add((Photo) msg.obj);

            break;
          case MESSAGE_PHOTO_SOURCE_CONSUMED:

            // The 500 ms delay lets photo messages that are already queued, or that arrive within
            // that window, be buffered before the clustering callback runs on this same looper.
            mThreadHandler.postDelayed(mRunSegmentationTunningCallback, 500);

            break;
          default:
            break;
        }
      }
    };

    setState(RegionsProcessor.State.IDLE);

    Log.d(TAG, "Looper is ready to start processing messages");
  }

  public void enqueuePhoto(Photo photoToQueue) {

    // Throws NullPointerException if called before onLooperPrepared has created the handler.
    android.os.Message msg = mThreadHandler.obtainMessage(Message.MESSAGE_PROCESS_NEW_PHOTO.ordinal());
    msg.obj = photoToQueue;
    mThreadHandler.sendMessage(msg);

    mIsProcessingLiveData.postValue(true);
  }

  public void signalMediaConsumed() {

    // Running until the clustering clears it, also when no photo was queued, so the end of a run
    // without photos is seen as a change too.
    mIsProcessingLiveData.postValue(true);

    android.os.Message msg = mThreadHandler.obtainMessage(Message.MESSAGE_PHOTO_SOURCE_CONSUMED.ordinal());
    mThreadHandler.sendMessage(msg);
  }

  /**
   * Logs only real transitions; setting the current state again does nothing.
   */
  private void setState(State state) {

    if (mState != state) {

      Log.d(TAG, "Transitioning from " + mState + " to " + state);

      mState = state;
    }
  }

  LiveData<Boolean> getIsProcessingLiveData() {

    return mIsProcessingLiveData;
  }

}
