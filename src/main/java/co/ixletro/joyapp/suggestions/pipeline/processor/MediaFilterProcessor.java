package co.ixletro.joyapp.suggestions.pipeline.processor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.pipeline.filters.ExifFilter;
import co.ixletro.joyapp.suggestions.pipeline.filters.FilteringResult;
import co.ixletro.joyapp.suggestions.pipeline.filters.IFilterable;
import co.ixletro.joyapp.suggestions.pipeline.filters.QualityFilter;
import co.ixletro.joyapp.suggestions.pipeline.filters.ReverseGeolocationFilter;
import co.ixletro.joyapp.suggestions.pipeline.source.MediaSource;
import co.ixletro.joyapp.suggestions.simple.ProcessingStrategy;
import co.ixletro.joyapp.suggestions.simple.RegionsProcessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.PublishProcessor;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.opencv.android.OpenCVLoader;

/**
 * Media filter is using a pipeline of filters to apply on the incoming photos to reject the ones that have no potential to be included in an album.
 *
 * The output of this processor goes to {@link RegionsProcessor}
 *
 * This thread fetches input photos from the media source and start processing a page of photos at a time
 * like if it would be reading from a Paginator.
 *
 * Sending the PAGE_PROCESSING_COMPLETED using the worker handler allows it to work synchronously
 * and continue loading a new page only when the previous one finished processing, allows backpressure from
 * consumer to offer a mechanism to slow down if that's required at all.
 */
public class MediaFilterProcessor extends HandlerThread {

    private static final String TAG = MediaFilterProcessor.class.getSimpleName();

    /**
     * Each paginator emission fetches one page of this many photos from the media source's last
     * checkpoint.
     */
    private static final int PROCESSING_PAGE_SIZE = 200; //count photos in a page
    /**
     * Message code for the worker handler; it only has to differ from other what codes sent to
     * that handler.
     */
    private static final int PAGE_PROCESSING_COMPLETED = 1000;

    Context mContext;
    private final Handler mUiHandler;

    private ProcessingStrategy.GeoFilterType mGeoFilteringType;
    private String mHomeLocationHash;
    private MediaSource mMediaSource;
    CompositeDisposable mCompositeDisposable;

    RegionsProcessor mRegionsProcessor;
    private Handler mThreadHandler;
    private boolean mShouldStop;

    ExifFilter mExifFilter;
    QualityFilter mQualityFilter;
    ReverseGeolocationFilter mReverseGeolocationFilter;

    //state publishing
    MutableLiveData<Boolean> mIsProcessingLiveData = new MutableLiveData<>();

    //Total count of media to process
    AtomicInteger mTotalAvailableMedia;

    //how many of the loaded photos passed all the filters
    AtomicInteger mValidMediaCount = new AtomicInteger(0);

    //how many of the requested media items were loaded so far
    int mTotalMediaLoaded;

    long mLastAlbumStartTimestamp;

    //how many photos were rejected by the filtering layer, eg invalid exif
    AtomicInteger mTotalFilteredMedia = new AtomicInteger(0);


    MutableLiveData<Pair<Integer, Integer>> mProcessingCountsMutableLiveData = new MutableLiveData<>();

    /**
     * Drives paging. Each onNext fetches one page. The first emission follows the total count, and
     * each later one follows a finished page.
     */
    private PublishProcessor<Integer> mPaginator = PublishProcessor.create();

    public MediaFilterProcessor(MediaSource mediaSource, Context context,
                                RegionsProcessor regionsProcessor, ProcessingStrategy.GeoFilterType geoFilteringType,
                                String homeLocationHash) {

        super(MediaFilterProcessor.class.getSimpleName());

        mContext = context;
        // Handler() binds to the constructing thread's Looper, so the constructor must run on a
        // thread that has one.
        mUiHandler = new Handler();

        mMediaSource = mediaSource;
        mRegionsProcessor = regionsProcessor;
        mGeoFilteringType = geoFilteringType;
        mHomeLocationHash = homeLocationHash;

        // Loads OpenCV before the filters are created on the worker thread.
        OpenCVLoader.initDebug();
    }

    public void startProcessor() {
        // mThreadHandler is set only once the looper is ready. Thread.start() may run only once
        // per thread.
        if (mThreadHandler == null) {
            start();
        }
    }

    /**
     * Runs on the worker thread after its Looper exists, so getLooper() and handlers bound to it
     * are usable from here.
     */
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        Log.d(TAG, "Looper is ready to start processing messages");
        Thread.currentThread().setName("MediaFilter.Worker");

        // A page-completed message requests the next page from this thread, so at most one page is
        // in flight.
        mThreadHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == PAGE_PROCESSING_COMPLETED) {
                    mPaginator.onNext(PROCESSING_PAGE_SIZE);
                }
            }
        };

        // Bootstrapping runs here rather than in the constructor because the subscriptions observe
        // on this thread's looper.
        boostrapProcessingPipeline();
    }

    private void subscribeForData() {

        // concatMap keeps fetches in order and starts the next only after the previous finishes.
        // The buffer holds requests made during a fetch. The emitted integer is ignored because
        // page size is fixed. Subscribed right here, before the count below asks for the first
        // page: a PublishProcessor drops what it is sent while nobody is subscribed.
        Disposable dataSubscriptionDisposable = mPaginator
                .onBackpressureBuffer()
                .concatMap(integer -> mMediaSource.getPhotosFromLastCheckpoint(PROCESSING_PAGE_SIZE))
                .observeOn(AndroidSchedulers.from(getLooper()))
                .subscribe(new Consumer<List<Photo>>() {
                    @Override
                    public void accept(List<Photo> media) throws Exception {
                        processMediaList(media);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "Exception thrown: ", throwable);
                    }
                });

        mCompositeDisposable.add(dataSubscriptionDisposable);

        //count total photos to be processed
        Disposable totalPhotosCountDisposable = mMediaSource.getTotalPhotosToProcess()
                .observeOn(AndroidSchedulers.from(getLooper()))
                .subscribeOn(ProcessingSchedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer totalPhotos) throws Exception {
                        Log.d(TAG, "Total photos count is " + totalPhotos);

                        mTotalAvailableMedia = new AtomicInteger(totalPhotos);
                        // The second value is the filtered count, zero at start.
                        mProcessingCountsMutableLiveData.postValue(new Pair<>(mTotalAvailableMedia.get(), 0));

                        mPaginator.onNext(PROCESSING_PAGE_SIZE);
                    }
                });

        mCompositeDisposable.add(totalPhotosCountDisposable);
    }

    private void boostrapProcessingPipeline() {
        SuggestionsCacheDatabase database = CacheFactory.createDatabase(mContext);

        mExifFilter = new ExifFilter(database.cachedPhotoDao());
        mReverseGeolocationFilter = new ReverseGeolocationFilter(mContext.getApplicationContext(), database.cachedPhotoDao(), mGeoFilteringType, mHomeLocationHash);
        mQualityFilter = new QualityFilter(mContext, database.cachedPhotoDao());
        // The regions processor shares this QualityFilter instance.
        mRegionsProcessor.setQualityFilter(mQualityFilter);

        // Must exist before subscribeForData adds disposables to it.
        mCompositeDisposable = new CompositeDisposable();

        subscribeForData();

        Log.d(TAG, "Processor is running...");
        mIsProcessingLiveData.postValue(true);
    }

    /**
     * Runs on the worker looper for one page. An empty page means the source is exhausted.
     * Downstream is signalled unless stopped, and no further page is requested.
     */
    private void processMediaList(final List<Photo> input) {

        Log.d(TAG, "Received batch of " + input.size() + " photos");

        if (mShouldStop || (input.size() == 0)) {
            Log.d(TAG, "Processor will stop cause no input data was found");

            //let the publisher get notified on EOF
            if (!mShouldStop) {
                mRegionsProcessor.signalMediaConsumed();
            }

            mIsProcessingLiveData.postValue(false);

            return;
        }

        mTotalMediaLoaded += input.size();
        Log.d(TAG, "Loaded media count is " + mTotalMediaLoaded);

        final AtomicInteger batchElementsCounter = new AtomicInteger(input.size());

        // The stages run exif, quality, then reverse geolocation. Failures at each stage raise the
        // filtered count and are dropped, and only SUCCESS outputs reach the next stage. Example:
        // 200 photos with 10, 5 and 3 rejected raise the count by 18 and enqueue 182.
        Observable.fromIterable(input)
                .compose(mExifFilter.applyFilter()).map(new Function<FilteringResult, FilteringResult>() {
                    @Override
                    public FilteringResult apply(FilteringResult result) throws Exception {

                        if (result.getState() == FilteringResult.State.FAILURE) {
                            // These maps run on the ProcessingIO pool, hence the atomic increment
                            // and postValue.
                            mProcessingCountsMutableLiveData.postValue(new Pair<>(mTotalAvailableMedia.get(), mTotalFilteredMedia.incrementAndGet()));
                        }

                        return result;
                    }
                })
                .filter(result -> result.getState() == FilteringResult.State.SUCCESS)
                .map(result -> result.getOutput())
                .compose(mQualityFilter.applyFilter())
                .map(new Function<FilteringResult, FilteringResult>() {
                    @Override
                    public FilteringResult apply(FilteringResult result) throws Exception {

                        if (result.getState() == FilteringResult.State.FAILURE) {
                            mProcessingCountsMutableLiveData.postValue(new Pair<>(mTotalAvailableMedia.get(), mTotalFilteredMedia.incrementAndGet()));
                        }

                        return result;
                    }
                })
                .filter(result -> result.getState() == FilteringResult.State.SUCCESS)
                .map(result -> result.getOutput())
                .compose(mReverseGeolocationFilter.applyFilter())
                .map(new Function<FilteringResult, FilteringResult>() {
                    @Override
                    public FilteringResult apply(FilteringResult result) throws Exception {

                        if (result.getState() == FilteringResult.State.FAILURE) {
                            mProcessingCountsMutableLiveData.postValue(new Pair<>(mTotalAvailableMedia.get(), mTotalFilteredMedia.incrementAndGet()));
                        }

                        return result;
                    }
                })
                .filter(result -> result.getState() == FilteringResult.State.SUCCESS)
                .map(result -> result.getOutput())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        if (mShouldStop) {
                            return;
                        }

                        //transition to continue processing using this thread
                        Message pageCompletedMessage = mThreadHandler.obtainMessage(PAGE_PROCESSING_COMPLETED);
                        mThreadHandler.sendMessage(pageCompletedMessage);
                    }
                })
                .subscribeOn(ProcessingSchedulers.io())
                .observeOn(AndroidSchedulers.from(getLooper()))
                .subscribe(new Consumer<IFilterable>() {
                               @Override
                               public void accept(IFilterable item) throws Exception {

                                   if (mShouldStop) {
                                       return;
                                   }

                                   int totalValid = mValidMediaCount.addAndGet(1);

                                   //enqueue media to the next processor
                                   mRegionsProcessor.enqueuePhoto((Photo) item);
                                   Log.d(TAG, "Filtering accepted photo " + ((Photo) item).getLocalPath() + " total valid media count = " + totalValid);

                                   //only for debugging
                                   batchElementsCounter.decrementAndGet();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.e(TAG, "Exception thrown: ", throwable);
                               }
                           }
                );
    }

    public LiveData<Boolean> getIsProcessingLiveData() {
        return mIsProcessingLiveData;
    }

    public LiveData<Pair<Integer, Integer>> getProcessingCountsLiveData() {
        return mProcessingCountsMutableLiveData;
    }

    /**
     * The flag is checked per page and per accepted item. quit() discards messages still queued on
     * the looper. A stop never signals the regions processor that media was consumed.
     */
    public void stopProcessor() {
        mShouldStop = true;
        mIsProcessingLiveData.postValue(false);
        quit();
    }
}
