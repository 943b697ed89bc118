package co.ixletro.joyapp.suggestions.pipeline.source;

import co.ixletro.joyapp.suggestions.model.Photo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * A photo source that keeps its own checkpoint, so that repeated batch requests continue where the
 * previous one ended.
 */
public interface MediaSource {

    /**
     * The source should implement a checkpoint mechanism. On consuming all the photos from a source
     * the source should update the checkpoint position for future use.
     *
     * @return stream of photos
     */
    Flowable<List<Photo>> getPhotosFromLastCheckpoint(int batchSize);

    /**
     * Return the total size of photos that we are going to process from the checkpoint position.
     */
    Observable<Integer> getTotalPhotosToProcess();

}
