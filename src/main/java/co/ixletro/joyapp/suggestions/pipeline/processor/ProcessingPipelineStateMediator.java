/*
 * Combines the running flags and photo counts published by the album generator, segmentation and
 * media filter processors into two app-facing LiveData streams: whether any stage is still
 * running, and an overall progress percentage. Observers are attached in the constructor with
 * observeForever, so updates flow in from construction on without a lifecycle owner. Each change
 * of a running flag re-evaluates the combined state, and each count update recomputes progress
 * from the latest stored totals.
 */
package co.ixletro.joyapp.suggestions.pipeline.processor;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;

/**
 * Aggreates the state signals that are emitted by pipeline units in order to offer a communication bridge
 * between the app and all processors.
 */
public class ProcessingPipelineStateMediator {

    private static final String TAG = ProcessingPipelineStateMediator.class.getSimpleName();

    /**
     * Last running state seen from each processor; all start false, so the first true from any of
     * them marks the pipeline as running.
     */
    boolean mAlbumGeneratorIsRunning;
    boolean mSegmentationProcessorIsRunning;
    boolean mMediaFilterProcessorIsRunning;

    /**
     * Latest totals: the total to process and the rejected count arrive as a pair from the media
     * filter, and the completed count comes from the album generator.
     */
    int mTotalPhotosToProcess;
    int mTotalFilteredPhotos;
    int mTotalCompletedPhotos;

    MutableLiveData<Boolean> mIsPipelineRunningLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> mProgressLiveData = new MutableLiveData<>();

    public ProcessingPipelineStateMediator(AlbumGeneratorProcessor albumGeneratorProcessor, SegmentationProcessor segmentationProcessor, MediaFilterProcessor mediaFilterProcessor) {

        // Only real changes are forwarded, so repeated identical posts neither re-evaluate nor
        // re-log the global state.
        albumGeneratorProcessor.getIsProcessingLiveData().observeForever(isRunning -> {
            if (isRunning != mAlbumGeneratorIsRunning) {
                Log.d(TAG, "AlbumGeneratorProcessor isRunning=" + isRunning);
                mAlbumGeneratorIsRunning = isRunning;
                evaluateGlobalState();
            }
        });

        albumGeneratorProcessor.getProcessedPhotosCountLiveData().observeForever(totalCompletedPhotos -> {
            mTotalCompletedPhotos = totalCompletedPhotos;
            updateProgress();
        });

        segmentationProcessor.getIsProcessingLiveData().observeForever(isProcessing -> {
            if (isProcessing != mSegmentationProcessorIsRunning) {
                Log.d(TAG, "SegmentationProcessor isRunning=" + isProcessing);
                mSegmentationProcessorIsRunning = isProcessing;
                evaluateGlobalState();
            }
        });

        mediaFilterProcessor.getIsProcessingLiveData().observeForever(isProcessing -> {
            if (isProcessing != mMediaFilterProcessorIsRunning) {
                Log.d(TAG, "MediaFilterProcessor isRunning=" + isProcessing);
                mMediaFilterProcessorIsRunning = isProcessing;
                evaluateGlobalState();
            }
        });

        // first is the total to process and second is the running count of photos rejected by
        // filtering.
        mediaFilterProcessor.getProcessingCountsLiveData().observeForever(photosCount -> {
            mTotalPhotosToProcess = photosCount.first;
            mTotalFilteredPhotos = photosCount.second;
            updateProgress();
        });
    }

    private void updateProgress() {
        // Rejected and completed photos both count as done. Example: 30 rejected plus 50 completed
        // out of 200 gives 80 / 200 = 0.4, which is posted as 40.
        int totalProcessedPhotosCount = mTotalFilteredPhotos + mTotalCompletedPhotos;
        // Because this is float division, a zero total (before the count pair arrives) yields
        // Infinity, which casts to Integer.MAX_VALUE, or NaN, which casts to 0 when nothing is
        // done either.
        mProgressLiveData.postValue((int)(((float)totalProcessedPhotosCount / mTotalPhotosToProcess) * 100));
    }

    /**
     * Reports stopped only when all three flags are false; any single running processor keeps the
     * pipeline marked as processing. postValue may coalesce quick successive changes into the last
     * one.
     */
    private void evaluateGlobalState() {

        if (!mAlbumGeneratorIsRunning && !mMediaFilterProcessorIsRunning && !mSegmentationProcessorIsRunning) {
            mIsPipelineRunningLiveData.postValue(false);
            Log.d(TAG, "Pipeline has stopped");
        } else {
            mIsPipelineRunningLiveData.postValue(true);
            Log.d(TAG, "Pipeline is processing");
        }
    }

    public LiveData<Boolean> getSuggestionsPipelineRunning() {

        return mIsPipelineRunningLiveData;
    }

    public LiveData<Integer> getProgressLiveData() {
        return mProgressLiveData;
    }
}
