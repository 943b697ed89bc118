/*
 * Inserts ten cached photo rows with blur scores from 1.0 down to 0.1 into an in-memory database,
 * builds the filter over that DAO and reads its threshold. Sorted ascending, the scores are 0.1 to
 * 1.0, and the value below which 20% of ten photos fall is the second one, 0.2.
 */
package co.ixletro.joyapp.suggestions.pipeline.filters;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import co.ixletro.joyapp.suggestions.caching.model.CachedPhotoMeta;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quality filter's blur threshold is the value below which 20% of the cached photos fall.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityFilterTest {

    @Test
    public void blurThresholdIsTheTwentiethPercentileOfTheCachedPhotos() {
        Context context = RuntimeEnvironment.getApplication();
        SuggestionsCacheDatabase database = Room.inMemoryDatabaseBuilder(context, SuggestionsCacheDatabase.class)
                .allowMainThreadQueries()
                .build();
        for (int i = 10; i >= 1; i--) {
            CachedPhotoMeta photo = new CachedPhotoMeta("photo" + i);
            // Dividing by 10.0 keeps the division in double, giving 1.0, 0.9 … 0.1 instead of
            // integer zeros.
            photo.setBlurry(i / 10.0);
            database.cachedPhotoDao().insertCachedPhoto(photo);
        }

        QualityFilter filter = new QualityFilter(context, database.cachedPhotoDao());

        // The threshold is a float, so it is compared with a small tolerance.
        assertEquals(0.2f, filter.getThresholdBlurryScore(), 1e-6f);
        database.close();
    }
}
