/*
 * Adds content tags for each photo of a segment to segmentTagInfo.mContentTags, looking the photo
 * up in the photo cache by its local path. When the cached entry has tags, its comma-separated
 * string is split and each non-empty word is added. Otherwise the photo is loaded through Glide as
 * a center-cropped 224x224 bitmap, and an existing cache row is written back. The Glide get() call
 * blocks, so extractTags must run off the main thread.
 */
package co.ixletro.joyapp.suggestions.pipeline.tagging;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoDao;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta;
import co.ixletro.joyapp.suggestions.model.ContentTag;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.model.Segment;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.common.util.ArrayUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

/**
 * Filter that extract the content tags for the given segment.
 *
 * Cached content tags are used when present, otherwise the photo is loaded as a 224x224 bitmap.
 */
public class ContentTagFilter implements TagFilter {
    private static final String TAG = ContentTagFilter.class.getSimpleName();

    public static final int MODEL_IMAGE_SIZE_WIDTH = 224;
    public static final int MODEL_IMAGE_SIZE_HEIGHT = 224;

    CachedPhotoDao mCacheDao;
    Context mContext;

    /**
     * Opens the cache database with the application context. createDatabase may throw IOException,
     * which passes straight to the caller.
     */
    public ContentTagFilter(Context context) throws IOException {
        mCacheDao = CacheFactory.createDatabase(context.getApplicationContext()).cachedPhotoDao();
        mContext = context;
    }

    @Override
    public void extractTags(Segment segment, SegmentTagInfo segmentTagInfo) {
        for (Photo photo : segment.getPhotos()) {
            try {
                CachedPhotoMeta photoMeta = mCacheDao.fetchOneCachedPhotobyFileKey(photo.getLocalPath());
                if (photoMeta != null && photoMeta.getContentTags() != null) {
                    // Empty pieces such as the middle of "a,,b" are dropped. Pieces are not
                    // trimmed, so "a, b" yields " b" with its leading space.
                    Stream.of(ArrayUtils.toArrayList(photoMeta.getContentTags().split(",")))
                            .filter(s -> !TextUtils.isEmpty(s))
                            .forEach(s -> segmentTagInfo.mContentTags.add(new ContentTag(s)));
                    // A cached photo skips the image load entirely.
                    continue;
                }

                // DiskCacheStrategy.NONE keeps this load out of Glide's disk cache, and centerCrop
                // fills the full 224x224 by cutting off the edges.
                Bitmap bitmap = Glide.with(mContext)
                        .asBitmap()
                        .load(new File(photo.getLocalPath()))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(MODEL_IMAGE_SIZE_WIDTH, MODEL_IMAGE_SIZE_HEIGHT)
                        .get();

                // update cached photo
                if (photoMeta != null) {
                    mCacheDao.updateCachedPhoto(photoMeta);
                }

            } catch (ExecutionException e) {
                // A failed load is only logged, and the loop goes on to the next photo.
                Log.e(TAG, "Exception : ", e);
            } catch (InterruptedException e) {
                Log.e(TAG, "Exception : ", e);
            }

        }

    }
}
