/*
 * Attaches darkness, colour, blur and pHash values to each Photo. Values cached in the database
 * are reused when all four are non-zero; otherwise they are computed from a 224x224 centre-cropped
 * copy loaded through Glide. Construction pages through every cached row to seed two adaptive
 * histograms, one of blur values and one of combined quality scores, and each newly computed photo
 * is added to both. The 20th percentiles of these histograms are exposed as thresholds.
 * internalApplyFilter is synchronized, so photos are scored one at a time under the instance lock.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

import android.content.Context;
import android.graphics.Bitmap;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoDao;
import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta;
import co.ixletro.joyapp.suggestions.model.Photo;
import co.ixletro.joyapp.suggestions.pipeline.cv.ImageQualityProcessor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaptor.hist4j.AdaptiveHistogram;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class QualityFilter implements Filter {
    private static final String TAG = QualityFilter.class.getSimpleName();

    /**
     * Needed by Glide to load the image bitmaps.
     */
    final Context mContext;
    public QualityFilter(Context context, CachedPhotoDao cachedPhotoDao) {
        mCachedPhotoDao =cachedPhotoDao;
        mContext = context;
        mImageQualityProcessor = new ImageQualityProcessor();
        mBlurAdaptiveHistogram = new AdaptiveHistogram();
        mScoreAdaptiveHistogram = new AdaptiveHistogram();
        // Runs database reads synchronously during construction; it comes last because it uses the
        // DAO and both histograms assigned above.
        loadQualityScores();
    }

    private void loadQualityScores() {
        //Use a sliding window
        boolean more = true;
        int indexStart = 0;
        List<CachedPhotoMeta> allPhotos = null;
        // One instance is reused for every row. All four fields are overwritten each time, so no
        // values carry over between rows.
        ImageQualityProcessor.QualityMetrics tempMeterics = new ImageQualityProcessor.QualityMetrics();
        while (more){
            // Rows are read in pages of 200, and a short page ends the loop. For example, 450 rows
            // give pages of 200, 200 and 50, while exactly 400 rows end on an empty third page.
            int limit = 200;

            allPhotos = mCachedPhotoDao.fetchAllCachedPhotos(indexStart,limit);
            if(allPhotos.size()<limit)
                more=false;
            for (CachedPhotoMeta boxedMeta :

                    allPhotos) {
                tempMeterics =
                tempMeterics.setBlurry(boxedMeta.getBlurry())
                .setColor(boxedMeta.getColor())
                .setDark(boxedMeta.getDark())
                        .setPHash(boxedMeta.getPHash());
                mBlurAdaptiveHistogram.addValue((float)tempMeterics.getBlurry());
                // A row with any zero factor adds -1 to the score histogram, following
                // getQualityScore.
                mScoreAdaptiveHistogram.addValue((float)tempMeterics.getQualityScore());
            }
            // The offset advances by the number of rows actually read.
            indexStart+=allPhotos.size();
        }

        Log.d(TAG,"Global quality score computed.");

    }

    ImageQualityProcessor mImageQualityProcessor;
    CachedPhotoDao mCachedPhotoDao;
    AdaptiveHistogram mBlurAdaptiveHistogram, mScoreAdaptiveHistogram;

    @Override
    public ObservableTransformer<IFilterable, FilteringResult> applyFilter() {
        return new ObservableTransformer<IFilterable, FilteringResult>() {
            @Override
            public ObservableSource<FilteringResult> apply(Observable<IFilterable> upstream) {
                return upstream.map(new Function<IFilterable, FilteringResult>() {
                    @Override
                    public FilteringResult apply(IFilterable noise) throws Exception {
                        if (noise instanceof Photo)
                            return internalApplyFilter((Photo) noise);
                        else
                            return new FilteringResult(null, FilteringResult.State.FAILURE);
                    }
                }).observeOn(Schedulers.io());
            }
        };
    }

    private synchronized FilteringResult internalApplyFilter(Photo photo) {
        CachedPhotoMeta boxedMeta = mCachedPhotoDao.fetchOneCachedPhotobyFileKey(photo.getLocalPath());
        // Cached values are used only when all four are non-zero; a single zero, such as a 0 hash,
        // forces a recompute.
        if (boxedMeta != null
                && boxedMeta.getDark() != 0 && boxedMeta.getBlurry() != 0 && boxedMeta.getColor() != 0 && boxedMeta.getPHash()!=0) {
            photo.setDarkFactor(boxedMeta.getDark());
            photo.setColorFactor(boxedMeta.getColor());
            photo.setBlurFactor(boxedMeta.getBlurry());
            photo.setPHash(boxedMeta.getPHash());
            return new FilteringResult(photo, FilteringResult.State.SUCCESS);
        }else{

            try {

                // Glide loads the file with its disk cache bypassed, centre-crops it to 224x224,
                // and get() blocks the current thread until the bitmap is ready.
                Bitmap downsampledImage = (Bitmap) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                        .asBitmap()
                        .load(new File(photo.getLocalPath()))
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .submit(224, 224)
                        .get();
                ImageQualityProcessor.QualityMetrics metrics =
                        mImageQualityProcessor.extractQualityMetrics(downsampledImage);
                boxedMeta.setDark(metrics.getDark());
                boxedMeta.setBlurry(metrics.getBlurry());
                boxedMeta.setColor(metrics.getColor());
                boxedMeta.setPHash(metrics.getPHash());

                photo.setDarkFactor(metrics.getDark());
                photo.setColorFactor(metrics.getColor());
                photo.setBlurFactor(metrics.getBlurry());
                photo.setPHash(metrics.getPHash());

                //since we're saving this metrics, use the new published score to compute distribution
                mBlurAdaptiveHistogram.addValue((float)metrics.getBlurry());
                // This score is -1 when any of the three factors is 0.
                mScoreAdaptiveHistogram.addValue((float)metrics.getQualityScore());
                // The row is saved after both histograms have been updated.
                mCachedPhotoDao.updateCachedPhoto(boxedMeta);
                Log.d(TAG,"Score threshold is now "+ mScoreAdaptiveHistogram.getValueForPercentile(20));
                return new FilteringResult(photo, FilteringResult.State.SUCCESS);
            } catch (Exception ex) {
                // Any exception, including a failed image load, becomes a FAILURE result instead
                // of an error in the stream.
                return new FilteringResult(null, FilteringResult.State.FAILURE);
            }

        }

    }

    //Quality score below which 20% of the images fall
    public float getThresholdQualityScore(){
        return mScoreAdaptiveHistogram.getValueForPercentile(20);
    }

    //Blur score below which 20% of the images fall
    public float getThresholdBlurryScore(){
        return mBlurAdaptiveHistogram.getValueForPercentile(20);
    }

}
