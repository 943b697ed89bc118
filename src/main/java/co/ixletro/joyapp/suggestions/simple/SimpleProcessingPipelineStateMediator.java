/*
 * Combines the running flags of the media filter, region and album generator stages into one
 * pipeline-running LiveData, and combines their counts into a percentage. The constructor
 * subscribes to each stage's LiveData with observeForever and caches the latest values in fields.
 * Each time a value arrives, it recomputes either the global flag or the progress. The pipeline
 * counts as running while any stage reports running.
 */
package co.ixletro.joyapp.suggestions.simple;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.pipeline.processor.MediaFilterProcessor;

/**
 * This supervisor class tracks each of the concurrent processes between:
 * <p>
 * - MediaFilterProcessor
 * - RegionsProcessor
 * - SimpleAlbumGeneratorProcessor
 */

public class SimpleProcessingPipelineStateMediator {

  private static final String TAG = SimpleProcessingPipelineStateMediator.class.getSimpleName();

  /**
   * True while at least one stage flag is set; every change of a stage flag posts it again, even
   * when the combined value stays the same.
   */
  MutableLiveData<Boolean> mIsPipelineRunningLiveData = new MutableLiveData<>();
  MutableLiveData<Integer> mProgressLiveData = new MutableLiveData<>();

  boolean mAlbumGeneratorIsRunning;
  boolean mSegmentationProcessorIsRunning;
  boolean mMediaFilterProcessorIsRunning;

  /**
   * Photos placed in albums, taken from the generator's running total.
   */
  int mTotalCompletedPhotos;
  /**
   * Second value of the filter's counts, added to the album total when computing progress.
   */
  int mTotalFilteredPhotos;
  /**
   * First value of the filter's counts, used as the denominator for progress.
   */
  int mTotalPhotosToProcess;

  /**
   * observeForever must be called on the main thread, so this constructor must run there, and the
   * observer callbacks also arrive there.
   */
  public SimpleProcessingPipelineStateMediator(
      SimpleAlbumGeneratorProcessor albumGeneratorProcessor,
      RegionsProcessor regionsProcessor,
      MediaFilterProcessor mediaFilterProcessor) {

    albumGeneratorProcessor
        .getIsProcessingLiveData()
        .observeForever(isRunning -> {

          // Comparing with the cached flag means a repeated identical value does not re-evaluate
          // the global state.
          if (isRunning != SimpleProcessingPipelineStateMediator.this.mAlbumGeneratorIsRunning) {

            Log.d(TAG, "SimpleAlbumGeneratorProcessor isRunning=" + isRunning);

            SimpleProcessingPipelineStateMediator.this.mAlbumGeneratorIsRunning = isRunning;
            evaluateGlobalState();
          }
        });

    albumGeneratorProcessor
        .getProcessedPhotosCountLiveData()
        .observeForever(totalPhotos -> {

          // Each arrival replaces the count rather than adding to it, since the generator already
          // posts a cumulative total.
          SimpleProcessingPipelineStateMediator.this.mTotalCompletedPhotos = totalPhotos;
          updateProgress();
        });

    regionsProcessor
        .getIsProcessingLiveData()
        .observeForever(isRunning -> {

          if (isRunning != SimpleProcessingPipelineStateMediator.this.mSegmentationProcessorIsRunning) {

            Log.d(TAG, "SegmentationProcessor isRunning=" + isRunning);

            SimpleProcessingPipelineStateMediator.this.mSegmentationProcessorIsRunning = isRunning;
            evaluateGlobalState();
          }
        });

    mediaFilterProcessor
        .getIsProcessingLiveData()
        .observeForever(isRunning -> {

          if (isRunning != SimpleProcessingPipelineStateMediator.this.mMediaFilterProcessorIsRunning) {

            Log.d(TAG, "MediaFilterProcessor isRunning=" + isRunning);

            SimpleProcessingPipelineStateMediator.this.mMediaFilterProcessorIsRunning = isRunning;
            evaluateGlobalState();
          }
        });

    mediaFilterProcessor
        .getProcessingCountsLiveData()
        .observeForever(processingCounts -> {

          // Both counts are replaced together, so progress always uses one consistent pair from
          // the filter.
          mTotalPhotosToProcess = processingCounts.first;
          mTotalFilteredPhotos = processingCounts.second;

          updateProgress();
        });
  }

  /**
   * Progress is (filtered + completed) / total * 100, truncated: 50 filtered plus 30 completed out
   * of 200 gives 40. Float division means a total of zero does not throw.
   */
  private void updateProgress() {

    int totalProcessed = SimpleProcessingPipelineStateMediator.this.mTotalFilteredPhotos +
        SimpleProcessingPipelineStateMediator.this.mTotalCompletedPhotos;

    mProgressLiveData.postValue((int)((float) totalProcessed / (float) mTotalPhotosToProcess * 100));
  }

  /**
   * Any one stage running keeps the pipeline running; e.g. regions finishing while the generator
   * is still busy leaves it true.
   */
  private void evaluateGlobalState() {

    if (SimpleProcessingPipelineStateMediator.this.mAlbumGeneratorIsRunning ||
        SimpleProcessingPipelineStateMediator.this.mMediaFilterProcessorIsRunning ||
        SimpleProcessingPipelineStateMediator.this.mSegmentationProcessorIsRunning) {

      mIsPipelineRunningLiveData.postValue(true);

      Log.d(TAG, "Pipeline is processing");
    }
    else {

      mIsPipelineRunningLiveData.postValue(false);

      Log.d(TAG, "Pipeline has stopped");
    }
  }

  public LiveData<Boolean> getSuggestionsPipelineRunning() {

    return mIsPipelineRunningLiveData;
  }

  public LiveData<Integer> getProgressLiveData() {

    return mProgressLiveData;
  }


}
