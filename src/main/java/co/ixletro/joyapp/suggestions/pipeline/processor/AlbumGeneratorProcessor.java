/*
 * Builds named album suggestions from photo segmentations on a dedicated HandlerThread and
 * publishes progress and results through LiveData. Callers start the thread, then hand over each
 * Segmentation with setSegmentation, which queues a message for the worker. The worker tags every
 * segment with event, location, season, time-of-day and content filters, and turns the tags into
 * descriptive names in batches of up to four segments. Suggestions whose segment has too few
 * high-quality photos are dropped; the rest are stored in the album suggestion cache and appended
 * to an accumulating list posted to observers. A stop flag and a lock on the instance coordinate
 * shutdown and access to the quality filter, which callers and the worker share.
 */
package co.ixletro.joyapp.suggestions.pipeline.processor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestionDao;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;
import co.ixletro.joyapp.suggestions.model.AlbumSuggestion;
import co.ixletro.joyapp.suggestions.model.ContentTag;
import co.ixletro.joyapp.suggestions.model.EventTag;
import co.ixletro.joyapp.suggestions.model.LocationTag;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segment;
import co.ixletro.joyapp.suggestions.model.Segmentation;
import co.ixletro.joyapp.suggestions.pipeline.cv.ImageQualityProcessor;
import co.ixletro.joyapp.suggestions.pipeline.filters.QualityFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.ContentMapper;
import co.ixletro.joyapp.suggestions.pipeline.tagging.ContentTagFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.EventTagFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.FoursquareLocationTagFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.SeasonTagFilter;
import co.ixletro.joyapp.suggestions.pipeline.tagging.SegmentTagInfo;
import co.ixletro.joyapp.suggestions.pipeline.tagging.TimeOfDayFilter;

import com.annimon.stream.Stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.TextStyle;

public class AlbumGeneratorProcessor extends HandlerThread {
    private static final String TAG = AlbumGeneratorProcessor.class.getSimpleName();

    /**
     * Exclusive lower bound: a segment needs more than this many photos at or above the quality
     * threshold, so at least six.
     */
    private static final int MINIMUM_MEDIA_IN_ALBUM = 5;

    MutableLiveData<Boolean> mIsProcessingLiveData = new MutableLiveData<>();
    MutableLiveData<List<AlbumSuggestion>> mSegmentsLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> mPhotosInAlbumsLiveData = new MutableLiveData<>();
    
    /**
     * Counts segmentations queued but not yet finished. It is incremented on the caller's thread
     * and decremented on the worker, hence atomic.
     */
    AtomicInteger mPendingSegmentations = new AtomicInteger(0);
    /**
     * Accumulates suggestions across every batch and segmentation. It is only touched on the
     * worker thread, and observers receive copies of it.
     */
    List<AlbumSuggestion> mGeneratedSuggestions = new ArrayList<>();

    FoursquareLocationTagFilter mLocationTagFilter;
    ContentTagFilter mContentTagFilter = null;
    CachedAlbumSuggestionDao mAlbumSuggestionDao;
    QualityFilter mQualityFilter;
    /**
     * Running photo count for the segmentation being processed; reset at the start of each one.
     */
    Integer mTotalPhotosInAlbums = 0;
    private Context mContext;

    /**
     * Set by stopProcessor. The worker checks it between segments and between suggestions and
     * abandons the current work when it is true.
     */
    boolean mShouldStop;

    private enum Message {
        PROCESS_NEW_SEGMENTATION
    }

    private Handler mThreadHandler;
    private final Handler mUiHandler = new Handler();

    /**
     * A missing content model is tolerated: the error is logged, mContentTagFilter stays null, and
     * content tagging is skipped later.
     */
    public AlbumGeneratorProcessor(Context applicationContext){
        super(AlbumGeneratorProcessor.class.getSimpleName());
        mContext = applicationContext;
        try {
            mContentTagFilter = new ContentTagFilter(applicationContext.getApplicationContext());
        } catch (IOException e){
            Log.e(TAG, "Failed to load Tensorflow model: ", e);
        }
        SuggestionsCacheDatabase database = CacheFactory.createDatabase(mContext);
        mAlbumSuggestionDao = database.cachedAlbumSuggestionDao();
        mLocationTagFilter = new FoursquareLocationTagFilter(database.cachedFoursquareLocationDao());
    }

    public void setQualityFilter(QualityFilter qualityFilter){
        synchronized (this) {
            mQualityFilter = qualityFilter;
            Log.d(TAG, "Quality filter set.");
        }
    }

    public void startProcessor(){
        // mThreadHandler is only assigned once the looper is prepared, so a non-null value means
        // the thread is already running.
        if(mThreadHandler == null) {
            start();
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        currentThread().setName("AlbumGenerator.Worker");

        // Assigned on the worker thread; setSegmentation needs it, so segmentations can only be
        // queued after this has run.
        mThreadHandler = new Handler(getLooper()) {
            // gets called on Processing Thread
            @Override
            public void handleMessage(android.os.Message msg) {

                // msg.what carries the enum ordinal set by setSegmentation, so the order of
                // Message constants must stay in step with it.
                Message message = Message.values()[msg.what];

                switch (message) {
                    case PROCESS_NEW_SEGMENTATION:
                        Log.d(TAG, "Generating albums from segmentation with " + ((Segmentation) msg.obj).getPhotosCount() + " photos");
                        processSegmentation((Segmentation) msg.obj);
                        break;
                }
            }
        };
        Log.d(TAG, "Looper is ready to start processing messages");
    }

    /**
     * Tags segments one by one and flushes them to naming in batches. segmentsInAlbum counts
     * segments in the current batch, and the batch is named and cleared after the fourth segment
     * or at the last one. For example, nine segments give batches of 4, 4 and 1.
     */
    private void processSegmentation(Segmentation segmentation) {
        mIsProcessingLiveData.postValue(true);

        EventTagFilter eventFilter = new EventTagFilter();
        SeasonTagFilter seasonFilter = new SeasonTagFilter();
        TimeOfDayFilter timeOfDayFilter = new TimeOfDayFilter();
        List<SegmentTagInfo> tagInfo = new ArrayList<>();
        List<Segment> segments = new ArrayList<>();
        int totalPhotos = 0;
        int segmentsInAlbum = 0;

        mTotalPhotosInAlbums = 0;
        for(Iterator<Segment> segment_it = segmentation.getSegments().iterator();
            segment_it.hasNext(); ){
            if(mShouldStop){
                // Interrupt processing
                return;
            }
            Segment segment = segment_it.next();
            totalPhotos += segment.getStats().getPhotosNumber();

            SegmentTagInfo tagInfoItem = new SegmentTagInfo();
            eventFilter.extractTags(segment, tagInfoItem);
            // Trip segments get no location or content tags; their names come from the country
            // code and date instead.
            if(!segment.getTrip()) {
                mLocationTagFilter.extractTags(segment, tagInfoItem);
            }
            seasonFilter.extractTags(segment, tagInfoItem);
            timeOfDayFilter.extractTags(segment, tagInfoItem);
            if(mContentTagFilter != null && !segment.getTrip()) {
                // Content tags are extracted only for segments without event tags, so the content
                // category that later overrides the name never replaces an event name.
                if(tagInfoItem.getEventTags().isEmpty()) {
                    mContentTagFilter.extractTags(segment, tagInfoItem);
                }
            }
            tagInfo.add(tagInfoItem);
            segments.add(segment);
            segmentsInAlbum++;
            mTotalPhotosInAlbums += (int) segment.getStats().getPhotosNumber();
            // Posted after every segment so observers see the running photo total grow.
            mPhotosInAlbumsLiveData.postValue(mTotalPhotosInAlbums);
            if(segmentsInAlbum <= 3 && segment_it.hasNext()){
                continue;
            }
            else{
                segmentsInAlbum = 0;
                buildAlbumNamesFromTags(segments, tagInfo);
                segments.clear();
                tagInfo.clear();
            }
        }

        // A mismatch is only logged and does not change the suggestions produced.
        if(totalPhotos != segmentation.getPhotosCount()){
            Log.e(TAG, "Segments photo count (" + totalPhotos + ") doesn't match segmentation photo count(" + segmentation.getPhotosCount() + ")");
        }
        
        // setSegmentation set the flag to true for each queued segmentation, so it is cleared only
        // when none remain.
        if(mPendingSegmentations.decrementAndGet() == 0){
            mIsProcessingLiveData.postValue(false);    
        }
    }

    /**
     * Names each segment from its tags, drops those failing the quality check, and merges the
     * survivors into the accumulated list. Non-trip names read "<event> in <location>, <Month>
     * <Year>". The event comes from the first event tag, else the time-of-day tag, else the season
     * tag, and a non-empty content category replaces it when content tags exist. Trip names read
     * "Trip in <country>, <Month> <Year>".
     */
    private void buildAlbumNamesFromTags(List<Segment> segments, List<SegmentTagInfo> tagInfos) {
        String eventName;
        String locationName;
        List<AlbumSuggestion> newSuggestions = new ArrayList<>();

        if(segments.size() != tagInfos.size()) {
            // Error, couldn't advance through the filtering of segments
            Log.d(TAG, "Rejecting album generation since tag info is not available for all segments");
            return;
        }
        for(int i = 0; i < segments.size(); i++) {
            if( mShouldStop){
                return;
            }
            
            Segment segment = segments.get(i);
            SegmentTagInfo tagInfo = tagInfos.get(i);
            
            // The start timestamp is in epoch seconds and read in UTC, so month and year are the
            // UTC ones; a timestamp of 0 gives January 1970.
            ZonedDateTime startDate = ZonedDateTime.ofInstant(Instant.ofEpochSecond(segment.getStartTimestamp()), ZoneOffset.UTC);
            String segmentDescription = null;

            if(segment.getTrip()){
                // The country name comes from the segment's region code and is shown in the
                // default locale, while the month name is always in English.
                locationName = "Trip in " + new Locale.Builder().setRegion(segment.getCountryCode()).build().getDisplayCountry();
                eventName = startDate.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + startDate.getYear();
                segmentDescription = locationName + ", " + eventName;
            } else {
                if (tagInfo.getEventTags().size() > 0) {
                    eventName = ((EventTag) tagInfo.getEventTags().get(0)).getEventName();
                } else if( tagInfo.getTimeOfDayTag() != null){
                    eventName = tagInfo.getTimeOfDayTag().getTimeOfDay().toString();
                } else {
                    // At least season is default
                    eventName = tagInfo.getSeasonTag().getSeason().toString();
                }
                if (tagInfo.getContentTags().size() > 0) {
                    String category = extractContentCategory(tagInfo.getContentTags());
                    if (!TextUtils.isEmpty(category)) {
                        eventName = category;
                    }
                }
                // Non-trip segments are expected to carry at least one location tag; the first one
                // names the place.
                locationName = ((LocationTag) tagInfo.getLocationTags().get(0)).getLocationName();
                segmentDescription = eventName + " in " + locationName;
                segmentDescription += ", " + startDate.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + startDate.getYear();
            }
            // Rejected segments are logged with the name they would have had and produce no
            // suggestion.
            if(!albumContentConditionsMet(segment)){
                Log.w(TAG, "Album suggestion with name " + segmentDescription + " was rejected because content didn't pass filtering.");
                continue;
            }
            
            AlbumSuggestion suggestion = new AlbumSuggestion(tagInfo, segment, segmentDescription);
            newSuggestions.add(suggestion);
            Log.d(TAG, "New album name suggestion: " + segmentDescription + " with " + segment.getPhotos().size() + " photos");
        }
        
        // If the last suggestion kept so far equals the first new one by AlbumSuggestion.equals,
        // the older entry is removed. The newer one then takes its place instead of appearing
        // twice.
        if(!mGeneratedSuggestions.isEmpty() && !newSuggestions.isEmpty()) {
            if(mGeneratedSuggestions.get(mGeneratedSuggestions.size() - 1).equals(newSuggestions.get(0)))
            {
                mGeneratedSuggestions.remove(mGeneratedSuggestions.size() - 1);
            }
        }
        
        if(newSuggestions.size() > 0) {
            cacheSuggestions(newSuggestions);
            mGeneratedSuggestions.addAll(newSuggestions);
            // A copy is posted so observers never share the list the worker keeps appending to.
            mSegmentsLiveData.postValue(new ArrayList<>(mGeneratedSuggestions));
        }
    }

    /**
     * The key is the local path of the segment's first photo. Every suggestion reaching here
     * passed the quality check, so its segment has at least six photos and get(0) has an element.
     * An existing cached row under that key is updated, otherwise a new one is inserted; the DAO
     * calls run on the worker thread.
     */
    private void cacheSuggestions(List<AlbumSuggestion> newSuggestions) {
        Stream.of(newSuggestions).forEach(suggestion -> {
            String cachedKey = suggestion.getSegment().getPhotos().get(0).getLocalPath();
            CachedAlbumSuggestion existingAlbumSuggestion = mAlbumSuggestionDao.fetchOneCachedAlbumSuggestionbyFileKey(cachedKey);
            CachedAlbumSuggestion newCachedSuggestion = new CachedAlbumSuggestion(suggestion);
            if(existingAlbumSuggestion == null){
                mAlbumSuggestionDao.insertCachedAlbumSuggestion(newCachedSuggestion);
            } else {
                mAlbumSuggestionDao.updateCachedAlbumSuggestion(newCachedSuggestion);
            }

        });
    }

    private String extractContentCategory(List<ContentTag> contentTags) {

        ContentMapper contentMapper = new ContentMapper();
        return contentMapper.mapContentToCategory(contentTags);
    }

    /**
     * Callable from any thread. It marks processing, counts the pending segmentation and queues it
     * for the worker. mThreadHandler must already exist, which means the looper must be prepared.
     */
    public void setSegmentation(Segmentation segmentation) {
        mIsProcessingLiveData.postValue(true);
        mPendingSegmentations.incrementAndGet();
        android.os.Message msg = mThreadHandler.obtainMessage(Message.PROCESS_NEW_SEGMENTATION.ordinal(), segmentation);
        mThreadHandler.sendMessage(msg);
    }

    public MutableLiveData<List<AlbumSuggestion>> getSuggestionsLiveData() {
        return mSegmentsLiveData;
    }

    public LiveData<Boolean> getIsProcessingLiveData(){
        return mIsProcessingLiveData;
    }
    
    public LiveData<Integer> getProcessedPhotosCountLiveData(){
        return mPhotosInAlbumsLiveData;
    }

    /**
     * Holding the instance lock means an albumContentConditionsMet call already running finishes
     * before the quality filter is cleared. quit() drops messages still queued, so pending
     * segmentations are not processed.
     */
    public void stopProcessor() {
        synchronized (this) {
            mShouldStop = true;
            quit();
            synchronized (this) {
                mQualityFilter = null;
            }
        }
    }

    /**
     * Counts photos whose quality score, built from blur, color, darkness and pHash values, is at
     * or above the filter's threshold. One metrics object is reused and overwritten for each
     * photo. With no quality filter set the count stays zero and the segment is rejected. Six
     * passing photos return true; five return false.
     */
    private boolean albumContentConditionsMet(Segment segment){
        synchronized (this) {
            int imagesAboveThreshold = 0;

            if(mQualityFilter != null){
                float threshold = mQualityFilter.getThresholdQualityScore();
                ImageQualityProcessor.QualityMetrics metrics = new ImageQualityProcessor.QualityMetrics();

                for(Photo photo : segment.getPhotos()){
                    metrics.setBlurry(photo.getBlurFactor())
                            .setColor(photo.getColorFactor())
                            .setDark(photo.getDarkFactor())
                            .setPHash(photo.getPHash());
                    double value = metrics.getQualityScore();
                    Log.d(TAG, "Score is " + value + " vs threshold " + threshold);
                    if(value >= threshold){
                        imagesAboveThreshold ++;
                    }
                }
            }

            Log.d(TAG, "Segment has " + segment.getPhotos().size() + " items out of which " + imagesAboveThreshold + " high quality");


            if(imagesAboveThreshold > MINIMUM_MEDIA_IN_ALBUM){
                return true;
            }

            return false;
        }
    }
}
