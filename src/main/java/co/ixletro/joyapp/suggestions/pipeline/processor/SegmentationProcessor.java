/*
 * Collects filtered photos on its own looper thread. Once told the media source is exhausted, it
 * sorts them by date taken, groups them into a Segmentation and hands the result to the album
 * generator. Callers post work through enqueuePhoto and signalMediaConsumed, which become messages
 * on the worker handler, so onLooperPrepared must already have created that handler. All buffer
 * access happens on the worker thread. With fine tuning on, the refined segmentation is passed on
 * and the buffer is trimmed to the photos after its safe cut point, so a later pass re-segments
 * only those.
 */
package co.ixletro.joyapp.suggestions.pipeline.processor;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segmentation;
import co.ixletro.joyapp.suggestions.pipeline.filters.QualityFilter;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This processor accepts filtered photos as input events, segments them once the media source is consumed
 * and hands the resulting segmentation to the {@link AlbumGeneratorProcessor}.
 */
public class SegmentationProcessor extends HandlerThread {

    public static final String TAG = SegmentationProcessor.class.getSimpleName();

    /**
     * Ordinals double as Message.what codes, and the handler maps them back with values().
     */
    private enum Message {
        MESSAGE_PROCESS_NEW_PHOTO,
        MESSAGE_PROCESS_SEGMENTATION_TUNNING,
        MESSAGE_PHOTO_SOURCE_CONSUMED
    }

    public enum State {
        IDLE,
        RUNNING_LOGICAL_DAYS_SEGMENTATION,
        RUNNING_SEGMENTATION_TUNNING;
    }

    private final String mHomeCountryCode;
    private final Handler mUiHandler;

    /**
     * Photos received so far; touched only on the worker thread, by the new-photo message and by
     * the tuning callback.
     */
    List<Photo> mPhotoBuffer = new ArrayList<>();

    State mState = State.IDLE;

    private Handler mThreadHandler;
    Segmentation mDaysSegmentation;
    Segmentation mEventsSegmentation;
    QualityFilter mQualityFilter;

    /**
     * Defaults to false, so fine tuning runs unless setNoFineTunning(true) is called.
     */
    private boolean mNoFineTunning;
    private MutableLiveData<Boolean> mIsProcessingLiveData = new MutableLiveData<>();

    private final AlbumGeneratorProcessor mAlbumNamingProcessor;

    public SegmentationProcessor(AlbumGeneratorProcessor albumNamingProcessor, String homeCountryCode) {

        super(SegmentationProcessor.class.getSimpleName());

        mHomeCountryCode = homeCountryCode;
        // new Handler() binds to the constructing thread's looper, so the constructor must run on
        // a thread that has one.
        mUiHandler = new Handler();

        mDaysSegmentation = new Segmentation(mHomeCountryCode);
        mAlbumNamingProcessor = albumNamingProcessor;
    }

    /**
     * Forwarded directly to the album generator; this class leaves its own mQualityFilter unset.
     */
    public void setQualityFilter(QualityFilter qualityFilter) {
        mAlbumNamingProcessor.setQualityFilter(qualityFilter);
    }

    public void startProcessor() {
        if (mThreadHandler == null) {
            start();
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        Thread.currentThread().setName("Segmentation.Worker");

        mThreadHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {

                // A what value outside the enum's ordinals would throw here; the two public
                // posting methods are the only senders, and both use valid ordinals.
                Message eventType = Message.values()[msg.what];

                switch (eventType) {

                    case MESSAGE_PROCESS_NEW_PHOTO:
                        mPhotoBuffer.add((Photo)msg.obj);
                        break;

                    case MESSAGE_PROCESS_SEGMENTATION_TUNNING:
                        break;

                    case MESSAGE_PHOTO_SOURCE_CONSUMED:
                        //media source is done, run the segmentation tunning
                        mThreadHandler.postDelayed(mRunSegmentationTunningCallback, 500);
                        break;
                }
            }
        };

        // Initial state once the handler exists; the worker reports days segmentation while it
        // waits for photos.
        setState(State.RUNNING_LOGICAL_DAYS_SEGMENTATION);

        Log.d(TAG, "Looper is ready to start processing messages");
    }

    /**
     * Mark the input photo to be processed.
     */
    public void enqueuePhoto(Photo photo) {
        // mThreadHandler is null until onLooperPrepared runs, so calling this before the worker
        // thread is ready throws NullPointerException.
        android.os.Message processNewPhotoMessage = mThreadHandler.obtainMessage(Message.MESSAGE_PROCESS_NEW_PHOTO.ordinal());
        processNewPhotoMessage.obj = photo;
        mThreadHandler.sendMessage(processNewPhotoMessage);

        // Each enqueued photo marks the processor busy; only the end of the tuning callback clears
        // the flag.
        mIsProcessingLiveData.postValue(true);
    }

    /**
     * Invoked when all the media source replies are delivered so there will be no more new inputs coming.
     *
     * The processor will segment the buffered photos in logical groups and, unless fine tunning is disabled,
     * will also apply refinements on top. The resulting segmentation is used by the {@link AlbumGeneratorProcessor}.
     */
    public void signalMediaConsumed() {
        // Carries no payload; the message only schedules the tuning pass.
        android.os.Message processNewPhotoMessage = mThreadHandler.obtainMessage(Message.MESSAGE_PHOTO_SOURCE_CONSUMED.ordinal());
        mThreadHandler.sendMessage(processNewPhotoMessage);
    }

    long mLastTimestampSeen = 0;

    private Runnable mRunSegmentationTunningCallback = new Runnable() {
        @Override
        public void run() {

            setState(State.RUNNING_SEGMENTATION_TUNNING);

            // With an empty buffer nothing is handed to the album generator, but the state and the
            // busy flag are still reset below.
            if (mPhotoBuffer.size() > 0) {

                // Ascending by date taken, so segments are built in chronological order.
                Collections.sort(mPhotoBuffer, (photo, t1) -> photo.getDateTaken().compareTo(t1.getDateTaken()));

                // Rebuilt from scratch on each pass, so photos kept from an earlier pass are not
                // added twice to an existing segmentation.
                mDaysSegmentation = new Segmentation(mHomeCountryCode);
                Stream.of(mPhotoBuffer).forEach(photo -> mDaysSegmentation.addPhoto(photo));

                //apply fine tunning using segments that will be used for album generation, otherwise just update the stats of all segments
                if (!mNoFineTunning) {
                    mEventsSegmentation = mDaysSegmentation.fineTune();

                    int countPhotosSeenCollection = mPhotoBuffer.size();
                    // getSafeCutPoint must lie between 0 and the buffer size, or subList throws.
                    int cutPoint = mEventsSegmentation.getSafeCutPoint();
                    // Keeps only the photos from the cut point on. Example: 120 buffered photos
                    // and a cut point of 80 leave the 40 photos at positions 80 to 119 for the
                    // next pass. The new list is a view over the previous one.
                    mPhotoBuffer = mPhotoBuffer.subList(cutPoint, countPhotosSeenCollection);

                    Log.d(TAG, "Segmentation buffer was cut down at position " + cutPoint + " size was reduced to " + mPhotoBuffer.size() + " from " + countPhotosSeenCollection);

                    mAlbumNamingProcessor.setSegmentation(mEventsSegmentation);
                } else {
                    //segmentation that will be used for album generation
                    mDaysSegmentation.updateStats();
                    mAlbumNamingProcessor.setSegmentation(mDaysSegmentation);
                }
            }

            setState(State.RUNNING_LOGICAL_DAYS_SEGMENTATION);
            // The busy flag drops to false here even if photos arrived during the pass; the next
            // enqueue sets it back to true.
            mIsProcessingLiveData.postValue(false);
        }
    };

    /**
     * Logs and updates only on a real transition.
     */
    private void setState(State nextState) {
        if (mState != nextState) {
            Log.d(TAG, "Transitioning from " + mState + " to " + nextState);
            mState = nextState;
        }
    }

    public LiveData<Boolean> getIsProcessingLiveData() {
        return mIsProcessingLiveData;
    }

    public void stopProcessor() {
    }

    public boolean getNoFineTunning() {
        return mNoFineTunning;
    }

    public void setNoFineTunning(boolean noFineTunning) {
        this.mNoFineTunning = noFineTunning;
    }
}
